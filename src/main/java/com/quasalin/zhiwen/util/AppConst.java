/*
 * Global static values: a log tag, app IDs and keys, numeric type codes held as strings, retry
 * counts, preference keys for floating-window options, and login or password markers paired with
 * negative int codes. The fields are public and not final, so any code can reassign them at
 * runtime.
 */
package com.quasalin.zhiwen.util;

public class AppConst {
    /**
     * AppOpenHelper.openSchema logs its failures under this tag.
     */
    public static String TAG = "AppDebug";

    public static String Tencent_QQ_ID = "YOUR_QQ_APP_ID";

    /**
     * Most String keys here hold their own field name as their value, so the stored key text
     * matches the field.
     */
    public static String MIANPIN = "MIANPIN";
    public static String UPLOADLOG = "UPLOADLOG";
    /**
     * Not final and never assigned here, so it is false until some code sets it.
     */
    public static boolean ENABLE_WX_LOGIN;
    public static String XiaoMi_APP_ID = "YOUR_XIAOMI_APP_ID";
    public static String XiaoMi_APP_KEY = "YOUR_XIAOMI_APP_KEY";

    /**
     * Type codes are kept as strings and are not in numeric order: xf is 4 while pre is 5.
     */
    public static String mutil = "1", single = "2", end = "3", pre = "5", xf = "4", bybt = "6", coupon = "7", xianhuo = "8", newmutil = "9";

    public static String FORMATLOG = "FORMATLOG";

    public static String JUMPTIME = "JUMPTIME";

    public static String PAYPASSWORD = "PAYPASSWORD";
    /**
     * Both limits are 3; as plain static ints they can be changed at runtime.
     */
    public static int PAYPASSWORDCOUNT = 3;
    public static int MACERRORCOUNT = 3;


    public static String DESKMARK = "DESKMARK";


    //account list
    public static String Pdd_Need_Login = "Pdd_Need_Login";
    /**
     * Each key in this group has a negative int code below: Pdd -5, JD -7, DOUYIN -8, WEIDIAN -9
     * and COMMON -10.
     */
    public static String JD_Need_Login = "JD_Need_Login";
    public static String DOUYIN_Need_Login = "DOUYIN_Need_Login";
    public static String WEIDIAN_Need_PASS = "WEIDIAN_Need_PASS";
    public static String COMMON_Need_PASS = "COMMON_Need_PASS";


    public static int JD_Need_Login_Code = -7;
    public static int DOUYIN_Need_Login_Code = -8;
    public static int WEIDIAN_Need_PASS_Code = -9;
    public static int COMMON_Need_PASS_Code = -10;

    public static int Pdd_Need_Login_Code = -5;
    public static String FLOAT_MINI_STYLE_SAVE = "FLOAT_MINI_STYLE_SAVE";
    public static long MINI_SUPPORT = 216;
    public static String FLOAT_MINI_FLOAT = "FLOAT_MINI_FLOAT";
    public static String FLOAT_MINI_FLOAT_DATA = "FLOAT_MINI_FLOAT_DATA";
    public static String FLOAT_MINI_FLOAT_TIME = "FLOAT_MINI_FLOAT_TIME";
    public static String FLOAT_MINI_FLOAT_ID = "FLOAT_MINI_FLOAT_ID";
    public static String FLOAT_MINI_TODAY = "FLOAT_MINI_TODAY";

    /**
     * Keys for floating-window display options; the _VALUE keys sit beside the on/off keys for
     * FLOAT_SHOW_JINDU, FLOAT_SHOW_VIRBATE and FLOAT_SHOW_AUDIO.
     */
    public static String FLOAT_ALPHA = "FLOAT_ALPHA";
    public static String FLOAT_SIZE = "FLOAT_SIZE";
    public static String FLOAT_SKIN = "FLOAT_SKIN";
    public static String FLOAT_SHOW_DATE = "FLOAT_SHOW_DATE";
    public static String FLOAT_TIME_FORMAT = "FLOAT_TIME_FORMAT";

    public static String FLOAT_SHOW_DAOJISHI = "FLOAT_SHOW_DAOJISHI";
    public static String FLOAT_SHOW_CLOSE = "FLOAT_SHOW_CLOSE";


    public static String FLOAT_SHUIYIN = "FLOAT_SHUIYIN";
    public static String FLOAT_SHOW_JINDU_VALUE = "FLOAT_SHOW_JINDU_VALUE";
    public static String FLOAT_SHOW_JINDU = "FLOAT_SHOW_JINDU";
    public static String FLOAT_SHOW_VIRBATE = "FLOAT_SHOW_VIRBATE";
    public static String FLOAT_SHOW_VIRBATE_VALUE = "FLOAT_SHOW_VIRBATE_VALUE";

    public static String FLOAT_SHOW_AUDIO = "FLOAT_SHOW_AUDIO";
    public static String FLOAT_SHOW_AUDIO_VALUE = "FLOAT_SHOW_AUDIO_VALUE";

}
