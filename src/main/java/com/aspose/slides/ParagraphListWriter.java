/*
 * Renders each item of an ODF list element into a text frame, in array order, passing each one
 * along with the same style, level, context and reference key to ListItemRenderer.renderListItem.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.odf.ListElement;
import com.aspose.slides.internal.odf.ListItemElement;
import com.aspose.slides.internal.odf.ListStyle;

public class ParagraphListWriter {
    public static void writeListElements(TextFrame textFrame, TypefaceSet typefaceSet,
            ListElement listElementData, ListStyle listStyleData,
            int listLevel, OdpContext renderingContext, ReferenceKey listReferenceKey) {
        // Only textFrame and listElementData are checked; the other arguments pass through as
        // given, and an empty item array adds nothing.
        if (textFrame == null) {
            throw new ArgumentNullException("textFrame");
        }

        if (listElementData == null) {
            throw new ArgumentNullException("listElementData");
        }

        ListItemElement[] listItemArray = listElementData.getItemArray();

        for (ListItemElement listItem : listItemArray) {
            ListItemRenderer.renderListItem(textFrame, typefaceSet, listItem, listStyleData, listLevel,
                    renderingContext, listReferenceKey);
        }
    }
}
