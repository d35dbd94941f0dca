/*
 * Tints an image by pulling each pixel's hue toward a fixed target hue by a percentage, keeping
 * saturation and luminance. applyTint edits the buffer in place, four bytes per pixel.
 * getEffective hands the same hue and amount to TintEffectiveData, whose transformImage uses
 * identical arithmetic.
 */
package com.aspose.slides;

/**
 * Represents a tint effect for an image.
 */
public class Tint extends ImageTransformOperation implements ITint, ImageEffect {

    private float hue;
    private float amount;

    Tint(float hue, float amount, ParentContainer parent) {
        super(parent);
        this.hue = hue;
        this.amount = amount;
    }

    @Override
    ImageBuffer applyTint(ImageBuffer buffer, IBaseSlide owner, ColorScope colorScheme) {
        float newHue = 0, newSaturation = 0, newLuminance = 0;
        // amount is a percentage, so 50 becomes 0.5: half of the hue offset is applied.
        float amount = this.amount / 100f;
        for (int i = 0; i < buffer.getData().length; i += 4) {
            // The one-element arrays act as output slots for rgbToHsl; the values they start with
            // are never read back.
            float[] hue_ = {newHue}, saturation = {newSaturation}, luminance = {newLuminance};

            // Bytes i+2, i+1 and i are read as red, green and blue, so pixels are stored blue
            // first; byte i+3 is never touched.
            ColorFormat.rgbToHsl((buffer.getData()[i + 2] & 0xff) / 255f, (buffer.getData()[i + 1] & 0xff) / 255f, (buffer.getData()[i] & 0xff) / 255f, hue_, saturation, luminance);

            // The offset is wrapped into [-180, 180] so the hue turns the short way round.
            // Example: target 10, pixel 350 gives (10-350)%360 = -340, wrapped to 20; with amount
            // 0.5 the new hue is (350+10)%360 = 0.
            var hueOffset = (this.hue - hue_[0]) % 360f;
            if (hueOffset < -180f)
                hueOffset += 360f;
            else if (hueOffset > 180f)
                hueOffset -= 360f;

            newSaturation = saturation[0];
            newLuminance = luminance[0];
            newHue = (hue_[0] + hueOffset * amount) % 360f;

            var colorScope = ColorFormat.hslToRgb(newHue, newSaturation, newLuminance);
            buffer.getData()[i + 2] = com.aspose.slides.internal.runtime.Operators.roundToByte(255f * colorScope.red, 13);
            buffer.getData()[i + 1] = com.aspose.slides.internal.runtime.Operators.roundToByte(255f * colorScope.green, 13);
            buffer.getData()[i] = com.aspose.slides.internal.runtime.Operators.roundToByte(255f * colorScope.blue, 13);
        }

        return buffer;

    }

    @Override
    String toText(IBaseSlide owner, ColorScope colorScheme) {
        // Appends the hue, a space and the amount to the base text.
        return com.aspose.slides.ms.System.StringUtil.concat(super.toText(owner, colorScheme), com.aspose.slides.ms.System.SingleUtil.toStringDefault(hue), (char) 32, com.aspose.slides.ms.System.SingleUtil.toStringDefault(amount));
    }

    @Override
    public boolean equals(Object obj) {
        // castAs yields null for null or any non-Tint object, so those compare unequal.
        Tint tint = com.aspose.slides.internal.runtime.Operators.castAs(obj, Tint.class);

        if (tint == null)
            return false;

        if (com.aspose.slides.ms.System.TypeHelper.referenceEquals(this, obj))
            return true;

        return com.aspose.slides.internal.markup.ExceptionHandler.areEqual(this.hue, tint.hue) && com.aspose.slides.internal.markup.ExceptionHandler.areEqual(this.amount, tint.amount);
    }

    final float getHue() {
        return this.hue;
    }

    @Override
    public final TintEffectiveData getEffective() {
        return new TintEffectiveData(this.hue, this.amount);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    final float getAmount() {
        return this.amount;
    }
}
