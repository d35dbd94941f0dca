/*
 * Serializes an SvgElement tree back to XML text through an XmlTextWriter, depth-first. The
 * synthetic root contributes only its children, and text nodes become character data. Hyphenated
 * attributes are merged into a single style attribute.
 */
package com.aspose.slides.internal.svg2;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.io.StringWriter;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.internal.svgdom.SvgElement;
import com.aspose.slides.internal.svgdom.ChildFinder;
import com.aspose.slides.internal.svgtext.SvgTextNode;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlTextWriter;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;

public class SvgWriter
{
	public static String toXml(SvgElement svg)
	{
		return toXmlIndented(svg, 1);
	}

	public static String toXmlIndented(SvgElement obj, int ident)
	{
		StringWriter sw = new StringWriter();
		try
		{
			XmlTextWriter xw = new XmlTextWriter(sw);
			xw.setIndentation(ident);
			write(obj, xw);
			xw.flush();
			return sw.toString();
		}
		finally
		{
			sw.dispose();
		}
	}

	public static String toXmlDocument(ChildFinder finder)
	{
		return toXml(finder.container);
	}

	public static void write(SvgElement element, XmlTextWriter xw)
	{
		writeElement(element, xw);
	}

	private static void writeElement(SvgElement element, XmlWriter xw)
	{
		int i = 0;
		// An element tagged root is not written itself; only its children are, in order.
		if ("root".equals(element.tagName))
		{
			while (i < element.getChildren().size())
			{
				writeElement(element.getChildren().getAt(i), xw);
				i++;
			}
			return;
		}
		if (TypeHelper.is(element, SvgTextNode.class))
		{
			SvgTextNode tnEl = (SvgTextNode) element;
			boolean raw = tnEl.raw;
			String text = tnEl.text;
			// Raw text goes out unchanged through writeRaw; otherwise writeString escapes markup
			// characters.
			if (raw)
			{
				xw.writeRaw(text);
			}
			else
			{
				xw.writeString(text);
			}
			return;
		}
		xw.writeStartElement(element.tagName);
		if (element.attributes.size() > 0)
		{
			TextBuilder inlineStyle = new TextBuilder();
			IGenericEnumerator<KeyValuePair<String, String>> enumerator = element.attributes.iterator();
			try
			{
				while (enumerator.hasNext())
				{
					KeyValuePair<String, String> pair = enumerator.next();
					// style is skipped here and appended last; for example, width=10,
					// fill-opacity=0.5 and style=color:red give width="10" and
					// style="fill-opacity:0.5;color:red".
					if ("style".equals(pair.getKey()))
						continue;
					// hyphenated attributes are collected into the inline style
					if (StringUtil.contains(pair.getKey(), "-"))
					{
						inlineStyle.appendFormat("{0}:{1};", pair.getKey(), pair.getValue());
						continue;
					}
					xw.writeAttributeString(pair.getKey(), pair.getValue());
				}
			}
			finally
			{
				if (TypeHelper.isInstance(enumerator, IDisposable.class))
				{
					enumerator.dispose();
				}
			}
			String tmp = StringUtil.concat(inlineStyle.toString(), element.attributes.getValueOrDefault("style", ""));
			// The style attribute is written only when the merged text is not blank, so an element
			// without hyphenated or style attributes gets none.
			if (!StringUtil.isNullOrEmpty(StringUtil.trim(tmp)))
			{
				xw.writeAttributeString("style", tmp);
			}
		}
		if (element.hasChildren())
		{
			// i is still 0 here, since the root branch returned before using it.
			while (i < element.getChildren().size())
			{
				writeElement(element.getChildren().getAt(i), xw);
				i++;
			}
		}
		xw.writeEndElement();
	}
}
