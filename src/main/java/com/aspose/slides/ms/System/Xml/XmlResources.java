package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.ms.System.StringUtil;

/**
 * The XML messages: a message text with {0}-style places filled from the arguments.
 */
public final class XmlResources {
    private XmlResources() {
    }

    public static String format(String message, Object... args) {
        return StringUtil.format(message, args);
    }
}
