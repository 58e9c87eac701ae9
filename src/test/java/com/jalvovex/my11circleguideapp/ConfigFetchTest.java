/*
 * Drives G_MyApplication's fetch by setting its start listener, then checks which report arrives,
 * what lands in G_MyApplication.xnsvideo_data and what AdConfig takes from the answer StandIn
 * serves.
 */
package com.jalvovex.my11circleguideapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The config fetch through the app object, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ConfigFetchTest {

    private final StringBuilder reports = new StringBuilder();

    /**
     * Each report appends one word, so a repeated or mixed report shows up as extra text instead
     * of passing.
     */
    private final G_MyApplication.AdStartListener listener = new G_MyApplication.AdStartListener() {
        @Override
        public void onAdReady() {
            reports.append("ready ");
        }

        @Override
        public void onAdFailed() {
            reports.append("failed ");
        }
    };

    /**
     * Setting the listener is what starts a fetch; the report arrives later, so callers wait for
     * it.
     */
    private void fetch() {
        ((G_MyApplication) RuntimeEnvironment.getApplication()).setStartAdListener(listener);
    }

    @Before
    public void setUp() {
        // Both are static and survive between tests in one process.
        G_MyApplication.xnsvideo_data.clear();
        AdConfig.ADMOB_FETCH_IDS = false;
    }

    @Test
    public void fetchAppendsEveryItemAndSetsAdConfigFromTheFirst() throws Exception {
        // An item already present shows the fetch appends instead of replacing: two served items
        // make three in all.
        AdConfigItem earlier = new AdConfigItem();
        G_MyApplication.xnsvideo_data.add(earlier);
        JSONObject first = StandIn.sampleItem().put("admob_interid", "inter-0").put("moreapps", "more-0")
                .put("check_localad", "false");
        JSONObject second = StandIn.sampleItem().put("admob_interid", "inter-1").put("moreapps", "more-1");
        StandIn.serve(first, second);

        fetch();
        StandIn.waitFor("a report", () -> reports.length() > 0);

        assertEquals("ready ", reports.toString());
        assertEquals(3, G_MyApplication.xnsvideo_data.size());
        assertSame(earlier, G_MyApplication.xnsvideo_data.get(0));
        assertEquals("inter-0", G_MyApplication.xnsvideo_data.get(1).admob_interid);
        assertEquals(false, G_MyApplication.xnsvideo_data.get(1).check_localad);
        assertEquals("https://games.example/qureka", G_MyApplication.xnsvideo_data.get(1).qureka_url);
        assertEquals("inter-1", G_MyApplication.xnsvideo_data.get(2).admob_interid);
        // AdConfig follows the first item of this answer, not index 0 of the list, which holds the
        // earlier item.
        assertEquals("inter-0", AdConfig.ADMOB_INTER_AD);
        assertEquals("more-0", AdConfig.MOREAPPS);
        assertTrue(AdConfig.ADMOB_FETCH_IDS);
    }

    @Test
    public void missingKeyNonJsonAnswerAndOtherSuccessReportFailure() throws Exception {
        JSONObject incomplete = StandIn.sampleItem();
        incomplete.remove("privacypolicy");
        StandIn.serve(StandIn.sampleItem(), incomplete);
        fetch();
        StandIn.waitFor("a report", () -> reports.length() > 0);
        assertEquals("failed ", reports.toString());
        // ADMOB_FETCH_IDS is still true: the first, complete item set the ids before the second
        // one failed.
        assertEquals("the item before the bad one stays", 1, G_MyApplication.xnsvideo_data.size());
        assertTrue(AdConfig.ADMOB_FETCH_IDS);

        reports.setLength(0);
        StandIn.serveText("<html>down for maintenance</html>");
        fetch();
        StandIn.waitFor("a report", () -> reports.length() > 0);
        assertEquals("failed ", reports.toString());

        reports.setLength(0);
        // A JSON answer with success 0 also counts as failure.
        StandIn.serveText("{\"success\":0}");
        fetch();
        StandIn.waitFor("a report", () -> reports.length() > 0);
        assertEquals("failed ", reports.toString());
    }
}
