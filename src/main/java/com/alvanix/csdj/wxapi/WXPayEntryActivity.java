/*
 * Receives WeChat SDK payment results. It shows a result layout and passes its launching intent to
 * the shared IWXAPI, which calls back onResp. onResp maps the error code to a toast, an event and
 * an analytics point, then closes the activity. Both onCreate and onNewIntent route intents to the
 * same handler, so a result is handled whether the activity is new or reused.
 */
package com.alvanix.csdj.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.KeKeDJApplication;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.ui.module.vip.cardpager.PayEvent;
import com.alvanix.kekedj.utils.EventPointUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	/**
	 * Taken from the application class; it must be set before this activity is created, because
	 * onCreate dereferences it at once.
	 */
	private IWXAPI api;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
    	
    	api = KeKeDJApplication.wXAPIFactory;
        api.handleIntent(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the re-delivered intent before the SDK parses it.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		LogUtils.e("WXPayEntryActivity", "onPayFinish, errCode = " + resp.errCode);
		// Only pay responses are handled; any other response type, and any pay error code other
		// than 0, -1 or -2, leaves the activity open.
		if(resp.getType()== ConstantsAPI.COMMAND_PAY_BY_WX){
			if (resp.errCode==0) {
				// 支付返回成功
				Toast.makeText(this, "支付成功！", Toast.LENGTH_SHORT).show();
				EventBus.getDefault().post(new PayEvent("SUCCESS"));
				EventPointUtils.Companion.postEvent("recharge_center_wechat_pay_success");
				finish();
			}else if(resp.errCode==-1){
				// 支付返回失败
				Toast.makeText(this, "支付失败！", Toast.LENGTH_SHORT).show();
				EventPointUtils.Companion.postEvent("recharge_center_wechat_pay_failed", Map.of("wxpay_sdk_failed", GsonUtils.toJson(resp)));
				finish();
			}else if(resp.errCode==-2){
				// 用户自己取消支付
				Toast.makeText(this, "您已经取消支付！", Toast.LENGTH_SHORT).show();
				// Unlike success, cancellation posts no PayEvent; it hands the raw response to
				// EventBusType with 28.
				EventBusType.postStickyEventBus("支付结果",resp, 28);
				EventPointUtils.Companion.postEvent("recharge_center_wechat_pay_failed", Map.of("wxpay_sdk_failed", GsonUtils.toJson(resp)));
				finish();
			}
		}
	}
}
