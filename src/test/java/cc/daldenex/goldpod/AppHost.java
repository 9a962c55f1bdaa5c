/*
 * Runs the app once under Robolectric outside a test suite and prints its visible text. main hands
 * the nested Screen test to JUnitCore. Screen starts StandInServer, builds MainActivity through
 * its lifecycle, lets settle drive the clock and main looper, and then walks the window's view
 * tree. Each failure's stack trace goes to standard error, and the exit code is 0 only for a run
 * with no failures. settle is public because the other tests call it after each step so posted and
 * background work lands before they read the screen.
 */
package cc.daldenex.goldpod;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.daldenex.goldpod.ui.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Starts the app in its host: Robolectric brings up the launcher activity against the stand-in
 * API server and prints the texts the screen shows. Run by the README's start command.
 */
public class AppHost {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Screen.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // System.exit ends the JVM even while other threads are alive, and the exit code lets a
        // caller tell a failing run from a passing one.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Lets the app's clock run on about three seconds, 10 ms at a time, running what falls due on
     * the main looper (at most 50 tasks a step, since animations post themselves again at once)
     * and giving background tasks real time to post their results.
     */
    public static void settle() {
        // Tasks are run by hand with runOneTask, so this loop alone drives the main looper; 300
        // steps of 10 ms make 3 s of app time.
        ShadowLooper looper = Shadows.shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 300; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(10));
            for (int n = 0; n < 50 && !looper.isIdle(); n++) {
                looper.runOneTask();
            }
            // On steps 0, 10, …, 290 the thread sleeps 20 ms, 30 sleeps or about 0.6 s of real
            // time, because advancing the clock does not make worker threads finish.
            if (i % 10 == 0) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag rather than dropping it; the loop still runs to
                    // its end.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * Robolectric's runner sets up the Android environment only for an annotated test class, which
     * is why the screen work lives here and main runs it through JUnitCore.
     */
    @RunWith(RobolectricTestRunner.class)
    public static class Screen {
        @Test
        public void show() {
            // The server is started before the activity is built, because setup() takes the
            // activity through onCreate to onResume in one call.
            StandInServer.start();
            Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            settle();
            print(activity.getWindow().getDecorView(), "");
        }

        private static void print(View view, String indent) {
            // A view that is not VISIBLE cuts off its whole subtree, so text inside hidden
            // containers is never printed.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            // Empty texts are skipped, and each level of depth adds two spaces of indent so the
            // output shows the nesting.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println(indent + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i), indent + "  ");
                }
            }
        }
    }
}
