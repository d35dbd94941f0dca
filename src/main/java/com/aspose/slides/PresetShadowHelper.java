/*
 * Reading builds a PresetShadowPattern from the shape's property record and tests it against the
 * isPreset checks. Only on a match does it enable the preset shadow and fill in its preset, its
 * polar distance and direction from properties 0x205/0x206, and its color from 0x201/0x204.
 * Writing goes the other way: offsets and color first, then the fixed property values for the
 * preset, so that the record can read back as the same preset. The two write methods share one
 * switch and differ only in where distance, direction, color and preset come from. hasPresetShadow
 * runs the same test without changing anything.
 */
package com.aspose.slides;

import com.aspose.slides.internal.binaryrecords.AudioShapeInfo;
import com.aspose.slides.internal.drawing.FlagProperty;
import com.aspose.slides.internal.drawing.NumericProperty;
import com.aspose.slides.internal.drawing.PropertyRecord;
import com.aspose.slides.internal.drawing.PropertyTable;
import com.aspose.slides.internal.runtime.TypeHelper;

// Maps preset shadow effects to and from the shadow properties of a shape record.
public class PresetShadowHelper
{
    /**
     * Mode 5 without both offsets at the value isPreset9 tests, so the two checks together split
     * every mode-5 record between presets 8 and 9.
     */
    private static boolean isPreset8(PresetShadowPattern pattern)
    {
        return pattern.mode != null && (pattern.mode.getValue() & 0xffff_ffffL) == 5L && !isPreset9(pattern);
    }

    /**
     * Preset 9 needs mode 5, and both 0x205 and 0x206 equal to the same fixed value; the offsets
     * are compared unmasked.
     */
    private static boolean isPreset9(PresetShadowPattern pattern)
    {
        return pattern.mode != null && (pattern.mode.getValue() & 0xffff_ffffL) == 5L &&
                pattern.shadowX != null && pattern.shadowX.getValue() == 4294954596L &&
                pattern.shadowY != null && pattern.shadowY.getValue() == 4294954596L;
    }

    /**
     * If no preset pattern matches the record of shapeInfo, the effect format is left as it was
     * and no preset shadow is enabled.
     */
    static void readPresetShadow(IEffectFormat effectFormat, AudioShapeInfo shapeInfo)
    {
        PropertyRecord animationeffect = shapeInfo.getPropertyRecord();
        PresetShadowPattern pattern = new PresetShadowPattern(animationeffect);
        if (isPresetShadow(pattern))
        {
            // The offsets are kept as raw property objects and handed to ShadowOffsetConverter,
            // whose result is turned into a polar distance and direction below.
            NumericProperty OffsetX = TypeHelper.safeCast(animationeffect.getProperties().get(0x205), NumericProperty.class);
            NumericProperty OffsetY = TypeHelper.safeCast(animationeffect.getProperties().get(0x206), NumericProperty.class);

            effectFormat.enablePresetShadowEffect();
            IPresetShadow presetShadow = effectFormat.getPresetShadowEffect();
            // Checks run in ascending order, and a later match overwrites an earlier one. A record
            // that passes isPreset6 also passes isPreset2, since 6 adds only the 0x20C test, so it
            // ends as 6; likewise 7 wins over 3. Reordering these lines would change the result.
            if (isPreset2(pattern)) presetShadow.setPreset(2);
            if (isPreset3(pattern)) presetShadow.setPreset(3);
            if (isPreset4(pattern)) presetShadow.setPreset(4);
            if (isPreset6(pattern)) presetShadow.setPreset(6);
            if (isPreset7(pattern)) presetShadow.setPreset(7);
            if (isPreset8(pattern)) presetShadow.setPreset(8);
            if (isPreset9(pattern)) presetShadow.setPreset(9);
            // Distance and direction are set from the offsets whichever preset matched.
            PolarOffset polarShadow = ShadowOffsetConverter.fromOffsets(OffsetX, OffsetY).toPolar();
            presetShadow.setDistance(polarShadow.distance);
            presetShadow.setDirection(polarShadow.direction);
            // Color comes from properties 0x201 and 0x204; the last argument fills the slot where
            // writeColor passes the context's default color.
            ColorConverter.readColor(presetShadow.getShadowColor(), shapeInfo,
                    0x201, 0x204, 0x808080L);
        }
    }

