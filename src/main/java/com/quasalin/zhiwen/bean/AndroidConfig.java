/*
 * Models the Android part of the server configuration. Gson reads it from JSON in
 * ServerConfigUtil, which also stores it in shared preferences as JSON, so field names must match
 * the server keys exactly. The nested beans mirror JSON objects field by field.
 * show_home_event_list filters home_event_list against per-shop counters in SPUtils. Their keys
 * are today's date plus a shop code, so a new day reads fresh counters under new keys.
 */
package com.quasalin.zhiwen.bean;

import android.content.Context;

import com.quasalin.zhiwen.util.AndroidKt;
import com.quasalin.zhiwen.util.SPUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class AndroidConfig implements Serializable {

    /**
     * Has no initializer, so it stays null when the JSON carries no "other" object.
     */
    public OtherBean other;

    /**
     * Starts as an empty list, so the filter below and the size check in ServerConfigUtil have a
     * list to iterate when the JSON leaves the key out.
     */
    public ArrayList<HomeEventBean> home_event_list = new ArrayList<>();



    public static class SplashImgBean implements Serializable{
        public String id;
        public String type;

        public String title;

        public String cover;
        public String url;

        public String start_time;
        public String end_time;
        public int delay_time;
        public String status;
    }





    //通知栏消息
    public static class NoticeBean implements Serializable{
        public NoticeItemBean home;
    }

    public static class NoticeItemBean implements Serializable{
        public String id;
        public String title;
        public String desc;
        public int type;
        public String url;
        public String scheme; //打开scheme
        /**
         * A string flag with default "0", kept when the JSON omits has_close.
         */
        public String has_close= "0";
    }




    public static class HomeConfigBean implements Serializable{
        //好评弹窗
        public int enable_praise_pop_up = 0;

        //浮标
        public int enable_float_click = 0;
        public String praise_has_close = "0";
    }

    //专题页
    public static class TopicBean implements Serializable{
        public TopicItemBean scekill;
        public TopicItemBean maotai;
        public TopicItemBean cate_seckill;
        public TopicItemBean qinqian;
        public TopicItemBean five_topic;
        public TopicItemBean calibration;
    }

    public static class TabBean implements Serializable{
        public String time_offset_tab;
        public String test_jump_tab;
        public String goods_num_tab;
    }

    public static class TopicItemBean implements Serializable{
        public ArrayList<String> tips = new ArrayList<>();
    }

    //活动
    public ArrayList<HomeEventBean> show_home_event_list(Context ctx){
        SPUtils spUtils = SPUtils.getInstance(ctx);
        ArrayList<HomeEventBean> list =new ArrayList<>();
        // The yyyy-MM-dd pattern matches the one clearHomeEventSetting in ServerConfigUtil uses,
        // so both build the same keys.
        String today = AndroidKt.format(new Date(),"yyyy-MM-dd");
        String tbKey = today+"tb";
        String jdKey = today+"jd";
        String pddKey = today+"pdd";
        String dyKey = today+"dy";
        String yl1Key = today+"yl1";
        String yl2Key = today+"yl2";
        // A missing key reads as 0, so on a new day every shop starts with nothing counted.
        int tb_num = spUtils.getInt(tbKey,0);
        int jd_num = spUtils.getInt(jdKey,0);;
        int pdd_num= spUtils.getInt(pddKey,0);;
        int dy_num = spUtils.getInt(dyKey,0);
        int yl1_num= spUtils.getInt(yl1Key,0);
        int yl2_num= spUtils.getInt(yl2Key,0);

        for(int i=0;i<home_event_list.size();i++){
            HomeEventBean item = home_event_list.get(i);
            String shop = item.shop;
            // Putting the constant first keeps a null shop from throwing; such items, like any
            // unknown shop, match no branch and are left out.
            if("tb".equals(shop)){
                if(tb_num<Integer.parseInt(item.num)){
                    list.add(item);
                }
            }else if("jd".equals(shop)){
                if(jd_num<Integer.parseInt(item.num)){
                    list.add(item);
                }
            } else if("pdd".equals(shop)){
                if(pdd_num<Integer.parseInt(item.num)){
                    list.add(item);
                }
            } else if("dy".equals(shop)){
                if(dy_num<Integer.parseInt(item.num)){
                    list.add(item);
                }
            }else if("yl1".equals(shop)){
                if(yl1_num<Integer.parseInt(item.num)){
                    list.add(item);
                }
            } else if("yl2".equals(shop)){
                if(yl2_num<Integer.parseInt(item.num)){
                    list.add(item);
                }
            }
        }

        return list;
    }
    /**
     * shop picks which daily counter is checked, and num holds that counter's limit as a decimal
     * string.
     */
    public static class HomeEventBean implements Serializable{
        public String type;
        public String id;
        public String icon;
        public String shop;
        public String num;
        public String title;
        public String desc;
        public String url;
        public String date;
    }


    public static class OtherBean implements Serializable{
        public String kefu_wx;

        public String kefu_qq;
        public String kefu_mail;

        public int before_config_num;

        public ArrayList<String> bybt;

        public int parse_max_line;

        public String home_event_dialog;
        public String dialog_top_img;
        public int scekill_reply_num;
        public TabBean tab;
    }

    public static class UserUtilInfo implements Serializable{
        public String title;
        public int type;
        public String url;
        public String icon;
        /**
         * Defaults to -1 when the JSON leaves rid out.
         */
        public int rid = -1;
    }

}
