/*
 * Builds a small XML element tree in memory and serializes it with toString. Tag names, text, and
 * attribute names and values are checked against forbidden characters when set, and text and
 * attribute values are stored with the five standard entities unescaped. Serialization walks the
 * tree recursively and escapes text and attribute values again. Elements with neither text nor
 * children become self-closing tags; otherwise children go between the opening and closing tags.
 * Attribute and child lists are created on first use and stay null until then.
 */
package com.aspose.slides.internal.xml2;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.encoding.TextBuilder;

import java.util.Iterator;

public final class XmlElement
{
	/**
	 * Names may not contain a space or angle brackets; text may not contain angle brackets;
	 * attribute values may not contain a double quote or angle brackets.
	 */
	private static final char[] nameInvalidChars = new char[] { ' ', '<', '>' };
	private static final char[] textInvalidChars = new char[] { '<', '>' };
	private static final char[] attrNameInvalidChars = new char[] { ' ', '<', '>' };
	private static final char[] attrValueInvalidChars = new char[] { '"', '<', '>' };
	/**
	 * Characters that escapeXml replaces with entities.
	 */
	private static final char[] escapeChars = new char[] { '<', '>', '"', '\'', '&' };
	private String lc_text;
	private ArrayList lc_attributes;
	private ArrayList lc_children;
	private String tagName;

	public XmlElement(String tag)
	{
		this(tag, null);
	}

	/**
	 * A null text is allowed and leaves the element without text.
	 */
	public XmlElement(String tag, String text)
	{
		if (tag == null)
		{
			throw new ArgumentNullException("tag");
		}
		if (!isValidName(tag))
		{
			throw new ArgumentException("Invalid XML string: " + tag);
		}
		this.tagName = tag;
		setText(text);
	}

	public static class XmlAttribute
	{
		private String lc_name;
		private String lc_value;

		public XmlAttribute(String name, String value)
		{
			if (!isValidAttributeName(name))
			{
				throw new ArgumentException("Invalid XML attribute name: " + name);
			}
			if (!isValidAttributeValue(value))
			{
				throw new ArgumentException("Invalid XML attribute value: " + value);
			}
			this.lc_name = name;
			// The value is stored unescaped, and writeTo escapes it again on output. For example,
			// "a&amp;b" is stored as "a&b" and written as "a&amp;b".
			this.lc_value = XmlElement.unescapeXml(value);
		}

		public String getName()
		{
			return this.lc_name;
		}
		public String getValue()
		{
			return this.lc_value;
		}
	}

	/**
	 * Appends into xml[0]; the array lets the recursive calls share one builder.
	 */
	private void writeTo(TextBuilder[] xml, int indent)
	{
		xml[0].append("<");
		xml[0].append(tagName);
		if (lc_attributes != null)
		{
			xml[0].append(" ");
			for (int i = 0; i < lc_attributes.size(); i++)
			{
				XmlAttribute attr = (XmlAttribute)lc_attributes.get_Item(i);
				xml[0].append(attr.getName()).append("=\"").append(escapeXml(attr.getValue())).append("\"");
				if (i != lc_attributes.size() - 1)
				{
					xml[0].append(com.aspose.slides.ms.System.Environment.rootPath);
				}
			}
		}
		// Elements without text and children are written as self-closing tags
		if (lc_text == null || com.aspose.slides.ms.System.StringUtil.equals(lc_text, com.aspose.slides.ms.System.StringUtil.EMPTY))
		{
			// An empty or null text with at least one child still falls through to the full open
			// and close form.
			if (lc_children == null || lc_children.size() == 0)
			{
				(xml[0].append("/>")).append(com.aspose.slides.ms.System.Environment.rootPath);
				return;
			}
		}
		xml[0].append(">").append(escapeXml(lc_text));

			if (lc_children != null)
			{
				xml[0].append(com.aspose.slides.ms.System.Environment.rootPath);
				Iterator iterator = lc_children.iterator();
				while (iterator.hasNext())
				{
					((XmlElement)iterator.next()).writeTo(xml, indent + 1);
				}
			}

		(xml[0].append("</").append(tagName).append(">")).append(com.aspose.slides.ms.System.Environment.rootPath);
	}

	/**
	 * &amp; is replaced after &lt; and &gt;, so "&amp;lt;" becomes "&lt;" here rather than "<".
	 */
	private static String unescapeXml(String text)
	{
		if (text == null)
		{
			return null;
		}
		TextBuilder sb = new TextBuilder(text);
		sb.replace("&lt;", "<");
		sb.replace("&gt;", ">");
		sb.replace("&amp;", "&");
		sb.replace("&quot;", "\"");
		sb.replace("&apos;", "\'");
		return sb.toString();
	}