    /**
     * A null shadow does nothing. Offsets and color are written before the switch, because presets
     * 4, 8 and 9 derive 0x207 and 0x208 from whatever 0x205 and 0x206 hold once writeOffsets has
     * run.
     */
    static void writePresetShadow(IPresetShadow presetShadow, ShapeAnimationState shapeAnimationState)
    {
        if (presetShadow == null) return;
        PropertyRecord animationeffect = shapeAnimationState.getTimelineContext().getPropertyRecord();
        PropertyTable attributes = animationeffect.getProperties();
        ShadowOffsetConverter.writeOffsets(new PolarOffset(presetShadow.getDistance(), presetShadow.getDirection()), animationeffect);
        ColorConverter.writeColor(presetShadow.getShadowColor(), attributes,
                0x201, 0x204, shapeAnimationState.getParentState().getColorContext().getDefaultColor());
        // Presets 2, 3, 4, 6 and 7 write exactly what their isPreset checks test, so the record
        // reads back as the same preset; 2 and 3 reset an existing 0x20C to 65536, so an old
        // preset 6 or 7 value does not remain. Any other preset value writes only offsets and
        // color, and 0x200 keeps its old value.
        switch (presetShadow.getPreset())
        {
            case 2:
                attributes.set(new NumericProperty(0x0200, (long)2));
                attributes.set(new NumericProperty(0x020A, (long)92680));
                attributes.set(new NumericProperty(0x020E, 4294967280L));
                attributes.set(new NumericProperty(0x0210, 4294934528L));
                attributes.set(new NumericProperty(0x0211, (long)32768));
                // Only an existing 0x20C is overwritten and none is added when it is absent.
                // Either way isPreset6 fails, so the record reads back as 2 rather than 6.
                if (attributes.get(0x020C) != null)
                    attributes.set(new NumericProperty(0x020C, (long)65536));
                break;

            case 3:
                attributes.set(new NumericProperty(0x0200, (long)2));
                attributes.set(new NumericProperty(0x020A, 4294874616L));
                attributes.set(new NumericProperty(0x020E, 4294967280L));
                attributes.set(new NumericProperty(0x0210, (long)32768));
                attributes.set(new NumericProperty(0x0211, (long)32768));
                // Same rule as preset 2, which keeps the record from also matching isPreset7.
                if (attributes.get(0x020C) != null)
                    attributes.set(new NumericProperty(0x020C, (long)65536));
                break;

            case 4:
                // Preset 4 is recognised by mode 1 alone, so reading back does not depend on the
                // other values written here.
                attributes.set(new NumericProperty(0x0200, (long)1));
                attributes.set(new NumericProperty(0x0202, 275121139L));
                // Needs numeric properties at 0x0205 and 0x0206, because their values are read
                // without a null check. Each is doubled modulo 2^32: an offset of 100 gives 200,
                // and 0x80000000 gives 0.
                attributes.set(new NumericProperty(0x0207, (TypeHelper.safeCast(attributes.get(0x0205), NumericProperty.class).getValue() & 0xffff_ffffL) * 2 & 0xffff_ffffL));
                attributes.set(new NumericProperty(0x0208, (TypeHelper.safeCast(attributes.get(0x0206), NumericProperty.class).getValue() & 0xffff_ffffL) * 2 & 0xffff_ffffL));
                break;

            case 6:
                attributes.set(new NumericProperty(0x0200, (long)2));
                attributes.set(new NumericProperty(0x020A, (long)92680));
                // Setting 0x20C makes the record match both isPreset2 and isPreset6; reading ends
                // on 6 because that check runs later.
                attributes.set(new NumericProperty(0x020C, 4294901760L));
                attributes.set(new NumericProperty(0x020E, 4294967280L));
                attributes.set(new NumericProperty(0x0210, 4294934528L));
                attributes.set(new NumericProperty(0x0211, (long)32768));
                break;

            case 7:
                attributes.set(new NumericProperty(0x0200, (long)2));
                attributes.set(new NumericProperty(0x020A, 4294874616L));
                // As with 6, this 0x20C value is what lets isPreset7 win over isPreset3 on
                // reading.
                attributes.set(new NumericProperty(0x020C, 4294901760L));
                attributes.set(new NumericProperty(0x020E, 4294967280L));
                attributes.set(new NumericProperty(0x0210, (long)32768));
                attributes.set(new NumericProperty(0x0211, (long)32768));
                break;

            // Both presets write mode 5. Reading returns 9 only when 0x205 and 0x206 both hold the
            // value isPreset9 tests and otherwise returns 8, so the preset that comes back depends
            // on the written offsets.
            case 8:
            case 9:
                attributes.set(new NumericProperty(0x0200, (long)5));
                attributes.set(new NumericProperty(0x0202, 275121139L));
                // Unlike preset 4, a missing offset is tolerated and just leaves 0x207 or 0x208
                // unset. The value is negated modulo 2^32: 100 becomes 4294967196, and 0 stays 0.
                if (attributes.get(0x0205) != null)
                    attributes.set(new NumericProperty(0x0207, -(TypeHelper.safeCast(attributes.get(0x0205), NumericProperty.class).getValue() & 0xffff_ffffL) & 0xffff_ffffL));
                if (attributes.get(0x0206) != null)
                    attributes.set(new NumericProperty(0x0208, -(TypeHelper.safeCast(attributes.get(0x0206), NumericProperty.class).getValue() & 0xffff_ffffL) & 0xffff_ffffL));
                attributes.set(new NumericProperty(0x010C, 271778803L));
                // Reuses a flag property already at 0x02BF, or otherwise adds a new FlagProperty
                // to the table, and sets the flag to true in both cases.
                FlagProperty rotateWith = TypeHelper.safeCast(attributes.get(0x02BF), FlagProperty.class);
                if (rotateWith == null)
                {
                    rotateWith = new FlagProperty();
                    attributes.set(rotateWith);
                }

                rotateWith.setFlag(true);
                break;

            default:
                // other presets write no further properties
                break;
        }
    }

