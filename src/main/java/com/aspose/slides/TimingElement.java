package com.aspose.slides;

import com.aspose.slides.internal.odf.ExtensionList;

/**
 * Base of a media timing (VideoTiming): holds the extension list VideoFrameExporter writes into.
 */
public abstract class TimingElement {
    private ExtensionList extensionList;

    public final ExtensionList getExtensionList() { return extensionList; }
    public final void setExtensionList(ExtensionList value) { extensionList = value; }
}
