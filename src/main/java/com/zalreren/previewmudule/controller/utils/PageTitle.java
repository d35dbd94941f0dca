/*
 * Holds one title string, set in the constructor and read by PdfThumbnailAdapter as a row's label.
 */
package com.zalreren.previewmudule.controller.utils;

import com.meituan.robust.ChangeQuickRedirect;

public class PageTitle {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String title;

    public PageTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }
}
