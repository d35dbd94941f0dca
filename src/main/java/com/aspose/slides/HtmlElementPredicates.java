/*
 * Classifies DOM nodes for HTML import. Some tests compare the node name with a fixed tag name,
 * and others read the numeric display value from the element's computed style. All methods are
 * static and stateless; they share only the heading list, which the static initializer fills once.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.dom.Node;
import com.aspose.slides.internal.html.HtmlElement;
import com.aspose.slides.ms.System.StringUtil;

public class HtmlElementPredicates
{
	/**
	 * Lower-case names h1 to h6. isHeadingElement lowercases the node name before the lookup, so
	 * "H2" matches as well.
	 */
	private static final List<String> headingTags = new List<String>();	

	static
	{
		headingTags.addItem("h1");
		headingTags.addItem("h2");
		headingTags.addItem("h3");
		headingTags.addItem("h4");
		headingTags.addItem("h5");
		headingTags.addItem("h6");
	}

	public static boolean isCenterElement(Node domNode)
	{
		return StringUtil.equalsWithComparison(domNode.getNodeName(), "center", (short) 3);
	}

	public static boolean isHeadingElement(Node domNode)
	{
		String nodeName = StringUtil.toLower(domNode.getNodeName());
		return headingTags.containsItem(nodeName);
	}

	public static boolean isBlockLevelInlineNode(Node domNode)
	{
		// The cast requires an HtmlElement; any other Node throws ClassCastException here and in
		// each of the other display-based tests.
		int nodeType = ((HtmlElement)domNode).getStyle().getDisplay().getValue();
		return nodeType == 1 || nodeType == 2;
	}

	public static boolean isMediaElement(Node domNode)
	{
		return StringUtil.equalsWithComparison(domNode.getNodeName(), "img", (short) 3) ||
			StringUtil.equalsWithComparison(domNode.getNodeName(), "svg", (short) 3) ||
			StringUtil.equalsWithComparison(domNode.getNodeName(), "canvas", (short) 3);
	}

	public static boolean isTableRow(Node domNode)
	{
		return ((HtmlElement)domNode).getStyle().getDisplay().getValue() == 14;
	}

	public static boolean isLineBreak(Node domNode)
	{
		return ((HtmlElement)domNode).getStyle().getDisplay().getValue() == 6;
	}

	public static boolean isTextNode(Node domNode)
	{
		return ((HtmlElement)domNode).getStyle().getDisplay().getValue() == 0;
	}

	public static boolean isBlockContainer(Node domNode)
	{
		// Accepts display values 1 and 2, as isBlockLevelInlineNode does, plus 14, which
		// isTableRow tests on its own.
		int nodeType = ((HtmlElement)domNode).getStyle().getDisplay().getValue();

		return nodeType == 1 || nodeType == 14 || nodeType == 2;
	}

	public static boolean isBodyElement(Node domNode)
	{
		return StringUtil.equalsWithComparison(domNode.getNodeName(), "body", (short) 3);
	}
}
