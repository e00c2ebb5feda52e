/*
 * Builds the server request URLs by joining one base path, a script with its task, and a fixed
 * package name. Several results end with an open parameter such as emailAddress= or deviceToken=,
 * so callers must append the value themselves.
 */
package com.torlalin.urduactivity_book.API;

public class API {

    public static final String PACKAGE_NAME = "com.torlalin.urdu.activity";
    public static final String BASE_URL = "https://api-server.example/admin/API/";
    public static final String API_VERSION = "appVersion.php?task=getVersion&packageName="+PACKAGE_NAME;
    public static final String APP_VERSION_URL = BASE_URL+API_VERSION;
    public static final String API_COUPON = "appCoupon.php?task=";
    public static final String NOTIFICATION = "webServices.php?task=registerDevice&packageName="+PACKAGE_NAME;
    public static final String ACTION_GET_COUPON = "requestCoupon&packageName="+PACKAGE_NAME+"&emailAddress=";
    public static final String ACTION_VERIFY_COUPON = "redeemCoupon&packageName="+PACKAGE_NAME+"&emailAddress=";
    /**
     * Expands to BASE_URL + "appCoupon.php?task=requestCoupon&packageName=" + PACKAGE_NAME +
     * "&emailAddress=", so only the email is left to add; COUPON supplies the "&coupon=" parameter
     * that can follow the email in VERIFY_COUPON_URL.
     */
    public static final String REQUEST_COUPON_URL = BASE_URL+API_COUPON+ACTION_GET_COUPON;
    public static final String VERIFY_COUPON_URL = BASE_URL+API_COUPON+ACTION_VERIFY_COUPON;
    public static final String NOTIFICATION_ID = "&deviceToken=";
    public static final String COUPON = "&coupon=";
    public static final String NOTIFICATION_URL = BASE_URL+NOTIFICATION+NOTIFICATION_ID;

}
