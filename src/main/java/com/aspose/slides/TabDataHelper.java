/*
 * Moves tab stops and indents between a ParentTabHolder and a TabPropertiesElement, always
 * handling tabs first and then indents.
 */
package com.aspose.slides;

import com.aspose.slides.internal.elements.TabPropertiesElement;

public class TabDataHelper {
    public static void writeTabs(ParentTabHolder holder, TabPropertiesElement.Holder tabCollection,
            PartRegistry partRegistry) {
        // When both tabs and indents are empty, nothing is written and the element is never
        // fetched; if either has entries, both lists are written.
        if (!(holder.getTabs().getCount() != 0 || holder.getIndents().getCount() != 0)) {
            return;
        }

        TabPropertiesElement writeInTabs = tabCollection.getElement();

        TabStopWriter.write(holder.getTabs(), writeInTabs.createTabStops(), partRegistry);
        IndentWriter.write(holder.getIndents(), writeInTabs.createIndents(), partRegistry);
    }

    public static void readTabs(ParentTabHolder holder, TabPropertiesElement elementTabs,
            PresentationResources presentationResources) {
        // A null element leaves the holder unchanged.
        if (elementTabs == null) return;

        TabStopWriter.read(holder.getTabs(), elementTabs.getTabStops(), presentationResources);
        IndentWriter.read(holder.getIndents(), elementTabs.getIndents(), presentationResources);
    }
}
