package com.taltevo.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app on its host (not a test; surefire skips it unless named): starts the server
 * stand-in, points the app at it, signs the stand-in user in, starts MainActivity (with -Dtab=N,
 * shows its tab N) or opens the route given with -Droute=zl://..., lets the requests finish, then
 * prints each view on screen with its text and writes target/runapp.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class RunApp {

    @Test
    public void run() throws Exception {
        StubServer server = TestSupport.startSignedIn();
        try {
            Activity activity;
            String route = System.getProperty("route");
            if (route == null || route.isEmpty()) {
                activity = Robolectric.buildActivity(MainActivity.class).setup().get();
                settle(500);
                String tab = System.getProperty("tab");
                if (tab != null && !tab.isEmpty()) {
                    // Without drawing frames the pager would not scroll, so the tab is shown at once.
                    ((ViewPager) activity.findViewById(R.id.account_view_pager)).setCurrentItem(Integer.parseInt(tab), false);
                }
            } else {
                Router.open(new Route.Builder(RuntimeEnvironment.getApplication()).path(route).build());
                Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (intent == null) {
                    System.out.println("RunApp: nothing opened for " + route);
                    return;
                }
                activity = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            }
            settle(3000);
            View decor = activity.getWindow().getDecorView();
            System.out.println("RunApp: " + activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\"");
            print(decor, "");
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File png = new File("target", "runapp.png");
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("RunApp: screenshot " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /** Lets the main looper and its clock run along with real time, so requests and animations finish. */
    private static void settle(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** Each view shown on screen, indented by depth, with its id and text. */
    private static void print(View view, String indent) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Exception ignored) {
                // an id made in code has no name
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
