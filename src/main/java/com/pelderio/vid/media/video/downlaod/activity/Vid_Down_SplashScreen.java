/*
 * Launch screen that checks for a network connection, then loads remote ad settings and routes the
 * app based on string flags in AdManager. If offline, it shows a dialog that only closes the app.
 * If online, fetchAdSettings calls navigateNext when it is done. navigateNext opens
 * Vid_Down_MainActivity or StartActivity, or first starts the VPN SDK and logs in anonymously
 * through loginVpn. Every resume also asks the update service whether an immediate update is
 * already in progress and resumes it if so.
 */
package com.pelderio.vid.media.video.downlaod.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.pelderio.vid.media.video.downlaod.MyApplication;
import com.suryapps.video.downloder.R;

import java.util.Locale;

import ads.manager.AdManager;
import ads.manager.utils.LanguageManager;

import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.partner.api.auth.AuthMethod;
import com.anchorfree.partner.api.response.User;
import com.anchorfree.vpnsdk.callbacks.Callback;

public class Vid_Down_SplashScreen extends AppCompatActivity {

    public Vid_Down_SplashScreen splashActivity;
    public AppUpdateManager appUpdateManager;
    public LanguageManager languageHelper;

    public Context baseContext;

    public AuthMethod authMethod;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        splashActivity = this;
        baseContext = this;
        appUpdateManager = AppUpdateManagerFactory.create(this);
        languageHelper = new LanguageManager(splashActivity);
        // Navigation starts only from the settings callback, so the AdManager flags are filled in
        // before navigateNext reads them.
        if(isNetworkAvailable(this)) {
            AdManager.getInstance().fetchAdSettings(this, new AdManager.AdCallback() {
                @Override
                public void onDone() {
                    navigateNext();
                }
            });
        }else {
            final AlertDialog.Builder builders = new AlertDialog.Builder(this);
            builders.setCancelable(false);
            // The dialog can't be cancelled, so OK, which finishes the activity, is the only way
            // out.
            builders.setMessage("Please On Your Internet Connection And Open App Again");
            builders.setPositiveButton("OK!", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                   finish();
                }
            });
            AlertDialog alertDialog = builders.create();
            alertDialog.show();
        }
        // Runs on both the online and offline paths, after the layout is set, and applies to
        // strings looked up later.
        setLanguage(languageHelper.getLanguage());
    }

    @Override
    public void onResume() {
        super.onResume();
        splashActivity = this;
        languageHelper = new LanguageManager(splashActivity);
        // Queried on each resume, so an interrupted immediate update is picked up again when the
        // user comes back.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(this::startUpdateFlow);
    }

    private void startUpdateFlow(AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            // Relaunch the immediate update flow (request code 101) while its update is in progress
            try {
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, splashActivity, 101);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Logs in anonymously through the application's VPN client; success opens StartActivity, and
     * failure shows the error and leaves through onBackPressed.
     */
    private void loginVpn() {
        authMethod = AuthMethod.anonymous();
        MyApplication.vpnClient.getBackend().login(authMethod, new Callback<User>() {
            @Override
            public void failure(VpnException error) {
                final AlertDialog.Builder builders = new AlertDialog.Builder(Vid_Down_SplashScreen.this);
                builders.setTitle("Network Error...!!");
                builders.setMessage(error.getMessage());
                builders.setNegativeButton("OK", (dialog, which) -> {
                    dialog.cancel();
                    onBackPressed();
                });
                AlertDialog alertDialog = builders.create();
                alertDialog.show();
            }

            @Override
            public void success(User result) {

                SharedPreferences sharedPreferences = getSharedPreferences("whatsapp_pref", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Stored as true on every successful VPN login, not only on the first launch.
                editor.putBoolean("isfirsttime", true);
                editor.apply();
                // getApplicationContext is used because this code runs inside a callback rather
                // than directly in the activity's own methods.
                Intent moveintent = new Intent(getApplicationContext(), StartActivity.class);
                startActivity(moveintent);

                finish();
            }
        });
    }

    /**
     * Flag combinations: "on" and "on" initialise the SDK and then log in to it. "on" with anything
     * else goes straight to StartActivity. "off" or any other value goes to Vid_Down_MainActivity.
     */
    public void navigateNext() {
       // Each flag is compared with a literal string; an unexpected value such as "ON" falls
       // through to the default route.
       if (AdManager.hkBanner1Id.equals("on")) {
            if (AdManager.hkBanner2Id.equals("on")) {
                try {
                    // Any failure here is ignored, and the VPN login is still attempted.
                    MyApplication.getInstance().initVpnSdk(AdManager.hkInterstitial1Id, AdManager.hkInterstitial2Id);
                } catch (Exception e) {
                }
                loginVpnOnUiThread();
            } else {

                final Intent moveintent = new Intent(getApplicationContext(), StartActivity.class);
                startActivity(moveintent);


                finish();
            }
        } else if (AdManager.hkBanner1Id.equals("off")) {

           // This branch and the final else open the same screen, so only the value "on" changes
           // where the app goes.
           final Intent moveintent = new Intent(getApplicationContext(), Vid_Down_MainActivity.class);
            startActivity(moveintent);


            finish();
        } else {
            final Intent moveintent = new Intent(getApplicationContext(), Vid_Down_MainActivity.class);
            startActivity(moveintent);


            finish();
        }
    }

    /**
     * Returns false when there is no active network, and also when a network exists but is not yet
     * connected.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public final void loginVpnOnUiThread() {

        try
        {
            // The catch below covers only failures in posting the work. Exceptions inside
            // loginVpn happen later on the UI thread and are not caught here.
            runOnUiThread(() -> loginVpn());
        }
        catch(Exception e)
        {
            e.printStackTrace();
            runOnUiThread(() -> showNetworkError(e));
        }

    }

    /**
     * Shows the exception's message and leaves the screen through onBackPressed when OK is
     * pressed.
     */
    private void showNetworkError(Exception e) {
        final AlertDialog.Builder builders = new AlertDialog.Builder(this);
        builders.setTitle("Network Error");
        builders.setMessage(e.getMessage());
        builders.setNegativeButton("OK", (dialog, which) -> {
            dialog.cancel();
            onBackPressed();
        });
        AlertDialog alertDialog = builders.create();
        alertDialog.show();
    }

    public void setLanguage(String langCode) {
        // An empty code falls back to "en", so the Locale is never built from an empty string
        // here.
        if (langCode.equals("")) {
            langCode = "en";
        }
        Locale locale = new Locale(langCode);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
    }

}
