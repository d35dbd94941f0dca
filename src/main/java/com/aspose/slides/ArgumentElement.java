/*
 * Holds an XPathAxesParser built once from a PresentationOf argument, which GroupElement.buildNode
 * passes to LayoutBranch.select.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.PresentationOf;

public class ArgumentElement extends SceneElement {
    private XPathAxesParser arguments;

    public ArgumentElement(PresentationOf argument) {
        this.arguments = new XPathAxesParser(argument);
    }

    public XPathAxesParser getArguments() {
        return this.arguments;
    }
}
