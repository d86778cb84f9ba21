/*
 * Holds one list response: FiveZheItemBean rows plus TagBean lists for cate, shopList and
 * child_cate, each tag pairing a title and value with a selection flag.
 */
package com.quasalin.zhiwen.bean.fivezhe;

import java.io.Serializable;
import java.util.ArrayList;

public class FiveZheBean implements Serializable {
    public ArrayList<TagBean> cate;
    public ArrayList<FiveZheItemBean> dataList;
    public ArrayList<TagBean> shopList;
    public ArrayList<TagBean> child_cate;
    public int has_today_data;

    public static class TagBean implements Serializable {
        public String title;
        public boolean is_select;
        public String value;
    }
}
