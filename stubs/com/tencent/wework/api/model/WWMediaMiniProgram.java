/*
 * Stand-in for com.tencent.wework.api.model.WWMediaMiniProgram (WeWork SDK, not served by any
 * registry): a mini-program card shared into WeWork.
 */
package com.tencent.wework.api.model;

public class WWMediaMiniProgram extends BaseMessage {
    public String appPkg;
    public String appName;
    public String appId;
    public String agentId;
    public String schema;
    public String username;
    public String description;
    public String path;
    public byte[] hdImageData;
    public String title;
}
