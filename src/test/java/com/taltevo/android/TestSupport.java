package com.taltevo.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.stub.SignIn;
import com.taltevo.stub.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the server stand-in with the app pointed at it and its user signed in,
 * the screens a test starts and ends, and waiting on the main looper while requests run on their
 * own threads.
 */
public final class TestSupport {
    private static final List<ActivityController<?>> sScreens = new ArrayList<>();

    private TestSupport() {
    }

    /** Starts the server stand-in, points the app at it and signs in the seed's first user. */
    public static StubServer startSignedIn() throws Exception {
        StubServer server = StubServer.start().pointAppAt(RuntimeEnvironment.getApplication());
        SignIn.signIn(RuntimeEnvironment.getApplication(), server);
        idle();
        return server;
    }

    /** Starts a screen up to resumed (intent null: a plain one); endScreens() ends it. */
    public static <T extends Activity> ActivityController<T> start(Class<T> clazz, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(clazz, intent).setup();
        sScreens.add(screen);
        return screen;
    }

    /** Ends each screen that the test started and has not destroyed, so that nothing of it reaches the next test. */
    public static void endScreens() {
        for (ActivityController<?> screen : sScreens) {
            if (!screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
        sScreens.clear();
    }

    /** Points the app at a port where nothing listens. */
    public static void serverUnreachable() {
        Preferences.saveServerUrl(RuntimeEnvironment.getApplication(), "http://127.0.0.1:1");
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not met in time");
    }

    /** Runs the main looper for the given real time, so that running requests can finish. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        idle();
    }
}
