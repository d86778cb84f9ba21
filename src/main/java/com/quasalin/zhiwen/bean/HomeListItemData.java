/*
 * Serializable list-item record whose fields are mostly strings, even for counts, prices and
 * times. type can be set through a constructor, and article_list nests further items of the same
 * class. The class has no logic; other code fills and reads it, directly or through a JSON mapper.
 */
package com.quasalin.zhiwen.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeListItemData implements Serializable {
    public String type;

    public String id;

    public String title;

    public String title_cover;

    public String cover;

    public String desc;
    public String cate_path;

    public String top_cate;
    public String child_cate;
    public String brand;
    public String position_name;
    public String update_uid;
    public String name;
    public String create_time;
    public String update_time;
    public String online_time;
    public String discount_title;
    public String view_num;

    public String discount_type;
    public String discount_desc;
    public String discount_info;
    public String source;
    /**
     * Holds child items of this same type, so one item can carry a nested list of articles.
     */
    public ArrayList<HomeListItemData> article_list;
    public String artical_state;
    public String article_num;
    /**
     * his_low and is_jx are ints, unlike the other flags such as is_seckill and is_show, which are
     * strings.
     */
    public int his_low;
    public int is_jx;
    public String card_url;
    public String source_type;
    public String handler_status;
    public String collection_num;
    public String final_price;
    public String seckill_need_spider;
    public String item_id;
    public String make_up_num;
    public String group_desc;
    public String shop_name;
    public String index_desc;
    public String seckill_num;
    public String platform;
    public String platform_icon;
    /**
     * The only field without public access, so only code in this package can read or set it
     * directly.
     */
    ArrayList<Object> coupon_info;

    public String bind_id;
    public String rid;

    public String Android_scheme;

    public String is_seckill;
    public String is_show;
    public String rule_id;
    public String remark_desc;
    public String think_num;
    public String ori_price;
    public String cover_index;
    public String info_cover;
    public String ranking_weight;

    public String start_time;
    public String end_time;

    public ArrayList<String> tags;



    /**
     * Sets only type and leaves every other field at its default, null or 0.
     */
    public HomeListItemData(String type){
        this.type = type;
    }

    /**
     * Builds an item with every field at its default, including a null type.
     */
    public HomeListItemData(){

    }
}
