/*
 * Robolectric tests of BaseActivity helpers, run through MenuActivity. They cover typed
 * preferences read back on a second screen, start and total time across start and stop, sound
 * playback from numbered assets, and interstitial loading.
 */
package com.torlalin.urduactivity_book_free;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * Each call builds and resumes a new MenuActivity; all of them share the app's stored
     * preferences.
     */
    private MenuActivity screen() {
        return Robolectric.buildActivity(MenuActivity.class).setup().get();
    }

    @Test
    public void preferencesKeepEachTypeAcrossScreens() {
        MenuActivity first = screen();
        BaseActivity.setString(BaseActivity.EMAIL, "a@b.c", first);
        first.setInt(first.count, 3, first);
        first.setLong(BaseActivity.START_TIME, 7L, first);
        first.setBolean(BaseActivity.IS_SAVED, true, first);

        MenuActivity second = screen();
        assertEquals("a@b.c", BaseActivity.getString(BaseActivity.EMAIL, null, second));
        assertEquals(3, second.getInt(second.count, 0, second));
        assertEquals(7L, second.getLong(BaseActivity.START_TIME, 0L, second));
        assertTrue(second.getBolean(BaseActivity.IS_SAVED, false, second));
        // isEmpty is expected to be true for null and the empty string but false for whitespace.
        assertTrue(second.isEmpty(null));
        assertTrue(second.isEmpty(""));
        assertFalse(second.isEmpty(" "));
    }

    @Test
    public void startRecordsStartTimeOnceAndStopUpdatesTotalTime() {
        ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class).setup();
        MenuActivity menu = controller.get();
        // Starting the screen is expected to record START_TIME and to make totalTime begin at the
        // same value.
        long start = menu.getLong(BaseActivity.START_TIME, -1L, menu);
        assertTrue(start > 0);
        assertEquals(start, menu.getLong(BaseActivity.totalTime, -1L, menu));

        // Setting both values to 5 lets the steps below show which of them stop rewrites and which
        // a later start rewrites.
        menu.setLong(BaseActivity.START_TIME, 5L, menu);
        menu.setLong(BaseActivity.totalTime, 5L, menu);
        controller.pause().stop();
        assertTrue(menu.getLong(BaseActivity.totalTime, -1L, menu) >= start);

        menu.setLong(BaseActivity.totalTime, 5L, menu);
        // Another screen starting must leave START_TIME at 5, so START_TIME is written only on the
        // first start.
        screen();
        assertEquals(5L, menu.getLong(BaseActivity.START_TIME, -1L, menu));
        assertTrue(menu.getLong(BaseActivity.totalTime, -1L, menu) >= start);
    }

    @Test
    public void playSoundPlaysTheAssetAndLogsAMissingOne() {
        // Every media source reports a 300 ms duration and no preparation delay, so the player can
        // prepare and start.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(300, 0));
        MenuActivity menu = screen();
        menu.playSound(1);
        MediaPlayer first = menu.mediaplayer;
        shadowOf(getMainLooper()).idle();
        assertTrue(first.isPlaying());

        // Playing again must release the previous player, which reaches END, even though 99.mp3 is
        // missing and is only logged.
        menu.playSound(99);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("99.mp3")));
    }

    @Test
    public void createFullAddLoadsTheInterstitialWithItsAdUnitId() {
        MenuActivity menu = screen();
        // The interstitial load is posted to the main looper, so the looper must be idled before
        // isLoaded can be true.
        menu.createFullAdd();
        shadowOf(getMainLooper()).idle();
        assertEquals(menu.getString(R.string.fullAddId), menu.interstitial.getAdUnitId());
        assertTrue(menu.interstitial.isLoaded());
    }
}
