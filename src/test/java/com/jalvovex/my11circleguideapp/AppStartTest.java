/*
 * Checks that starting the process under Robolectric runs G_MyApplication, which registers a
 * high-importance download channel with a description and a default-importance audio channel.
 */
package com.jalvovex.my11circleguideapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void processStartCreatesBothNotificationChannels() {
        // Robolectric creates the manifest's application before the test body runs, so its startup
        // code has already run here.
        assertTrue(RuntimeEnvironment.getApplication() instanceof G_MyApplication);
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);

        NotificationChannel download = manager.getNotificationChannel(G_MyApplication.CHANNEL_1_ID);
        // The name is compared spelled exactly as the channel registers it.
        assertEquals("Download Cahannel", download.getName());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, download.getImportance());
        assertEquals("For displaying Downloads Progress", download.getDescription());

        NotificationChannel audio = manager.getNotificationChannel(G_MyApplication.CHANNEL_ID);
        assertEquals("Playing Audio", audio.getName());
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, audio.getImportance());
    }
}
