/*
 * Receives WeChat payment results: the IWXAPI created in onCreate dispatches each incoming intent
 * to onResp, which posts the BaseResp as a Message to a static WXResultHandler. The handler is
 * replaced on every onCreate and cleared in onDestroy, so results arriving afterwards are
 * discarded.
 */
package com.lanrevo.calendar.computer;

import android.app.Activity;
import android.content.Intent;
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

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static WXResultHandler payHandler;
    private final String TAG = getClass().getCanonicalName();
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        payHandler = new WXResultHandler(this);
        api = WXAPIFactory.createWXAPI(this, WxConfig.APP_ID);
        // Unlike WXEntryActivity, the return value is ignored and the activity is not finished
        // here.
        api.handleIntent(getIntent(), this);
        Logger.d(TAG, "onCreate:" + System.currentTimeMillis());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent when the running activity is
        // reused, and api is already set because onCreate ran first.
        setIntent(intent);
        api.handleIntent(intent, this);
        Logger.d(TAG, "onNewIntent");
    }

    @Override
    public void onReq(BaseReq baseReq) {


    }

    @Override
    public void onResp(BaseResp baseResp) {
        Logger.d(TAG, "onResp");
        if (payHandler != null) {
            Message message = new Message();
            message.obj = baseResp;
            payHandler.sendMessage(message);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.d(TAG, "onDestroy:" + System.currentTimeMillis());
        payHandler = null;
    }
}
