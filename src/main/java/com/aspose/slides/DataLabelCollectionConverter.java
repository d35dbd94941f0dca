/*
 * Moves a series' data label collection to and from a DLbls element. writeDataLabels copies the
 * default label format's show flags, separator, position, fill, text and number format, then each
 * label's own entry and the callout and leader-line extension data; readDataLabels does the
 * reverse, filling the default format first and then each in-range point's label. The two package
 * helpers decide whether anything is written and which callout flag is emitted. Both directions
 * cast to the concrete DataLabelCollection and DataLabelFormat types to reach the connector path,
 * chart format and flags.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.internal.odf.BooleanElement2;
import com.aspose.slides.internal.odf.DLblsElement;
import com.aspose.slides.internal.odf.ExtensionElement;
import com.aspose.slides.internal.odf.LabelElementCollection;
import com.aspose.slides.internal.odf.NumFormat;
import com.aspose.slides.internal.odf.PointLabelEntry;
import com.aspose.slides.internal.odf.PresetGeometry3;
import com.aspose.slides.internal.odf.ShapeProperties;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;

public class DataLabelCollectionConverter {
    public static void writeDataLabels(IDataLabelCollection dataLabelCollection, DLblsElement.DLblsAdder dLblsAdder, PartRegistry registry) {
        // Nothing is written when there is no adder, or when no label differs from the default and
        // the default sets none of its show flags.
        if (dLblsAdder == null || !hasCustomLabelFormat(dataLabelCollection))
            return;

        DLblsElement dLblsElement = dLblsAdder.getElement();
        IDataLabelFormat format = dataLabelCollection.getDefaultDataLabelFormat();

        // In this path all seven show flags are written, false as well as true, so the element
        // states each of them explicitly.
        dLblsElement.getShowLegendKeyHolder().getElement().setValue(format.getShowLegendKey());
        dLblsElement.getShowValueHolder().getElement().setValue(format.getShowValue());
        dLblsElement.getShowCategoryNameHolder().getElement().setValue(format.getShowCategoryName());
        dLblsElement.getShowSeriesNameHolder().getElement().setValue(format.getShowSeriesName());
        dLblsElement.getShowPercentHolder().getElement().setValue(format.getShowPercentage());
        dLblsElement.getShowBubbleSizeHolder().getElement().setValue(format.getShowBubbleSize());
        dLblsElement.getShowLeaderLinesHolder().getElement().setValue(format.getShowLeaderLines());

        {
            // The cast needs the concrete collection type; its chart format holds the leader-line
            // formatting and is written only when hasFormat reports something set.
            DataLabelCollection dataLabels = (DataLabelCollection) dataLabelCollection;
            // On pie charts the collection's chart format is written into the leader-lines element;
            // on other chart types it becomes the leader-line format further down.
            if (com.aspose.slides.ChartTypeCharacterizer.isChartTypePie(dataLabels.getParentSeries().getType()))
                if (ChartFormatUtil.hasFormat(dataLabels.getChartFormat(), null))
                    ChartFormatUtil
                            .writeFormat(dataLabels.getChartFormat(), dLblsElement.getLeaderLinesElement().getElement().getShapeProperties(), registry, null, false);
        }

        // An empty separator and a position of -1 are skipped, leaving those elements absent.
        if (!"".equals(format.getSeparator()))
            dLblsElement.setSeparator(format.getSeparator());
        if (format.getPosition() != -1)
            dLblsElement.getDataLabelPositionHolder().getElement().setValue(format.getPosition());

        // Casts the default format to the concrete DataLabelFormat to reach its fill format and
        // flags; any other implementation would fail here with a ClassCastException.
        DataLabelFormat dataLabelFormat = (DataLabelFormat) dataLabelCollection.getDefaultDataLabelFormat();
        ChartFormatUtil
                .writeFormat(dataLabelFormat.getFormat(), dLblsElement.getShapeProperties(), registry, null, false);
        TextFormatHelper.writeLabelFlags(dataLabelFormat.getFlags(), dLblsElement.getTextFormatRecord(), registry);

        // A number format is written only when non-empty, with its source link stored as byte 1 or
        // 0; readDataLabels turns 1 back into true.
        if (!"".equals(format.getNumberFormat())) {
            NumFormat numFormat = dLblsElement.getNumFmtHolder().getElement();
            numFormat.setFormatCode(format.getNumberFormat());
            numFormat.setSourceLinked(format.isNumberFormatLinkedToSource() ? ((byte) (1)) : ((byte) (0)));
        }

        // Runs after the writes above, so any separator, position, shape, text or number format
        // they produced keeps the element; only a hidden collection with none of these is marked
        // deleted and has its other child elements cleared.
        if (dLblsElement.getSeparator() == null && dLblsElement.getPositionElement() == null
                && dLblsElement.getSpPr() == null && dLblsElement.getTxPr() == null && dLblsElement.getNumFmt() == null
                && !dataLabelCollection.isVisible()) {
            ((BooleanElement2) dLblsElement.getChildren().getChild("delete").getElement()).setValue(true);
            dLblsElement.getLayoutElement().setElement(null);
            dLblsElement.getTitleElement().setElement(null);
            dLblsElement.getTextElement().setElement(null);
            dLblsElement.getLeaderLinesElement().setElement(null);
            dLblsElement.getExtLstElement().setElement(null);
            dLblsElement.getLegendKeyElement().setElement(null);
            dLblsElement.getValueElement().setElement(null);
        }

        // Each label is written with its index widened to an unsigned long, and with the default
        // format passed along for comparison.
        for (int i = 0; i < dataLabelCollection.getCount(); i++) {
            DataLabelIo.writeDataLabel(dataLabelCollection.get_Item(i), dLblsElement.getDataLabelList(), i & 0xFFFFFFFFL,
                    dataLabelCollection.getDefaultDataLabelFormat(), registry);
        }

        // When any callout exists, a callout on the default format sets isDataCallout; otherwise
        // some single label uses one and isAutoTitleDeleted is set instead; with no callouts both
        // stay false.
        boolean isDataCallout = false;
        boolean isAutoTitleDeleted = false;

        if (hasDataCallout(dataLabelCollection)) {
            if (dataLabelCollection.getDefaultDataLabelFormat().getShowLabelAsDataCallout()) {
                isDataCallout = true;
                isAutoTitleDeleted = false;
            } else {
                isAutoTitleDeleted = true;
                isDataCallout = false;
            }
        }

        // Built empty, filled with the leader-line and callout values, then written into the
        // element's extension list holder by setAttributes.
        LabelElementCollection labelCollection = new LabelElementCollection(null);
        boolean showLeaderLines = false;

        DataLabelCollection labels = (DataLabelCollection) dataLabelCollection;
        // For non-pie charts the leader-line flag is carried only when the default format shows
        // leader lines, and only the chart format's line goes into new shape properties; pie
        // charts stored their chart format above.
        if (!com.aspose.slides.ChartTypeCharacterizer.isChartTypePie(labels.getParentSeries().getType())) {
            if ((dataLabelCollection.getDefaultDataLabelFormat().getShowLeaderLines() == true)) {
                showLeaderLines = dataLabelCollection.getDefaultDataLabelFormat().getShowLeaderLines();
                if (ChartFormatUtil.hasFormat(labels.getChartFormat(), null)) {
                    labelCollection.setShapeProperties(new ShapeProperties());
                    LineFormatPPTXSerialization
                            .writeLineFormat(labels.getChartFormat().getLine(), labelCollection.getShapeProperties().getLnFactory());
                }
            }
        }

        labelCollection.setAttributes(isDataCallout, isAutoTitleDeleted, showLeaderLines,
                dataLabelCollection.getDefaultDataLabelFormat().getShowLabelValueFromCell(),
                labels.getConnectorPath().getSegments(), dLblsElement.getExtensionListHolder().getElement());
    }

    public static void readDataLabels(IDataLabelCollection dataLabelCollection, DLblsElement dLblsElement, PresentationResources resources) {
        // A missing element leaves the collection as it is.
        if (dLblsElement == null)
            return;

        // The connector path gets its segments from the extension list further down.
        DataLabelCollection dataLabels = (DataLabelCollection) dataLabelCollection;
        ConnectorPathData connectorPath = dataLabels.getConnectorPath();

        // A source link of exactly 1 reads as true; any other byte reads as false.
        if (dLblsElement.getNumFmt() != null) {
            dataLabelCollection.getDefaultDataLabelFormat().setNumberFormat(dLblsElement.getNumFmt().getFormatCode());
            dataLabelCollection.getDefaultDataLabelFormat()
                    .setNumberFormatLinkedToSource(dLblsElement.getNumFmt().getSourceLinked() == 1);
        }

        if (dLblsElement.getSpPr() != null)
            ChartFormatUtil.readFormat(dataLabelCollection.getDefaultDataLabelFormat().getFormat(),
                    dLblsElement.getSpPr(), resources);
        if (dLblsElement.getTxPr() != null)
            TextFormatHelper.readTextFormat(dataLabelCollection.getDefaultDataLabelFormat().getTextFormat(),
                    dLblsElement.getTxPr(), resources);
        if (dLblsElement.getPositionElement() != null)
            ((DataLabelFormat) dataLabelCollection.getDefaultDataLabelFormat())
                    .setPositionInternal(dLblsElement.getPositionElement().getValue());

        // Absent show flags default to false for documents from a known application and to true
        // otherwise, so a missing showVal yields false in the first case and true in the second.
        if (((DocumentProperties) resources.getPresentation().getDocumentProperties()).isKnownApplication()) {
            dataLabelCollection.getDefaultDataLabelFormat()
                    .setShowLegendKey(dLblsElement.getShowLegendKey() == null ? false
                            : dLblsElement.getShowLegendKey().getValue());
            dataLabelCollection.getDefaultDataLabelFormat()
                    .setShowValue(dLblsElement.getShowValue() == null ? false : dLblsElement.getShowValue().getValue());
            dataLabelCollection.getDefaultDataLabelFormat()
                    .setShowCategoryName(dLblsElement.getShowCategoryName() == null ? false
                            : dLblsElement.getShowCategoryName().getValue());
            dataLabelCollection.getDefaultDataLabelFormat()
                    .setShowSeriesName(dLblsElement.getShowSeriesName() == null ? false
                            : dLblsElement.getShowSeriesName().getValue());
        } else {
            dataLabelCollection.getDefaultDataLabelFormat()
                    .setShowLegendKey(dLblsElement.getShowLegendKey() == null ? true
                            : dLblsElement.getShowLegendKey().getValue());
            dataLabelCollection.getDefaultDataLabelFormat()
                    .setShowValue(dLblsElement.getShowValue() == null ? true : dLblsElement.getShowValue().getValue());
            dataLabelCollection.getDefaultDataLabelFormat()
                    .setShowCategoryName(dLblsElement.getShowCategoryName() == null ? true
                            : dLblsElement.getShowCategoryName().getValue());
            dataLabelCollection.getDefaultDataLabelFormat()
                    .setShowSeriesName(dLblsElement.getShowSeriesName() == null ? true
                            : dLblsElement.getShowSeriesName().getValue());
        }

        // These three are changed only when present, so absent elements keep the format's current
        // values.
        if (dLblsElement.getShowPercent() != null)
            dataLabelCollection.getDefaultDataLabelFormat().setShowPercentage(dLblsElement.getShowPercent().getValue());
        if (dLblsElement.getShowBubbleSize() != null)
            dataLabelCollection.getDefaultDataLabelFormat()
                    .setShowBubbleSize(dLblsElement.getShowBubbleSize().getValue());
        if (dLblsElement.getShowLeaderLines() != null)
            dataLabelCollection.getDefaultDataLabelFormat()
                    .setShowLeaderLines(dLblsElement.getShowLeaderLines().getValue());

        // Leader-line shape properties go into the collection's chart format; extension shape
        // properties read below are applied to the same format afterwards.
        if (dLblsElement.getLeaderLines() != null)
            ChartFormatUtil.readFormat(dataLabels.getChartFormat(), dLblsElement.getLeaderLines().getShapeProperties(),
                    resources);

        if (dLblsElement.getSeparator() != null)
            dataLabelCollection.getDefaultDataLabelFormat().setSeparator(dLblsElement.getSeparator());

        // A delete element set to true hides the collection after its formats have been read.
        if (dLblsElement.getDeleteElement() != null && ((BooleanElement2) dLblsElement.getDeleteElement().getElement()).getValue())
            dataLabelCollection.hide();

        // Every extension becomes a connector-path segment; a preset geometry value of 117 in the
        // first extension's content turns on the data callout for the default format.
        LabelElementCollection labelCollection = new LabelElementCollection(dLblsElement.getExtensionList());

        connectorPath
                .setSegments(labelCollection.getExtensions().toArray(new ExtensionElement[0]));
        if (labelCollection.getFirstExtension() != null && labelCollection.getFirstExtension().getContent() != null
                && TypeHelper.castTo(labelCollection.getFirstExtension().getContent().getElement(), PresetGeometry3.class)
                .getValue() == 117) {
            dataLabelCollection.getDefaultDataLabelFormat().setShowLabelAsDataCallout(true);
        }

        // Read after the base flag, so the extension's leader-line value wins when both are
        // present.
        if (labelCollection.getShowLeaderLinesExt() != null)
            dataLabelCollection.getDefaultDataLabelFormat()
                    .setShowLeaderLines(labelCollection.getShowLeaderLinesExt().getValue());

        if (labelCollection.getShapeProperties() != null)
            ChartFormatUtil
                    .readFormat(dataLabels.getChartFormat(), labelCollection.getShapeProperties(), resources);

        if (labelCollection.getShowLabelValueFromCellExt() != null)
            dataLabelCollection.getDefaultDataLabelFormat()
                    .setShowLabelValueFromCell(labelCollection.getShowLabelValueFromCellExt().getValue());

        // Entries address points by index; the unsigned index must not exceed the last point, so
        // with 4 points index 3 is read and index 5 skipped, and with no points the bound is -1
        // and every entry is skipped.
        if (dLblsElement.getPointLabels() != null) {
            for (PointLabelEntry entry : dLblsElement.getPointLabels()) {
                // the index is stored unsigned
                if ((entry.getIndexElement().getValue() & 0xFFFFFFFFL) <= (dataLabelCollection.getParentSeries().getDataPoints()
                        .size() - 1)) {
                    DataLabelIo
                            .readDataLabel(
                                    dataLabelCollection.getParentSeries().getDataPoints()
                                            .getOrCreateDataPointByIdx(entry.getIndexElement().getValue()).getLabel(),
                                    entry, resources);
                }
            }
        }
    }

    /**
     * True as soon as the default format or any single label shows a callout; the finally block
     * disposes the enumerator whether the loop returns early or runs to the end.
     */
    static boolean hasDataCallout(IDataLabelCollection collection) {
        if (collection.getDefaultDataLabelFormat().getShowLabelAsDataCallout())
            return true;

        IGenericEnumerator<IDataLabel> enumerator = collection.iterator();
        try {
            while (enumerator.hasNext()) {
                if (enumerator.next().getDataLabelFormat().getShowLabelAsDataCallout()) {
                    return true;
                }
            }
        } finally {
            if (TypeHelper.isOfType(enumerator, IDisposable.class))
                enumerator.dispose();
        }
        return false;
    }

    /**
     * True when DataLabelIo.hasCustomFormat finds a label that differs from the default, or when
     * the default format sets any of eight show flags; for an empty collection the flags alone
     * decide.
     */
    static boolean hasCustomLabelFormat(IDataLabelCollection collection) {
        boolean hasCustome = false;

        IGenericEnumerator<IDataLabel> enumerator = collection.iterator();
        try {
            while (enumerator.hasNext()) {
                if (DataLabelIo.hasCustomFormat(enumerator.next(), collection.getDefaultDataLabelFormat())) {
                    hasCustome = true;
                    break;
                }
            }
        } finally {
            if (TypeHelper.isOfType(enumerator, IDisposable.class))
                enumerator.dispose();
        }

        IDataLabelFormat defaultLabelFormat = collection.getDefaultDataLabelFormat();

        boolean hasDefaultProperties = hasCustome || (defaultLabelFormat.getShowBubbleSize()
                || defaultLabelFormat.getShowCategoryName() || defaultLabelFormat.getShowLegendKey()
                || defaultLabelFormat.getShowPercentage() || defaultLabelFormat.getShowSeriesName()
                || defaultLabelFormat.getShowValue() || defaultLabelFormat.getShowLeaderLines()
                || defaultLabelFormat.getShowLabelValueFromCell());

        return hasDefaultProperties;
    }
}
