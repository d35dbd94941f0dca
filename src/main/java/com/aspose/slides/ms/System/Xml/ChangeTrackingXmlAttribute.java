/*
 * An attribute that records whether its content has changed since creation, and uses that flag
 * both as its isSpecified answer and as the gate for writing itself out. Every child-editing
 * override calls the base method first and sets the flag only after it returns, so a base call
 * that throws leaves the flag as it was. setModified lets callers set or clear the flag directly.
 */
package com.aspose.slides.ms.System.Xml;

public class ChangeTrackingXmlAttribute extends XmlAttribute
{
    /**
     * False on construction, then set by any edit, by cloning or by setModified.
     */
    private boolean modified;

    public ChangeTrackingXmlAttribute(String prefix, String localName, String namespaceURI, XmlDocument doc)
    {
        super(prefix, localName, namespaceURI, doc);
        modified = false;
    }

    @Override
    public XmlNode appendChild(XmlNode newChild)
    {
        XmlNode result = super.appendChild(newChild);
        modified = true;
        return result;
    }

    @Override
    public XmlNode cloneNode(boolean deep)
    {
        XmlDocument doc = getOwnerDocument();
        // The cast requires the owner document's createDefaultAttribute to return this type;
        // children are then copied with true, whatever deep is.
        ChangeTrackingXmlAttribute clone = (ChangeTrackingXmlAttribute)doc.createDefaultAttribute(getPrefix(), getLocalName(), getNamespaceURI());
        clone.copyChildren(doc, this, true);
        // A clone always counts as modified, so it is written out and reported as specified.
        clone.modified = true;
        return clone;
    }

    public final void setModified(boolean value)
    {
        modified = value;
    }

    @Override
    public XmlNode insertAfter(XmlNode newChild, XmlNode refChild)
    {
        XmlNode result = super.insertAfter(newChild, refChild);
        modified = true;
        return result;
    }

    @Override
    public XmlNode insertBefore(XmlNode newChild, XmlNode refChild)
    {
        XmlNode result = super.insertBefore(newChild, refChild);
        modified = true;
        return result;
    }

    @Override
    public boolean isSpecified()
    {
        return modified;
    }

    @Override
    public XmlNode removeChild(XmlNode oldChild)
    {
        XmlNode result = super.removeChild(oldChild);
        modified = true;
        return result;
    }

    @Override
    public XmlNode replaceChild(XmlNode newChild, XmlNode oldChild)
    {
        XmlNode result = super.replaceChild(newChild, oldChild);
        modified = true;
        return result;
    }

    @Override
    public void setInnerText(String value)
    {
        super.setInnerText(value);
        modified = true;
    }

    // Only written out once the attribute has been changed.
    @Override
    public void writeTo(XmlWriter w)
    {
        if (modified)
        {
            super.writeTo(w);
        }
    }
}
