/*
 * Copies resultStatus, memo and result from a payment result map into public fields and joins them
 * into a JSON-shaped string in alipayResult.
 */
package com.mpaas.nebula.plugin;

import com.alipay.mobile.nebula.util.H5Log;

import java.util.Map;

public class ResultInfo {
    public String code; // 三方返回的码值
    public String memo; // 三方返回的描述
    public String result; // 三方返回的result
    public String alipayResult; // 包含 code、memo、result 的合并拼接字段

    public ResultInfo(Map<String, String> payResult){
        // A null map throws inside the try. The exception is only logged, and the fields stay
        // null.
        try {
            code = payResult.get("resultStatus");
            memo = payResult.get("memo");
            result = payResult.get("result");
            StringBuilder builder = new StringBuilder();
            // Values are inserted as they are, and a null value appears as the text null. For
            // example, result r, memo m and code 9000 give
            // {"result":"r","memo":"m","code":"9000"}.
            builder.append("{\"result\":\"")
                    .append(result).append("\",")
                    .append("\"memo\":\"").append(memo).append("\",")
                    .append("\"code\":\"").append(code).append("\"}");
            alipayResult = builder.toString();
        } catch (Exception e) {
            H5Log.w(ResultInfo.class.getSimpleName(), "Result parse error!=" + e.getMessage());
        }
    }
}