    /**
     * Mirrors writePresetShadow case for case and returns early on null. Distance, direction,
     * preset and color come from PresetShadowEffectiveData, whose shadowColorData supplies the
     * color format.
     */
    static void writePresetShadowEffectiveData(IPresetShadowEffectiveData presetShadow, ShapeAnimationState shapeAnimationState)
    {
        if (presetShadow == null) return;
        // The interface value is cast to the concrete class because the color is read from its
        // shadowColorData field.
        PresetShadowEffectiveData presetShadowEffectiveData = TypeHelper.safeCast(presetShadow,
                PresetShadowEffectiveData.class);
        PropertyRecord animationeffect = shapeAnimationState.getTimelineContext().getPropertyRecord();
        PropertyTable attributes = animationeffect.getProperties();
        shapeAnimationState.getTimelineContext().getSecondaryRecord().getProperties();
        // As in writePresetShadow, offsets and color go first so that presets 4, 8 and 9 derive
        // 0x207 and 0x208 from the table after writeOffsets.
        ShadowOffsetConverter.writeOffsets(new PolarOffset(presetShadowEffectiveData.getDistance(), presetShadowEffectiveData.getDirection()), animationeffect);
        ColorConverter.writeColor(presetShadowEffectiveData.shadowColorData.getColorFormat(), attributes,
                0x201, 0x204, shapeAnimationState.getParentState().getColorContext().getDefaultColor());
        switch (presetShadowEffectiveData.getPreset())
        {
            case 2:
                attributes.set(new NumericProperty(0x0200, (long)2));
                attributes.set(new NumericProperty(0x020A, (long)92680));
                attributes.set(new NumericProperty(0x020E, 4294967280L));
                attributes.set(new NumericProperty(0x0210, 4294934528L));
                attributes.set(new NumericProperty(0x0211, (long)32768));
                if (attributes.get(0x020C) != null)
                    attributes.set(new NumericProperty(0x020C, (long)65536));
                break;

            case 3:
                attributes.set(new NumericProperty(0x0200, (long)2));
                attributes.set(new NumericProperty(0x020A, 4294874616L));
                attributes.set(new NumericProperty(0x020E, 4294967280L));
                attributes.set(new NumericProperty(0x0210, (long)32768));
                attributes.set(new NumericProperty(0x0211, (long)32768));
                if (attributes.get(0x020C) != null)
                    attributes.set(new NumericProperty(0x020C, (long)65536));
                break;

            case 6:
                attributes.set(new NumericProperty(0x0200, (long)2));
                attributes.set(new NumericProperty(0x020A, (long)92680));
                attributes.set(new NumericProperty(0x020C, 4294901760L));
                attributes.set(new NumericProperty(0x020E, 4294967280L));
                attributes.set(new NumericProperty(0x0210, 4294934528L));
                attributes.set(new NumericProperty(0x0211, (long)32768));
                break;

            case 7:
                attributes.set(new NumericProperty(0x0200, (long)2));
                attributes.set(new NumericProperty(0x020A, 4294874616L));
                attributes.set(new NumericProperty(0x020C, 4294901760L));
                attributes.set(new NumericProperty(0x020E, 4294967280L));
                attributes.set(new NumericProperty(0x0210, (long)32768));
                attributes.set(new NumericProperty(0x0211, (long)32768));
                break;

            // Placed after 7 here, unlike in writePresetShadow; the order of switch cases does not
            // change the result.
            case 4:
                attributes.set(new NumericProperty(0x0200, (long)1));
                attributes.set(new NumericProperty(0x0202, 275121139L));
                attributes.set(new NumericProperty(0x0207, (TypeHelper.safeCast(attributes.get(0x0205), NumericProperty.class).getValue() & 0xffff_ffffL) * 2 & 0xffff_ffffL));
                attributes.set(new NumericProperty(0x0208, (TypeHelper.safeCast(attributes.get(0x0206), NumericProperty.class).getValue() & 0xffff_ffffL) * 2 & 0xffff_ffffL));
                break;

            case 8:
            case 9:
                attributes.set(new NumericProperty(0x0200, (long)5));
                attributes.set(new NumericProperty(0x0202, 275121139L));
                if (attributes.get(0x0205) != null)
                    attributes.set(new NumericProperty(0x0207, -(TypeHelper.safeCast(attributes.get(0x0205), NumericProperty.class).getValue() & 0xffff_ffffL) & 0xffff_ffffL));
                if (attributes.get(0x0206) != null)
                    attributes.set(new NumericProperty(0x0208, -(TypeHelper.safeCast(attributes.get(0x0206), NumericProperty.class).getValue() & 0xffff_ffffL) & 0xffff_ffffL));
                attributes.set(new NumericProperty(0x010C, 271778803L));
                FlagProperty rotateWith = TypeHelper.safeCast(attributes.get(0x02BF), FlagProperty.class);
                if (rotateWith == null)
                {
                    rotateWith = new FlagProperty();
                    attributes.set(rotateWith);
                }

                rotateWith.setFlag(true);
                break;

            default:
                // other presets write no further properties
                break;
        }
    }

