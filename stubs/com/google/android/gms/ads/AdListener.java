package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK: only what this app calls. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
