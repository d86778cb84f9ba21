/*
 * Groups a list of BannerItem entries under one named position with status, close, display and
 * time fields; is_show starts as "1".
 */
package com.quasalin.zhiwen.bean.fivezhe;

import java.io.Serializable;
import java.util.List;

public class BannerBean implements Serializable {
    public String position_name;
    public int position_status;
    public String position_is_enable_close;
    public String is_show="1";//是否显示广告位  字符串布尔
    public long position_time;
    public List<BannerItem> banner_list;
}
