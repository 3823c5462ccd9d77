/*
 * Resolves both the launcher and the started service by name at run time, so it keeps following
 * the manifest and the receiver. It fails if the launcher is not a PreferenceActivity or if no
 * service was started.
 */
package com.ralsatro.lollipop.call.screen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceGroup;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host: opens the manifest's launcher screen and prints what it shows, then
 * delivers a PHONE_STATE broadcast and creates the service that the receiver started.
 * Run with: mvn -B test -Dtest=RunApp
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    @SuppressWarnings({"deprecation", "unchecked"})
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The cast is unchecked; Class.forName only loads the class named in the launch intent's
        // component.
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        PreferenceActivity screen = (PreferenceActivity) Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Screen: " + screen.getActionBar().getTitle());
        print(screen.getPreferenceScreen(), "  ");

        Intent phoneState = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING);
        app.sendBroadcast(phoneState);
        // Idling the main looper delivers the broadcast, so the receiver has run before the
        // started service is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        System.out.println("PHONE_STATE broadcast started: " + started.getComponent().getClassName());
        // create and then startCommand(0, 1) run onCreate and onStartCommand with no flags and
        // start id 1, in the order the platform uses.
        Service service = Robolectric.buildService(
                (Class<? extends Service>) Class.forName(started.getComponent().getClassName()), started)
                .create().startCommand(0, 1).get();
        System.out.println("Service running: " + service.getClass().getSimpleName());
    }

    /**
     * Prints the tree depth first, one line per preference, indenting two more spaces per level.
     * The key is shown in brackets when set, and "(disabled)" marks only disabled leaves, never
     * groups.
     */
    private static void print(PreferenceGroup group, String indent) {
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference p = group.getPreference(i);
            System.out.println(indent + p.getTitle() + (p.getKey() == null ? "" : " [" + p.getKey() + "]")
                    + (p.isEnabled() || p instanceof PreferenceGroup ? "" : " (disabled)"));
            if (p instanceof PreferenceGroup) {
                print((PreferenceGroup) p, indent + "  ");
            }
        }
    }
}
