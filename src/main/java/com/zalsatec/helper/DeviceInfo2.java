package com.zalsatec.helper;

import android.os.Build;

import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.util.AppUtil;
import com.zalsatec.baselibrary.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * The device and app facts written next to the diagnostic logs ("SytemInfo" in the Logan folder).
 */
public class DeviceInfo2 {
    private static DeviceInfo2 instance;

    public static synchronized DeviceInfo2 getInstance() {
        if (instance == null) {
            instance = new DeviceInfo2();
        }
        return instance;
    }

    /**
     * Writes one "name: value" line a fact, replacing the file.
     */
    public void writeTo(File file) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            writer.write("manufacturer: " + Build.MANUFACTURER + "\n");
            writer.write("model: " + Build.MODEL + "\n");
            writer.write("android: " + Build.VERSION.RELEASE + " (sdk " + Build.VERSION.SDK_INT + ")\n");
            writer.write("app version: " + AppUtil.getAppVersionName(ContextBase.getInstance()) + "\n");
            writer.write("device id: " + DeviceInfo.getDeviceId() + "\n");
            writer.write("client: " + DeviceInfo.getClientInfo() + "\n");
        } catch (IOException e) {
            Logger.error("DeviceInfo2", e.getMessage(), e);
        }
    }
}
