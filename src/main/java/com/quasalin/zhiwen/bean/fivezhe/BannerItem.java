/*
 * Carries one banner entry entirely as strings: ids, names, titles, scheme and web URLs, the
 * banner value, index, status, and start and end times with separate _str variants.
 */
package com.quasalin.zhiwen.bean.fivezhe;

import java.io.Serializable;

public class BannerItem implements Serializable {
    public String id;
    public String pid;
    public String position_name;
    public String add_uid;
    public String title;
    public String sub_title;
    public String app_name;
    public String scheme_url;
    public String url;
    public String banner;
    public String index;
    public String status;
    public String start_time;
    public String end_time;
    public String start_time_str;
    public String end_time_str;
}
