/*
 * Builds a PatternFormat from an ODF shadow style found through the graphic properties. The
 * style's color becomes the fore color, and its style, rotation and distance pick the pattern
 * style.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.odf.GraphicProperties;
import com.aspose.slides.internal.odf.ShadowStyle;

public class PatternStyleApplier
{
    public static void applyPatternFill(PatternFormat patternFormat, GraphicProperties gp, OdpContext context)
    {
        if (patternFormat == null)
            throw new ArgumentNullException("patternFormat");
        if (gp == null)
            throw new ArgumentNullException("graphicProperties");
        // The key returned by getRed selects the shadow style; with no value or no matching entry,
        // the pattern format is left untouched.
        if (!OdpHelpers.hasValue(gp.getRed()))
            return;
        if (!context.getDocument().getShadowStyles().containsKey(gp.getRed()))
            return;
        ShadowStyle shadowElement = (ShadowStyle) context.getDocument().getShadowStyles().get_Item(gp.getRed());
        ((ColorFormat) patternFormat.getForeColor()).assignColor(OdpHelpers.parseColor(shadowElement.getColor()).copy());
        // The style is reset to 0 first, so angles that match no branch below keep style 0, such
        // as style 1 with a rotation of 4000 or a negative rotation.
        patternFormat.setPatternStyle((byte) 0);
        applyPatternStyleByAngle(patternFormat, shadowElement);
    }

    private static void applyPatternStyleByAngle(PatternFormat patternFormat, ShadowStyle shadowStyle)
    {
        int angle = shadowStyle.getRotation();
        double distance = OdpHelpers.parseLength(shadowStyle.getDistance());
        if (shadowStyle.getStyle() == 1)
        {
            if (angle == 0 || angle == 3600)
            {
                // A distance under 25 picks the first code: at angle 0, a distance of 10 gives 19
                // and a distance of 30 gives 49.
                patternFormat.setPatternStyle((byte) (distance < 25 ? 19 : 49));
            }
            else if (angle == 900)
            {
                patternFormat.setPatternStyle((byte) (distance < 25 ? 20 : 50));
            }
            else if (angle > 0 && angle < 900)
            {
                patternFormat.setPatternStyle((byte) 22);
            }
            else if (angle > 900 && angle < 3600)
            {
                patternFormat.setPatternStyle((byte) 21);
            }
        }
        else
        {
            // For any other style only 0, 900 and 3600 are distinguished. Every other angle gives 54.
            if (angle == 900 || angle == 0 || angle == 3600)
            {
                patternFormat.setPatternStyle((byte) (distance < 25 ? 51 : 34));
            }
            else
            {
                patternFormat.setPatternStyle((byte) 54);
            }
        }
    }
}
