/*
 * Holds one config element as public fields named like the response's keys, each with a plain
 * setter and no getter or check. Every field starts null, or false for check_localad, until the
 * parse or a caller sets it. Fetched items go into static lists (G_SplashScreen.xnsvideo_data,
 * G_MyApplication.xnsvideo_data), and readers such as G_Start_Activity take element 0, so the
 * first item is the one that counts. Setters and direct field writes do the same thing; the tests
 * build items through the setters.
 */
package com.jalvovex.my11circleguideapp;

/**
 * One element of the ad-config response's "data" array, as the splash screen and the app object
 * parse it. Every value is a string but check_localad.
 */
public class AdConfigItem {

    /**
     * Read from a JSON string: ConfigFetchTest serves "false" and expects false here. The splash's
     * fallback item, made when the answer is not JSON, has this true and splashmode empty.
     */
    public boolean check_localad;
    /**
     * The many mode strings are kept exactly as served; nothing here limits their values, so each
     * reader decides which strings it acts on.
     */
    public String startgamebtnmode;
    public String gamedatamode;
    public String check_oddgamemode;
    public String check_evengamemode;
    public String check_threegamemode;
    /**
     * Links the promo opens on tap, chosen by chkintergamead: "gamezop" opens gamezop_url,
     * "qureka" qureka_url and "three" three_url, each as a custom tab for com.android.chrome.
     */
    public String gamezop_url;
    public String qureka_url;
    public String three_url;
    public String startappmode;
    public String startappnativemode;
    /**
     * G_Start_Activity opens the promo only for "gamezop", "qureka" or "three", comparing against
     * the literal so a null value opens nothing; any other value, such as "off", also makes the
     * promo's tap start nothing.
     */
    public String chkintergamead;
    /**
     * Kept as text like every value but check_localad; a reader needing a number must parse it and
     * handle a null or non-numeric value.
     */
    public String interad_duration;
    /**
     * The promo screen shows one of these three as its main image; the tests fill them with file
     * URIs, and the image appears only after the screen has opened.
     */
    public String image1;
    public String image2;
    public String image3;
    public String startonenativemode;
    public String starttwonativemode;
    public String ratenativeadmode;
    public String mainnativeadmode;
    public String itemlistnativemode;
    public String detailsnativemode;
    public String smallmainnativemode;
    public String smallhomenativemode;
    public String itemlistbannermode;
    public String homebannermode;
    public String detailbannermode;
    public String odd_guidelistintermode;
    public String even_guidelistintermode;
    public String detailshowingmode;
    public String startonebannermode;
    public String starttwobannermode;
    public String exitnativeadmode;
    /**
     * Chooses the splash's ad path; the tests use "off", "fb", "admob" and "appnext", and each,
     * the three ad modes even with an empty id, still opens the start screen in under 6 s.
     */
    public String splashmode;
    public String tatostartmode;
    public String taptostarttwomode;
    public String hotstarguidebtnmode;
    public String taptostartbackmode;
    public String exityesmode;
    public String startappid;
    /**
     * From the first fetched item this becomes AdConfig.ADMOB_INTER_AD; the splash tests put the
     * same id here and in fb_splash_inter, so whichever mode reads an id finds one.
     */
    public String admob_interid;
    public String admob_bannerid;
    public String admob_nativeid;
    /**
     * The fb_ values are plain strings like the admob ids; of them only fb_splash_inter is filled
     * in the splash tests.
     */
    public String fb_mainnativead;
    public String fb_detailbannerad;
    public String fb_homebannerad;
    public String fb_odd_guidelistinter;
    public String fb_even_guidelistinter;
    public String fb_hotstarguidebtninter;
    public String fb_startonebannerad;
    public String fb_starttwobannerad;
    public String fb_itemlistbannerad;
    public String fb_startonenativead;
    public String fb_starttwonativead;
    public String fb_ratenativead;
    public String fb_itemlistnativead;
    public String fb_detailsnativead;
    public String fb_exitnativead;
    public String fb_smallmainnativeinter;
    public String fb_smallhomenativeinter;
    public String fb_splash_inter;
    public String fb_tatostartinter;
    public String fb_taptostartbackinter;
    public String fb_detailshowinginter;
    public String fb_taptostarttwointer;
    public String fb_exityesinter;
    /**
     * From the first fetched item this becomes AdConfig.MOREAPPS.
     */
    public String moreapps;
    /**
     * The fetch needs this key: an item without it makes the fetch report failure, while items
     * parsed before it stay in the list.
     */
    public String privacypolicy;

