package com.aspose.slides;

import com.aspose.slides.internal.markup.NameTable;
import com.aspose.slides.ms.System.Xml.XmlAttribute;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlNode;

/**
 * Element of a markup part with typed attribute access and child lookup by local name and
 * namespace. A missing attribute reads as the given default.
 */
public class MarkupElement extends XmlElement
{
	public MarkupElement(String prefix, String localName, String namespaceURI, XmlDocument doc)
	{
		super(prefix, localName, namespaceURI, doc);
	}

	static IXmlElementFactory getDefaultElementFactory()
	{
		return new Factory();
	}

	/**
	 * The first child element with this local name and namespace, or null.
	 */
	final MarkupElement findChildElement(String localName, String ns)
	{
		for (XmlNode n : this)
		{
			if (n instanceof MarkupElement && n.getLocalName().equals(localName) && n.getNamespaceURI().equals(ns))
				return (MarkupElement) n;
		}
		return null;
	}

	/**
	 * The child elements with this local name and namespace, in document order.
	 */
	final MarkupElement[] getChildElements(String localName, String ns)
	{
		java.util.ArrayList<MarkupElement> found = new java.util.ArrayList<MarkupElement>();
		for (XmlNode n : this)
		{
			if (n instanceof MarkupElement && n.getLocalName().equals(localName) && n.getNamespaceURI().equals(ns))
				found.add((MarkupElement) n);
		}
		return found.toArray(new MarkupElement[0]);
	}

	final void removeChildNodes()
	{
		while (hasChildNodes())
			removeChild(getFirstChild());
	}

	final void removeAttributes()
	{
		for (XmlAttribute a : getAttributes())
			removeAttribute(a.getLocalName(), a.getNamespaceURI());
	}

	/**
	 * Called once the part is loaded; the document calls its root, and each element passes the
	 * call on to its child elements.
	 */
	void onEnd()
	{
		for (XmlNode n : this)
		{
			if (n instanceof MarkupElement)
				((MarkupElement) n).onEnd();
		}
	}

	/**
	 * Called before the part is saved, passed down the tree like onEnd.
	 */
	void prepareForSave()
	{
		for (XmlNode n : this)
		{
			if (n instanceof MarkupElement)
				((MarkupElement) n).prepareForSave();
		}
	}

	/**
	 * Appends a new child, built by the owner document under this element's prefix.
	 */
	final MarkupElement addChildElement(String localName, String ns)
	{
		return (MarkupElement) appendChild(getOwnerDocument().createElement(getPrefix(), localName, ns));
	}

	/**
	 * Parsed as a 64-bit number and narrowed, so unsigned 32-bit values keep their bits.
	 */
	final int getIntAttribute(String name, String ns, int defaultValue)
	{
		return hasAttribute(name, ns) ? (int) XmlConvert.toInt64(getAttribute(name, ns)) : defaultValue;
	}

	final void setIntAttribute(String name, String ns, int value)
	{
		setAttribute(name, ns, XmlConvert.toString(value));
	}

	final long getLongAttribute(String name, String ns, long defaultValue)
	{
		return hasAttribute(name, ns) ? XmlConvert.toInt64(getAttribute(name, ns)) : defaultValue;
	}

	final boolean getBooleanAttribute(String name, String ns, boolean defaultValue)
	{
		return hasAttribute(name, ns) ? XmlConvert.toBoolean(getAttribute(name, ns)) : defaultValue;
	}

	final void setBooleanAttribute(String name, String ns, boolean value)
	{
		setAttribute(name, ns, value ? "1" : "0");
	}

	/**
	 * A three-state flag: -1 when absent, else 1 for true and 0 for false.
	 */
	final byte getByteAttribute(String name, String ns)
	{
		return hasAttribute(name, ns) ? (byte) (getBooleanAttribute(name, ns, false) ? 1 : 0) : -1;
	}

	/**
	 * -1 removes the attribute, 1 writes "1" and any other value "0".
	 */
	final void setByteAttribute(String name, String ns, byte value)
	{
		if (value == -1)
			removeAttribute(name, ns);
		else
			setBooleanAttribute(name, ns, value == 1);
	}

	/**
	 * The value of the attribute's name in the table (-1 for a name not listed).
	 */
	final int getEnumAttribute(NameTable names, String name, String ns, int defaultValue)
	{
		return hasAttribute(name, ns) ? names.indexOf(getAttribute(name, ns)) : defaultValue;
	}

	final void setEnumAttribute(NameTable names, String name, String ns, int value)
	{
		setAttribute(name, ns, names.nameOf(value));
	}

	public static class Factory implements IXmlElementFactory
	{
		@Override
		public final XmlElement createElement(String prefix, String localName, String ns, XmlDocument doc)
		{
			return new MarkupElement(prefix, localName, ns, doc);
		}
	}
}
