/*
 * Turns SVG markup into a tree of SvgElement and SvgTextNode objects under a synthetic root held
 * by a ChildFinder. parse walks an XmlTextReader once and keeps a stack of open elements, so each
 * new node is appended to the current top. Attributes are gathered into a per-node dictionary, and
 * the style attribute is expanded by parseStyle, which splits declarations and breaks the font
 * shorthand apart with fontPattern.
 */
package com.aspose.slides.internal.svg2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.io.StringReader;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.internal.svgdom.SvgElement;
import com.aspose.slides.internal.svgdom.ChildFinder;
import com.aspose.slides.internal.svgdom.ElementFactory;
import com.aspose.slides.internal.svgdom.StyleDictionary;
import com.aspose.slides.internal.svgtext.SvgTextNode;
import com.aspose.slides.ms.System.Xml.XmlTextReader;
import com.aspose.slides.ms.System.StringUtil;

import java.util.regex.Matcher;

public class SvgParser
{
	/**
	 * parseStyle reads group 1 as the style keyword, 3 as the weight, 4 as the size with its
	 * optional unit, and 8 as the remaining family list.
	 */
	public static final Regex fontPattern = new Regex(
			"\\s*(normal|italic|oblique)?\\s*(normal|small\\-caps)?\\s*(normal|bold|100|200|300|400|500|600|700|800|900)?\\s*(\\d*\\.?\\d+(px|%|pt|em|mm|in|cm)?)?\\s*(/+\\s*(?:normal|\\d*\\.?\\d+(?:px|%|pt|em|mm|in|cm)?)|\\d+(px|%|pt|em|mm|in|cm)?)?\\s*(([^,]*(\\s|,)*)*);?",
			74);

	/**
	 * SVG To OBJECT structure parser
	 * 
	 * @param strSVG
	 */
	public static ChildFinder parse(String strSVG)
	{
		ChildFinder childObjects = new ChildFinder();
		// the prefixed attribute is renamed here and restored as xlink:href below
		strSVG = StringUtil.replace(strSVG, "xlink:href", "xlinkhref");
		try
		{
			// An element tagged root is what SvgWriter skips, writing only its children.
			SvgElement ret = childObjects.container = new SvgElement("root", new StyleDictionary(), null);
			// Drops everything before the first <svg, such as an XML declaration or doctype,
			// before the reader sees the text.
			strSVG = StringUtil.substring(strSVG, StringUtil.indexOf(strSVG, "<svg"),
					strSVG.length() - StringUtil.indexOf(strSVG, "<svg"));
			strSVG = StringUtil.trim(strSVG);
			XmlTextReader xmlreader = new XmlTextReader(new StringReader(strSVG));

			Stack<SvgElement> elements = new Stack<SvgElement>();
			elements.push(ret);
			while (xmlreader.read())
			{
				// Inline style is applied after all other attributes, and parseStyle replaces
				// existing keys, so a style declaration wins over an attribute of the same name.
				Dictionary<String, String> style = new Dictionary<String, String>();
				if (xmlreader.hasAttributes())
				{
					String strStyle = StringUtil.EMPTY;
					while (xmlreader.moveToNextAttribute())
					{
						if ("xlinkhref".equals(xmlreader.name()))
							style.addItem("xlink:href", xmlreader.value());
						else if ("style".equals(xmlreader.name()))
							strStyle = xmlreader.getAttribute("style");
						else
							style.addItem(xmlreader.name(), xmlreader.value());
					}// set inline styles

					if (!StringUtil.isNullOrEmpty(strStyle))
						parseStyle(style, strStyle);

					// Moves the reader from the last attribute back to the node itself, so the
					// node type and name checks below describe the node.
					xmlreader.moveToElement();
				}

				if (xmlreader.nodeType() == 3 || xmlreader.nodeType() == 4 || xmlreader.nodeType() == 13)
				{
					SvgTextNode newText = new SvgTextNode();
					newText.attributes = new StyleDictionary(style);
					newText.parent = elements.peek();
					newText.text = xmlreader.value();
					if (xmlreader.name() != null)
					{
						if (!StringUtil.equals(xmlreader.name(), "svg") && elements.peek() != null)
						{
							elements.peek().getChildren().insertAt(elements.peek().getChildren().size(), newText);
						}
					}
				}

				if (xmlreader.nodeType() == 1)
				{
					SvgElement child = ElementFactory.create(xmlreader.localName());

					child.attributes = new StyleDictionary(style);
					child.parent = elements.peek();

					elements.peek().getChildren().insertAt(elements.peek().getChildren().size(), child);

					// Empty elements get no end node, so pushing them would leave them on the
					// stack and make later siblings their children.
					if (!xmlreader.isEmptyElement())
					{
						elements.push(child);
					}
				}
				else if (xmlreader.nodeType() == 15 && StringUtil.equals(xmlreader.localName(), elements.peek().tagName))
				{
					// Pops only when the end tag's local name matches the top element's tag, so an
					// unmatched end tag is ignored.
					elements.pop();
				}
			}
			
			return childObjects;
		}
		catch (RuntimeException ex)
		{
			// With ignoreErrors set, whatever was built before the failure is returned.
			if (!ParserSettings.ignoreErrors)
				throw ex;
			return childObjects;
		}
	}

	/**
	 * Parse style string
	 * 
	 * @param dic
	 * @param str
	 */
	public static void parseStyle(Dictionary<String, String> dic, String str)
	{
		String tmp = StringUtil.EMPTY;
		String[] arr = StringUtil.split(str, new String[] { ";", "\r", "\n", "\t" }, 1);

		for (String v : arr)
		{
			String[] item = StringUtil.split(v, new String[] { ":" }, 1);

			// Pieces without a colon, including blank ones, are skipped.
			if (item.length < 2)
				continue;

			if ("font".equals(StringUtil.toLowerCase(item[0])))
			{
				// The pattern is rebuilt from fontPattern's text for each font declaration; for
				// example, the value " italic bold 12px Arial" sets font-style italic, font-weight
				// bold, font-size 12px and font-family Arial.
				Matcher m = Regex.toPattern(SvgParser.fontPattern.toString()).matcher(item[1]);
				if (m.find())
				{

					String fontStyle = m.group(1);
					String fontSize = null;
					// Only italic or oblique is copied; normal leaves any font-style already
					// present.
					if (fontStyle != null && ("italic".equals(fontStyle) || "oblique".equals(fontStyle)))
					{
						if (dic.containsKey("font-style"))
						{
							dic.removeItemByKey("font-style");
						}
						dic.addItem("font-style", fontStyle);
					}
					fontStyle = m.group(3);
					if (fontStyle != null)
					{
						if (dic.containsKey("font-weight"))
						{
							dic.removeItemByKey("font-weight");
						}
						dic.addItem("font-weight", fontStyle);
					}
					fontSize = m.group(4);
					if (fontSize != null)
					{
						if (dic.containsKey("font-size"))
						{
							dic.removeItemByKey("font-size");
						}
						dic.addItem("font-size", fontSize);
					}
					fontStyle = m.group(8);
					if (fontStyle != null)
					{
						if (dic.containsKey("font-family"))
						{
							dic.removeItemByKey("font-family");
						}
						dic.addItem("font-family", fontStyle);
					}

				}
			}
			else
			{
				// Other properties are stored with trimmed key and value, replacing an earlier
				// entry, so the last declaration wins.
				tmp = StringUtil.trim(item[0]);
				String val = StringUtil.trim(item[1]);

				if (dic.containsKey(tmp))
				{
					dic.removeItemByKey(tmp);
				}
				dic.addItem(tmp, val);
			}
		}
	}
}
