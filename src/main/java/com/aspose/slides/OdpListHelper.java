/*
 * Decides whether a text box in an ODP frame holds its text as single-item lists, and flattens
 * such lists. isListTextBox checks frame values, the writer's user agent and the structure of
 * every child. collectListItems unwraps each list to the one element of its one item and throws
 * wherever that structure differs. isOpenOffice and isOpenOffice680 test the user-agent string for
 * fixed version markers.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.odf.ListElement;
import com.aspose.slides.internal.odf.ListItemElement;
import com.aspose.slides.internal.odf.AnimationChildNode;
import com.aspose.slides.internal.odf.OdfFrameElement2;
import com.aspose.slides.internal.odf.ParagraphElement;
import com.aspose.slides.internal.odf.TextBoxElement;
import com.aspose.slides.ms.System.StringUtil;

public class OdpListHelper
{	
	public static boolean isListTextBox(OdfFrameElement2 frameElement, TextBoxElement textBoxElement, String pluginUserAgent)
	{
		if (frameElement == null)
		{
			throw new ArgumentNullException("frameElementData");
		}
		if (textBoxElement == null)
		{
			throw new ArgumentNullException("textBoxElement");
		}

		// Both a user-transformed value of 1 and a presentation class of 2 are required; any other
		// value ends the check with false.
		if (frameElement.getUserTransformed() != 1)
		{
			return false;
		}

		if (frameElement.getPresentationClass() != 2)
		{
			return false;
		}

		// isOpenOffice treats a null or empty agent as a match, so the 680m test below is reached
		// only with a non-empty agent carrying neither version-4 marker.
		if (isOpenOffice(pluginUserAgent))
		{
			return false;
		}

		if (!isOpenOffice680(pluginUserAgent))
		{
			return false;
		}

		// An empty text box is rejected, so the loop below never passes just because there is
		// nothing to check.
		if (textBoxElement.getChildren().length == 0)
		{
			return false;
		}

		// Every child must be a list with exactly one item holding exactly one element; the first
		// child that breaks this returns false.
		for (AnimationChildNode childNode : textBoxElement.getChildren())
		{
			if (!"list".equals(childNode.getName()))
			{
				return false;
			}
			
			ListElement list = childNode.<ListElement>getValueAsExtends();

			if (list.getItemArray().length != 1)
			{
				return false;
			}

			ListItemElement item = list.getItemArray()[0];
			if (item.getItems().length != 1)
			{
				return false;
			}

			// A paragraph whose first child is named "_TEXT" rejects the whole box; single
			// elements other than "p" pass without this test.
			if ("p".equals(item.getItems()[0].getName()))
			{
				ParagraphElement textPOrHeading = item.getItems()[0].<ParagraphElement>getValueAsExtends();
				if (textPOrHeading.getChildren().length >= 1 && ("_TEXT".equals(textPOrHeading.getChildren()[0].getName())))
				{
					return false;
				}
			}
		}

		return true;
	}

	public static boolean isOpenOffice(String userAgent)
	{
		if (StringUtil.isNullOrEmpty(userAgent))
		{
			return true;
		}

		// A plain substring test: either marker anywhere in the agent is enough.
		return StringUtil.contains(userAgent, "OpenOffice/4") || StringUtil.contains(userAgent, "OpenOffice.org_project/4");
	}

	/**
	 * Keeps order while unwrapping, so [list(item(p)), list(item(list))] becomes [p, list]. Unlike
	 * isListTextBox, the inner element must be "p" or "list", and any mismatch throws
	 * InvalidOperationException instead of returning false.
	 */
	public static AnimationChildNode[] collectListItems(AnimationChildNode[] elementsList)
	{
		if (elementsList == null)
		{
			throw new ArgumentNullException("elementsList");
		}
		// An empty array is rejected with ArgumentException rather than returned as empty.
		if (elementsList.length == 0)
		{
			throw new ArgumentException("elementsList");
		}
		
		List<AnimationChildNode> modifiedTree = new List<AnimationChildNode>(elementsList.length);

		for (AnimationChildNode element : elementsList)
		{
			if (!"list".equals(element.getName()))
			{
				throw new InvalidOperationException();
			}
			
			ListElement listElement = element.<ListElement>getValueAsExtends();
			if (listElement.getItemArray().length != 1)
			{
				throw new InvalidOperationException();
			}
			ListItemElement listItemElement = listElement.getItemArray()[0];

			if (listItemElement.getItems().length != 1)
			{
				throw new InvalidOperationException();
			}

			if (listItemElement.getItems().length != 1)
			{
				throw new InvalidOperationException();
			}

			if (!("p".equals(listItemElement.getItems()[0].getName()))
				&& (!"list".equals(listItemElement.getItems()[0].getName())))
			{
				throw new InvalidOperationException();
			}

			// The style name of the dropped outer list is copied to the nested list that replaces
			// it.
			if ("list".equals(listItemElement.getItems()[0].getName()))
			{
				ListElement innerListElelemnt = listItemElement.getItems()[0].<ListElement>getValueAsExtends();
				innerListElelemnt.setStyleName(listElement.getStyleName());
			}

			// the single item is taken out of its list wrapper
			modifiedTree.addItem(listItemElement.getItems()[0]);
		}

		return modifiedTree.toArray(new AnimationChildNode[0]);
	}

	public static boolean isOpenOffice680(String userAgent)
	{
		if (StringUtil.contains(userAgent, "OpenOffice.org_project/680m"))
		{
			return true;
		}
		return false;
	}
}
