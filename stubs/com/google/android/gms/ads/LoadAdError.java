package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK: only what this app calls. */
public class LoadAdError {
}
