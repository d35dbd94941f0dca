/*
 * Converts chart axes in both directions between the IAxis model and chart XML axis elements.
 * writeAxis fills an element from the axis and ends with writeAxisUnits, which writes the ids,
 * display units and stored extensions. readAxis runs readAxisSettings first, so AxisSettings and
 * the category axis type are in place before its later steps use them. It then copies scaling,
 * ticks, formats and units, and calls applyCrossAt to resolve crossing from the series format
 * list. AxisSettings holds values IAxis has no property for, so the writer can return them
 * unchanged, and both directions cast the axis to the concrete Axis class.
 */
package com.aspose.slides;

import com.aspose.slides.internal.chartml.CategoryAxisElement;
import com.aspose.slides.internal.chartml.ChartElementList;
import com.aspose.slides.internal.chartml.DateAxisElement;
import com.aspose.slides.internal.odf.DoubleValue;
import com.aspose.slides.internal.odf.IntValueElementData;
import com.aspose.slides.internal.odf.AnimationChildNode;
import com.aspose.slides.internal.odf.NumFormat;
import com.aspose.slides.internal.chartml.SeriesAxisElement;
import com.aspose.slides.internal.odf.ValAttributeElement;
import com.aspose.slides.internal.chartml.ValueAxisElement;
import com.aspose.slides.internal.odf.XmlTokenReaderBase;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.StringUtil;

public class AxisConverter {

    /**
     * Maps the four child element names to indexes 0 to 3. applyCrossAt handles only the first two
     * and readAxisSettings only the last two; each switch throws on the names it does not handle.
     */
    private static final NameIndex crossElementNames;

    static {
        crossElementNames = new NameIndex("crosses", "crossesAt", "custUnit", "builtInUnit");
    }

