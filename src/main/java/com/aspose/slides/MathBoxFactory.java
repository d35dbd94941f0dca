/*
 * Converts between stored math element data and a MathBox in both directions. createMathBox
 * converts the math data into the box's element. When properties are present, it also copies four
 * toggle flags, any explicit break alignment and the text format. fillMathBoxData goes the other
 * way: it builds a properties object from the element's builder and writes each flag only when it
 * holds a particular value. It then applies the box's text format and updates the element's math
 * data from the box base.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.odf.MathAlignment;
import com.aspose.slides.internal.odf.MathElementData;
import com.aspose.slides.internal.odf.MathElementProperties;

/**
 * Creates MathBox instances in different use cases
 */
public class MathBoxFactory {

    /**
     * Only elementData is checked for null; resources is passed unchecked to the converter and to
     * the text format setter.
     */
    public static MathBox createMathBox(MathElementData elementData, PresentationResources resources) {
        if (elementData == null) {
            throw new ArgumentNullException("elementData");
        }

        final IMathElement mathElement = MathElementConverter.convert(
                elementData.getMathData(), resources);
        final MathBox mathBox = new MathBox(mathElement);
        // Without properties the box keeps the flag values and format its constructor gives it.
        if (elementData.getMathProperties() != null) {
            final MathElementProperties mathElementProperties = elementData.getMathProperties();
            mathBox.setOperatorEmulator(ToggleValues.isToggleOn(mathElementProperties.getOperatorEmulator()));
            // No-break is read with isToggleSet, while the other three flags use isToggleOn.
            mathBox.setNoBreak(ToggleValues.isToggleSet(mathElementProperties.getNoBreak()));
            mathBox.setDifferential(ToggleValues.isToggleOn(mathElementProperties.getDifferential()));
            mathBox.setAlignmentPoint(ToggleValues.isToggleOn(mathElementProperties.getAlignmentPoint()));
            if (mathElementProperties.getExplicitBreakElement() != null) {
                mathBox.setExplicitBreak(mathElementProperties.getExplicitBreakElement().getAlignment());
            }
            PortionFormatUtil.setTextFormat(mathBox.getProperties(), mathElementProperties.getTextFormat(), resources);
        }
        return mathBox;
    }

    public static void fillMathBoxData(MathBox groupBox, MathElementData elementData, PartRegistry registry) {
        if (groupBox == null) {
            throw new ArgumentNullException("groupBox");
        }
        if (elementData == null) {
            throw new ArgumentNullException("elementData");
        }

        // Every value below is set on this built properties object, not on the builder.
        final MathElementProperties groupMathProps = elementData.getPropertiesBuilder().build();

        if (groupBox.getOperatorEmulator()) {
            groupMathProps.getOperatorEmulatorValue().setValue(ToggleValues.createToggleValue(groupBox.getOperatorEmulator()));
        }
        // Unlike the three flags around it, no-break is written only when false, so a box with
        // no-break true leaves that value as the builder produced it.
        if (!groupBox.getNoBreak()) {
            groupMathProps.getNoBreakValue().setValue(ToggleValues.createToggleValue(groupBox.getNoBreak()));
        }
        if (groupBox.getDifferential()) {
            groupMathProps.getDifferentialValue().setValue(ToggleValues.createToggleValue(groupBox.getDifferential()));
        }
        if (groupBox.getAlignmentPoint()) {
            groupMathProps.getAlignmentPointValue().setValue(ToggleValues.createToggleValue(groupBox.getAlignmentPoint()));
        }
        // ignore default file property value
        if ((groupBox.getExplicitBreak() & 0xff) > 0) {
            MathAlignment alignment = new MathAlignment();
            alignment.setAlignment(groupBox.getExplicitBreak());
            groupMathProps.getExplicitBreakValue().setValue(alignment);
        }
        PortionFormatUtil.applyTextFormat(groupBox.getProperties(), groupMathProps.getTextProperties(), registry);
        // Runs after the properties are written and converts the box's base element back into the
        // element's math data.
        MathElementConverter.update(elementData.getMathData(), groupBox.getBase(), registry);
    }

}
