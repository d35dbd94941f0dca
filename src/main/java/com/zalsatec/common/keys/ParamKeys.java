/*
 * Holds string keys as public static fields, each set to its literal key text. The fields are not
 * final, so any code can reassign them.
 */
package com.zalsatec.common.keys;

public class ParamKeys {
    public static String nsid = "nsid";

    public static String neidList = "neidList";
    public static String list = "list";
    public static String mask = "mask";
    public static String pathType = "pathType";
    public static String applyDesc = "applyDesc";
    public static String approvalType = "approvalType";

    public static String validityPeriod = "validityPeriod";

    public static String dense = "dense";

    public static String initialization = "initialization";


}
