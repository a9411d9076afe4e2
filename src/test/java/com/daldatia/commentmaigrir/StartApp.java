/*
 * start picks an intent, runs the full lifecycle through setup() and carries on if that throws,
 * advances the main looper so posted delays fire, then prints the title, walks the decor view
 * through print and drains the started-activity queue. It asserts nothing.
 */
package com.daldatia.commentmaigrir;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Starts the app the way its host does, not a test: `mvn -q test -Dtest=StartApp` launches the
 * manifest's launcher activity, or -Dscreen=NAME, runs the main looper for 6 s and prints what
 * stopped it, the screen's title, the texts it shows and the screens it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        String screen = System.getProperty("screen");
        // An unset or empty property takes the launch intent; otherwise the name is appended to
        // the app package, so -Dscreen=MainActivity opens
        // com.daldatia.commentmaigrir.MainActivity.
        Intent intent = screen == null || screen.isEmpty()
                ? RuntimeEnvironment.getApplication().getPackageManager()
                        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())
                : new Intent().setClassName(RuntimeEnvironment.getApplication(),
                        "com.daldatia.commentmaigrir." + screen);
        String name = intent.getComponent().getClassName();
        System.out.println("Screen: " + name);
        // asSubclass throws ClassCastException if the named class is not an Activity.
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent);
        // Any Throwable is caught so a screen that fails during its lifecycle still has what it
        // built printed.
        try {
            controller.setup();
        } catch (Throwable stop) {
            System.out.println("Stopped: " + stop);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        System.out.println("Title: " + controller.get().getTitle());
        print(controller.get().getWindow().getDecorView());
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            System.out.println("Opens: " + next.getComponent().getClassName());
        }
    }

    /**
     * Depth first; a view that is not VISIBLE is skipped with its whole subtree, and any TextView,
     * buttons included, prints only when not empty.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
