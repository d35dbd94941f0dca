/*
 * Copies a paragraph element's shape format, text format, extension list and text to and from an
 * axis units label element in chart markup.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.AxisUnitsLabelElementData;

/**
 * <p> pptx-specific (de)serialization logic for paragraphs.</p>
 */

public class ParagraphPPTXSerialization {

    public static void serializeParagraph(ParagraphElement paragraph, AxisUnitsLabelElementData.AxisUnitsLabelAdder addAxisUnitsLabel, PartRegistry registry) {
        // A paragraph without a text format writes nothing, and no label element is created.
        if (paragraph.hasTextFormat()) {
            AxisUnitsLabelElementData axisUnitsLabel = addAxisUnitsLabel.create();
            ChartFormatUtil.writeShapeFormat(paragraph.getShape(), axisUnitsLabel.getSpPrAdder(), registry, paragraph, false);
            TextFormatHelper.applyTextFormat(paragraph.getTextFormat(), axisUnitsLabel.getTxPrAdder(), registry);
            // The extension list and text are passed through as stored, without conversion.
            axisUnitsLabel.getExtLstSetter().set(paragraph.getData().getExtLst());
            axisUnitsLabel.getTxSetter().set(paragraph.getData().getTx());
        }
    }

    public static void deserializeParagraph(ParagraphElement paragraph, AxisUnitsLabelElementData axisUnitsLabel, PresentationResources resources) {
        // Reads every part unconditionally, replacing the paragraph's extension list and text with
        // the label's values.
        ChartFormatUtil.readShapeFormat(paragraph.getShape(), axisUnitsLabel.getSpPr(), resources);
        TextFormatHelper.readTextFormat(paragraph.getTextFormat(), axisUnitsLabel.getTxPr(), resources);
        paragraph.getData().setExtLst(axisUnitsLabel.getExtLst());
        paragraph.getData().setTx(axisUnitsLabel.getTx());
    }
}
