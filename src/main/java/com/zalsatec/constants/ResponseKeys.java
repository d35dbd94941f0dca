/*
 * Holds four mutable static string keys; VERSION has the same value as ApiParams.VERSION.
 */
package com.zalsatec.constants;

public class ResponseKeys {
    public static String CONTENT = "content";
    public static String MESSAGE = "message";
    public static String RESULT = "result";
    public static String VERSION = "version";
}
