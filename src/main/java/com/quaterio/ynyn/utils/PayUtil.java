package com.quaterio.ynyn.utils;

import android.app.Activity;

import androidx.core.util.Pair;

import com.alipay.sdk.app.PayTask;
import com.quaterio.ynyn.app.MyLog;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 支付宝支付工具类
 */

public class PayUtil
{
	private static final String TAG = "PayUtil";
	public static Observable<Map<String,String>> toAppPay(String appId,Activity activity)
	{
		// Nothing runs until subscription, and the pay call runs on whatever thread subscribes.
		return Observable.just(Pair.create(appId,activity)).map(p ->
		{
			PayTask payTask = new PayTask(p.second);
			MyLog.d(TAG,"调用支付宝支付");
			return payTask.payV2(p.first, true);
		});
	}
}
