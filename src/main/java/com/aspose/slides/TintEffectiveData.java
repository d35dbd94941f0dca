/*
 * Holds the effective hue and amount of a tint and applies it to an image buffer. For each
 * four-byte pixel (blue, green, red, with the fourth byte left unchanged), transformImage pulls
 * the hue toward the target by amount percent and keeps saturation and luminance.
 */
package com.aspose.slides;

/**
 * Represents the tint effect for an image.
 */
public class TintEffectiveData extends EffectEffectiveData implements ITintEffectiveData {

    private final float hue;

    /**
     * Gets the hue of the tint.
     */
    @Override
    public final float getHue() {
        return this.hue;
    }

    private final float amount;

    /**
     * Gets the percentage of tint effect intensity.
     */
    @Override
    public final float getAmount() {
        return this.amount;
    }

    TintEffectiveData(float hue, float amount) {
        this.hue = hue;
        this.amount = amount;
    }

    @Override
    ImageBuffer transformImage(ImageBuffer buffer) {
        float newHue = 0, newSaturation = 0, newLuminance = 0;
        // Percent to fraction: 100 moves each hue fully onto the target, 0 leaves the image
        // unchanged.
        float amount = this.amount / 100f;
        for (int i = 0; i < buffer.getData().length; i += 4) {
            float[] hue = {newHue}, saturation = {newSaturation}, luminance = {newLuminance};

            ColorFormat.rgbToHsl((buffer.getData()[i + 2] & 0xff) / 255f, (buffer.getData()[i + 1] & 0xff) / 255f, (buffer.getData()[i] & 0xff) / 255f, hue, saturation, luminance);

            // Wrapping into [-180, 180] picks the shorter turn. Example: target 200, pixel 10
            // gives 190, wrapped to -170; amount 1.0 yields (10-170)%360 = -160, which is the same
            // angle as 200.
            var hueOffset = (this.hue - hue[0]) % 360f;
            if (hueOffset < -180f)
                hueOffset += 360f;
            else if (hueOffset > 180f)
                hueOffset -= 360f;

            newSaturation = saturation[0];
            newLuminance = luminance[0];
            newHue = (hue[0] + hueOffset * amount) % 360f;

            var colorScope = ColorFormat.hslToRgb(newHue, newSaturation, newLuminance);
            buffer.getData()[i + 2] = com.aspose.slides.internal.runtime.Operators.roundToByte(255f * colorScope.red, 13);
            buffer.getData()[i + 1] = com.aspose.slides.internal.runtime.Operators.roundToByte(255f * colorScope.green, 13);
            buffer.getData()[i] = com.aspose.slides.internal.runtime.Operators.roundToByte(255f * colorScope.blue, 13);
        }

        return buffer;
    }

    @Override
    String describe() {
        // Adds the hue, a space and the amount after the base description.
        return com.aspose.slides.ms.System.StringUtil.concat(super.describe(),
                com.aspose.slides.ms.System.SingleUtil.toStringDefault(hue), (char) 32,
                com.aspose.slides.ms.System.SingleUtil.toStringDefault(amount));
    }

    @Override
    public boolean equals(Object obj) {
        TintEffectiveData that = com.aspose.slides.internal.runtime.Operators.castAs(obj, TintEffectiveData.class);
        if (that == null)
            return false;

        if (com.aspose.slides.ms.System.TypeHelper.referenceEquals(this, obj))
            return true;

        return com.aspose.slides.internal.markup.ExceptionHandler.areEqual(this.hue, that.hue) && com.aspose.slides.internal.markup.ExceptionHandler.areEqual(this.amount, that.amount);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
