/*
 * Holds the WeChat app id in a public static mutable string that other code reads.
 */
package com.quasalin.zhiwen.bean;

public class WxAppId {

    public static String appId = "YOUR_WX_APP_ID";
}
