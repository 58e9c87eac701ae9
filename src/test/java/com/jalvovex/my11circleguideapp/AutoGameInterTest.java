/*
 * Opens G_AutoGameInter over an item placed in G_SplashScreen.xnsvideo_data, as the splash leaves
 * it, and checks the image, the tap that opens the chosen link and the two ways to close.
 */
package com.jalvovex.my11circleguideapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The promo screen, with its config item put where the splash puts it. */
@RunWith(RobolectricTestRunner.class)
public class AutoGameInterTest {

    private AdConfigItem item;

    @Before
    public void setUp() {
        item = new AdConfigItem();
        item.setImage1(StandIn.SAMPLE.resolve("promo1.png").toUri().toString());
        item.setImage2(StandIn.SAMPLE.resolve("promo2.png").toUri().toString());
        item.setImage3(StandIn.SAMPLE.resolve("promo3.png").toUri().toString());
        item.setGamezop_url("https://games.example/gamezop");
        item.setQureka_url("https://games.example/qureka");
        item.setThree_url("https://games.example/three");
        // The list and the flag are static and outlive each test, so both are reset before and
        // after; otherwise one test's item or closed flag would carry into the next.
        G_SplashScreen.xnsvideo_data.clear();
        G_SplashScreen.xnsvideo_data.add(item);
        AdState.gameInterClosed = false;
    }

    @After
    public void tearDown() {
        G_SplashScreen.xnsvideo_data.clear();
        AdState.gameInterClosed = false;
    }

    private static G_AutoGameInter open() {
        return Robolectric.buildActivity(G_AutoGameInter.class).setup().get();
    }

    @Test
    public void showsOneOfTheThreeImages() throws Exception {
        ImageView main = open().findViewById(R.id.iv_main);
        // The image arrives after the screen opens, so the test polls instead of checking once.
        StandIn.waitFor("the promo image", () -> main.getDrawable() != null);
    }

    @Test
    public void tapOpensTheConfiguredGameInAChromeCustomTab() {
        // The same item object stays at index 0, so changing chkintergamead before each open is
        // what the new screen reads.
        String[][] cases = {{"gamezop", item.gamezop_url}, {"qureka", item.qureka_url}, {"three", item.three_url}};
        for (String[] c : cases) {
            item.setChkintergamead(c[0]);
            G_AutoGameInter promo = open();
            promo.findViewById(R.id.iv_main).performClick();
            Intent tab = shadowOf(promo).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, tab.getAction());
            assertEquals("com.android.chrome", tab.getPackage());
            assertEquals(c[1], tab.getDataString());
            // The session extra marks the intent as a custom tab rather than a plain view intent.
            assertTrue(tab.getExtras().containsKey("android.support.customtabs.extra.SESSION"));
            assertNotNull(tab.getExtras().get("android.support.customtabs.extra.TOOLBAR_COLOR"));
        }
        // Any value but the three names makes the tap start nothing.
        item.setChkintergamead("off");
        G_AutoGameInter promo = open();
        promo.findViewById(R.id.iv_main).performClick();
        assertNull(shadowOf(promo).getNextStartedActivity());
    }

    @Test
    public void closeButtonAndBackSetGameInterClosedAndFinish() {
        G_AutoGameInter promo = open();
        promo.findViewById(R.id.iv_close).performClick();
        assertTrue(AdState.gameInterClosed);
        assertTrue(promo.isFinishing());

        // Reset so the second screen opens as the start screen would see it, and checked not
        // finishing before back is pressed.
        AdState.gameInterClosed = false;
        promo = open();
        assertFalse(promo.isFinishing());
        promo.onBackPressed();
        assertTrue(AdState.gameInterClosed);
        assertTrue(promo.isFinishing());
    }
}
