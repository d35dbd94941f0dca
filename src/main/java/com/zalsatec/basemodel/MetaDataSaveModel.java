/*
 * Serializable holder pairing a metadata id with its value.
 */
package com.zalsatec.basemodel;

import java.io.Serializable;

public class MetaDataSaveModel implements Serializable {

    // 元数据id
    public int metadataId;

    // 元数据value
    public Object metadataValue;
}
