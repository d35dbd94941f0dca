/*
 * Holds a comment's threading data: the time zone bias and the extension collection that the
 * comment handler fills when loading and replaces when saving.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ExtensionCollection;

/**
 
 Represents a comment threading info.
*/
public class CommentThreadingInfo extends ChartLayoutBase {

    private long timeZoneBias;
    private ExtensionCollection xmlData;

    CommentThreadingInfo() {
    }

    public long getTimeZoneBias() {
        return timeZoneBias;
    }

    public void setTimeZoneBias(long value) {
        timeZoneBias = value;
    }

    public void setXmlData(ExtensionCollection value) {
        xmlData = value;
    }

    public ExtensionCollection getXmlData() {
        return xmlData;
    }
}
