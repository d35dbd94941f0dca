/*
 * Three states a file list's data can be in: no permission, empty page or normal.
 */
package com.zalsatec.model;

import com.meituan.robust.ChangeQuickRedirect;

public enum FileListDataExceptionEnum {
    NO_PERMISSION, EMPTY_PAGE, NORMAL;
    public static ChangeQuickRedirect changeQuickRedirect;
}
