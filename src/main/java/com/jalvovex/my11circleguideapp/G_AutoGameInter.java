/*
 * Shows a full-screen image picked at random from three image URLs in the first element of
 * G_SplashScreen.xnsvideo_data, then waits for a tap. The close image and Back both set
 * AdState.gameInterClosed and finish. Tapping the main image reads chkintergamead from the same
 * element and calls one of the three open methods, which start a browser-tab view of the matching
 * URL. Every read goes through get(0), so that list must hold an element before the activity is
 * constructed.
 */
package com.jalvovex.my11circleguideapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;

import java.util.Random;

public class G_AutoGameInter extends AppCompatActivity {

    ImageView iv_main,iv_close;

    Random ran ;

    /**
     * Filled during construction, before onCreate runs; on an empty list get(0) throws
     * IndexOutOfBoundsException here, so the activity cannot start without data.
     */
    String img[]={
            G_SplashScreen.xnsvideo_data.get(0).image1,
            G_SplashScreen.xnsvideo_data.get(0).image2,
            G_SplashScreen.xnsvideo_data.get(0).image3,
    };
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The same flag is set on both ways out, Back here and the close image below.
        AdState.gameInterClosed=true;
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__auto_game_inter);

        iv_close = findViewById(R.id.iv_close);
        iv_main = findViewById(R.id.iv_main);

        ran = new Random();

        // With three entries nextInt(3) yields 0, 1 or 2, so each image can be picked; the range
        // follows img.length if entries are added.
        int randomIntMin=ran.nextInt(img.length);

        Picasso.with(getApplicationContext()).load(img[randomIntMin]).into(iv_main);

        iv_close.setOnClickListener(new CloseClickListener());

        iv_main.setOnClickListener(new GameClickListener());
    }

    public class CloseClickListener implements View.OnClickListener
    {

        @Override
        public void onClick(View v) {
            AdState.gameInterClosed=true;
            finish();
        }
    }

    public class GameClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Only these exact strings act; "off" and any other value leave the tap without effect
            // and keep the activity open.
            if (G_SplashScreen.xnsvideo_data.get(0).chkintergamead.equals("gamezop")) {
                openGamezopUrl();
            } else if (G_SplashScreen.xnsvideo_data.get(0).chkintergamead.equals("qureka")) {
                openQurekaUrl();
            } else if (G_SplashScreen.xnsvideo_data.get(0).chkintergamead.equals("three")) {
                openThreeUrl();
            } else if (G_SplashScreen.xnsvideo_data.get(0).chkintergamead.equals("off")) {
                // game ads are turned off, nothing to open
            }
        }
    }

    public void openGamezopUrl() {

        Intent intent = new Intent(Intent.ACTION_VIEW);

        Bundle extras = new Bundle();
        // Adding the session key, even with a null binder, is what marks this view intent as a
        // Custom Tabs request; without it a supporting browser opens a plain window.
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);

        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(this, R.color.colorPrimary));

        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        BrowserTabIntent customTabsIntent = new BrowserTabIntent(intent, null);

        // Pinning the package means only that browser may handle the intent; if it is not
        // installed, startActivity throws ActivityNotFoundException instead of falling back to
        // another app.
        customTabsIntent.intent.setPackage("com.android.chrome");

        customTabsIntent.intent.setData(Uri.parse(G_SplashScreen.xnsvideo_data.get(0).gamezop_url));

        ContextCompat.startActivity(this, customTabsIntent.intent, customTabsIntent.options);

    }

    /**
     * Same steps as openGamezopUrl; only the URL field read differs.
     */
    public void openQurekaUrl() {

        Intent intent = new Intent(Intent.ACTION_VIEW);

        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);

        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(this, R.color.colorPrimary));

        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        BrowserTabIntent customTabsIntent = new BrowserTabIntent(intent, null);

        customTabsIntent.intent.setPackage("com.android.chrome");

        customTabsIntent.intent.setData(Uri.parse(G_SplashScreen.xnsvideo_data.get(0).qureka_url));

        ContextCompat.startActivity(this, customTabsIntent.intent, customTabsIntent.options);

    }

    /**
     * Same steps again, reading three_url.
     */
    public void openThreeUrl() {

        Intent intent = new Intent(Intent.ACTION_VIEW);

        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);

        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(this, R.color.colorPrimary));

        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        BrowserTabIntent customTabsIntent = new BrowserTabIntent(intent, null);

        customTabsIntent.intent.setPackage("com.android.chrome");

        customTabsIntent.intent.setData(Uri.parse(G_SplashScreen.xnsvideo_data.get(0).three_url));

        ContextCompat.startActivity(this, customTabsIntent.intent, customTabsIntent.options);

    }
}
