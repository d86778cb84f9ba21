/*
 * Holds one search response: the result items plus option lists for brand, category, source shop
 * and group filters. Each option bean pairs a display title with a value and an is_select flag for
 * its selected state. SearchItemBean is a flat record of one result, with most values as strings
 * and a few numeric fields, and no logic.
 */
package com.quasalin.zhiwen.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchBean implements Serializable {
    /**
     * Starts as an empty string, not null, so it can be compared or sent before any response fills
     * it.
     */
    public String update_id = "";
    //商品列表
    public ArrayList<SearchItemBean> dataList;

    //品牌列表
    public ArrayList<BrandItemBean> brandList;

    //分类列表
    public ArrayList<CategoryItemBean> categoryList;

    //商品来源列表
    public ArrayList<ShopItemBean> shopList;

    //微信群列表
    public ArrayList<ShopItemBean> wx_group_list;


    //品牌
    public static class BrandItemBean implements Serializable {

        public String title;
        public String value;
        public boolean is_select;
    }

    //分类
    public static class CategoryItemBean implements Serializable {
        public String title;
        public String value;
        public boolean is_select;
    }

    //商品原始渠道
    public static class ShopItemBean implements Serializable {
        public String title;
        public String value;
        public boolean is_select;
    }


    /**
     * Prices appear in two forms. price and original_price are strings defaulting to "0", while
     * ori_price and final_price are floats defaulting to 0.0, so the code reading them must know
     * which form it has.
     */
    public static class SearchItemBean implements Serializable {
        public String title;
        public String desc;
        /**
         * Defaults to "0", so a result without a price still holds a parseable number.
         */
        public String price = "0";
        public float ori_price;
        public float final_price;
        public String discount;

        public String ranking_weight;

        public String url;
        public String hash_url;
        public String url_hash;

        public String avatar;
        public String create_time;
        public String cate_path;

        public String remark_desc;
        public String item_id;
        public String cover;
        public String brand;
        public String source;
        public ArrayList<String> tags;
        public String day;

        public String id;
        public String handler_status;

        public String finally_coupon;
        public String coupon_desc;
        public String shop;
        public String shop_name;

        public String discount_type;
        public String discount_desc;
        public String update_time;
        public String online_time;
        public String discount_title;

        public String start_time;
        public String end_time;
        public String discount_info;
        public String source_type;
        public String shop_id;
        public String bind_id;

        /**
         * Separate Android and iOS scheme strings, and likewise click_url and ios_click_url, carry
         * the same kind of value for each platform.
         */
        public String Android_scheme;
        public String iOS_scheme;
        public String spuid;
        public String view_num;
        public String collection_num;
        public String think_num;

        public String coupon_price;
        public String category_name;
        public String category_id;
        public String unit;

        public String comment_num;
        public String comment_desc;
        public String has_coupon;
        public String top_cate;

        public String click_url;

        public String is_seckill;
        public String is_show;
        public String rule_id;
        public String jingxuan;
        public String sold_stock;

        public String time_format;
        //当前价格状态
        public String current_price_status;

        public String scekill_start_time;
        public String goods_keywords;
        public String year;
        public String month;
        public String y_m_d_hour;

        public String sku_default_id;

        public String aid;
        public String article_state;

        public String child_cate;
        public String title_sub;
        public String goods_state;
        public String goods_sign;
        public String price_update_time;
        public String ios_click_url;

        /**
         * is_may_scekill, has_add_config, has_v, his_low and item_search_type are ints, while most
         * other flags here, such as is_seckill, are strings.
         */
        public int is_may_scekill;
        public String has_bj;
        public int has_add_config;

        public String seckill_num;
        public String seckill_need_spider;
        public String yz_top_category;
        public String yz_category;
        public String subject_id;

        public String type;

        public String has_index;
        public String is_jx;
        public int has_v = 0;
        /**
         * showMore is a plain boolean that starts false.
         */
        public boolean showMore = false;
        public String update_uid;
        public int his_low;
        public String is_min_price;
        public String platform;
        public String platform_icon;
        public String has_sku;
        public String has_yuyue;
        public String add_time;
        public String add_time_str;
        /**
         * Like price, defaults to "0" rather than null.
         */
        public String original_price = "0";
        public String has_add_spider;
        public String status;
        public String is_start;
        public String add_uid;
        public int item_search_type;
        public String ratio;
        public String stock;
        public String make_up_num;

        public String is_hot;

        public String add_username;
        public String select_url;
        public String select_num;

        public String username;


    }
}
