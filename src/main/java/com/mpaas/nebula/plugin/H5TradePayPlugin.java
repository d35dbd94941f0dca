/*
 * Handles the tradePay bridge action. It passes the page's orderStr to the Alipay SDK PayTask on a
 * background executor and sends the SDK status back to JS, adding a memo for known codes.
 * onPrepare registers the action and checks by reflection whether PayTask is present. The
 * resulting flag is shared by all instances and gates handleEvent. ResultInfo extracts the status,
 * memo and result from the SDK's result map.
 */
package com.mpaas.nebula.plugin;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 唤起支付宝交易
 */
public class H5TradePayPlugin extends H5SimplePlugin {
    private static final String TAG = "H5TradePayPlugin";

    private static final String TRADE_PAY = "tradePay";
    private static final String RESULT_PARAM_WRONG = "4001";
    private static final String RESULT_CODE_SUCCESS = "9000";
    private static final String RESULT_CODE_WORKING = "8000";
    private static final String RESULT_CODE_UNKNOWN_RESULT = "6004";
    private static final String RESULT_CODE_CANCEL = "6001";
    private static final String RESULT_CODE_FAIL = "4000";
    private static final String RESULT_CODE_NETWORK_ERROR = "6002";

    /**
     * Static and written only in onPrepare. Once any instance finds the SDK, the flag stays true
     * for all instances.
     */
    private static boolean isAlipaySDKIntegrated = false;

    @Override
    public boolean handleEvent(H5Event h5Event, final H5BridgeContext h5BridgeContext) {
        if (!isAlipaySDKIntegrated) {
            LoggerFactory.getTraceLogger().info(TAG, "alipay sdk is not integrated, will skip.");
            // Returning false leaves the event unhandled when the SDK class is absent.
            return false;
        }
        // 获取orderStr
        JSONObject param = h5Event.getParam();
        final String orderStr = param.getString("orderStr");

        // PayTask is built on the calling thread from the page activity. payV2 returns its result
        // map synchronously, so it runs on the executor and the bridge answer is sent later from
        // there.
        final PayTask payTask = new PayTask(h5Event.getActivity());
        //异步执行
        H5Utils.getExecutor("NORMAL").execute(new Runnable() {
            @Override
            public void run() {
                // The true argument asks the SDK to show its pay-loading indicator.
                Map<String, String> payResult = payTask.payV2(orderStr, true);
                ResultInfo resultInfo = new ResultInfo(payResult);

                JSONObject result = new JSONObject();
                // resultCode and code always carry the same status value.
                result.put("resultCode", resultInfo.code );
                result.put("code", resultInfo.code);
                if (RESULT_CODE_SUCCESS.equals(resultInfo.code)) {
                    // For 9000, memo and result are added only when result is non-null. Codes not
                    // listed below get only the two code fields. For example, 6001 yields
                    // resultCode 6001, code 6001 and the cancel memo.
                    if (resultInfo.result != null) {
                        result.put("memo", resultInfo.memo);
                        result.put("result", resultInfo.result);
                    }
                } else if (RESULT_CODE_WORKING.equals(resultInfo.code) ) {
                    result.put("memo", "正在处理中");
                } else if (RESULT_CODE_UNKNOWN_RESULT.equals(resultInfo.code)) {
                    result.put("memo", "未知支付结果");
                } else if (RESULT_CODE_CANCEL.equals(resultInfo.code)) {
                    result.put("memo", "取消支付");
                } else if (RESULT_CODE_FAIL.equals(resultInfo.code)) {
                    result.put("memo", "支付订单失败");
                } else if (RESULT_CODE_NETWORK_ERROR.equals(resultInfo.code)){
                    result.put("memo", "网络连接出错");
                } else if (RESULT_PARAM_WRONG.equals(resultInfo.code)) {
                    result.put("memo", "支付参数错误");
                }
                // 将参数返回给 JS
                h5BridgeContext.sendBridgeResult(result);
            }
        });
        // Returns true at once, and the payment answer arrives later through sendBridgeResult.
        return true;
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        filter.addAction(TRADE_PAY);

        // 检查是否集成 Alipay SDK
        try {
            // Throwable is caught so that NoClassDefFoundError and similar errors also just leave
            // the flag false.
            Class.forName("com.alipay.sdk.app.PayTask");
            isAlipaySDKIntegrated = true;
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().warn(TAG, "unable to find alipay sdk", t);
        }
    }
}
