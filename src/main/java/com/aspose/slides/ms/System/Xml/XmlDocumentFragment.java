/*
 * A fragment node (type 11) made by its owner document; cloning copies it within that same
 * document, taking the children along only when deep is set.
 */
package com.aspose.slides.ms.System.Xml;

/**
 * Nodes without a parent element; inserting a fragment inserts its children.
 */
public class XmlDocumentFragment extends XmlFragment
{
    XmlDocumentFragment(XmlDocument doc)
    {
        super(doc);
    }

    @Override
    public int getNodeType()
    {
        return 11;
    }

    @Override
    public String getName()
    {
        return "#document-fragment";
    }

    @Override
    public XmlNode cloneNode(boolean deep)
    {
        XmlDocumentFragment copy = new XmlDocumentFragment(getOwnerDocument());
        // The children are copied with the source's own owner document.
        if (deep)
            copy.copyChildren(getOwnerDocument(), this, true);
        return copy;
    }
}
