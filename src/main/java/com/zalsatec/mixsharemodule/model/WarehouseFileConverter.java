/*
 * Maps a WarehouseFile onto the base library's FileEntity so the file can be used by code that
 * works with FileEntity.
 */
package com.zalsatec.mixsharemodule.model;

import com.zalsatec.baselibrary.model.FileEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class WarehouseFileConverter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Expects a non-null file. Thirteen fields are copied, with access_mode renamed to accessMode
     * and rev_index to version. id, mime_type, deleted and checked are not carried over. A
     * supported patch result is returned instead of building a new entity.
     */
    public static FileEntity toFileEntity(WarehouseFile warehouseFile) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{warehouseFile}, null, changeQuickRedirect, true, 6295, new Class[]{WarehouseFile.class}, FileEntity.class);
        if (proxyResult.isSupported) {
            return (FileEntity) proxyResult.result;
        }
        FileEntity fileEntity = new FileEntity();
        fileEntity.neid = warehouseFile.neid;
        fileEntity.nsid = warehouseFile.nsid;
        fileEntity.name = warehouseFile.name;
        fileEntity.path = warehouseFile.path;
        fileEntity.pathType = warehouseFile.pathType;
        fileEntity.from = warehouseFile.from;
        fileEntity.hash = warehouseFile.hash;
        fileEntity.rev = warehouseFile.rev;
        fileEntity.accessMode = warehouseFile.access_mode;
        fileEntity.bytes = warehouseFile.bytes;
        fileEntity.version = warehouseFile.rev_index;
        fileEntity.utime = warehouseFile.utime;
        fileEntity.updator = warehouseFile.updator;
        return fileEntity;
    }
}
