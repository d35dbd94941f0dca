/*
 * Serializable bean for one extraction record. It holds an extractor, a mode, a path and its type,
 * an extraction time, a code, an email and a phone. Setters store values as given, with no checks.
 * Because the class is Serializable, a whole record can be passed between components. toString
 * gives a one-line summary of part of it.
 */
package com.zalsatec.baselibrary.model.exchange;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class ExtractContent implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String extractor;
    /**
     * An int that defaults to 0 until setMode is called.
     */
    private int mode;
    private String path;
    /**
     * Kept as a String; no date format is parsed or checked here.
     */
    private String extractionTime;
    private String code;
    private String email;
    private String phone;
    /**
     * A String here, while ExtractFileDetail and ReceiveRule hold their path type as an int, so
     * copying it between them needs a conversion.
     */
    private String pathType;

    public String getCode() {
        return code;
    }

    public String getEmail() {
        return email;
    }

    public String getExtractionTime() {
        return extractionTime;
    }

    public String getExtractor() {
        return extractor;
    }

    public int getMode() {
        return mode;
    }

    public String getPath() {
        return path;
    }

    public String getPathType() {
        return pathType;
    }

    public String getPhone() {
        return phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExtractionTime(String extractionTime) {
        this.extractionTime = extractionTime;
    }

    public void setExtractor(String extractor) {
        this.extractor = extractor;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPathType(String pathType) {
        this.pathType = pathType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public String toString() {
        // If a Robust patch replaces toString, its string is returned instead.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1865, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Prints extractor, mode, path, extractionTime and code only. Email, phone and pathType
        // are left out, so two records that differ only in those fields print the same. Unset
        // fields print as null, for example extractor='null'.
        return "ExtractContent{" +
                "extractor='" + extractor + '\'' +
                ", mode=" + mode +
                ", path='" + path + '\'' +
                ", extractionTime='" + extractionTime + '\'' +
                ", code='" + code + '\'' +
                '}';
    }
}
