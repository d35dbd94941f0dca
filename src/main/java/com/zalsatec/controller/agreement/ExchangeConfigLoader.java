/*
 * Sends one expanded_menus request for the folder given by neid, nsid, path and path_type, and
 * reads the answer on its callback. On a 200 response the methods of ExchangeCallback run in a
 * fixed order: manual exchange, timer exchange, slave switch, then approval text. Each runs at
 * most once per request. The same files list is attached to every Exchange built. On a failed or
 * empty response no method runs, so the caller gets no signal at all.
 */
package com.zalsatec.controller.agreement;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.exchange.Exchange;
import com.zalsatec.baselibrary.model.exchange.ExchangeRule;
import com.zalsatec.exchangemodule.api.request.ExpandedMenusRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * Asks the server which exchange (ferry) actions a file's menu offers (fileops/expanded_menus):
 * the manual and timed exchange rules, the slave data-center switch and an approval text. Each
 * kind the server names is reported once; kinds it leaves out are not.
 */
public class ExchangeConfigLoader {

    /**
     * The four methods are called from the request's result handler, never directly by the caller.
     */
    public interface ExchangeCallback {
        void onTimerExchange(Exchange exchange);

        void onSlaveSwitch();

        void onManualExchange(Exchange exchange);

        void onApprovalContent(String content);
    }

    public void requestExchangeConfig(long neid, String nsid, String path, String pathType, final List<FileEntity> files, final ExchangeCallback callback) {
        ExpandedMenusRequest request = new ExpandedMenusRequest();
        request.addParam("neid", neid).addParam("nsid", nsid).addParam("path", path).addParam("path_type", pathType);
        RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onResult(int code, JSONObject response) {
                // A failure is dropped silently here: there is no error method for the caller to
                // hear of it.
                if (code != 200 || response == null) {
                    return;
                }
                // rules() gives null for a missing array and for an empty one, so an empty list
                // counts as "not offered".
                List<ExchangeRule> manuals = rules(response.optJSONArray("exchange_manuals"));
                List<ExchangeRule> timers = rules(response.optJSONArray("exchange_timers"));
                List<ExchangeRule> cancels = rules(response.optJSONArray("exchange_timer_cancels"));
                if (manuals != null) {
                    Exchange exchange = new Exchange();
                    // Type 0 marks the manual kind, against 1 and 2 for the timer kinds below.
                    exchange.setCurrentType(0);
                    exchange.setExchangeManuals(manuals);
                    exchange.setFileEntities(files);
                    callback.onManualExchange(exchange);
                }
                if (timers != null || cancels != null) {
                    Exchange exchange = new Exchange();
                    // Type 1 when timers exist, otherwise 2 for cancellations only. For example,
                    // no timers and one cancel rule gives 2. Both present gives 1, with both lists
                    // set.
                    exchange.setCurrentType(timers != null ? 1 : 2);
                    // One of these two lists may be null, since only one of them has to be
                    // present.
                    exchange.setExchangeTimers(timers);
                    exchange.setExchangeTimerCancels(cancels);
                    exchange.setFileEntities(files);
                    callback.onTimerExchange(exchange);
                }
                // optBoolean is false when the key is absent, so the switch is offered only when
                // the server sends true.
                if (response.optBoolean("slave_switch")) {
                    callback.onSlaveSwitch();
                }
                // optString returns "" for a missing key, which the emptiness check then skips.
                String approval = response.optString("approval_content");
                if (!TextUtils.isEmpty(approval)) {
                    callback.onApprovalContent(approval);
                }
            }
        });
    }

    /** The rules of one kind, or null when the server names none. */
    private static List<ExchangeRule> rules(JSONArray array) {
        if (array == null || array.length() == 0) {
            return null;
        }
        // fastjson parses the array's JSON text, mapping each element to one ExchangeRule.
        return JSON.parseArray(array.toString(), ExchangeRule.class);
    }
}
