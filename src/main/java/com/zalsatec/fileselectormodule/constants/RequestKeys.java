/*
 * String keys for request parameters; they are static but not final, so any code can reassign
 * them.
 */
package com.zalsatec.fileselectormodule.constants;

public class RequestKeys {
    public static String pathType = "path_type";
    public static String type = "type";
    public static String offset = "offset";
    public static String limit = "limit";
}