    /**
     * True when any isPreset check matches; this decides whether readPresetShadow touches the
     * effect and what hasPresetShadow returns.
     */
    private static boolean isPresetShadow(PresetShadowPattern pattern)
    {
        return isPreset2(pattern) ||
                isPreset3(pattern) ||
                isPreset4(pattern) ||
                isPreset6(pattern) ||
                isPreset7(pattern) ||
                isPreset8(pattern) ||
                isPreset9(pattern);
    }

    /**
     * Tells whether reading would yield a preset shadow, without enabling or changing any effect.
     */
    static boolean hasPresetShadow(PropertyRecord animationEffect)
    {
        return isPresetShadow(new PresetShadowPattern(animationEffect));
    }

    // Shadow properties of a record, looked up by property id; null where absent.
    public static class PresetShadowPattern
    {
        /**
         * Fields hold the property objects present when the pattern was built. Later writes that
         * replace table entries are not seen, so build a new pattern after writing.
         */
        NumericProperty mode;
        NumericProperty blurRadius;
        NumericProperty colorMode;
        NumericProperty alpha;
        NumericProperty shadowColor;
        NumericProperty fillAlpha;
        NumericProperty shadowX;
        NumericProperty shadowY;

        PresetShadowPattern(PropertyRecord animationeffect)
        {
            PropertyTable attributes = animationeffect.getProperties();
            mode = TypeHelper.safeCast(attributes.get(0x0200), NumericProperty.class);
            blurRadius = TypeHelper.safeCast(attributes.get(0x020A), NumericProperty.class);
            colorMode = TypeHelper.safeCast(attributes.get(0x020C), NumericProperty.class);
            alpha = TypeHelper.safeCast(attributes.get(0x020E), NumericProperty.class);
            shadowColor = TypeHelper.safeCast(attributes.get(0x0210), NumericProperty.class);
            fillAlpha = TypeHelper.safeCast(attributes.get(0x0211), NumericProperty.class);
            shadowX = TypeHelper.safeCast(attributes.get(0x0205), NumericProperty.class);
            shadowY = TypeHelper.safeCast(attributes.get(0x0206), NumericProperty.class);
        }
    }
    /**
     * Differs from preset 2 in the 0x020A and 0x0210 values and does not test 0x020C, so a 0x020C
     * of any value does not block the match.
     */
    private static boolean isPreset3(PresetShadowPattern pattern)
    {
        return pattern.mode != null && (pattern.mode.getValue() & 0xffff_ffffL) == 2L &&
                pattern.blurRadius != null && pattern.blurRadius.getValue() == 4294874616L &&
                pattern.alpha != null && pattern.alpha.getValue() == 4294967280L &&
                pattern.shadowColor != null && (pattern.shadowColor.getValue() & 0xffff_ffffL) == 32768L &&
                pattern.fillAlpha != null && (pattern.fillAlpha.getValue() & 0xffff_ffffL) == 32768L;
    }

