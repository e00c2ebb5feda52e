package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the Google Mobile Ads SDK: only what this app calls. */
public class AdView extends View {
    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /** Answers later on the main thread, as the SDK does: loaded when the device is online. */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener == null)
                    return;
                if (MobileAds.isOnline(getContext()))
                    adListener.onAdLoaded();
                else
                    adListener.onAdFailedToLoad(new LoadAdError());
            }
        });
    }
}
