/*
 * Receives WeChat OpenSDK callbacks: onCreate builds and registers an IWXAPI, then lets it
 * dispatch the launching intent to onReq and onResp. Responses are forwarded as Message objects to
 * a WXResultHandler kept in a static field, which each onCreate replaces and onDestroy clears, so
 * responses arriving with no handler set are dropped.
 */
package com.lanrevo.calendar.computer;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;

import com.st.wechatutils.WXResultHandler;
import com.st.wechatutils.WxConfig;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.solbevel.solution.logger.Logger;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {


    private final String TAG = getClass().getCanonicalName();

    private IWXAPI api;
    private static WXResultHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, WxConfig.APP_ID, true);
        api.registerApp(WxConfig.APP_ID);
        // The handler is created before handleIntent, so responses dispatched from that point on
        // have a target.
        handler = new WXResultHandler(this);
        try {
            boolean hasIntent = api.handleIntent(getIntent(), this);
            // An intent the SDK does not handle closes the activity at once, while an exception
            // leaves it open.
            if (!hasIntent) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.d(TAG, "onCreate:" + System.currentTimeMillis());
    }

    @Override
    public void onReq(BaseReq baseReq) {


    }

    @Override
    public void onResp(BaseResp baseResp) {
        Logger.d(TAG, "onResp");
        if (handler != null) {
            Message message = new Message();
            message.obj = baseResp;
            handler.sendMessage(message);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.d(TAG, "onDestroy:" + System.currentTimeMillis());
        handler = null;
    }
}
