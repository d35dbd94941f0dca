package com.zalsatec.helper;

import com.zalsatec.approval.entry.Approver;
import com.zalsatec.approval.entry.MultiApprover;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the multi-level approvers of an approval or exchange reply. They come under
 * "exchangeMultiApprovers" (the key exchange rules carry them under, ExchangeRule), one entry a
 * level with the fields of ExchangeMultiApprover / MultiApprover, its users with those of
 * ExchangeApprover.
 */
public class ApprovalParser {

    /** The levels in reply order; none (empty list) when the reply has no such array. */
    public static List<MultiApprover> parseExchangeMultiApprovers(JSONObject json) {
        List<MultiApprover> levels = new ArrayList<>();
        JSONArray array = json.optJSONArray("exchangeMultiApprovers");
        if (array == null) {
            return levels;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item == null) {
                continue;
            }
            MultiApprover level = new MultiApprover();
            level.level = item.optInt("level");
            level.status = item.optInt("status");
            level.handleTime = item.optString("handleTime", null);
            level.approvalComment = item.optString("approvalComment", null);
            JSONArray users = item.optJSONArray("approvalUsers");
            if (users != null) {
                for (int j = 0; j < users.length(); j++) {
                    JSONObject user = users.optJSONObject(j);
                    if (user != null) {
                        level.approvalUsers.add(parseApprover(user));
                    }
                }
            }
            JSONObject handler = item.optJSONObject("handleApprover");
            if (handler != null) {
                level.handleApprover = parseApprover(handler);
            }
            levels.add(level);
        }
        return levels;
    }

    private static Approver parseApprover(JSONObject json) {
        Approver approver = new Approver();
        approver.setId(json.optLong("id"));
        approver.setName(json.optString("name"));
        approver.setSlug(json.optString("slug"));
        approver.setEmail(json.optString("email"));
        approver.status = json.optInt("status");
        return approver;
    }
}