    /**
     * Setters only assign, with no copy or check; a null is stored as given.
     */
    public void setCheck_localad(boolean check_localad) {
        this.check_localad = check_localad;
    }

    public void setStartgamebtnmode(String startgamebtnmode) {
        this.startgamebtnmode = startgamebtnmode;
    }

    public void setGamedatamode(String gamedatamode) {
        this.gamedatamode = gamedatamode;
    }

    public void setCheck_oddgamemode(String check_oddgamemode) {
        this.check_oddgamemode = check_oddgamemode;
    }

    public void setCheck_evengamemode(String check_evengamemode) {
        this.check_evengamemode = check_evengamemode;
    }

    public void setCheck_threegamemode(String check_threegamemode) {
        this.check_threegamemode = check_threegamemode;
    }

    public void setGamezop_url(String gamezop_url) {
        this.gamezop_url = gamezop_url;
    }

    public void setQureka_url(String qureka_url) {
        this.qureka_url = qureka_url;
    }

    public void setThree_url(String three_url) {
        this.three_url = three_url;
    }

    public void setStartappmode(String startappmode) {
        this.startappmode = startappmode;
    }

    public void setStartappnativemode(String startappnativemode) {
        this.startappnativemode = startappnativemode;
    }

    public void setChkintergamead(String chkintergamead) {
        this.chkintergamead = chkintergamead;
    }

