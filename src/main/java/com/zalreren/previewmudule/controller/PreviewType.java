package com.zalreren.previewmudule.controller;

/**
 * The server's preview engines, by the preview_type value its preview answers carry: the stream
 * viewer (compared in lower case), OWA (spreadsheets' compat engine) and WPS.
 */
public enum PreviewType {
    STREAM("stream"),
    OWA("owa"),
    WPS("wps");

    private String value;

    private PreviewType(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
