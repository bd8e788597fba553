/*
 * Holds shared ad constants: a common log tag, a prefix, numeric error codes from 40000 up, and
 * two process-wide static strings that are stored and read through plain setters and getters.
 */
package com.ads;

public class AppConst {
    //sdk兼容 统一tag
    public static final String TAG = "TTMediationSDK";
    public static final String TAG_PRE = "TMediationSDK_DEMO_";


    private static String userInfo;

    /**
     * These codes are public and not final, so any caller can reassign them.
     */
    public static int LOAD_ERROR = 40000;
    public static int AD_ERROR = 40001;
    public static int VIDEO_ERROR = 40002;
    public static int RENDER_FAIL = 40003;




    public static void setUserInfo(String userInfo) {
        AppConst.userInfo = userInfo;
    }
    public static String getUserInfo() {
        return userInfo;
    }

    private static String imei;

    public static void setImei(String imei) {
        AppConst.imei = imei;
    }
    public static String getImei() {
        return imei;
    }

}
