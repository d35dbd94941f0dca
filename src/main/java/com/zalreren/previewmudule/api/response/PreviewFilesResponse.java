/*
 * Holds the result of a file preview query as Serializable fields, with string error codes for
 * decryption failure, unsupported type and oversized files. The nested Engine records two boolean
 * flags, wps and owa.
 */
package com.zalreren.previewmudule.api.response;

import java.io.Serializable;

public class PreviewFilesResponse implements Serializable {

    public static final String ERROR_CODE_FILE_DECRYPT_FAILED = "file_decrypt_failed"; //文件解密失败
    public static final String ERROR_CODE_FILE_TYPE_ERROR = "file_type_error"; //文件类型不支持
    public static final String ERROR_CODE_FILE_SIZE_LIMIT = "file_size_over_limit"; //文件大小不支持预览


    public Engine engine;
    public String preview_ways;
    public String current_preview_way;
    public String preview_type;
    public String file_type;
    public String show_detail;
    public String stat_url;

    @Override
    public String toString() {
        return "PreviewFilesResponse{" +
                "engine=" + engine +
                ", preview_ways='" + preview_ways + '\'' +
                ", current_preview_way='" + current_preview_way + '\'' +
                ", preview_type='" + preview_type + '\'' +
                ", file_type='" + file_type + '\'' +
                ", show_detail='" + show_detail + '\'' +
                ", stat_url='" + stat_url + '\'' +
                '}';
    }

    /**
     * Engine is a non-static inner class, so each instance keeps a reference to an enclosing
     * PreviewFilesResponse. Its package-private constructor stops code outside this package from
     * creating one with new.
     */
    public class Engine implements Serializable {
        public boolean wps;
        public boolean owa;

        Engine() {}
    }
}
