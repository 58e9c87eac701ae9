/*
 * Runs the launch screen. Once storage access is held, it posts the package name to a remote
 * ad-config service and starts a 7-second fallback timer alongside. A successful reply is parsed
 * into AdConfigItem entries in the static xnsvideo_data list and into the static AdConfig ids. The
 * first entry's splashmode then picks a Facebook, AdMob or Appnext interstitial, or none. The ad
 * flows, the timer and the failure handler all leave by opening G_Start_Activity without animation
 * and finishing this screen. They share tm and isTimerStarted: a reply cancels tm, and
 * isTimerStarted keeps an ad from starting after the timer has already moved on.
 */
package com.jalvovex.my11circleguideapp;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that decides, from the fetched config, which splash interstitial to show before
 * G_Start_Activity. Its exits build the same Intent with FLAG_ACTIVITY_NO_ANIMATION and then call
 * finish, so the splash does not stay on the back stack.
 */
public class G_SplashScreen extends AppCompatActivity {

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; results
     * with any other code are ignored there.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    /**
     * Shared across the whole process. A response whose first element parses replaces it, and
     * every read here uses get(0), so the newest config decides the splash ad.
     */
    public static ArrayList<AdConfigItem> xnsvideo_data = new ArrayList<>();
    /**
     * HTTP client used only by loadAdConfig; onDestroy calls cancelAllRequests on it.
     */
    AsyncHttpClient client_snaptube = new AsyncHttpClient();
    /**
     * Last value of the reply's success key; only 1 lets the data array be parsed.
     */
    int success = 0;
    /**
     * Fallback timer, null until startSplashTimer runs, which is why each cancel site checks for
     * null first.
     */
    private Timer tm;
    /**
     * Loading dialog for the Facebook flow, shown between load and display and dismissed from that
     * flow's background thread.
     */
    private Dialog progressDialog;
    /**
     * Set in onCreate before the permission check, because hasStoragePermission and loadAdConfig
     * read it.
     */
    private Context mContext;
    /**
     * AdMob interstitial created anew on each showAdMobInterstitial call; the delayed show task
     * reads it from this field.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * Mode strings copied from the reply by loadAdConfig. They are overwritten on every loop pass,
     * so after a reply with several elements they hold the last element's values, while the splash
     * decision reads element 0 of xnsvideo_data.
     */
    String startappmode, tatostartmode, taptostartbackmode, taptostarttwomode, startonenativemode, starttwonativemode, ratenativeadmode, mainnativeadmode, itemlistnativemode, detailsnativemode, smallmainnativemode, smallhomenativemode, exitnativeadmode;
    String startonebannermode, starttwobannermode, homebannermode, itemlistbannermode, detailbannermode;
    String odd_guidelistintermode, even_guidelistintermode, detailshowingmode, exityesmode;
    /**
     * splashmode here is only the loop copy; the branch on splash type reads
     * xnsvideo_data.get(0).splashmode instead.
     */
    String startappnativemode, splashmode, hotstarguidebtnmode;
    /**
     * Overlay made visible between an ad loading and its display in the AdMob and Appnext flows,
     * then hidden just before the show call.
     */
    RelativeLayout admob_showing;
    /**
     * Facebook interstitial, set to null once it is dismissed.
     */
    private InterstitialAd interstitialAd;
    /**
     * Appnext interstitial; its callbacks are all registered before loadAd is called.
     */
    private Interstitial appnextinterstitial;
    /**
     * Same object as mContext, held as an Activity for ActivityCompat.requestPermissions.
     */
    private Activity activity;
    /**
     * Written by the Timer thread when the task fires and read on the config-reply path, hence
     * volatile so the write is seen across threads.
     */
    volatile boolean isTimerStarted;
    /**
     * Copy of the last parsed element's check_localad; the ad callbacks read
     * xnsvideo_data.get(0).check_localad instead.
     */
    boolean check_localad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title removal and fullscreen flags come before setContentView, as requestWindowFeature
        // must be called before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.g_activity_splesh);

        admob_showing = findViewById(R.id.admob_showing);
        mContext = this;
        activity = this;
        // Starts false so the first config reply can start an ad; only the timer task sets it
        // true.
        this.isTimerStarted = false;


