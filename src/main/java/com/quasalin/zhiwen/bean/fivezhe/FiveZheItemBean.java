/*
 * Extends HomeListItemData with row extras: a day header flag and text, a time format, tag strings
 * starting as an empty list, child count, subscription fields and tag styles.
 */
package com.quasalin.zhiwen.bean.fivezhe;

import com.quasalin.zhiwen.bean.HomeListItemData;

import java.util.ArrayList;

public class FiveZheItemBean extends HomeListItemData {
    public int fid =0;
    public boolean isShowDay;//是否展示日期头部
    public String dayStr;
    public String time_format;//时间格式话
    public ArrayList<String> article_tips=new ArrayList<>();//标签
    public int child_article_count;//子文章数量
    public String status;//订阅值 1 0
    public int enable_subscribe;//是否允许订阅
    public ArrayList<ArticleTagStyleBean> article_tips_style;
}
