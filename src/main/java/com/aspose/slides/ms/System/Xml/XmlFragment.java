package com.aspose.slides.ms.System.Xml;

/**
 * A document fragment as callers name it (createDocumentFragment gives one): nodes without a
 * parent element, filled from XML text.
 */
public abstract class XmlFragment extends XmlNode
{
    protected XmlFragment(XmlDocument doc)
    {
        super(doc);
    }

    /**
     * Replaces the fragment's nodes by the nodes of the XML text.
     */
    public void setInnerXml(String xml)
    {
        while (hasChildNodes())
            removeChild(getFirstChild());
        getOwnerDocument().parseInto(this, xml);
    }
}
