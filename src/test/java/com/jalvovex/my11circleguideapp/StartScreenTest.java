/*
 * Checks when G_Start_Activity launches G_AutoGameInter, opening the activity anew after each
 * change to shared static state. It launches nothing for an empty list or an item set to "off",
 * launches the promo for "qureka", and launches nothing once AdState.gameInterClosed is true.
 */
package com.jalvovex.my11circleguideapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    /**
     * Runs both before and after each test, so the static list and flag never leak into another
     * test.
     */
    @Before
    @After
    public void reset() {
        G_SplashScreen.xnsvideo_data.clear();
        AdState.gameInterClosed = false;
    }

    private static G_Start_Activity open() {
        return Robolectric.buildActivity(G_Start_Activity.class).setup().get();
    }

    @Test
    public void opensThePromoScreenForAGameUntilItIsClosed() {
        assertNull("empty list", shadowOf(open()).getNextStartedActivity());

        AdConfigItem item = new AdConfigItem();
        item.setChkintergamead("off");
        G_SplashScreen.xnsvideo_data.add(item);
        assertNull("off", shadowOf(open()).getNextStartedActivity());

        item.setChkintergamead("qureka");
        assertEquals(G_AutoGameInter.class.getName(),
                shadowOf(open()).getNextStartedActivity().getComponent().getClassName());

        AdState.gameInterClosed = true;
        assertNull("closed", shadowOf(open()).getNextStartedActivity());
    }
}
