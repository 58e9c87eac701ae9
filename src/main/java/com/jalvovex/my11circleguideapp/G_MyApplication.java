/*
 * Sets up process-wide state when the app starts and fetches a remote ad configuration on request.
 * onCreate registers two notification channels, while the fetch starts only when loadAdConfig
 * runs, which setStartAdListener does right after storing its listener. The fetch posts the
 * package name, turns each element of the reply's "data" array into an AdConfigItem appended to
 * the static xnsvideo_data list, copies six strings from element 0 into AdConfig's static fields,
 * and finally calls onAdReady or onAdFailed on the listener. The list is shared static state that
 * this class appends to and never clears.
 */
package com.jalvovex.my11circleguideapp;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class G_MyApplication extends Application {

    /**
     * Notifications posted on API 26 and above must name one of these channel IDs; changing an ID
     * registers a new channel instead of renaming the old one.
     */
    public static final String CHANNEL_ID = "audioSongService";

    public static final String CHANNEL_1_ID = "downloadServiceID";

    /**
     * Static, so it lives as long as the process; each successful fetch appends one item per array
     * element, so a second fetch puts its items after the earlier ones and get(0) still returns
     * the first item ever parsed.
     */
    public static ArrayList<AdConfigItem> xnsvideo_data= new ArrayList<>();

    /**
     * Overwritten for every array element, so after the loop these hold the last element's values;
     * only the items keep each element's own values.
     */
    String startappmode,startappnativemode,ratenativeadmode,startonenativemode,starttwonativemode,startonebannermode,starttwobannermode,homebannermode,exitnativeadmode,itemlistnativemode,itemlistbannermode,detailbannermode,detailsnativemode,mainnativeadmode,smallmainnativemode,smallhomenativemode,splashmode,tatostartmode,taptostarttwomode,taptostartbackmode,hotstarguidebtnmode,exityesmode,odd_guidelistintermode,even_guidelistintermode,detailshowingmode;

    /**
     * Like the mode fields above, holds the last parsed element's flag.
     */
    boolean check_localad;

    /**
     * One client per application instance; every loadAdConfig call sends a new POST through it.
     */
    AsyncHttpClient client_start= new AsyncHttpClient();

    /**
     * Holds the last reply's success code; only 1 leads to parsing.
     */
    private int success;

    /**
     * Both blocks need API 26 (O), where channels were introduced; on older versions the method
     * does nothing and notifications need no channel.
     */
    private void createNotificationChannels() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // High importance lets this channel make sound and show heads-up notifications; the
            // user can still lower it in system settings.
            NotificationChannel serviceChannel = new NotificationChannel(
                    CHANNEL_1_ID,
                    "Download Cahannel",
                    NotificationManager.IMPORTANCE_HIGH
            );

            serviceChannel.setDescription("For displaying Downloads Progress");

            NotificationManager manager = getSystemService(NotificationManager.class);

            manager.createNotificationChannel(serviceChannel);


        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Default importance makes sound without popping up; this channel gets no description.
            NotificationChannel serviceChannel = new NotificationChannel(
                    CHANNEL_ID,
                    "Playing Audio",
                    NotificationManager.IMPORTANCE_DEFAULT
            );


            NotificationManager manager = getSystemService(NotificationManager.class);

            manager.createNotificationChannel(serviceChannel);
        }
    }

    public void loadAdConfig() {
        RequestParams params = new RequestParams();
        // The package name is the only parameter sent.
        params.put("packagename", getApplicationContext().getPackageName());
        // The callbacks below run after this method has returned, so loadAdConfig returns before
        // any data arrives or any listener method is called.
        client_start.post("https://adservice.example/adservice/config.php", params, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.e("Response : ", responseString);
                if (startAdListener != null) {
                    startAdListener.onAdFailed();
                }
            }

            // Called for a JSON error body; after the superclass handling the listener hears
            // onAdFailed.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (startAdListener != null) {
                    startAdListener.onAdFailed();
                }
            }

            // Runs for a JSON object reply. Example: {"success":1,"data":[]} skips the loop,
            // leaves AdConfig untouched and still calls onAdReady, while {"success":0} calls
            // onAdFailed without reading "data".
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                Log.e("Response : ", response.toString());

                try {
                    // getInt throws JSONException when "success" is missing or not a number, and
                    // the catch below turns that into onAdFailed.
                    success = response.getInt("success");

                    // Any value other than 1 reports failure.
                    if (success == 1) {

                        JSONArray jsonArray = response.getJSONArray("data");

                        // Each element must carry every key read below; getString and getBoolean
                        // throw on a missing key, so one incomplete element ends the loop in the
                        // catch.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject json = jsonArray.getJSONObject(i);
                            Log.i("ARRAY : ", "" + json);

                            check_localad = json.getBoolean("check_localad");
                            String startGameBtnMode = json.getString("startgamebtnmode");
                            String gamedatamode = json.getString("gamedatamode");

                            String oddgamemode = json.getString("check_oddgamemode");
                            String evengamemode = json.getString("check_evengamemode");
                            String threegamemode = json.getString("check_threegamemode");
                            String gamezop_url = json.getString("gamezop_url");
                            String qureka_url = json.getString("qureka_url");
                            String three_url = json.getString("three_url");

                            String app_id = json.getString("startappid");
                            startappmode = json.getString("startappmode");
                            startappnativemode = json.getString("startappnativemode");

                            String admob_interstitial_id = json.getString("admob_interid");
                            String admob_banner_id = json.getString("admob_bannerid");
                            String admob_native_id = json.getString("admob_nativeid");

                            String interadmode = json.getString("chkintergamead");
                            String interad_duration = json.getString("interad_duration");

                            String image1 = json.getString("image1");
                            String image2 = json.getString("image2");
                            String image3 = json.getString("image3");

                            starttwonativemode = json.getString("starttwonativemode");
                            String fb_start_two_native = json.getString("fb_starttwonativead");

                            ratenativeadmode = json.getString("ratenativeadmode");
                            String fb_rateapp_nativead = json.getString("fb_ratenativead");

                            mainnativeadmode = json.getString("mainnativeadmode");
                            String fb_main_native = json.getString("fb_mainnativead");

                            itemlistnativemode = json.getString("itemlistnativemode");
                            String fb_itemlist_native = json.getString("fb_itemlistnativead");

                            detailsnativemode = json.getString("detailsnativemode");
                            String fb_details_native = json.getString("fb_detailsnativead");

                            startonenativemode = json.getString("startonenativemode");
                            String fb_start_one_native =  json.getString("fb_startonenativead");

                            exitnativeadmode = json.getString("exitnativeadmode");
                            String fb_exit_native = json.getString("fb_exitnativead");

                            smallmainnativemode = json.getString("smallmainnativemode");
                            String fb_small_main_native = json.getString("fb_smallmainnativeinter");

                            smallhomenativemode = json.getString("smallhomenativemode");
                            String fb_small_home_native = json.getString("fb_smallhomenativeinter");

                            startonebannermode = json.getString("startonebannermode");
                            String fb_start_one_banner = json.getString("fb_startonebannerad");

                            starttwobannermode = json.getString("starttwobannermode");
                            String fb_start_two_banner = json.getString("fb_starttwobannerad");

                            homebannermode = json.getString("homebannermode");
                            String fb_home_banner = json.getString("fb_homebannerad");

                            itemlistbannermode = json.getString("itemlistbannermode");
                            String fb_itemlist_banner = json.getString("fb_itemlistbannerad");

                            detailbannermode = json.getString("detailbannermode");
                            String fb_details_banner = json.getString("fb_detailbannerad");

                            splashmode = json.getString("splashmode");
                            String fb_splash_inter = json.getString("fb_splash_inter");

                            tatostartmode = json.getString("tatostartmode");
                            String fb_tap_to_start_inter = json.getString("fb_tatostartinter");

                            taptostarttwomode = json.getString("taptostarttwomode");
                            String fb_tap_to_start_two_inter = json.getString("fb_taptostarttwointer");

                            taptostartbackmode = json.getString("taptostartbackmode");
                            String fb_tap_to_start_back_inter = json.getString("fb_taptostartbackinter");

                            hotstarguidebtnmode = json.getString("hotstarguidebtnmode");
                            String fb_hotstar_guide_btn_inter = json.getString("fb_hotstarguidebtninter");

                            odd_guidelistintermode = json.getString("odd_guidelistintermode");
                            String fb_odd_guide_list_intermode = json.getString("fb_odd_guidelistinter");

                            even_guidelistintermode = json.getString("even_guidelistintermode");
                            String fb_even_guide_list_intermode = json.getString("fb_even_guidelistinter");

                            detailshowingmode = json.getString("detailshowingmode");
                            String fb_detail_showing_inter = json.getString("fb_detailshowinginter");

                            exityesmode = json.getString("exityesmode");
                            String fb_exit_yes_inter = json.getString("fb_exityesinter");

                            String more_apps = json.getString("moreapps");
                            String privacy_policy = json.getString("privacypolicy");

                            // Every value read above goes into the item through its setters, so
                            // each list element carries the element's full configuration, while
                            // AdConfig receives only six strings and a flag.
                            AdConfigItem item = new AdConfigItem();

                            item.setCheck_localad(check_localad);
                            item.setStartgamebtnmode(startGameBtnMode);
                            item.setGamedatamode(gamedatamode);
                            item.setCheck_oddgamemode(oddgamemode);
                            item.setCheck_evengamemode(evengamemode);
                            item.setCheck_threegamemode(threegamemode);
                            item.setGamezop_url(gamezop_url);
                            item.setQureka_url(qureka_url);
                            item.setThree_url(three_url);
                            item.setStartappmode(startappmode);
                            item.setStartappnativemode(startappnativemode);
                            item.setChkintergamead(interadmode);
                            item.setInterad_duration(interad_duration);

                            item.setImage1(image1);
                            item.setImage2(image2);
                            item.setImage3(image3);

                            item.setStartonenativemode(startonenativemode);

                            item.setStarttwonativemode(starttwonativemode);

                            item.setRatenativeadmode(ratenativeadmode);
                            item.setMainnativeadmode(mainnativeadmode);
                            item.setItemlistnativemode(itemlistnativemode);
                            item.setDetailsnativemode(detailsnativemode);

                            item.setSmallmainnativemode(smallmainnativemode);
                            item.setSmallhomenativemode(smallhomenativemode);

                            item.setItemlistbannermode(itemlistbannermode);
                            item.setHomebannermode(homebannermode);
                            item.setDetailbannermode(detailbannermode);

                            item.setOdd_guidelistintermode(odd_guidelistintermode);
                            item.setEven_guidelistintermode(even_guidelistintermode);
                            item.setDetailshowingmode(detailshowingmode);

                            item.setStartonebannermode(startonebannermode);
                            item.setStarttwobannermode(starttwobannermode);

                            item.setExitnativeadmode(exitnativeadmode);
                            item.setSplashmode(splashmode);
                            item.setTatostartmode(tatostartmode);
                            item.setTaptostarttwomode(taptostarttwomode);
                            item.setHotstarguidebtnmode(hotstarguidebtnmode);
                            item.setTaptostartbackmode(taptostartbackmode);
                            item.setExityesmode(exityesmode);

                            item.setStartappid(app_id);

                            item.setAdmob_interid(admob_interstitial_id);
                            item.setAdmob_bannerid(admob_banner_id);
                            item.setAdmob_nativeid(admob_native_id);

                            item.setFb_mainnativead(fb_main_native);

                            item.setFb_detailbannerad(fb_details_banner);
                            item.setFb_homebannerad(fb_home_banner);

                            item.setFb_odd_guidelistinter(fb_odd_guide_list_intermode);
                            item.setFb_even_guidelistinter(fb_even_guide_list_intermode);
                            item.setFb_hotstarguidebtninter(fb_hotstar_guide_btn_inter);

                            item.setFb_startonebannerad(fb_start_one_banner);
                            item.setFb_starttwobannerad(fb_start_two_banner);
                            item.setFb_itemlistbannerad(fb_itemlist_banner);

                            item.setFb_startonenativead(fb_start_one_native);
                            item.setFb_starttwonativead(fb_start_two_native);
                            item.setFb_ratenativead(fb_rateapp_nativead);
                            item.setFb_itemlistnativead(fb_itemlist_native);
                            item.setFb_detailsnativead(fb_details_native);
                            item.setFb_exitnativead(fb_exit_native);

                            item.setFb_smallmainnativeinter(fb_small_main_native);
                            item.setFb_smallhomenativeinter(fb_small_home_native);
                            item.setFb_splash_inter(fb_splash_inter);
                            item.setFb_tatostartinter(fb_tap_to_start_inter);
                            item.setFb_taptostartbackinter(fb_tap_to_start_back_inter);

                            item.setFb_detailshowinginter(fb_detail_showing_inter);
                            item.setFb_taptostarttwointer(fb_tap_to_start_two_inter);
                            item.setFb_exityesinter(fb_exit_yes_inter);

                            item.setMoreapps(more_apps);
                            item.setPrivacypolicy(privacy_policy);

                            // Only the first element sets the AdConfig globals, so later elements
                            // never override them. ADMOB_FETCH_IDS becomes true only on this path.
                            if (i == 0) {
                                AdConfig.ADMOB_INTER_AD = admob_interstitial_id;
                                AdConfig.ADMOB_BANNER_AD = admob_banner_id;
                                AdConfig.ADMOB_NATIVE_AD = admob_native_id;
                                AdConfig.MOREAPPS = more_apps;
                                AdConfig.STARTAPPAD = app_id;
                                AdConfig.PRIVACY_POLICY = privacy_policy;
                                AdConfig.ADMOB_FETCH_IDS = true;

                            }
                            // An element is added only after all of its keys parsed; if element 2
                            // throws, elements 0 and 1 stay in the list and AdConfig is already
                            // set from element 0 when onAdFailed fires.
                            xnsvideo_data.add(item);
                        }
                        // Reached only when every element parsed, which includes an empty array.
                        if (startAdListener != null) {
                            startAdListener.onAdReady();
                        }
                    } else if (startAdListener != null) {
                        startAdListener.onAdFailed();
                    }
                } catch (JSONException e) {
                    // The catch covers both a bad success key and a bad element, and it leaves any
                    // items already appended in the list.
                    e.printStackTrace();
                    if (startAdListener != null) {
                        startAdListener.onAdFailed();
                    }
                }
            }

            // The client calls this before each retry of the request, so the listener can hear
            // onAdFailed once per retry and then still get onAdReady or another onAdFailed when
            // the retried request finishes.
            @Override
            public void onRetry(int statusCode) {
                super.onRetry(statusCode);
                if (startAdListener != null) {
                    startAdListener.onAdFailed();
                }
            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run here, before other app classes load, so that classes stored in secondary dex
        // files can be found on platforms without built-in multidex support; super runs first so
        // the base context exists.
        MultiDex.install(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs on every process start, before any activity or service, so a later notification
        // finds its channel; registering an existing ID again does not reset importance settings
        // the user changed.
        createNotificationChannels();
    }

    /**
     * Null until setStartAdListener runs; every callback checks for null, so a fetch started with
     * no listener still fills the list without reporting.
     */
    private AdStartListener startAdListener;

    public void setStartAdListener(AdStartListener listener) {
        // The listener is stored before the fetch starts, so every callback can reach it; a second
        // call starts another fetch, and callbacks of an earlier fetch still in flight read this
        // field when they fire, reaching the new listener.
        startAdListener = listener;
        loadAdConfig();
    }


    /**
     * A fetch reports through one of these two methods.
     */
    public interface AdStartListener {
        /**
         * Called once, after every array element parsed, including when the array was empty.
         */
        void onAdReady();

        /**
         * Can come from a non-JSON or JSON error reply, a success code other than 1, a parse
         * error, or each retry.
         */
        void onAdFailed();
    }
}
