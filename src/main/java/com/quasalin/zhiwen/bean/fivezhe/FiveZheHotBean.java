/*
 * Bundles a titled set of FiveZheItemBean rows with an event name, share data, tip strings and a
 * BannerBean.
 */
package com.quasalin.zhiwen.bean.fivezhe;

import com.quasalin.zhiwen.bean.ShareBean;

import java.io.Serializable;
import java.util.ArrayList;

public class FiveZheHotBean implements Serializable {
    public String title;
    public String event_name;
    public ShareBean share;
    public ArrayList<String> tips;
    public ArrayList<FiveZheItemBean> resData;
    public BannerBean banner;

}
