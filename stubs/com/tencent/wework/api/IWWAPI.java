/*
 * Stand-in for com.tencent.wework.api.IWWAPI (WeWork SDK, not served by any registry).
 */
package com.tencent.wework.api;

import com.tencent.wework.api.model.BaseMessage;

public interface IWWAPI {
    boolean registerApp(String schema);

    boolean isWWAppInstalled();

    boolean sendMessage(BaseMessage message, IWWAPIEventHandler handler);
}
