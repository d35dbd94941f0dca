/*
 * Holds one extension collection reference, which is null until setHyperlink is called;
 * getHyperlink returns that same reference.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ExtensionCollection;

public class HyperlinkHolder extends ChartLayoutBase
{

    private ExtensionCollection hyperlink;

    HyperlinkHolder()
    {
    }

    public ExtensionCollection getHyperlink()
    {
        return hyperlink;
    }

    public void setHyperlink(ExtensionCollection value)
    {
        hyperlink = value;
    }
}
