/*
 * Keeps the running Application in a static field for code that has no Context. At start-up it
 * lets a system property replace the API base address and requests the server config.
 */
package com.quasalin.zhiwen;

import android.app.Application;
import android.text.TextUtils;

import com.quasalin.zhiwen.api.ApiConst;
import com.quasalin.zhiwen.bean.ServerConfigUtil;

public class MyApplication extends Application {
    public static MyApplication app;

    public static MyApplication getInstance() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        // 服务器地址可由设置指定（zhiwen.base_url），未设置时保持发布地址
        String baseUrl = System.getProperty("zhiwen.base_url");
        // ApiPath copies BASE_URL when that class first loads, so this must run before ApiPath is
        // touched.
        if (!TextUtils.isEmpty(baseUrl)) ApiConst.BASE_URL = baseUrl;
        // 拉取服务器配置（首页活动弹窗等）
        ServerConfigUtil.getInstance().request(null);
    }
}
