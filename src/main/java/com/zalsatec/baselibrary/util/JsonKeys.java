/*
 * Constant JSON field names for reading server replies; each value is the literal key text, so
 * editing one changes which reply field gets read.
 */
package com.zalsatec.baselibrary.util;

/**
 * Field names of server replies.
 */
public class JsonKeys {
    public static final String RESULT = "result";
    public static final String MESSAGE = "message";
    public static final String PATH = "path";
    public static final String FILE_NAME = "file_name";
    public static final String IS_EXIST = "is_exist";
    public static final String FILE_TYPE = "file_type";
    public static final String FILE_ID = "file_id";
    public static final String TAGS = "tags";

    private JsonKeys() {
    }
}
