/*
 * Robolectric tests of app-wide wiring. They check the launcher screen and its banner, the banner
 * hiding when the ad fails offline, the four BaseActivity transition helpers, foreground reporting
 * to MyApplication, and how the API endpoint strings are built from BASE_URL, a task and this
 * package name.
 */
package com.torlalin.urduactivity_book_free;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.torlalin.urduactivity_book.API.API;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import belvotra.FullImage;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startsAtLauncherScreenWithBanner() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MenuActivity.class.getName(), launch.getComponent().getClassName());
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, launch).setup().get();
        // Idling the main looper runs the ad load that the AdView posted, so the checks below see
        // the banner after the ad has answered.
        shadowOf(getMainLooper()).idle();

        assertTrue(menu.getApplication() instanceof MyApplication);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.adView).getVisibility());
        // The under-age-of-consent tag is expected to have been set during startup.
        assertEquals(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE,
                MobileAds.getRequestConfiguration().getTagForUnderAgeOfConsent());
    }

    @Test
    public void bannerIsGoneWhenTheAdFailsOffline() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // With no active network, the AdView's next load answers with onAdFailedToLoad.
        shadowOf((ConnectivityManager) menu.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        View adView = menu.findViewById(R.id.adView);
        // Forcing the banner visible first shows that the failure, not the layout default, hides
        // it.
        adView.setVisibility(View.VISIBLE);
        menu.showAd();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, adView.getVisibility());
    }

    @Test
    public void transitionsStartTheTargetFinishAndSlide() {
        // Row k holds the enter and exit animations expected for helper k: home slides left, the
        // two next helpers slide right, and intentCallNoFinish sets none, which reads as -1.
        int[][] expected = {{R.anim.slide_in_left, R.anim.slide_out_left}, {R.anim.slide_in_right, R.anim.slide_out_right},
                {R.anim.slide_in_right, R.anim.slide_out_right}, {-1, -1}};
        for (int kind = 0; kind < 4; kind++) {
            MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
            if (kind == 0) menu.intentCallHome(menu, FullImage.class);
            if (kind == 1) menu.intentCallNextActivity(menu, FullImage.class);
            if (kind == 2) menu.intentCallNext(menu, FullImage.class);
            if (kind == 3) menu.intentCallNoFinish(menu, FullImage.class);
            ShadowActivity shadow = shadowOf(menu);
            assertEquals(FullImage.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
            // Only helpers 0 to 2 finish the calling screen; intentCallNoFinish (kind 3) leaves it
            // running.
            assertEquals(kind < 3, menu.isFinishing());
            assertEquals(expected[kind][0], shadow.getPendingTransitionEnterAnimationResourceId());
            assertEquals(expected[kind][1], shadow.getPendingTransitionExitAnimationResourceId());
        }
    }

    @Test
    public void screensReportForegroundToTheApplication() {
        // setup runs the screen through to resume, so it should already have reported itself
        // visible.
        ActivityController<MenuActivity> screen = Robolectric.buildActivity(MenuActivity.class).setup();
        assertTrue(MyApplication.isActivityVisible());
        screen.pause();
        assertFalse(MyApplication.isActivityVisible());
        screen.resume();
        assertTrue(MyApplication.isActivityVisible());
    }

    @Test
    public void endpointUrlsAreAssembledForThisApp() {
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), API.PACKAGE_NAME);
        // The package name is written out in full, so the URLs are checked against a fixed string
        // and not only against API.PACKAGE_NAME.
        String app = "packageName=com.torlalin.urdu.activity";
        assertEquals(API.BASE_URL + "appVersion.php?task=getVersion&" + app, API.APP_VERSION_URL);
        // VERIFY_COUPON_URL ends just before the address, and COUPON joins the address to the
        // code, so callers append URL, email, COUPON and code in that order.
        assertEquals(API.BASE_URL + "appCoupon.php?task=redeemCoupon&" + app + "&emailAddress=a@b.c&coupon=X1",
                API.VERIFY_COUPON_URL + "a@b.c" + API.COUPON + "X1");
        // This URL and NOTIFICATION_URL end in an empty parameter that the caller fills by
        // appending the value.
        assertEquals(API.BASE_URL + "appCoupon.php?task=requestCoupon&" + app + "&emailAddress=", API.REQUEST_COUPON_URL);
        assertEquals(API.BASE_URL + "webServices.php?task=registerDevice&" + app + "&deviceToken=", API.NOTIFICATION_URL);
    }
}