    /**
     * Mode 2 plus fixed 0x020A, 0x020E, 0x0210 and 0x0211 values; any 0x020C is ignored here,
     * which is why a preset 6 record also passes.
     */
    private static boolean isPreset2(PresetShadowPattern pattern)
    {
        return pattern.mode != null && (pattern.mode.getValue() & 0xffff_ffffL) == 2L &&
                pattern.blurRadius != null && (pattern.blurRadius.getValue() & 0xffff_ffffL) == 92680L &&
                pattern.alpha != null && pattern.alpha.getValue() == 4294967280L &&
                pattern.shadowColor != null && pattern.shadowColor.getValue() == 4294934528L &&
                pattern.fillAlpha != null && (pattern.fillAlpha.getValue() & 0xffff_ffffL) == 32768L;
    }

    /**
     * Only mode 1 is tested, so any mode-1 record counts as preset 4 whatever its other values.
     */
    private static boolean isPreset4(PresetShadowPattern pattern)
    {
        return pattern.mode != null && (pattern.mode.getValue() & 0xffff_ffffL) == 1L;
    }

    /**
     * The isPreset2 conditions plus 0x020C at a fixed value.
     */
    private static boolean isPreset6(PresetShadowPattern pattern)
    {
        return pattern.mode != null && (pattern.mode.getValue() & 0xffff_ffffL) == 2L &&
                pattern.blurRadius != null && (pattern.blurRadius.getValue() & 0xffff_ffffL) == 92680L &&
                pattern.colorMode != null && pattern.colorMode.getValue() == 4294901760L &&
                pattern.alpha != null && pattern.alpha.getValue() == 4294967280L &&
                pattern.shadowColor != null && pattern.shadowColor.getValue() == 4294934528L &&
                pattern.fillAlpha != null && (pattern.fillAlpha.getValue() & 0xffff_ffffL) == 32768L;
    }

    /**
     * The isPreset3 conditions plus the same 0x020C value that isPreset6 tests.
     */
    private static boolean isPreset7(PresetShadowPattern pattern)
    {
        return pattern.mode != null && (pattern.mode.getValue() & 0xffff_ffffL) == 2L &&
                pattern.blurRadius != null && pattern.blurRadius.getValue() == 4294874616L &&
                pattern.colorMode != null && pattern.colorMode.getValue() == 4294901760L &&
                pattern.alpha != null && pattern.alpha.getValue() == 4294967280L &&
                pattern.shadowColor != null && (pattern.shadowColor.getValue() & 0xffff_ffffL) == 32768L &&
                pattern.fillAlpha != null && (pattern.fillAlpha.getValue() & 0xffff_ffffL) == 32768L;
    }
}
