/*
 * Keeps its own stack of activity controllers in place of the system's task: each loop turn
 * advances the main looper, drains the app's started intents, opens or answers them, prints the
 * top screen when its rendered text changes, and destroys screens that have finished.
 */
package com.jalvovex.my11circleguideapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * The app's host here, not a test (surefire leaves it out; README's start command runs it): it
 * starts the ad-config stand-in on -Ddata (default stubs/server/sample), launches the manifest's
 * launcher activity under the manifest's application, answers permission requests as a user who
 * allows them (-Ddeny=true: denies), opens each activity the app starts, and prints the top screen
 * as it opens and as it changes, until no new screen opens for 10 s or 30 s pass.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneHost {

    /**
     * Open screens in start order; the last one is the top screen that new starts go over and that
     * gets printed.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    /**
     * Last printed rendering, so an unchanged screen is not printed again every 50 ms turn.
     */
    private String shown = "";

    @Test
    public void run() throws Exception {
        // StandIn must be serving before the launch, since the splash fetches its config as it
        // opens.
        StandIn.start(Paths.get(System.getProperty("data", StandIn.SAMPLE.toString())));
        boolean deny = Boolean.getBoolean("deny");
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));

        long start = System.currentTimeMillis();
        long lastScreen = start;
        while (System.currentTimeMillis() - start < 30_000 && System.currentTimeMillis() - lastScreen < 10_000) {
            // idleFor runs main-looper tasks due within the next 50 ms of Robolectric's clock, and
            // the sleep gives real threads, such as the fetch, wall time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            showTopScreen();
            // Android keeps one queue of started activities: each goes over the top screen.
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                ActivityController<? extends Activity> top = screens.get(screens.size() - 1);
                // A permission request shows up as a started intent with
                // ACTION_REQUEST_PERMISSIONS; it is answered on the screen that asked instead of
                // being opened.
                ShadowActivity.PermissionsRequest request = shadowOf(top.get()).getLastRequestedPermission();
                if (request != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                    answer(top.get(), request, deny);
                } else if (next.getComponent() != null && app.getPackageName().equals(next.getComponent().getPackageName())) {
                    // A screen already finishing is skipped here because the sweep below pauses,
                    // stops and destroys it.
                    if (!top.get().isFinishing()) {
                        top.pause().stop();
                    }
                    open(next);
                    // Only a newly opened screen resets the 10 s quiet timer; permission answers
                    // and handoffs do not.
                    lastScreen = System.currentTimeMillis();
                } else {
                    System.out.println("-> handed to another app: " + next + " " + next.getDataString());
                }
            }
            // Iterates a copy because finished screens are removed from the list inside the loop.
            for (ActivityController<? extends Activity> screen : new ArrayList<>(screens)) {
                if (screen.get().isFinishing()) {
                    System.out.println("<- " + screen.get().getClass().getSimpleName() + " finished");
                    screen.pause().stop().destroy();
                    screens.remove(screen);
                }
            }
        }
        System.out.println("host stops: " + (System.currentTimeMillis() - lastScreen >= 10_000
                ? "no new screen for 10 s" : "30 s passed"));
    }

    private void answer(Activity activity, ShadowActivity.PermissionsRequest request, boolean deny) {
        System.out.println("permission request " + Arrays.toString(request.requestedPermissions)
                + (deny ? ": denied" : ": allowed"));
        // One result per requested permission, all granted or all denied.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, deny ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED);
        if (!deny) {
            // Granting on the application too makes later permission checks agree with the result
            // passed to the activity.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    private void open(Intent intent) throws ClassNotFoundException {
        // Needs an explicit component naming a class in this process; the launch intent and the
        // app's own starts have one.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        screens.add(Robolectric.buildActivity(type, intent).setup());
        showTopScreen();
    }

    private void showTopScreen() {
        if (!screens.isEmpty()) {
            Activity top = screens.get(screens.size() - 1).get();
            StringBuilder screen = new StringBuilder("== screen: " + top.getClass().getSimpleName() + "\n");
            render(top.findViewById(android.R.id.content), "  ", screen);
            // Compares the whole rendering, so only a new screen or a visible change prints.
            if (!screen.toString().equals(shown)) {
                System.out.print(shown = screen.toString());
            }
        }
    }

    private static void render(View view, String indent, StringBuilder out) {
        // A view that is not visible is left out together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id print none; others print their resource entry name.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String image = view instanceof ImageView ? (((ImageView) view).getDrawable() != null ? " [image]" : " [no image]") : "";
        out.append(indent).append(view.getClass().getSimpleName()).append(id).append(text).append(image).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                render(((ViewGroup) view).getChildAt(i), indent + "  ", out);
            }
        }
    }
}
