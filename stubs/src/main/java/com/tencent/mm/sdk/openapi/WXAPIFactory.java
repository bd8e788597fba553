// Stand-in for the WeChat SDK, not the SDK. WeChat's answer comes in the intent's extras under
// this stand-in's own keys: "type" (1 login, 5 pay, others), "errCode", "errStr" and, for a login,
// "code". An answer without errCode reads as cancelled, so a payment counts as unpaid unless the
// intent says otherwise.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return (intent, handler) -> {
            Bundle extras = intent.getExtras();
            if (extras == null || !extras.containsKey("type")) {
                return false;
            }
            final int type = extras.getInt("type");
            BaseResp resp;
            if (type == SendAuth.TYPE) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = extras.getString("code");
                resp = auth;
            } else {
                resp = new BaseResp() {
                    @Override
                    public int getType() {
                        return type;
                    }
                };
            }
            resp.errCode = extras.getInt("errCode", BaseResp.ERR_USER_CANCEL);
            resp.errStr = extras.getString("errStr");
            handler.onResp(resp);
            return true;
        };
    }
}
