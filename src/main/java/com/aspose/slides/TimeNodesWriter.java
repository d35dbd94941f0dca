/*
 * Moves slide timing between the ODF model and binary build entries. writeTimeNode takes a timing
 * element with exactly one root item, a TimeNodeHolder of node type 8. It writes that node's atom,
 * then its properties, then its child nodes into the given entry. writeMainSequence reads the
 * slide's build entry from its slide properties and hands it, in a one-element array, to the
 * timing and child factories of the ODF slide data.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.odf.SlideData;
import com.aspose.slides.internal.odf.SlideTimingElement;
import com.aspose.slides.internal.odf.TimeNodeHolder;
import com.aspose.slides.internal.records.BuildEntry;
import com.aspose.slides.internal.records.SlidePropertiesContainer;

/**
Contains methods useale for writing time lines into BIN format.
*/
public class TimeNodesWriter {
    /**
     Writes an animation node.

     @param element The calirer to save to binary file.
     @param slide Current stack-frame.
     @param buildContext Write context.
     */
    public static void writeTimeNode(SlideTimingElement element, BuildEntry slide, BuildContext buildContext) {
        // A missing element or node list means there is nothing to write.
        if (element == null || element.getTimeNodeList() == null)
            return;

        // A null item array, or one with a count other than 1, is treated as invalid.
        if (element.getTimeNodeList().getItems() == null || element.getTimeNodeList().getItems().length != 1)
            throw new InvalidOperationException();

        TimeNodeHolder group = TypeHelper.as(element.getTimeNodeList().getItems()[0].getValue(), TimeNodeHolder.class);
        if (group == null)
            throw new InvalidOperationException();

        // The root must have node type 8; any other type throws.
        if (group.getCommonTimeNode().getNodeType() != 8)
            throw new InvalidOperationException();

        // The atom is written before the properties and the children, and the last argument passes
        // 0.
        TimeNodeAtomConverter.writeTimeNodeAtom(group.getCommonTimeNode(), slide, 0);

        TimeNodeAtomConverter.writeTimeNodeProperties(group.getCommonTimeNode(), slide);

        TimeNodesPPTSerialization.writeTimeNodes(group.getCommonTimeNode().getChildNodes(), slide, buildContext);
    }

    /**
     Writes animation nodes list.

     @param slideData ODF container.
     @param slide Current stack-frame.
     */
    public static void writeMainSequence(SlideData slideData, SlideHolder slide) {
        // The slide properties are cast directly, so an object of another type throws
        // ClassCastException.
        SlidePropertiesContainer container = (SlidePropertiesContainer)slide.getSlideProperties();
        if (container == null)
            return;

        // Slides without a build list or build entry produce no timing at all.
        if (container.getBuildList() == null || container.getBuildList().getBuildEntry() == null)
            return;

        TimeNodesPPTSerialization.writeTimeNodeArray(slideData.getTimingFactory().create().getChildFactory().create(),
                new BuildEntry[]
                        { container.getBuildList().getBuildEntry()
                        }, slide);
    }
}