        try {
            // Only above API 21 is permission checked here; on 21 and lower neither the config
            // request nor the timer is started by onCreate, and any exception from this block is
            // dropped.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                // If either storage permission is already held, the request and the timer start
                // together; the request is asynchronous, so the timer runs while the reply is
                // awaited. Otherwise both wait for onRequestPermissionsResult.
                if (hasStoragePermission()) {
                    loadAdConfig();
                    startSplashTimer();
                } else {
                    requestStoragePermission();
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * Loads an AdMob interstitial using the unit id from element 0 of xnsvideo_data and, through
     * its listener, shows it after a 2-second overlay. A load failure, closing the ad, or AdMob
     * being inactive in AdConfig each lead to G_Start_Activity. Exceptions inside are caught and
     * dropped.
     */
    @SuppressLint("MissingPermission")
    private void showAdMobInterstitial() {
        try {
            mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
            // When isActive_adMob is false, nothing is loaded and the start screen opens at once.
            if (AdConfig.isActive_adMob == true) {
                // Element 0 is the entry whose splashmode chose this flow, so the unit id comes
                // from the same config.
                mInterstitialAd.setAdUnitId(xnsvideo_data.get(0).admob_interid);
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                mInterstitialAd.setAdListener(new AdListener() {
                    // errorCode is not inspected; any load failure opens G_Start_Activity,
                    // whatever check_localad holds.
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Code to be executed when an ad request fails.
                        if (xnsvideo_data.get(0).check_localad == true) {
                            Intent intent = new Intent(G_SplashScreen.this, G_Start_Activity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent(G_SplashScreen.this, G_Start_Activity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdLoaded() {
                        // Shows the loading overlay for a moment, then the interstitial.
                        admob_showing.setVisibility(View.VISIBLE);
                        // Posted to the looper of the thread running this callback; after 2000 ms
                        // the task hides the overlay and calls show.
                        new Handler().postDelayed(new HideAndShowInterstitialTask(), 2000);
                    }

                    @Override
                    public void onAdClicked() {
                    }

                    // Closing the ad is the normal exit of this flow: it opens G_Start_Activity
                    // for either check_localad value.
                    @Override
                    public void onAdClosed() {
                        if (xnsvideo_data.get(0).check_localad == true) {
                            Intent intent = new Intent(G_SplashScreen.this, G_Start_Activity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent(G_SplashScreen.this, G_Start_Activity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                            finish();
                        }
                    }

                    // Member class of the listener, so it can reach mInterstitialAd and
                    // admob_showing; it runs once, 2000 ms after onAdLoaded.
                    class HideAndShowInterstitialTask implements Runnable {
                        @Override
                        public void run() {
                            admob_showing.setVisibility(View.GONE);
                            mInterstitialAd.show();
                        }
                    }
                });
            } else {
                // AdMob is inactive in AdConfig, so no ad is loaded and the start screen opens
                // straight away.
                Intent intent = new Intent(G_SplashScreen.this, G_Start_Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();
            }
        } catch (Exception e) {
        }

    }

    /**
     * True when either storage permission is granted. Example: WRITE denied and READ granted gives
     * true, so onCreate loads the config without prompting.
     */
    private boolean hasStoragePermission() {
        int write = ContextCompat.checkSelfPermission(mContext, WRITE_EXTERNAL_STORAGE);
        int read = ContextCompat.checkSelfPermission(mContext, READ_EXTERNAL_STORAGE);
        return write == PackageManager.PERMISSION_GRANTED || read == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Posts the package name to the config endpoint. On reply it fills xnsvideo_data and AdConfig,
     * then starts the splash flow named by element 0's splashmode; on HTTP failure it stores a
     * fallback entry and opens the start screen. Both call sites run it only once storage
     * permission is held, and call startSplashTimer right after it.
     */
    private void loadAdConfig() {
        RequestParams params = new RequestParams();
        // Sole request parameter: this app's package name.
        params.put("packagename", mContext.getPackageName());
        client_snaptube.post(mContext, "https://adconfig.example/adservice/config.php", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject responseBody) {
                Log.e("Responsestart : ", "" + responseBody.toString());
                try {
                    // A success value other than 1 skips parsing and dispatch, so the timer opens
                    // the start screen at 7 seconds.
                    success = responseBody.getInt("success");
                    if (success == 1) {
                        JSONArray jArray = responseBody.getJSONArray("data");
                        // Every key below is read with getString or getBoolean, which throw
                        // JSONException when the key is missing; the catch then skips the rest,
                        // including the splash dispatch. Example: element 1 lacks a key after
                        // element 0 was added, so the list holds one entry, the dispatch never
                        // runs and the timer moves on.
                        for (int i = 0; i < jArray.length(); i++) {
                            JSONObject obj = jArray.getJSONObject(i);
                            Log.i("ARRAY : ", "" + obj);
                            // Stored in the field as well as in the item; the field ends up with
                            // the last element's value.
                            check_localad = obj.getBoolean("check_localad");
                            String startgamebtnmode = obj.getString("startgamebtnmode");
                            String gamedatamode = obj.getString("gamedatamode");
                            String check_oddgamemode = obj.getString("check_oddgamemode");
                            String check_evengamemode = obj.getString("check_evengamemode");
                            String check_threegamemode = obj.getString("check_threegamemode");
                            String gamezop_url = obj.getString("gamezop_url");
                            String qureka_url = obj.getString("qureka_url");
                            String three_url = obj.getString("three_url");
                            String startappid = obj.getString("startappid");
                            startappmode = obj.getString("startappmode");
                            startappnativemode = obj.getString("startappnativemode");
                            // admob_interid becomes this item's unit id and, for element 0 only,
                            // AdConfig.ADMOB_INTER_AD as well.
                            String admob_interid = obj.getString("admob_interid");
                            String admob_bannerid = obj.getString("admob_bannerid");
                            String admob_nativeid = obj.getString("admob_nativeid");
                            String chkintergamead = obj.getString("chkintergamead");
                            String interad_duration = obj.getString("interad_duration");
                            String image1 = obj.getString("image1");
                            String image2 = obj.getString("image2");
                            String image3 = obj.getString("image3");
                            starttwonativemode = obj.getString("starttwonativemode");
                            String fb_starttwonativead = obj.getString("fb_starttwonativead");
                            ratenativeadmode = obj.getString("ratenativeadmode");
                            String fb_ratenativead = obj.getString("fb_ratenativead");
                            mainnativeadmode = obj.getString("mainnativeadmode");
                            String fb_mainnativead = obj.getString("fb_mainnativead");

                            itemlistnativemode = obj.getString("itemlistnativemode");
                            String fb_itemlistnativead = obj.getString("fb_itemlistnativead");
                            detailsnativemode = obj.getString("detailsnativemode");
                            String fb_detailsnativead = obj.getString("fb_detailsnativead");

                            startonenativemode = obj.getString("startonenativemode");
                            String fb_startonenativead = obj.getString("fb_startonenativead");

                            exitnativeadmode = obj.getString("exitnativeadmode");
                            String fb_exitnativead = obj.getString("fb_exitnativead");

                            smallmainnativemode = obj.getString("smallmainnativemode");
                            String fb_smallmainnativeinter = obj.getString("fb_smallmainnativeinter");
                            smallhomenativemode = obj.getString("smallhomenativemode");
                            String fb_smallhomenativeinter = obj.getString("fb_smallhomenativeinter");

                            startonebannermode = obj.getString("startonebannermode");
                            String fb_startonebannerad = obj.getString("fb_startonebannerad");
                            starttwobannermode = obj.getString("starttwobannermode");
                            String fb_starttwobannerad = obj.getString("fb_starttwobannerad");
                            homebannermode = obj.getString("homebannermode");
                            String fb_homebannerad = obj.getString("fb_homebannerad");

                            itemlistbannermode = obj.getString("itemlistbannermode");
                            String fb_itemlistbannerad = obj.getString("fb_itemlistbannerad");
                            detailbannermode = obj.getString("detailbannermode");
                            String fb_detailbannerad = obj.getString("fb_detailbannerad");

                            splashmode = obj.getString("splashmode");
                            String fb_splash_inter = obj.getString("fb_splash_inter");
                            tatostartmode = obj.getString("tatostartmode");
                            String fb_tatostartinter = obj.getString("fb_tatostartinter");
                            taptostarttwomode = obj.getString("taptostarttwomode");
                            String fb_taptostarttwointer = obj.getString("fb_taptostarttwointer");
                            taptostartbackmode = obj.getString("taptostartbackmode");
                            String fb_taptostartbackinter = obj.getString("fb_taptostartbackinter");
                            hotstarguidebtnmode = obj.getString("hotstarguidebtnmode");
                            String fb_hotstarguidebtninter = obj.getString("fb_hotstarguidebtninter");
                            odd_guidelistintermode = obj.getString("odd_guidelistintermode");
                            String fb_odd_guidelistinter = obj.getString("fb_odd_guidelistinter");
                            even_guidelistintermode = obj.getString("even_guidelistintermode");
                            String fb_even_guidelistinter = obj.getString("fb_even_guidelistinter");

                            detailshowingmode = obj.getString("detailshowingmode");
                            String fb_detailshowinginter = obj.getString("fb_detailshowinginter");

                            exityesmode = obj.getString("exityesmode");
                            String fb_exityesinter = obj.getString("fb_exityesinter");

                            String messi_moreapps = obj.getString("moreapps");
                            String privacypolicy = obj.getString("privacypolicy");

                            // One AdConfigItem per array element, carrying every value read above.
                            AdConfigItem data = new AdConfigItem();
                            data.setCheck_localad(check_localad);
                            data.setStartgamebtnmode(startgamebtnmode);
                            data.setGamedatamode(gamedatamode);
                            data.setCheck_oddgamemode(check_oddgamemode);
                            data.setCheck_evengamemode(check_evengamemode);
                            data.setCheck_threegamemode(check_threegamemode);
                            data.setGamezop_url(gamezop_url);
                            data.setQureka_url(qureka_url);
                            data.setThree_url(three_url);

                            data.setStartappmode(startappmode);
                            data.setStartappnativemode(startappnativemode);

                            data.setChkintergamead(chkintergamead);
                            data.setInterad_duration(interad_duration);
                            data.setImage1(image1);
                            data.setImage2(image2);
                            data.setImage3(image3);

                            data.setStartonenativemode(startonenativemode);
                            data.setStarttwonativemode(starttwonativemode);

                            data.setRatenativeadmode(ratenativeadmode);
                            data.setMainnativeadmode(mainnativeadmode);
                            data.setItemlistnativemode(itemlistnativemode);
                            data.setDetailsnativemode(detailsnativemode);
                            data.setSmallmainnativemode(smallmainnativemode);
                            data.setSmallhomenativemode(smallhomenativemode);

                            data.setItemlistbannermode(itemlistbannermode);
                            data.setHomebannermode(homebannermode);
                            data.setDetailbannermode(detailbannermode);

                            data.setOdd_guidelistintermode(odd_guidelistintermode);
                            data.setEven_guidelistintermode(even_guidelistintermode);
                            data.setDetailshowingmode(detailshowingmode);

                            data.setStartonebannermode(startonebannermode);
                            data.setStarttwobannermode(starttwobannermode);
                            data.setExitnativeadmode(exitnativeadmode);

                            data.setSplashmode(splashmode);
                            data.setTatostartmode(tatostartmode);
                            data.setTaptostarttwomode(taptostarttwomode);
                            data.setHotstarguidebtnmode(hotstarguidebtnmode);
                            data.setTaptostartbackmode(taptostartbackmode);
                            data.setExityesmode(exityesmode);

                            data.setStartappid(startappid);
                            data.setAdmob_interid(admob_interid);
                            data.setAdmob_bannerid(admob_bannerid);
                            data.setAdmob_nativeid(admob_nativeid);

                            data.setFb_mainnativead(fb_mainnativead);
                            data.setFb_detailbannerad(fb_detailbannerad);
                            data.setFb_homebannerad(fb_homebannerad);

                            data.setFb_odd_guidelistinter(fb_odd_guidelistinter);
                            data.setFb_even_guidelistinter(fb_even_guidelistinter);
                            data.setFb_hotstarguidebtninter(fb_hotstarguidebtninter);

                            data.setFb_startonebannerad(fb_startonebannerad);
                            data.setFb_starttwobannerad(fb_starttwobannerad);
                            data.setFb_itemlistbannerad(fb_itemlistbannerad);

                            data.setFb_startonenativead(fb_startonenativead);
                            data.setFb_starttwonativead(fb_starttwonativead);
                            data.setFb_ratenativead(fb_ratenativead);
                            data.setFb_itemlistnativead(fb_itemlistnativead);
                            data.setFb_detailsnativead(fb_detailsnativead);
                            data.setFb_exitnativead(fb_exitnativead);
                            data.setFb_smallmainnativeinter(fb_smallmainnativeinter);
                            data.setFb_smallhomenativeinter(fb_smallhomenativeinter);

                            data.setFb_splash_inter(fb_splash_inter);
                            data.setFb_tatostartinter(fb_tatostartinter);
                            data.setFb_taptostartbackinter(fb_taptostartbackinter);
                            data.setFb_detailshowinginter(fb_detailshowinginter);
                            data.setFb_taptostarttwointer(fb_taptostarttwointer);
                            data.setFb_exityesinter(fb_exityesinter);

                            data.setMoreapps(messi_moreapps);
                            data.setPrivacypolicy(privacypolicy);

                            // Only the first element clears the list, fills the static AdConfig
                            // ids and sets ADMOB_FETCH_IDS; later elements are stored in the list
                            // but never become the active ids.
                            if (i == 0) {
                                // The clear runs only after element 0 has been read in full, so a
                                // reply that fails on its first element keeps the previous config
                                // in the list.
                                xnsvideo_data.clear();
                                AdConfig.ADMOB_INTER_AD = admob_interid;
                                AdConfig.ADMOB_BANNER_AD = admob_bannerid;
                                AdConfig.ADMOB_NATIVE_AD = admob_nativeid;
                                AdConfig.MOREAPPS = messi_moreapps;
                                AdConfig.STARTAPPAD = startappid;
                                AdConfig.PRIVACY_POLICY = privacypolicy;
                                // Marks that the AdConfig ids above came from the service; the
                                // failure path never sets it.
                                AdConfig.ADMOB_FETCH_IDS = true;
                            }
                            // Added after the clear, so element 0 lands at index 0 and the later
                            // elements follow in reply order.
                            xnsvideo_data.add(data);

                        }

                        // Every branch cancels the 7-second timer before starting an ad flow, so
                        // the timer and the ad callbacks do not both open the start screen.
                        // isTimerStarted is true only when the timer has already fired, and then
                        // no ad is started. A splashmode other than these four values, or an empty
                        // list, leaves the timer running, and it moves on at 7 seconds.
                        if (xnsvideo_data.get(0).splashmode.equals("fb")) {
                            // tm is checked for null because it is created by startSplashTimer,
                            // not in onCreate.
                            if (tm != null) {
                                tm.cancel();
                                tm.purge();
                            }
                            // Example: a reply at 3 s cancels the timer while isTimerStarted is
                            // still false, so the Facebook flow starts; a reply at 8 s finds the
                            // timer fired at 7 s, so no ad is started.
                            if (!isTimerStarted)
                                showFacebookInterstitial();
                        } else if (xnsvideo_data.get(0).splashmode.equals("admob")) {
                            if (tm != null) {
                                tm.cancel();
                                tm.purge();
                            }
                            // Same guard for the AdMob flow, which also checks
                            // AdConfig.isActive_adMob before loading.
                            if (!isTimerStarted)
                                showAdMobInterstitial();
                        } else if (xnsvideo_data.get(0).splashmode.equals("appnext")) {
                            if (tm != null) {
                                tm.cancel();
                                tm.purge();
                            }
                            // Appnext flow, whose placement id is read from the fb_splash_inter
                            // field.
                            if (!isTimerStarted)
                                showAppnextInterstitial();
                        } else if (xnsvideo_data.get(0).splashmode.equals("off")) {
                            if (tm != null) {
                                tm.cancel();
                                tm.purge();
                            }
                            // splashmode off: no ad at all, only the start screen once the timer
                            // is cancelled.
                            if (!isTimerStarted) {
                                Intent intent = new Intent(G_SplashScreen.this, G_Start_Activity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }
                } catch (JSONException | IndexOutOfBoundsException e) {
                    // A missing or mistyped key, or get(0) on an empty list, ends here; no
                    // navigation happens on this path.
                    e.printStackTrace();
                }
            }

            // Runs when the request fails. Builds one entry with check_localad true and empty
            // strings for the fields set below, appends it without clearing, and leaves AdConfig
            // and ADMOB_FETCH_IDS unchanged.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
                // Falls back to an empty configuration, stops the timer and moves on.
                AdConfigItem data = new AdConfigItem();

                // check_localad true is the only non-empty value in the fallback; splashmode is
                // empty, and this handler opens the start screen itself instead of dispatching on
                // it.
                data.setCheck_localad(true);
                data.setStartgamebtnmode("");
                data.setGamedatamode("");
                data.setCheck_oddgamemode("");
                data.setCheck_threegamemode("");
                data.setGamezop_url("");
                data.setStartappmode("");
                data.setChkintergamead("");
                data.setInterad_duration("");
                data.setImage1("");
                data.setImage2("");
                data.setImage3("");

                data.setStartonenativemode("");
                data.setStarttwonativemode("");

                data.setItemlistnativemode("");
                data.setDetailsnativemode("");
                data.setRatenativeadmode("");
                data.setOdd_guidelistintermode("");
                data.setStarttwobannermode("");
                data.setStartonebannermode("");
                data.setExitnativeadmode("");
                data.setSplashmode("");
                data.setTatostartmode("");
                data.setTaptostarttwomode("");
                data.setTaptostartbackmode("");
                data.setExityesmode("");

                data.setStartappid("");
                data.setAdmob_interid("");
                data.setAdmob_bannerid("");
                data.setAdmob_nativeid("");

                data.setFb_odd_guidelistinter("");
                data.setFb_startonebannerad("");
                data.setFb_startonenativead("");
                data.setFb_starttwonativead("");
                data.setFb_ratenativead("");
                data.setFb_exitnativead("");
                data.setFb_splash_inter("");
                data.setFb_starttwobannerad("");
                data.setFb_tatostartinter("");
                data.setFb_taptostartbackinter("");
                data.setFb_taptostarttwointer("");
                data.setFb_exityesinter("");

                data.setMoreapps("");
                data.setPrivacypolicy("");

                // Appended, not replacing: if the list already held entries from an earlier reply,
                // get(0) still returns that older entry rather than this fallback.
                xnsvideo_data.add(data);

                if (tm != null) {
                    tm.cancel();
                    tm.purge();
                }
                Intent intent = new Intent(G_SplashScreen.this, G_Start_Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();

                Log.e("Response : ", responseBody);
            }

            // Calls only the parent; nothing extra is done when the request ends either way.
            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Asks for WRITE then READ in one request; the answer arrives in onRequestPermissionsResult.
     */
    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(activity, new String[]{
                WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE
        }, PERMISSION_REQUEST_CODE);
    }

    /**
     * Builds a Facebook interstitial for element 0's fb_splash_inter placement and loads it. Once
     * loaded, a non-cancelable transparent dialog covers the screen for 2 seconds before the ad
     * shows. A load error or a dismissal opens G_Start_Activity.
     */
    public void showFacebookInterstitial() {
        interstitialAd = new InterstitialAd(this, xnsvideo_data.get(0).fb_splash_inter);
        interstitialAd.loadAd();
        try {
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Code to be executed when an ad request fails.
                    if (xnsvideo_data.get(0).check_localad == true) {
                        Intent intent = new Intent(G_SplashScreen.this, G_Start_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(G_SplashScreen.this, G_Start_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                    // Code to be executed when an ad finishes loading.
                    progressDialog = new Dialog(G_SplashScreen.this);
                    progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    progressDialog.setContentView(R.layout.g_fb_loadingdialog);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    // The wait runs on a new thread so the main thread is not blocked for 2000 ms;
                    // show and dismiss are then called from that thread.
                    new Thread(new Runnable() {
                        public void run() {
                            try {
                                Thread.sleep(2000);
                                interstitialAd.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Reached whether show succeeded or threw, since it follows the catch.
                            progressDialog.dismiss();
                        }
                    }).start();
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Code to be executed when an ad opens an overlay that
                    // covers the screen.
                }

                // Dismissal is the normal exit: it opens the start screen for either check_localad
                // value, then drops the reference.
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Code to be executed when the interstitial ad is closed.
                    if (xnsvideo_data.get(0).check_localad == true) {
                        Intent intent = new Intent(G_SplashScreen.this, G_Start_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(G_SplashScreen.this, G_Start_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                    }
                    interstitialAd = null;
                }
            });
        } catch (Exception e) {
            Log.d("Chack290", "Error Aave Che");
        }
    }

    /**
     * Shows an Appnext interstitial that uses the fb_splash_inter value as placement id. All
     * callbacks are set before loadAd at the end: close and error lead to G_Start_Activity, and a
     * load shows a 3-second overlay before showAd.
     */
    public void showAppnextInterstitial() {
        appnextinterstitial = new Interstitial(this, xnsvideo_data.get(0).fb_splash_inter);
        try {
            appnextinterstitial.setOnAdClickedCallback(new OnAdClicked() {
                @Override
                public void adClicked() {
                }
            });

            appnextinterstitial.setOnAdClosedCallback(new OnAdClosed() {
                @Override
                public void onAdClosed() {
                    if (xnsvideo_data.get(0).check_localad == true) {
                        Intent intent = new Intent(G_SplashScreen.this, G_Start_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(G_SplashScreen.this, G_Start_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                    }
                }
            });

            // A load or display error takes the same exit as closing the ad.
            appnextinterstitial.setOnAdErrorCallback(new OnAdError() {
                @Override
                public void adError(String error) {
                    if (xnsvideo_data.get(0).check_localad == true) {
                        Intent intent = new Intent(G_SplashScreen.this, G_Start_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(G_SplashScreen.this, G_Start_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                    }
                }
            });

            appnextinterstitial.setOnAdLoadedCallback(new OnAdLoaded() {
                @Override
                public void adLoaded(String bannerId, AppnextAdCreativeType appnextAdCreativeType) {
                    admob_showing.setVisibility(View.VISIBLE);
                    // The overlay stays up for 3000 ms here, against 2000 ms in the AdMob flow,
                    // before showAd.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            admob_showing.setVisibility(View.GONE);
                            appnextinterstitial.showAd();
                        }
                    }, 3000);
                }
            });

            appnextinterstitial.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startSplashTimer() {
        // Moves on to the start screen if no ad flow has taken over within 7 seconds.
        TimerTask task = new TimerTask() {
            // Runs on the Timer's own background thread, not the main thread.
            @Override
            public void run() {
                // Set before navigating, so a config reply handled after this moment starts no ad
                // flow.
                isTimerStarted = true;
                Intent intent = new Intent(G_SplashScreen.this, G_Start_Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();
            }
        };
        // A new Timer per call; tm keeps only the latest one, which is the one the reply handlers
        // and onDestroy cancel.
        tm = new Timer();
        // Example: scheduled at t = 0, it fires at t = 7 s unless cancel ran earlier.
        tm.schedule(task, 7000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Needs both grants, where hasStoragePermission accepts either one; any denial finishes
        // the screen without opening the start screen.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Indices follow the order in requestStoragePermission: 0 is WRITE and 1 is READ.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                loadAdConfig();
                startSplashTimer();
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared on every resume; only the timer task firing sets it true again.
        this.isTimerStarted = false;
    }

    @Override
    protected void onDestroy() {
        // A splash left before the config answer or the timer opens nothing later.
        client_snaptube.cancelAllRequests(true);
        // tm is still null if permission was never granted, because startSplashTimer never ran.
        if (tm != null) {
            tm.cancel();
            tm.purge();
        }
        super.onDestroy();
    }
}