	/**
	 * Like the other validators, returns false for null rather than throwing.
	 */
	public static boolean isValidAttributeName(String s)
	{
			return s != null ? com.aspose.slides.ms.System.StringUtil.indexOfAny(s, attrNameInvalidChars)
					== -1 : false;
		}

	public static String escapeXml(String text)
	{
		if (text == null)
		{
			return null;
		}

		// Fast path: text with none of the five special characters is returned unchanged.
		if (com.aspose.slides.ms.System.StringUtil.indexOfAny(text, escapeChars) == -1)
		{
			return text;
		}

		com.aspose.slides.internal.encoding.TextBuilder result = new com.aspose.slides.internal.encoding.TextBuilder();

		int textLength = text.length();

		// Each special character is replaced by its entity, e.g. "a<b" becomes "a&lt;b".
		for (int i = 0; i < textLength; i++)
		{
			char c = text.charAt(i);

			String toAppend;

			switch (c)
			{
				case '<':
					toAppend = "&lt;";
					break;

				case '>':
					toAppend = "&gt;";
					break;

				case '&':
					toAppend = "&amp;";
					break;
				case '\'':
					toAppend = "&apos;";
					break;
				case '\"':
					toAppend = "&quot;";
					break;
				default:
					toAppend = null;
					break;
			}

			if (toAppend == null)
			{
				result.append(c);
			}
			else
			{
				result.append(toAppend);
			}
		}

		return result.toString();
	}

	public static boolean isValidAttributeValue(String s)
	{
			return s != null ? com.aspose.slides.ms.System.StringUtil.indexOfAny(s, attrValueInvalidChars)
					== -1 : false;
		}

	public static boolean isValidName(String name)
	{
			return name != null ? com.aspose.slides.ms.System.StringUtil.indexOfAny(name, nameInvalidChars)
					== -1 : false;
		}

	/**
	 * Ampersands pass, since text is unescaped when stored and escaped again on output.
	 */
	public static boolean isValidText(String s)
	{
			return s != null ? com.aspose.slides.ms.System.StringUtil.indexOfAny(s, textInvalidChars)
					== -1 : false;
		}

	/**
	 * Returns the first child whose tag matches exactly, or null when there are no children or
	 * none match; only direct children are searched.
	 */
	public XmlElement findChild(String tag)
	{
		if (tag == null)
		{
			throw new ArgumentNullException("tag");
		}
		XmlElement element;
		if (lc_children == null)
		{
			return null;
		}
		for (int i = 0; i < lc_children.size(); i++)
		{
			element = (XmlElement)lc_children.get_Item(i);
			if (com.aspose.slides.ms.System.StringUtil.equals(element.tagName, tag))
			{
				return element;
			}
		}
		return null;
	}
	/**
	 * Package-private lookup by exact name; returns null when no attributes exist yet.
	 */
	XmlElement.XmlAttribute findAttribute(String name)
	{
		Iterable attributes = lc_attributes; if (attributes != null){for (XmlElement.XmlAttribute attribute:
			(Iterable<XmlElement.XmlAttribute>)attributes)
		{
			if (com.aspose.slides.ms.System.StringUtil.equals(attribute.getName(), name))
			{
				return attribute;
			}
		}}
		return null;
	}
	/**
	 * Returns the element's own list, or null until the first addChild.
	 */
	public ArrayList getChildren()
	{
		return lc_children;
	}

	public void addChild(XmlElement element)
	{
		if (element == null)
		{
			throw new ArgumentNullException("child");
		}
		if (lc_children == null)
		{
			lc_children = new ArrayList();
		}
		lc_children.addItem(element);
	}

	/**
	 * For example, "a &amp; b" passes validation and is stored as "a & b".
	 */
	public void setText(String text)
	{
		if ((text != null) && !isValidText(text))
		{
			throw new ArgumentException("Invalid XML string: " + text);
		}
		lc_text = unescapeXml(text);
	}

	public void addAttribute(String name, String value)
	{
		if (name == null)
		{
			throw new ArgumentNullException("name");
		}
		if (value == null)
		{
			throw new ArgumentNullException("value");
		}
		// Names must be unique per element, so adding the same name a second time throws.
		if (findAttribute(name) != null)
		{
			throw new ArgumentException(com.aspose.slides.ms.System.StringUtil.concat("Duplicate attribute : ", name));
		}
		if (lc_attributes == null)
		{
			lc_attributes = new ArrayList();
		}

		lc_attributes.addItem(new XmlAttribute(name, value));
	}
	public String getTagName()
	{
		return this.tagName;
	}

	@Override
	public String toString()
	{
		TextBuilder[] xml = new TextBuilder[] {new TextBuilder()};
		// Serialization starts at depth 0 from this element, so toString on a child writes only
		// that subtree.
		writeTo(xml, 0);
		return xml[0].toString();
	}
}
