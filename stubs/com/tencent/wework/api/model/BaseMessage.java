/*
 * Stand-in for com.tencent.wework.api.model.BaseMessage (WeWork SDK, not served by any registry):
 * a request to or an answer from the WeWork app.
 */
package com.tencent.wework.api.model;

public class BaseMessage {
}
