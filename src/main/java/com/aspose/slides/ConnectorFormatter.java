/*
 * Fills a connector from a binary shape record entry, reusing the connector or creating one. It
 * reads common shape data and sets the preset geometry from the record type code. Fill, line and
 * effect formats follow. Last, each geometry adjustment is loaded from consecutive property
 * records.
 */
package com.aspose.slides;

import com.aspose.slides.internal.binaryrecords.AudioShapeInfo;
import com.aspose.slides.internal.binaryrecords.PropertyRecord;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringUtil;

public class ConnectorFormatter extends ShapeRecordReader {
    static void applyFormatting(ShapeRecordEntry entry) {
        BackgroundHolderBase holder = entry.getHandler();
        AudioShapeInfo shapeInfo = TypeHelper.castTo(entry.getData(), AudioShapeInfo.class);
        Connector connector = TypeHelper.castTo(holder.getComponent(), Connector.class);

        // When the holder has no connector yet, a new one is created and stored back, so the
        // readers below work on the same object.
        if (connector == null) {
            connector = entry.getShapes().createConnector();
            holder.setComponent(connector);
        }

        ShapeRecordReader.readCommon(entry);
        int styleValue = GeometryHelper.toPresetShape(shapeInfo.getShapeRecord().getTypeCode());
        connector.getGeometry().setPresetType(styleValue);
        FillFormatReader.read(connector.getFillFormat(), holder);

        IShapeFrame shapeFrame = connector.getFrame();
        ILineFormat lineFormat = connector.getLineFormat();
        boolean horizontalFlip = shapeFrame.getFlipH() == 1;
        // True when exactly one of the two flips is set; both flips set give false.
        boolean verticalFlip = shapeFrame.getFlipV() == 1 ^ horizontalFlip;
        LineFormatReader.read(lineFormat, (byte) 2, verticalFlip, holder);

        EffectFormatReader.read(connector.getEffectFormat(), holder);

        if (connector.getGeometry().getAdjustments() != null) {
            for (int i = 0; i < connector.getGeometry().getAdjustments().length; i++) {
                PropertyRecord adjustmentRecord;

                if (shapeInfo.getProperties() != null) {
                    // Adjustment i comes from property item 0x147 + i.
                    adjustmentRecord = TypeHelper.castTo(shapeInfo.getProperties().getItems().get(i + 0x147), PropertyRecord.class);
                } else {
                    adjustmentRecord = null;
                }

                GuideAdjustment guideAdjustment = connector.getGeometry().getAdjustments()[i];

                // For example, a stored 10800 becomes 10800 / 21600 * 100000 = 50000; the existing
                // name is kept, or adj plus the index is used.
                if (adjustmentRecord != null) {
                    // Rescale the stored value from the 21600 range to the 100000 range
                    connector.getGeometry().getAdjustments()[i] = new GuideAdjustment(
                            guideAdjustment != null ? guideAdjustment.getName() : StringUtil.concat("adj", Int32Helper.toString(i)),
                            TypeHelper.convert(Double.valueOf((int) adjustmentRecord.getValue() / 21600.0 * 100000.0), 14)
                    );
                } else {
                    // Without a record, an existing adjustment is left as is, and only an empty
                    // slot is filled with a zero value.
                    if (guideAdjustment == null) {
                        connector.getGeometry().getAdjustments()[i] = new GuideAdjustment(
                                StringUtil.concat("adj", Int32Helper.toString(i)),
                                0L
                        );
                    }
                }
            }
        }
    }
}
