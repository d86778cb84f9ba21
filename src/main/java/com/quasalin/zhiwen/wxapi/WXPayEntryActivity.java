/*
 * Bridges the WeChat SDK's callback into the app. onCreate builds the API object from WXPayRes's
 * app ID and hands it the launching intent, and onNewIntent hands any later intent to the same
 * instance. The SDK parses each intent and calls back onReq or onResp on this activity, which is
 * passed as the handler in both calls.
 */
package com.quasalin.zhiwen.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quasalin.zhiwen.bean.WXPayRes;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat calls this back after a payment. A pay response sets WXPayRes.result, which VipActivity
 * observes, to whether errCode is ERR_OK; any response closes the screen.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WXPayRes.Companion.getAppID());
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest delivery; api is set in onCreate,
        // which runs before any onNewIntent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Any errCode other than ERR_OK, a user cancel included, posts false.
            WXPayRes.Companion.getResult().setValue(resp.errCode == BaseResp.ErrCode.ERR_OK);
        }
        finish();
    }
}
