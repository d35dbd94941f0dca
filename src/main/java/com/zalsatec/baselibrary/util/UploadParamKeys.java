/*
 * String keys under which the upload check request sends its parameters, kept in a holder class
 * that cannot be instantiated.
 */
package com.zalsatec.baselibrary.util;

/**
 * Parameter names of the upload check request.
 */
public class UploadParamKeys {
    public static final String pathTypeKey = "path_type";
    public static final String neidKey = "neid";
    public static final String nsidKey = "nsid";
    public static final String nameKey = "name";
    public static final String fileNamesKey = "file_names";

    private UploadParamKeys() {
    }
}
