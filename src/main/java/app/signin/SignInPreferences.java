/*
 * Lazily builds one process-wide wrapper around a private SharedPreferences file and reads string
 * values from it. getInstance creates the instance under the static instanceLock, so concurrent
 * first calls build only one, and it keeps the application context rather than the caller's. Each
 * read in getPreference holds the per-instance lock.
 */
package app.signin;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

public final class SignInPreferences {

    public static final ReentrantLock instanceLock = new ReentrantLock();
    public static SignInPreferences instance;
    public final SharedPreferences preferences;
    public final ReentrantLock lock = new ReentrantLock();

    public SignInPreferences(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        this.preferences = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public static SignInPreferences getInstance(Context context) {
        Objects.requireNonNull(context);
        ReentrantLock locker = instanceLock;
        locker.lock();
        try {
            if (instance == null) {
                instance = new SignInPreferences(context.getApplicationContext());
            }
            return instance;
        } finally {
            locker.unlock();
        }
    }

    public final String getPreference(String key) {
        ReentrantLock locker = lock;
        locker.lock();

        String result;
        try {
            // getString yields null when the key is absent, so callers must handle null.
            result = preferences.getString(key, null);
        } finally {
            locker.unlock();
        }

        return result;
    }

}
