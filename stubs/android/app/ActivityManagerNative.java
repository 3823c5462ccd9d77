/*
 * Compile-only stand-in for the platform's hidden android.app.ActivityManagerNative in its old
 * (before Android 5) form, whose getDefault() answered moveTaskToBack(int) and moveTaskToFront(int).
 * At run time the platform's own class is loaded instead of this one.
 */
package android.app;

import android.os.RemoteException;

public abstract class ActivityManagerNative {

    public interface ActivityManagerService {
        void moveTaskToBack(int taskId) throws RemoteException;

        void moveTaskToFront(int taskId) throws RemoteException;
    }

    public static ActivityManagerService getDefault() {
        // Throws here, whereas the platform's hidden getDefault returns the system's activity
        // manager.
        throw new UnsupportedOperationException("hidden platform API");
    }
}
