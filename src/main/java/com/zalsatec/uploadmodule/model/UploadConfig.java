/*
 * Holds an upload setting's on/off flag and name as public fields, with a no-argument constructor.
 */
package com.zalsatec.uploadmodule.model;

import java.util.ArrayList;

public class UploadConfig {
    public boolean enabled;
    public String name;

    public UploadConfig() {
        // 创建的列表未被使用
        new ArrayList<>();
    }
}
