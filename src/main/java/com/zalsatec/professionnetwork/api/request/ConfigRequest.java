package com.zalsatec.professionnetwork.api.request;

import com.zalsatec.professionnetwork.engine.JsonOperation;

import org.json.JSONObject;

/**
 * Server settings (config/get): all of a config id, or one setting by name; the reply lists them
 * under "result" as configId, name and value. Empty or null arguments are not sent.
 */
public class ConfigRequest extends JsonOperation {
    private final String configId;
    private final String name;
    private final Callback callback;

    public interface Callback {
        void onResult(int resultCode, JSONObject responseJSON);
    }

    public ConfigRequest(String configId, String configType, String name, Callback callback) {
        super("config_" + configId + "_" + name, OperationPriority.USER);
        this.configId = configId;
        this.name = name;
        this.callback = callback;
        if (configId != null && !configId.isEmpty()) {
            params.put("configId", configId);
        }
        if (configType != null && !configType.isEmpty()) {
            params.put("configType", configType);
        }
        if (name != null && !name.isEmpty()) {
            params.put("name", name);
        }
    }

    @Override
    protected String getPath() {
        return "/config/get";
    }

    @Override
    protected void onResult(int statusCode, JSONObject body) {
        callback.onResult(statusCode, body);
    }
}