    // The crossing settings of an axis are stored on the axis element whose id equals axisId.
    static void applyCrossAt(IAxis axis, int axisId, ChartElementList seriesData) {
        // Scans every series format entry, so later entries matching axisId overwrite the cross
        // type set by earlier ones.
        AnimationChildNode[] children = seriesData.getItems();
        for (AnimationChildNode child : children) {
            XmlTokenReaderBase seriesElem = (XmlTokenReaderBase) child.getValueAsExtends();

            // Entries without a crosses child are skipped.
            if (seriesElem.getAxisId().getValue() == axisId && seriesElem.getCrosses() != null) {
                switch (crossElementNames.indexOf(seriesElem.getCrosses().getName())) {
                    // crosses: the cross type comes straight from the value. For type 2 the cross
                    // point is copied from a non-automatic, non-NaN minimum; for example, min 5.0
                    // gives crossAt 5.0f, while an automatic minimum leaves crossAt untouched.
                    case 0:
                        axis.setCrossType(((ValAttributeElement) seriesElem.getCrosses().getValueAsExtends()).getValue());
                        if (axis.getCrossType() == 2) {
                            if (!axis.isAutomaticMinValue() && !DoubleUtil.isNaN(axis.getMinValue())) {
                                axis.setCrossAt((float) axis.getMinValue());
                            }
                        }
                        break;
                    // crossesAt: an explicit cross point forces cross type 2, and the double is
                    // narrowed to float.
                    case 1:
                        DoubleValue val = (DoubleValue) seriesElem.getCrosses().getValueAsExtends();
                        axis.setCrossType(2);
                        axis.setCrossAt((float) val.getValue());
                        break;
                    // Index 2 or 3 (custUnit, builtInUnit) and any other name end the read with an
                    // exception naming the element.
                    default:
                        throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Unknown element \"", seriesElem.getCrosses().getName(), "\""));
                }
            }
        }
    }

    /**
     * Emits only the values that differ from defaults or are set explicitly. A null axis writes
     * nothing, and each holder's create() is called only when its value is emitted, so absent
     * settings stay absent in the element.
     */
    public static void writeAxis(IAxis axis, XmlTokenReaderBase element, PartRegistry partRegistry) {
        if (axis == null) return;

        {
            // Orientation is always written, as 1 when plot order is reversed and 2 otherwise;
            // readAxis treats only 1 as reversed.
            element.getScaling().getOrientationHolder().create().setValue(axis.isPlotOrderReversed() ? 1 : 2);
        }

        // Max and min limits are emitted only when non-automatic. This is the inverse of readAxis,
        // which clears the automatic flag when it finds them.
        if (!axis.isAutomaticMaxValue())
            element.getScaling().getMaxHolder().create().setValue(axis.getMaxValue());

        if (!axis.isAutomaticMinValue()) {
            element.getScaling().getMinHolder().create().setValue(axis.getMinValue());
        }

        if (axis.isLogarithmic()) {
            element.getScaling().getLogBaseHolder().create().setValue(axis.getLogBase());
        }

        // The delete flag is the negation of visibility.
        element.getDeleteHolder().create().setValue(!axis.isVisible());
        element.getAxisPosition().setValue(axis.getPosition());

        // Gridlines are serialized only when shown.
        if (axis.getShowMajorGridLines()) {
            ChartLinesFormatSerializer.writeChartLines(axis.getMajorGridLinesFormat(), element.getMajorGridlinesHolder().create(), partRegistry);
        }

        if (axis.getShowMinorGridLines()) {
            ChartLinesFormatSerializer.writeChartLines(axis.getMinorGridLinesFormat(), element.getMinorGridlinesHolder().create(), partRegistry);
        }

        if (axis.hasTitle()) {
            CloneableValue.writeTitle(axis.getTitle(), element.getTitleHolder(), partRegistry);
        }

        // Num format
        if (!"".equals(StringUtil.normalize(axis.getNumberFormat()))) {
            // Reached only when the number format still has text after StringUtil.normalize. The
            // source-link flag is stored as byte 1 or 0.
            NumFormat format = element.getNumberFormatHolder().create();

            format.setSourceLinked(axis.isNumberFormatLinkedToSource() ? (byte) 1 : (byte) 0);
            format.setFormatCode(axis.getNumberFormat());
        }

        if (axis.getMajorTickMark() != 0) // TickMarkType.None
        {
            element.getMajorTickMarkHolder().create().setValue(axis.getMajorTickMark());
        }

        if (axis.getMinorTickMark() != 0) // TickMarkType.None
        {
            element.getMinorTickMarkHolder().create().setValue(axis.getMinorTickMark());
        }

        if (axis.getTickLabelPosition() != 2) // TickLabelPositionType.NextTo
        {
            element.getTickLabelPositionHolder().create().setValue(axis.getTickLabelPosition());
        }

        // Skip holders are null on element types that lack them, so the check must come before
        // create(). The spacing is cut to its low 16 bits; for example, 70000 becomes 4464.
        if (element.getTickLabelSkipHolder() != null) {
            if (!axis.isAutomaticTickLabelSpacing()) {
                element.getTickLabelSkipHolder().create().setValue((int) (axis.getTickLabelSpacing() & 0xFFFF));
            }
        }

        if (element.getTickMarkSkipHolder() != null) {
            if (!axis.isAutomaticTickMarksSpacing()) {
                element.getTickMarkSkipHolder().create().setValue((int) (0xFFFF & axis.getTickMarksSpacing()));
            }
        }

        // Shape and text properties are always handed to their serializers, whatever the axis
        // settings.
        AxisFormatSerializer.writeAxisFormat(axis.getFormat(), element.getShapePropertiesHolder(), partRegistry);
        TextFormatHelper.writeTextFormat(axis.getTextFormat(), element.getTextPropertiesHolder(), partRegistry);

        // The three element type checks are independent ifs, so every one that matches the element
        // runs. For date axes, a non-automatic major or minor unit writes its time unit together
        // with its size, while base time unit and label offset are always written.
        if (TypeHelper.isInstanceOf(element, DateAxisElement.class)) {
            DateAxisElement dateTimeAxis = (DateAxisElement) element;
            if (!axis.isAutomaticMajorUnit()) {
                dateTimeAxis.getMajorTimeUnitHolder().create().setValue(axis.getMajorUnitScale());
                dateTimeAxis.getMajorUnitHolder().create().setValue(axis.getMajorUnit());
            }
            if (!axis.isAutomaticMinorUnit()) {
                dateTimeAxis.getMinorTimeUnitHolder().create().setValue(axis.getMinorUnitScale());
                dateTimeAxis.getMinorUnitHolder().create().setValue(axis.getMinorUnit());
            }
            dateTimeAxis.getBaseTimeUnitHolder().create().setValue(axis.getBaseUnitScale());
            dateTimeAxis.getLabelOffsetHolder().create().setValue(axis.getLabelOffset());
        }
        // Category axes always carry the label offset.
        if (TypeHelper.isInstanceOf(element, CategoryAxisElement.class)) {
            CategoryAxisElement catAxis = (CategoryAxisElement) element;
            catAxis.getLabelOffsetHolder().create().setValue(axis.getLabelOffset());
        }
        // Value axes write major and minor units only when non-automatic, and without time units.
        if (TypeHelper.isInstanceOf(element, ValueAxisElement.class)) {
            ValueAxisElement valAxis = (ValueAxisElement) element;
            if (!axis.isAutomaticMajorUnit())
                valAxis.getMajorUnitHolder().create().setValue(axis.getMajorUnit());
            if (!axis.isAutomaticMinorUnit())
                valAxis.getMinorUnitHolder().create().setValue(axis.getMinorUnit());
        }

        // Ids, display units, cross-between, label alignment, the auto flag and extensions come
        // from AxisSettings and are written last.
        writeAxisUnits(axis, element, partRegistry);
    }

    /**
     * Copies element data that IAxis has no property for into AxisSettings, which writeAxisUnits
     * later writes back. A ClassCastException is thrown when axis is not the concrete Axis class.
     */
    private static void readAxisSettings(IAxis axis, XmlTokenReaderBase element, PresentationResources presentationResources) {
        Axis a = (Axis) axis;
        AxisSettings axisSettings = a.getSettings();

        // Display units are read only when both the container and its unit choice are present;
        // otherwise the label and display unit extensions are skipped too.
        if (element.getDisplayUnits() != null) {
            if (element.getDisplayUnits().getUnitChoice() != null) {
                switch (crossElementNames.indexOf(element.getDisplayUnits().getUnitChoice().getName())) {
                    // custUnit: display unit 10 marks a custom unit whose factor is kept in
                    // settings. writeAxisUnits tests for 10 to choose custUnit again.
                    case 2: {
                        DoubleValue val = (DoubleValue) element.getDisplayUnits().getUnitChoice().getValueAsExtends();
                        axis.setDisplayUnit(10);
                        axisSettings.setCustomUnit(val.getValue());
                    }
                    break;

                    // builtInUnit: the integer value becomes the display unit directly.
                    case 3: {
                        axis.setDisplayUnit(((IntValueElementData) element.getDisplayUnits().getUnitChoice().getValueAsExtends()).getValue());
                        break;
                    }

                    default:
                        throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Unknown element \"", element.getDisplayUnits().getUnitChoice().getName(), "\""));
                }

                DisplayUnitLabelSerializer.read(a.getDisplayUnitLabel(), element.getDisplayUnits().getLabel(), presentationResources);
                axisSettings.setDisplayUnitsExtensions(element.getDisplayUnits().getExtensions());
            }
        }

        // Scaling extensions are stored unconditionally and assigned back on write.
        axisSettings.setScalingExtensions(element.getScaling().getExtensions());

        if (element.getAuto() != null) {
            axisSettings.setAuto(element.getAuto().getValue());
        }

        // Category elements give category axis type 0, and date elements give 1 followed by the
        // automatic flag; other element types keep the current type. The major unit step in
        // readAxis depends on this value.
        if (TypeHelper.isInstanceOf(element, CategoryAxisElement.class)) {
            axis.setCategoryAxisType(0);
        } else if (TypeHelper.isInstanceOf(element, DateAxisElement.class)) {
            axis.setCategoryAxisType(1);
            axis.setCategoryAxisTypeAutomatically();
        }

        if (element.getLabelAlignment() != null) {
            axisSettings.setLabelAlignment(element.getLabelAlignment().getValue());
        }

        if (element.getNoMultiLevelLabels() != null) {
            axisSettings.setNoMultiLevelLabels(element.getNoMultiLevelLabels().getValue());
        }

        if (element.getCrossBetween() != null) {
            axisSettings.setCrossBetween(element.getCrossBetween().getValue());
        }

        // The axis id is remembered so writeAxisUnits can write it back unchanged.
        axisSettings.setAxisId(element.getAxisId().getValue());

        axisSettings.setExtensions(element.getExtensions());
    }

    /**
     * Fills the axis from the element; a null element leaves the axis untouched. Settings are read
     * first because the major unit branch below tests the category axis type they set.
     */
    public static void readAxis(IAxis axis, XmlTokenReaderBase element, ChartReadContext context) {
        if (element == null) return;

        PresentationResources presentationResources = context.getContext().getResources();
        readAxisSettings(axis, element, presentationResources);

        // Each limit that is present turns its automatic flag off before the value is stored.
        if (element.getScaling().getMax() != null) {
            axis.setAutomaticMaxValue(false);
            axis.setMaxValue(element.getScaling().getMax().getValue());
        }
        if (element.getScaling().getMin() != null) {
            axis.setAutomaticMinValue(false);
            axis.setMinValue(element.getScaling().getMin().getValue());
        }

        // A log base marks the axis as logarithmic.
        if (element.getScaling().getLogBase() != null) {
            axis.setLogarithmic(true);
            axis.setLogBase(element.getScaling().getLogBase().getValue());
        }
        if (element.getScaling().getOrientation() != null) {
            axis.setPlotOrderReversed(element.getScaling().getOrientation().getValue() == 1);
        }

        // Visibility depends on the producing application. With a known application a missing
        // delete element means visible; with any other it means hidden. A delete element with
        // value false gives visible in both cases.
        axis.setVisible(((DocumentProperties) presentationResources.getPresentation().getDocumentProperties()).isKnownApplication()
                ? (element.getDelete() == null || !element.getDelete().getValue())
                : (element.getDelete() != null && !element.getDelete().getValue()));

        axis.setPosition(element.getAxisPosition().getValue());
        ChartLinesFormatSerializer.readChartLines(axis.getMajorGridLinesFormat(), element.getMajorGridlines(), presentationResources);
        ChartLinesFormatSerializer.readChartLines(axis.getMinorGridLinesFormat(), element.getMinorGridlines(), presentationResources);

        // The title is read first, then the has-title flag is set from whether the element had
        // one.
        CloneableValue.readTitle(axis.getTitle(), element.getTitle(), presentationResources);
        axis.setTitle(element.getTitle() != null);

        // Num format
        if (element.getNumberFormat() != null) {
            // The format code passes through NumberFormatConverter; any non-zero source-linked
            // value counts as linked.
            axis.setNumberFormatLinkedToSource(element.getNumberFormat().getSourceLinked() != 0);
            axis.setNumberFormat(NumberFormatConverter.convert(element.getNumberFormat().getValue()));
        }

        if (element.getMajorTickMark() != null) {
            axis.setMajorTickMark(element.getMajorTickMark().getValue());
        }

        if (element.getMinorTickMark() != null) {
            axis.setMinorTickMark(element.getMinorTickMark().getValue());
        }

        if (element.getTickLabelPosition() != null) {
            axis.setTickLabelPosition(element.getTickLabelPosition().getValue());
        }

        if (element.getLabelOffset() != null) {
            axis.setLabelOffset(element.getLabelOffset().getValue());
        }

        AxisFormatSerializer.readAxisFormat(axis.getFormat(), element.getShapeProperties(), presentationResources);
        TextFormatHelper.readTextFormat(axis.getTextFormat(), element.getTextProperties(), presentationResources);

        ChartElementList chartStyle = context.getSeriesFormat();
        final Axis axisImpl = (Axis) axis;
        // The cross axis id is stored for writing and also used as the lookup key in the series
        // format list. Crossing data is found under the id of the crossed axis, not under this
        // axis's own id.
        axisImpl.getSettings().setCrossAxisId(element.getCrossAxisId().getValue());

        applyCrossAt(axis, element.getCrossAxisId().getValue(), chartStyle);

        // An explicit base time unit turns off the automatic base unit scale.
        if (element.getBaseTimeUnit() != null) {
            axis.setBaseUnitScale(element.getBaseTimeUnit().getValue());
            axisImpl.setBaseUnitScaleAutomatic(false);
        }

        // On a date element whose category axis type is 0, the major unit is read as tick label
        // spacing: value 0 means automatic, and the value is converted with TypeHelper.castToInt.
        // Otherwise a major unit of 0 marks the unit automatic, but the 0 is still stored.
        if (element.getMajorUnit() != null) {
            if (TypeHelper.isInstanceOf(element, DateAxisElement.class) && axis.getCategoryAxisType() == 0) {
                axis.setAutomaticTickLabelSpacing(element.getMajorUnit().getValue() == 0);
                axis.setTickLabelSpacing(TypeHelper.castToInt(element.getMajorUnit().getValue(), 14));
            } else {
                axis.setAutomaticMajorUnit(element.getMajorUnit().getValue() == 0);
                axis.setMajorUnit(element.getMajorUnit().getValue());
            }
        }

        if (element.getMajorTimeUnit() != null) {
            axis.setMajorUnitScale(element.getMajorTimeUnit().getValue());
        }

        // The minor unit follows the same zero-means-automatic rule.
        if (element.getMinorUnit() != null) {
            axis.setAutomaticMinorUnit(element.getMinorUnit().getValue() == 0);
            axis.setMinorUnit(element.getMinorUnit().getValue());
        }

        if (element.getMinorTimeUnit() != null) {
            axis.setMinorUnitScale(element.getMinorTimeUnit().getValue());
        }

        // Skip values are masked to 16 bits, as on write, and the spacing becomes non-automatic.
        if (element.getTickLabelSkip() != null) {
            axis.setTickLabelSpacing(element.getTickLabelSkip().getValue() & 0xFFFF);
            axis.setAutomaticTickLabelSpacing(false);
        }

        if (element.getTickMarkSkip() != null) {
            axis.setTickMarksSpacing(element.getTickMarkSkip().getValue() & 0xFFFF);
            axis.setAutomaticTickMarksSpacing(false);
        }

        // Runs only when both units are non-automatic on a date element. If the minor unit exceeds
        // the major one on the same time scale, the major scale is set to 2 when the minor scale
        // is non-zero, else to 1. For example, major 1 and minor 3, both on scale 0, give a major
        // scale of 1.
        if (!axis.isAutomaticMinorUnit() && !axis.isAutomaticMajorUnit()) {
            if (TypeHelper.isInstanceOf(element, DateAxisElement.class)) {
                if (axis.getMinorUnit() > axis.getMajorUnit() && axis.getMajorUnitScale() == axis.getMinorUnitScale()) {
                    axis.setMajorUnitScale((axis.getMinorUnitScale() != 0) ? 2 : 1);
                }
            }
        }
    }

    /**
     * Writes the AxisSettings part of an axis, mirroring readAxisSettings. Like the reader, it
     * needs the concrete Axis class.
     */
    private static void writeAxisUnits(IAxis axis, XmlTokenReaderBase element, PartRegistry partRegistry) {
        Axis a = (Axis) axis;
        AxisSettings axisSettings = a.getSettings();

        // The cross axis id is always written, whatever the element type.
        element.getCrossAxisId().setValue(axisSettings.getCrossAxisId());

        if (TypeHelper.isInstanceOf(element, ValueAxisElement.class)) {
            ValueAxisElement valAxis = (ValueAxisElement) element;

            // Display unit 0 writes no display units element. Value 10 selects the custUnit choice
            // with the stored custom factor; any other non-zero value is written as builtInUnit.
            if (axis.getDisplayUnit() != 0) {
                valAxis.getDisplayUnitsHolder().create();

                if (axis.getDisplayUnit() == 10) {
                    ((DoubleValue) valAxis.getDisplayUnits().getUnitChoiceHolder().select("custUnit").getValueAsExtends())
                            .setValue(axisSettings.getCustomUnit());
                } else {
                    ((IntValueElementData) valAxis.getDisplayUnits().getUnitChoiceHolder().select("builtInUnit").getValueAsExtends())
                            .setValue(axis.getDisplayUnit());
                }

                // The label and the display unit extensions kept from reading are written inside
                // the newly created container.
                DisplayUnitLabelSerializer.write(a.getDisplayUnitLabel(), valAxis.getDisplayUnits().getLabelHolder(), partRegistry);

                valAxis.getDisplayUnits().getExtensionsHolder().assign(
                        axisSettings.getDisplayUnitsExtensions());
            }

            // A value of -1 in settings means there is no cross-between value to write; label
            // alignment below uses the same rule.
            if (axisSettings.getCrossBetween() != -1) {
                {
                    valAxis.getCrossBetweenHolder().create().setValue(axisSettings.getCrossBetween());
                }
            }
        } else if (TypeHelper.isInstanceOf(element, CategoryAxisElement.class)) {
            CategoryAxisElement catAxis = (CategoryAxisElement) element;
            if (axisSettings.getLabelAlignment() != -1) {
                {
                    catAxis.getLabelAlignmentHolder().create().setValue(axisSettings.getLabelAlignment());
                }
            }

            // The no-multi-level-labels flag is always written for category elements.
            catAxis.getNoMultiLevelLabelsHolder().create().setValue(axisSettings.getNoMultiLevelLabels());
        } else if (TypeHelper.isInstanceOf(element, DateAxisElement.class)) {
        } else if (TypeHelper.isInstanceOf(element, SeriesAxisElement.class)) {
        }

        // The auto flag is written only where the element type offers an auto holder.
        if (element.getAutoHolder() != null) {
            element.getAutoHolder().create().setValue(axisSettings.isAuto());

            element.getAuto().setValue(axisSettings.isAuto());
        }

        // The axis id and both extension lists kept from reading are assigned back, so data the
        // model does not interpret survives a read followed by a write.
        element.getAxisId().setValue(axisSettings.getAxisId());
        element.getScaling().getExtensionsHolder().assign(axisSettings.getScalingExtensions());
        element.getExtensionsHolder().assign(axisSettings.getExtensions());
    }
}
