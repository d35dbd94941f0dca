package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.ms.System.StringUtil;

/**
 * Builds XML error messages from a message format and its arguments.
 */
public final class XmlRes
{
    private XmlRes()
    {
    }

    /**
     * The message with {0}, {1}... filled from args; the message itself when there are none.
     */
    public static String getString(String message, String[] args)
    {
        if (args == null || args.length == 0)
            return message;
        return StringUtil.format(message, (Object[]) args);
    }
}
