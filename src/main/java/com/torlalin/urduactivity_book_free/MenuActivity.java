package com.torlalin.urduactivity_book_free;

import android.os.Bundle;

/**
 * The launcher screen. It holds the banner ad.
 */
public class MenuActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        showAd();
    }
}
