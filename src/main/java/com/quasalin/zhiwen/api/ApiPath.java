/*
 * Holds the full endpoint URLs, each formed by appending a path name to ApiConst.BASE_URL. The
 * joining happens once, when the class first loads, so a later change to BASE_URL does not reach
 * these fields. BASE_URL must therefore be set before this class is first used.
 */
package com.quasalin.zhiwen.api;

public class ApiPath {
    /**
     * No separator is added, so the path name follows BASE_URL directly, as in BASE_URL + "login".
     */
    public static String serverConfig = ApiConst.BASE_URL + "serverConfig";
    public static String checkVersion = ApiConst.BASE_URL + "checkVersion";
    public static String getInfo = ApiConst.BASE_URL + "getInfo";
    public static String sendCode = ApiConst.BASE_URL + "sendCode";
    public static String login = ApiConst.BASE_URL + "login";
    public static String unregist = ApiConst.BASE_URL + "unregist";
    public static String getContact = ApiConst.BASE_URL + "getContact";
    public static String payInfo = ApiConst.BASE_URL + "payInfo";
    public static String dopay = ApiConst.BASE_URL + "dopay";
    public static String getdiscountgoodslist = ApiConst.BASE_URL + "getdiscountgoodslist";
    public static String getsearchdiscountlist = ApiConst.BASE_URL + "getsearchdiscountlist";
    public static String markdown_bijie = ApiConst.BASE_URL + "markdown_bijie";
    public static String markdown_chifen = ApiConst.BASE_URL + "markdown_chifen";
    public static String markdown_clear_markdown = ApiConst.BASE_URL + "markdown_clear_markdown";
    public static String markdown_del_txt = ApiConst.BASE_URL + "markdown_del_txt";
}
