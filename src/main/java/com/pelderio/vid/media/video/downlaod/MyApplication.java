/*
 * Application subclass that records itself in a static field at startup, starts the Audience
 * Network ads SDK and applies the language that LanguageManager returns. It also offers
 * initVpnSdk, which creates a notification channel and sets up the UnifiedSDK client with a
 * carrier ID and notification settings.
 */
package com.pelderio.vid.media.video.downlaod;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.pingtool.R;
import com.anchorfree.sdk.NotificationConfig;
import com.facebook.ads.AudienceNetworkAds;

import java.util.Locale;

import com.anchorfree.sdk.UnifiedSDK;
import ads.manager.utils.LanguageManager;

public class MyApplication extends Application {

    /**
     * Null until onCreate runs.
     */
    public static MyApplication instance;
    public LanguageManager localeHelper;

    public static synchronized MyApplication getInstance() {
        return instance;
    }

    public static int selectedVideoPosition = 0;
    /**
     * Stays null until initVpnSdk gets past UnifiedSDK.getInstance.
     */
    public static UnifiedSDK vpnClient;
    public final void createNotificationChannel() {
        // Notification channels exist only from API 26 onward, so older devices skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "Cloud Vpn";
            String description = "Cloud Vpn notification";
            String CHANNEL_ID = "com.infusiblecoder.cloudvpn";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    // VPN sdk initialization
    public void initVpnSdk(String partnerId, String channelId) {
        // Every exception is swallowed. A failure part way through can leave vpnClient unset or
        // the notification config not applied, with nothing logged.
        try {
            createNotificationChannel();
            ClientInfo.Builder clientInfo = ClientInfo.newBuilder();
            // partnerId is passed to the client builder as its carrier ID.
            clientInfo.carrierId(partnerId);
            vpnClient = UnifiedSDK.getInstance(clientInfo.build());
            UnifiedSDK.update(NotificationConfig.newBuilder()
                    .title(getResources().getString(R.string.app_name))
                    .channelId(channelId)
                    .build());
            UnifiedSDK.setLoggingLevel(Log.VERBOSE);
        } catch (Exception  e) {

        }

    }

    public void setLocale(String languageCode) {
        // An empty code falls back to "en". A null code would throw a NullPointerException on
        // equals.
        if(languageCode.equals("")) {
            languageCode = "en";
        }
        Log.d("Support",""+languageCode);
        Locale locale = new Locale(languageCode);
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        // Sets the locale on the application's own Resources only, then updateConfiguration
        // applies it together with the current display metrics.
        config.locale = locale;
        resources.updateConfiguration(config, dm);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so getInstance returns this object before any SDK setup or locale work
        // below runs.
        instance = this;
        AudienceNetworkAds.initialize(this);

        //setting language
        localeHelper = new LanguageManager(getApplicationContext());
        setLocale(localeHelper.getLanguage());

    }

}
