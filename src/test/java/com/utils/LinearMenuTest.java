package com.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class LinearMenuTest {

    @Test
    public void toggleOpensTheViewsAlongTheLineAndClosesThemBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout layout = new RelativeLayout(activity);
        View main = new View(activity);
        layout.addView(main, new RelativeLayout.LayoutParams(10, 10));
        main.setX(20);
        main.setY(500);
        ArrayList<View> views = new ArrayList<>();
        ArrayList<TextView> labels = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            View view = new View(activity);
            view.setVisibility(View.INVISIBLE);
            layout.addView(view, new RelativeLayout.LayoutParams(10, 10));
            views.add(view);
            TextView label = new TextView(activity);
            label.setVisibility(View.INVISIBLE);
            layout.addView(label);
            labels.add(label);
        }
        LinearMenu menu = new LinearMenu(activity, labels, views, main, 100, layout, true);
        activity.setContentView(layout);
        shadowOf(Looper.getMainLooper()).idle();

        menu.toggle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (int i = 0; i < 3; i++) {
            assertEquals(View.VISIBLE, views.get(i).getVisibility());
            assertEquals(20f, views.get(i).getX(), 0.5f);
            assertEquals(500f - 100 * (i + 1), views.get(i).getY(), 0.5f);
            assertEquals(View.VISIBLE, labels.get(i).getVisibility());
            assertEquals(500f - 100 * (i + 1), labels.get(i).getY(), 0.5f);
        }

        menu.toggle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (int i = 0; i < 3; i++) {
            assertEquals(View.INVISIBLE, views.get(i).getVisibility());
            assertEquals(500f, views.get(i).getY(), 0.5f);
            assertEquals(View.INVISIBLE, labels.get(i).getVisibility());
        }
    }

    @Test
    public void fixedStartPointMenuWithoutLabelsOpensAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout layout = new RelativeLayout(activity);
        ArrayList<View> views = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            View view = new View(activity);
            view.setVisibility(View.INVISIBLE);
            layout.addView(view, new RelativeLayout.LayoutParams(10, 10));
            views.add(view);
        }
        LinearMenu menu = new LinearMenu(activity, views, 20, 1000, 150, layout, true);
        activity.setContentView(layout);
        shadowOf(Looper.getMainLooper()).idle();

        menu.toggle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (int i = 0; i < 3; i++) {
            assertEquals(View.VISIBLE, views.get(i).getVisibility());
            assertEquals(1000f - 150 * (i + 1), views.get(i).getY(), 0.5f);
        }

        menu.toggle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (int i = 0; i < 3; i++) {
            assertEquals(View.INVISIBLE, views.get(i).getVisibility());
            assertEquals(1000f, views.get(i).getY(), 0.5f);
        }
    }
}
