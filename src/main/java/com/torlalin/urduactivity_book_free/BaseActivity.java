/*
 * A base Activity that sets up analytics, ad consent settings and preference access, and keeps
 * timestamps in the default SharedPreferences across start and stop. It also plays numbered mp3
 * assets, loads banner and interstitial ads, and offers navigation helpers that open another
 * activity with a slide animation. The static preferences and editor are shared by every instance
 * and are reassigned on each read or write. Pause and resume are forwarded to MyApplication so it
 * can track visibility.
 */
package com.torlalin.urduactivity_book_free;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BaseActivity extends Activity {

    private FirebaseAnalytics mFirebaseAnalytics;


    /**
     * Static, so all activities share them; each accessor below reassigns both from its own
     * context before use, so neither can be relied on between calls.
     */
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;

    /**
     * Keys into the default SharedPreferences; the unprefixed ones are instance fields, so reading
     * them needs an instance.
     */
    public static final String IS_TIME_SAVED = "isTimeSave";
    public final String isShow = "flag";
    public final String count = "count";

    public final String openPopup = "openPopup";
    public final String isUpdate = "isUpdate";
    public final static String totalTime = "totalTime";
    public static final String START_TIME = "startTime";
    public static final String IS_ALREADY_REDEEM = "isAlreadyRedeem";
    public static final String IS_SAVED = "isSaved";
    public static final String OPEN_PROMO = "openPromo";
    public static final String POPUP_COUNT = "popupCount";
    public static final String EMAIL = "email";
    Date sysDate;
    SimpleDateFormat format;
    AdView adView;
    public InterstitialAd interstitial;

    public MediaPlayer mediaplayer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sysDate = new Date();
        format = new SimpleDateFormat("ss");

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = preferences.edit();

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        editor.commit();


        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Applied globally after initialize is requested, so every later AdRequest from any
        // activity is tagged as under the age of consent.
        RequestConfiguration configuration = MobileAds.getRequestConfiguration().toBuilder()
                .setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE).build();
        MobileAds.setRequestConfiguration(configuration);


    }

    /**
     * True for null or a zero-length string; whitespace is not trimmed, so "  " counts as not
     * empty.
     */
    public boolean isEmpty(String str) {

        return !(str != null
                && str.length() > 0) ? true : false;
    }

    /**
     * Static so it can be called without an instance; commit writes synchronously before
     * returning.
     */
    public static void setString(String key, String value, Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * The second argument is the default returned when the key has never been stored.
     */
    public static String getString(String key, String value, Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString(key, value);
    }

    public void setInt(String key, int value, Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public int getInt(String key, int value, Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getInt(key, value);
    }

    public void setLong(String key, long value, Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public long getLong(String key, long value, Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);

        return preferences.getLong(key, value);
    }

    public void setBolean(String key, boolean value, Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.commit();

    }

    public boolean getBolean(String key, boolean value, Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getBoolean(key, value);
    }


    @Override
    public void onStart() {
        super.onStart();
        final Calendar c = Calendar.getInstance();
        long now = c.getTimeInMillis();
        // -1 is the sentinel for "never stored", so the else branch runs only on the very first
        // start.
        long value = getLong(totalTime, -1l, this);
        if (value != -1l) {
            // value + (now - value) reduces to now. For example, 1000 + (5000 - 1000) = 5000, so
            // totalTime ends up holding the current time in milliseconds.
            setLong(totalTime, value + (now - value), this);
        } else {
            // START_TIME is written only in this branch, so it keeps the timestamp of the first
            // start and is not updated later here.
            setLong(START_TIME, now, this);
            setLong(totalTime, now, this);
        }
        Log.i("", "BaseActivity OnStart");
        Log.i("", "onStart TimeInMillis():" + now);

    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i("", "BaseActivity OnStop");
        setSeconds();

    }

    /**
     * Stores the current time under totalTime and returns the stored value, except that when the
     * key was missing it stores now but returns -1, because time keeps the sentinel.
     */
    long setSeconds() {
        final Calendar c = Calendar.getInstance();

        long now = c.getTimeInMillis();
        long time = getLong(totalTime, -1l, this);
        if (time != -1l) {
            // Reduces to now, for example 2000 + (7000 - 2000) = 7000.
            time = time + (now - time);
            setLong(totalTime, time, this);
        } else
            setLong(totalTime, now, this);
        return time;
    }



    /**
     * Plays the asset named after the id, for example id 5 opens "5.mp3". Any previous player is
     * stopped and released first, so only one player is held at a time.
     */
    public void playSound(int id) {
        try {
            if (mediaplayer != null) {
                if (mediaplayer.isPlaying()) {
                    mediaplayer.stop();
                }
                mediaplayer.release();

            }
            // If opening or preparing fails, the exception is caught and logged, and mediaplayer
            // stays as this new instance without a prepared source.
            mediaplayer = new MediaPlayer();
            AssetFileDescriptor afd = this.getAssets().openFd(id+".mp3");

            mediaplayer.setDataSource(afd.getFileDescriptor(),
                    afd.getStartOffset(), afd.getLength());
            afd.close();
            mediaplayer.prepare();
            mediaplayer.setVolume(1f, 1f);
            mediaplayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaplayer.start();

                }
            });


        } catch (Exception e) {
            Log.e("", "IOException playBeep" + e);
        }

    }

    public void showAd()
    {
        // The current layout must already contain R.id.adView; otherwise findViewById returns null
        // and loadAd throws.
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
        // The banner is shown only once an ad loads and set to GONE on failure, so a failed
        // request takes up no space.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                adView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Each call replaces the interstitial field with a fresh instance and only starts loading it;
     * showing it is left to the caller.
     */
    public void createFullAdd(){
        interstitial = new InterstitialAd(this);
        // This is the Activity's resource getString(int), not the static preference getString(key,
        // value, context).
        interstitial.setAdUnitId(getString(R.string.fullAddId));
        AdRequest adRequest = new AdRequest.Builder().build();


        interstitial.loadAd(adRequest);
    }


    /**
     * Finishing after starting keeps the current screen off the back stack, and the override after
     * finish applies the left slide; the two methods below are identical except that they slide
     * right.
     */
    public void intentCallHome(Context from, Class<?> to) {
        startActivity(new Intent(from, to));
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    public void intentCallNextActivity(Context from, Class<?> to) {
        startActivity(new Intent(from, to));
        finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);

    }

    public void intentCallNext(Context from, Class<?> to) {
        startActivity(new Intent(from, to));
        finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    /**
     * The current activity is not finished, so back returns to it, and the default transition is
     * used.
     */
    public void intentCallNoFinish(Context from, Class<?> to) {
        startActivity(new Intent(from, to));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every pause is reported to the application object, and the matching report comes from
        // onResume below.
        MyApplication.activityPaused();// On Pause notify the Application
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.activityResumed();// On Resume notify the
        // Application

    }

}
