/*
 * Landing screen after the splash: it sets its layout, then may start G_AutoGameInter on top,
 * reading the static list the splash fills and the flag the promo sets when closed.
 */
package com.jalvovex.my11circleguideapp;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen every splash path opens. It shows the promo screen once, while the user has not
 * closed it and the first config item names one of the three games.
 */
public class G_Start_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.g_activity_start);

        // The isEmpty check guards get(0): the list stays empty when the splash moves on by its
        // timer without config.
        if (!AdState.gameInterClosed && !G_SplashScreen.xnsvideo_data.isEmpty()) {
            String game = G_SplashScreen.xnsvideo_data.get(0).chkintergamead;
            if ("gamezop".equals(game) || "qureka".equals(game) || "three".equals(game)) {
                startActivity(new Intent(this, G_AutoGameInter.class));
            }
        }
    }
}