    public void setInterad_duration(String interad_duration) {
        this.interad_duration = interad_duration;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    public void setStartonenativemode(String startonenativemode) {
        this.startonenativemode = startonenativemode;
    }

    public void setStarttwonativemode(String starttwonativemode) {
        this.starttwonativemode = starttwonativemode;
    }

    public void setRatenativeadmode(String ratenativeadmode) {
        this.ratenativeadmode = ratenativeadmode;
    }

    public void setMainnativeadmode(String mainnativeadmode) {
        this.mainnativeadmode = mainnativeadmode;
    }

    public void setItemlistnativemode(String itemlistnativemode) {
        this.itemlistnativemode = itemlistnativemode;
    }

    public void setDetailsnativemode(String detailsnativemode) {
        this.detailsnativemode = detailsnativemode;
    }

    public void setSmallmainnativemode(String smallmainnativemode) {
        this.smallmainnativemode = smallmainnativemode;
    }

    public void setSmallhomenativemode(String smallhomenativemode) {
        this.smallhomenativemode = smallhomenativemode;
    }

    public void setItemlistbannermode(String itemlistbannermode) {
        this.itemlistbannermode = itemlistbannermode;
    }

    public void setHomebannermode(String homebannermode) {
        this.homebannermode = homebannermode;
    }

    public void setDetailbannermode(String detailbannermode) {
        this.detailbannermode = detailbannermode;
    }

    public void setOdd_guidelistintermode(String odd_guidelistintermode) {
        this.odd_guidelistintermode = odd_guidelistintermode;
    }

    public void setEven_guidelistintermode(String even_guidelistintermode) {
        this.even_guidelistintermode = even_guidelistintermode;
    }

    public void setDetailshowingmode(String detailshowingmode) {
        this.detailshowingmode = detailshowingmode;
    }

    public void setStartonebannermode(String startonebannermode) {
        this.startonebannermode = startonebannermode;
    }

    public void setStarttwobannermode(String starttwobannermode) {
        this.starttwobannermode = starttwobannermode;
    }

    public void setExitnativeadmode(String exitnativeadmode) {
        this.exitnativeadmode = exitnativeadmode;
    }

    public void setSplashmode(String splashmode) {
        this.splashmode = splashmode;
    }

    public void setTatostartmode(String tatostartmode) {
        this.tatostartmode = tatostartmode;
    }

    public void setTaptostarttwomode(String taptostarttwomode) {
        this.taptostarttwomode = taptostarttwomode;
    }

    public void setHotstarguidebtnmode(String hotstarguidebtnmode) {
        this.hotstarguidebtnmode = hotstarguidebtnmode;
    }

    public void setTaptostartbackmode(String taptostartbackmode) {
        this.taptostartbackmode = taptostartbackmode;
    }

    public void setExityesmode(String exityesmode) {
        this.exityesmode = exityesmode;
    }

    public void setStartappid(String startappid) {
        this.startappid = startappid;
    }

    public void setAdmob_interid(String admob_interid) {
        this.admob_interid = admob_interid;
    }

    public void setAdmob_bannerid(String admob_bannerid) {
        this.admob_bannerid = admob_bannerid;
    }

    public void setAdmob_nativeid(String admob_nativeid) {
        this.admob_nativeid = admob_nativeid;
    }

    public void setFb_mainnativead(String fb_mainnativead) {
        this.fb_mainnativead = fb_mainnativead;
    }

    public void setFb_detailbannerad(String fb_detailbannerad) {
        this.fb_detailbannerad = fb_detailbannerad;
    }

    public void setFb_homebannerad(String fb_homebannerad) {
        this.fb_homebannerad = fb_homebannerad;
    }

    public void setFb_odd_guidelistinter(String fb_odd_guidelistinter) {
        this.fb_odd_guidelistinter = fb_odd_guidelistinter;
    }

    public void setFb_even_guidelistinter(String fb_even_guidelistinter) {
        this.fb_even_guidelistinter = fb_even_guidelistinter;
    }

    public void setFb_hotstarguidebtninter(String fb_hotstarguidebtninter) {
        this.fb_hotstarguidebtninter = fb_hotstarguidebtninter;
    }

    public void setFb_startonebannerad(String fb_startonebannerad) {
        this.fb_startonebannerad = fb_startonebannerad;
    }

    public void setFb_starttwobannerad(String fb_starttwobannerad) {
        this.fb_starttwobannerad = fb_starttwobannerad;
    }

    public void setFb_itemlistbannerad(String fb_itemlistbannerad) {
        this.fb_itemlistbannerad = fb_itemlistbannerad;
    }

    public void setFb_startonenativead(String fb_startonenativead) {
        this.fb_startonenativead = fb_startonenativead;
    }

    public void setFb_starttwonativead(String fb_starttwonativead) {
        this.fb_starttwonativead = fb_starttwonativead;
    }

    public void setFb_ratenativead(String fb_ratenativead) {
        this.fb_ratenativead = fb_ratenativead;
    }

    public void setFb_itemlistnativead(String fb_itemlistnativead) {
        this.fb_itemlistnativead = fb_itemlistnativead;
    }

    public void setFb_detailsnativead(String fb_detailsnativead) {
        this.fb_detailsnativead = fb_detailsnativead;
    }

    public void setFb_exitnativead(String fb_exitnativead) {
        this.fb_exitnativead = fb_exitnativead;
    }

    public void setFb_smallmainnativeinter(String fb_smallmainnativeinter) {
        this.fb_smallmainnativeinter = fb_smallmainnativeinter;
    }

    public void setFb_smallhomenativeinter(String fb_smallhomenativeinter) {
        this.fb_smallhomenativeinter = fb_smallhomenativeinter;
    }

    public void setFb_splash_inter(String fb_splash_inter) {
        this.fb_splash_inter = fb_splash_inter;
    }

    public void setFb_tatostartinter(String fb_tatostartinter) {
        this.fb_tatostartinter = fb_tatostartinter;
    }

    public void setFb_taptostartbackinter(String fb_taptostartbackinter) {
        this.fb_taptostartbackinter = fb_taptostartbackinter;
    }

    public void setFb_detailshowinginter(String fb_detailshowinginter) {
        this.fb_detailshowinginter = fb_detailshowinginter;
    }

    public void setFb_taptostarttwointer(String fb_taptostarttwointer) {
        this.fb_taptostarttwointer = fb_taptostarttwointer;
    }

    public void setFb_exityesinter(String fb_exityesinter) {
        this.fb_exityesinter = fb_exityesinter;
    }

    public void setMoreapps(String moreapps) {
        this.moreapps = moreapps;
    }

    public void setPrivacypolicy(String privacypolicy) {
        this.privacypolicy = privacypolicy;
    }
}
