/*
 * Turns one list item into text-frame paragraphs, recursing through nested lists. An item with
 * paragraph children writes them at the current level through TextFrameHelper. It then hands each
 * nested list to ParagraphListWriter one level deeper, using that list's own style when the
 * context has a style registered under its name. An item without paragraphs acts only as a
 * wrapper. Its first nested list is used, with that list's header written first and each of its
 * items rendered recursively at the next level.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.odf.ListElement;
import com.aspose.slides.internal.odf.ListItemElement;
import com.aspose.slides.internal.odf.ParagraphElement;

/**
 Provides methods for rendering list items.
 */
public class ListItemRenderer
{
    /**
     Renders a list item.

     @param textFrame Text frame to write to.
     @param typefaceSet Typeface set
     @param listItemElementData List item element to render.
     @param listStyle List style used for the list.
     @param listLevel Current list level.
     @param context ODP context.
     @param refResolver Property resolver used to resolve styles.
     */
    public static void renderListItem(TextFrame textFrame, TypefaceSet typefaceSet, ListItemElement listItemElementData, com.aspose.slides.internal.odf.ListStyle listStyle,
                                      final int listLevel, OdpContext context, com.aspose.slides.ReferenceKey refResolver)
    {
        // Only textFrame and the list item are checked up front; the other arguments are passed on
        // unchecked.
        if (textFrame == null)
        {
            throw new ArgumentNullException("textFrame");
        }

        if (listItemElementData == null)
        {
            throw new ArgumentNullException("listItemElementData");
        }

        Object[] elements = OdpHelpers.findElements("p", listItemElementData.getItems());
        ParagraphElement[] para = new ParagraphElement[elements.length];
        for (int idx = 0; idx < elements.length; idx++)
        {
            para[idx] = (ParagraphElement)elements[idx];
        }
        // No paragraph children: only the first nested list is rendered, and any further nested
        // lists of this item are skipped.
        if (para.length < 1)
        {
            elements = OdpHelpers.findElements("list", listItemElementData.getItems());
            ListElement[] list = new ListElement[elements.length];

            for (int idx = 0; idx < elements.length; idx++)
            {
                list[idx] = (ListElement)elements[idx];
            }

            if (list.length > 0)
            {
                if (list[0].getHeader() != null)
                {
                    ShapeWriter.writeListHeader(textFrame, list[0], listStyle, context, refResolver);
                }

                // Each item of the nested list goes one level deeper, so nesting depth in the
                // document becomes listLevel.
                for (ListItemElement item : list[0].getItemArray())
                {
                    renderListItem(textFrame, typefaceSet, item, listStyle, listLevel + 1, context, refResolver);
                }
            }

            // Returning here keeps the paragraph branch below from running for an item that had no
            // paragraphs.
            return;
        }

        com.aspose.slides.internal.odf.ListStyle style = listStyle;

        // Paragraphs are written before any nested list, so the sub-list text follows the item's
        // own text in the frame.
        TextFrameHelper.writeParagraphs(textFrame, typefaceSet, para, listStyle, listLevel, context, refResolver);

        elements = OdpHelpers.findElements("list", listItemElementData.getItems());
        ListElement[] list2 = new ListElement[elements.length];
        for (int idx = 0; idx < elements.length; idx++)
        {
            list2[idx] = (ListElement)elements[idx];
        }

        for (ListElement subList : list2)
        {
            // Each sub-list starts again from the inherited style, so one sub-list's own style
            // does not carry over to the next.
            com.aspose.slides.internal.odf.ListStyle subListStyle = style;
            if (context.getListStyles().containsKey(subList.getStyleName()))
            {
                subListStyle = (com.aspose.slides.internal.odf.ListStyle)context.getListStyles().get_Item(subList.getStyleName());
            }
            ParagraphListWriter.writeListElements(textFrame, typefaceSet, subList, subListStyle, listLevel + 1, context, refResolver);
        }
    }
}
