package com.aspose.slides.internal.htmlelements;

import com.aspose.slides.internal.dom.ChildNode;
import com.aspose.slides.internal.dom.NodeList;

/**
 * A list of elements that can also be searched by name (DOM HTMLCollection).
 */
public abstract class HtmlCollection implements NodeList {
    /** The element whose ID, else whose NAME, equals name; null when none does. */
    public abstract ChildNode findElement(String name);
}
