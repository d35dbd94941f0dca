/*
 * Serializable holder for three string fields of a preview response, with a toString that labels
 * each field.
 */
package com.zalsatec.professionnetwork.operation.remote.preview.entity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class PreviewArouterResponse implements Serializable {
    /**
     * Fixed id keeps earlier serialized instances readable; changing it makes them fail to
     * deserialize.
     */
    private static final long serialVersionUID = -7902548639805369753L;
    public String statUrl;

    public String support;

    public String upcVersion;
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5489, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Fields follow their labels in declaration order; a null field prints as "null".
        return "statUrl: " + statUrl +
                "support: " + support + "upcVersion: " + upcVersion;
    }
}
