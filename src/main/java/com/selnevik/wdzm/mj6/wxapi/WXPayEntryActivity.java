/*
 * Sends WeChat SDK payment responses that arrive by intent on to a Lua callback. onCreate and
 * onNewIntent pass each intent to handleIntent, which invokes onResp. onResp concatenates the
 * error code and text, queues a GL-thread task that calls and releases the Lua function in
 * AppActivity._luaFunctionId, then finishes WXPayActivity.instance and this activity.
 */
package com.selnevik.wdzm.mj6.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.selnevik.wdzm.R;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;
import org.cocos2dx.lua.WXPayActivity;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	private static final String TAG = "";
	
	private IWXAPI api;
	
    public void onCreate(Bundle savedInstanceState) {
    	System.out.println(TAG);
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        
    	api = WXAPIFactory.createWXAPI(this, "");
        api.handleIntent(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
   	 	api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Plain concatenation, so errCode 0 and a null errStr give "0null".
		String result = resp.errCode + resp.errStr;
		System.out.println(resp.errCode);
		System.out.println(resp.errStr);
		// Responses of other types leave the Lua function uncalled and unreleased.
		if(resp.getType() == 5)// pay response
		{
			Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
	            @Override
	            public void run()
	            {
					Cocos2dxLuaJavaBridge.callLuaFunctionWithString(AppActivity._luaFunctionId, result);
					
					Cocos2dxLuaJavaBridge.releaseLuaFunction(AppActivity._luaFunctionId); 
	            }
	        });
		}
		// Reached for every response type, not only type 5.
		WXPayActivity.instance.finish();
		finish();
	}

}
