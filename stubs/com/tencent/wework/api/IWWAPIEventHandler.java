/*
 * Stand-in for com.tencent.wework.api.IWWAPIEventHandler (WeWork SDK, not served by any registry).
 */
package com.tencent.wework.api;

import com.tencent.wework.api.model.BaseMessage;

public interface IWWAPIEventHandler {
    void handleResp(BaseMessage resp);
}
