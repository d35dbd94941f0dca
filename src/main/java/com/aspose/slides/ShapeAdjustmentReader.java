/*
 * Builds a shape's adjust values from its binary record. The geometry kind in the adjust info,
 * together with integer property 327 of the shape record, selects fixed values, and the result is
 * stored in the adjust info's lookup and values. For kinds with no matching case, or when the
 * required property value does not match, the values end up empty.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.binaryrecords.AudioShapeInfo;
import com.aspose.slides.internal.records.IntegerProperty;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

public class ShapeAdjustmentReader
{
    static void initAdjustValues(PresentationComponentHolder presentationComponentHolder)
    {
        AudioShapeInfo shapeRecord = presentationComponentHolder.getShapeContext().getShapeRecord();
        var commonInfo = shapeRecord.getCommonInfo();
        AdjustInfo adjustInfo = presentationComponentHolder.getShapeData().geometryInfo.getAdjustInfo();
        // The lookup is replaced on every call, discarding earlier entries.
        adjustInfo.lookup = new Dictionary<String, Integer>();
        List<GuideAdjustment> guideAdjustments = new List<GuideAdjustment>();
        // Null unless property 327 is present as an IntegerProperty.
        IntegerProperty adjustProperty = (IntegerProperty) TypeHelper.asType(commonInfo.getProperties().getProperty(327),
                IntegerProperty.class);
        // Because the lookup was just replaced, its size is 0 here and val is always "adj".
        String val = adjustInfo.lookup.size() != 0
                ? StringUtil.format("adj{0}", adjustInfo.lookup.size() + 1)
                : "adj";

        switch (adjustInfo.getKind())
        {
            case 26:
                // The property is compared as an unsigned 32-bit value; one adjust value is added
                // only on an exact match.
                if (adjustProperty != null && (adjustProperty.getValue() & 0xffffffffL) == 5665L)
                {
                    adjustInfo.lookup.set_Item(val, adjustInfo.lookup.size() + 1);
                    guideAdjustments.addItem(new GuideAdjustment(val, "val 26227"));
                }

                break;
            case 17:
                if (adjustProperty != null && (adjustProperty.getValue() & 0xffffffffL) == 8717L)
                {
                    adjustInfo.lookup.set_Item(val, adjustInfo.lookup.size() + 1);
                    guideAdjustments.addItem(new GuideAdjustment(val, "val 40356"));
                }

                break;
            case 28:
                if (adjustProperty != null && (adjustProperty.getValue() & 0xffffffffL) == 16518L)
                {
                    adjustInfo.lookup.set_Item(val, adjustInfo.lookup.size() + 1);
                    guideAdjustments.addItem(new GuideAdjustment(val, "val 76472"));
                }

                break;
            case 20:
                if (adjustProperty != null && (adjustProperty.getValue() & 0xffffffffL) == 7200L)
                {
                    adjustInfo.lookup.set_Item(val, adjustInfo.lookup.size() + 1);
                    guideAdjustments.addItem(new GuideAdjustment(val, "val 33333"));
                }

                break;
            // Kind 39 always gets one adjust value, whatever the property holds.
            case 39:
                adjustInfo.lookup.set_Item(val, adjustInfo.lookup.size() + 1);
                guideAdjustments.addItem(new GuideAdjustment(val, "val 44444"));
                break;
            case 37:
                // Kind 37 gets its default when the property is missing, but a different fixed
                // value when the property matches.
                if (adjustProperty == null)
                {
                    adjustInfo.lookup.set_Item(val, adjustInfo.lookup.size() + 1);
                    guideAdjustments.addItem(new GuideAdjustment(val, "val 55556"));
                } else
                {
                    if ((adjustProperty.getValue() & 0xffffffffL) == 6924L)
                    {
                        adjustInfo.lookup.set_Item(val, adjustInfo.lookup.size() + 1);
                        guideAdjustments.addItem(new GuideAdjustment(val, "val 32056"));
                    }
                }

                break;
            case 23:
                if (adjustProperty == null)
                {
                    // Names come from the lookup size: first "adj1" at position 1, then "adj2" at
                    // position 2.
                    val = StringUtil.format("adj{0}", adjustInfo.lookup.size() + 1);
                    adjustInfo.lookup.set_Item(val, adjustInfo.lookup.size() + 1);
                    guideAdjustments.addItem(new GuideAdjustment(val, "val 6500"));
                    val = StringUtil.format("adj{0}", adjustInfo.lookup.size() + 1);
                    adjustInfo.lookup.set_Item(val, adjustInfo.lookup.size() + 1);
                    guideAdjustments.addItem(new GuideAdjustment(val, "val 0"));
                }

                break;
            case 21:
                if (adjustProperty == null)
                {
                    val = StringUtil.format("adj{0}", adjustInfo.lookup.size() + 1);
                    adjustInfo.lookup.set_Item(val, adjustInfo.lookup.size() + 1);
                    guideAdjustments.addItem(new GuideAdjustment(val, "val 13005"));
                    val = StringUtil.format("adj{0}", adjustInfo.lookup.size() + 1);
                    adjustInfo.lookup.set_Item(val, adjustInfo.lookup.size() + 1);
                    guideAdjustments.addItem(new GuideAdjustment(val, "val 0"));
                }

                break;
            case 9:
                // Kind 9 starts from this value, which is overwritten when the property is
                // present.
                adjustInfo.lookup.set_Item(val, adjustInfo.lookup.size() + 1);
                guideAdjustments.addItem(new GuideAdjustment(val, "val 10800000"));
                if (adjustProperty != null)
                {
                    // The signed property value is divided by 65536, scaled by 60000 and rounded
                    // half-even. For example, -5898240 gives -90 * 60000 = -5400000, which the
                    // wrap below turns into 16200000.
                    guideAdjustments.get_Item(0).setRawValue(TypeHelper.convertTo(
                            MathUtil.roundHalfEven((int) adjustProperty.getValue() / 65536F * 60000F), 14));
                    // wrap negative angles into a full turn
                    if (guideAdjustments.get_Item(0).getRawValue() < 0L)
                        guideAdjustments.get_Item(0)
                                .setRawValue(guideAdjustments.get_Item(0).getRawValue() + 21600000L);
                    // For an AutoShape, the angle (from getAngle, treated as degrees) is
                    // recomputed with atan2 after scaling its sine by height and its cosine by
                    // width. For example, 45 degrees on a shape 200 wide and 100 high gives about
                    // 26.565 degrees, or roughly 1593903.
                    var autoShape = (AutoShape) TypeHelper.asType(presentationComponentHolder.getShapeContext().getShape(),
                            AutoShape.class);
                    if (autoShape != null)
                    {
                        double num = guideAdjustments.get_Item(0).getAngle() / 180.0F * Math.PI;
                        guideAdjustments.get_Item(0).setRawValue(TypeHelper.convertTo(MathUtil.roundHalfEven(
                                MathUtil.atan2(autoShape.getHeight() * MathUtil.sin(num),
                                        MathUtil.cos(num) * autoShape.getWidth()) / Math.PI * 180.0 * 60000.0), 14));
                    }
                    // atan2 returns negative angles below the x axis, so the value is wrapped
                    // again after the recalculation.
                    if (guideAdjustments.get_Item(0).getRawValue() < 0L)
                        guideAdjustments.get_Item(0)
                                .setRawValue(guideAdjustments.get_Item(0).getRawValue() + 21600000L);
                }

                break;
        }

        // Empty when no case added anything.
        adjustInfo.values = guideAdjustments.toArray(new GuideAdjustment[0]);
    }
}
