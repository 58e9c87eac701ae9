/*
 * Launches G_SplashScreen under Robolectric with chosen storage grants and a config answer from
 * StandIn, then checks whether and when it starts G_Start_Activity and finishes. The list the
 * splash fills is static, so setUp clears it.
 */
package com.jalvovex.my11circleguideapp;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/** The splash screen against the stand-in: permission, config load and dispatch, timer. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Before
    public void setUp() {
        G_SplashScreen.xnsvideo_data.clear();
    }

    private static G_SplashScreen launch(String... granted) {
        // Grants stay on the application across launches, so tests deny them again before the next
        // case.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        return Robolectric.buildActivity(G_SplashScreen.class).setup().get();
    }

    private static void assertStartScreenOpens(G_SplashScreen splash) throws InterruptedException {
        ShadowActivity shadow = shadowOf(splash);
        // The start happens after the fetch or the timer, so this polls instead of checking once.
        StandIn.waitFor("the start screen", () -> shadow.peekNextStartedActivity() != null);
        Intent next = shadow.getNextStartedActivity();
        assertEquals(G_Start_Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    private static JSONObject splash(String mode, String id) throws Exception {
        // Puts the same id under both ad keys so each mode finds one.
        return StandIn.sampleItem().put("splashmode", mode).put("admob_interid", id).put("fb_splash_inter", id);
    }

    @Test
    public void eitherGrantGoesOnNoneAsksForBothAndADenialCloses() throws Exception {
        StandIn.serve(splash("off", "id"));
        assertStartScreenOpens(launch(READ_EXTERNAL_STORAGE));
        // Revoked so the next launch has only WRITE_EXTERNAL_STORAGE granted, showing either one
        // is enough.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(READ_EXTERNAL_STORAGE);
        assertStartScreenOpens(launch(WRITE_EXTERNAL_STORAGE));
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(WRITE_EXTERNAL_STORAGE);

        G_SplashScreen asking = launch();
        String[] both = {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE};
        // With neither granted the splash asks for both, write first.
        assertArrayEquals(both, shadowOf(asking).getLastRequestedPermission().requestedPermissions);
        // Takes the permission dialog's intent off the queue so the next started activity is the
        // start screen.
        shadowOf(asking).getNextStartedActivity(); // the system's permission dialog
        asking.onRequestPermissionsResult(1, both,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertStartScreenOpens(asking);

        G_SplashScreen denied = launch();
        shadowOf(denied).getNextStartedActivity(); // the system's permission dialog
        // A single denial finishes the splash without starting anything.
        denied.onRequestPermissionsResult(1, both,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertTrue(denied.isFinishing());
        assertNull(shadowOf(denied).getNextStartedActivity());
    }

    @Test
    public void eachSplashModeRunsItsAdAndOpensTheStartScreen() throws Exception {
        // Empty ids are included to show a mode with no usable id still moves on.
        String[][] cases = {{"off", "id"}, {"fb", "fb-placement"}, {"admob", "admob-unit"}, {"appnext", "appnext-placement"},
                {"admob", ""}, {"fb", ""}, {"appnext", ""}};
        for (String[] c : cases) {
            G_SplashScreen.xnsvideo_data.clear();
            StandIn.serve(splash(c[0], c[1]));
            long start = System.currentTimeMillis();
            assertStartScreenOpens(launch(READ_EXTERNAL_STORAGE));
            // Under 6 s means the mode's own path opened the start screen, not the 7 s timer.
            assertTrue(c[0] + " waited for the timer", System.currentTimeMillis() - start < 6000);
            assertEquals(c[0], G_SplashScreen.xnsvideo_data.get(0).splashmode);
        }

        G_SplashScreen.xnsvideo_data.clear();
        // With isActive_adMob false the admob mode skips its interstitial; the flag is static, so
        // finally restores it for later tests.
        AdConfig.isActive_adMob = false;
        try {
            StandIn.serve(splash("admob", "admob-unit"));
            assertStartScreenOpens(launch(READ_EXTERNAL_STORAGE));
        } finally {
            AdConfig.isActive_adMob = true;
        }
    }

    @Test
    public void nonJsonAnswerAddsTheFallbackItemAndOpensTheStartScreenOnce() throws Exception {
        StandIn.serveText("<html>down for maintenance</html>");
        long start = System.currentTimeMillis();
        G_SplashScreen splash = launch(READ_EXTERNAL_STORAGE);
        assertStartScreenOpens(splash);
        // The fallback is the only item, with check_localad true and an empty splashmode.
        assertEquals(1, G_SplashScreen.xnsvideo_data.size());
        assertTrue(G_SplashScreen.xnsvideo_data.get(0).check_localad);
        assertEquals("", G_SplashScreen.xnsvideo_data.get(0).splashmode);
        // Waits past the timer to show it does not start the screen a second time.
        StandIn.waitFor("the timer's time", () -> System.currentTimeMillis() - start > 7500);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void timerOpensTheStartScreenAfterSevenSecondsWithoutConfigUnlessTheSplashWasLeft() throws Exception {
        StandIn.serveText("{\"success\":0}");
        long start = System.currentTimeMillis();
        G_SplashScreen splash = launch(READ_EXTERNAL_STORAGE);
        // Each splash logs under this tag once per answer, so the count shows each answer has
        // arrived.
        StandIn.waitFor("the answer", () -> ShadowLog.getLogsForTag("Responsestart : ").size() == 1);
        StandIn.serveText("{\"success\":1,\"data\":[]}");
        G_SplashScreen noItems = launch(READ_EXTERNAL_STORAGE);
        StandIn.waitFor("the answer", () -> ShadowLog.getLogsForTag("Responsestart : ").size() == 2);

        StandIn.serve(splash("off", "id"));
        long leftAt = System.currentTimeMillis();
        // This splash is destroyed at once, before its 7 s can run out.
        G_SplashScreen left = Robolectric.buildActivity(G_SplashScreen.class).setup().pause().stop().destroy().get();

        // At 3 s neither the failed answer nor the empty list has started anything; the timer does
        // so at 7 s or later.
        StandIn.waitFor("3 s", () -> System.currentTimeMillis() - start > 3000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertStartScreenOpens(splash);
        assertTrue(System.currentTimeMillis() - start >= 7000);
        // Neither answer added an item.
        assertTrue(G_SplashScreen.xnsvideo_data.isEmpty());
        assertStartScreenOpens(noItems);
        StandIn.waitFor("the timer's time", () -> System.currentTimeMillis() - leftAt > 7500);
        // The destroyed splash never starts the start screen, even after its time has passed.
        assertNull(shadowOf(left).getNextStartedActivity());
    }
}
