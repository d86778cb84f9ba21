/*
 * Fetches the server configuration, turns its "android" object into an AndroidConfig and stores it
 * as JSON under "server_config" in SPUtils. getConfigOrNull and getConfig read that stored copy
 * back. When the new event list differs from the stored one, request clears today's event
 * counters. One shared instance is created lazily by getInstance.
 */
package com.quasalin.zhiwen.bean;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.quasalin.zhiwen.MyApplication;
import com.quasalin.zhiwen.api.Api;
import com.quasalin.zhiwen.api.ApiPath;
import com.quasalin.zhiwen.api.ParamBuilder;
import com.quasalin.zhiwen.util.JsonHelper;
import com.quasalin.zhiwen.util.SPUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ServerConfigUtil implements Serializable {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static ServerConfigUtil instance;

    public static ServerConfigUtil getInstance() {
        if (instance == null) {
            instance = new ServerConfigUtil();
        }
        return instance;
    }

    /**
     * Sends a signed request. On success the stored config is replaced and then callback runs; on
     * error only callback runs. In both cases callback runs, if it is not null.
     */
    public void request(Runnable callback) {
        String param = new ParamBuilder().signParam();
        new Api().request(ApiPath.serverConfig, param, response -> {

            // optString gives "" when the key is missing, and Gson then returns null, so config is
            // null and nothing is saved.
            String androidString = new JsonHelper(response).getJson().optString("android");

            // Read before saving, so the comparison below is against the previously stored config.
            AndroidConfig oldConfig = getConfigOrNull();
            AndroidConfig config = new Gson().fromJson(androidString, AndroidConfig.class);

            //检查新增的工具
            config = checkNewTool(oldConfig, config);

            //检查活动列表是否改变
            if(oldConfig!=null && config!=null){
                if(oldConfig.home_event_list.size()!=config.home_event_list.size()){
                    clearHomeEventSetting();
                }else{
                    // For example, old ids 1,2 and new ids 1,3 differ at index 1 and clear the
                    // counters. The same ids in a new order also clear them.
                    for(int i=0;i<config.home_event_list.size();i++){
                        int oldId = Integer.parseInt(oldConfig.home_event_list.get(i).id) ;
                        int newId = Integer.parseInt(config.home_event_list.get(i).id) ;
                        if(oldId!=newId){
                            //检查并清空 活动配置
                            clearHomeEventSetting();
                        }
                    }
                }

            }


            //检查 home_notice 里面的是否被关闭
            config = checkNoticeClose(oldConfig,config);
            //检查 关闭 好评
            config = checkHaopingClose(oldConfig,config);

            // A null config is not saved, so the previously stored config stays in place.
            if (config != null) {
                saveConf(config);
            }
            if (callback != null) {
                callback.run();
            }


        }, error -> {
            if (callback != null) {
                callback.run();
            }
        });
    }

    /**
     * Builds the same date-prefixed keys as show_home_event_list and removes today's tb, jd and
     * close entries.
     */
    private void clearHomeEventSetting(){
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String tbKey = today+"tb";
        String jdKey = today+"jd";
        String closeKey = today+"close";
        SPUtils spUtils = SPUtils.getInstance(MyApplication.app);
        spUtils.remove(tbKey);
        spUtils.remove(jdKey);
        spUtils.remove(closeKey);
    }
    private AndroidConfig checkNoticeClose(AndroidConfig oldConfig, AndroidConfig config) {


        return config;
    }


    private AndroidConfig checkNewTool(AndroidConfig oldConfig, AndroidConfig config) {


        return config;
    }

    private AndroidConfig checkHaopingClose(AndroidConfig oldConfig, AndroidConfig config) {


        return config;
    }

    /**
     * A serialization or storage exception is swallowed, so a failed save leaves the old stored
     * value untouched.
     */
    public void saveConf(AndroidConfig config) {
        try {
            String json = new Gson().toJson(config);
            SPUtils.getInstance(MyApplication.app).putString("server_config", json);
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns null when nothing is stored, the stored string is empty, or parsing fails.
     */
    public AndroidConfig getConfigOrNull() {
        try {
            String json = SPUtils.getInstance(MyApplication.app).getString("server_config");
            if (!TextUtils.isEmpty(json)) {
                return new Gson().fromJson(json, AndroidConfig.class);
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Unlike getConfigOrNull, falls back to a new AndroidConfig, whose empty event list and null
     * other field are its defaults. It reads preferences through the given ctx rather than the
     * application object.
     */
    public AndroidConfig getConfig(Context ctx) {

        AndroidConfig config = new AndroidConfig();
        try {
            String json = SPUtils.getInstance(ctx).getString("server_config");
            if (!TextUtils.isEmpty(json)) {
                return new Gson().fromJson(json, AndroidConfig.class);
            }
        } catch (Exception ignored) {
        }
        return config;
    }

}
