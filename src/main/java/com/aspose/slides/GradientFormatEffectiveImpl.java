/*
 * Holds the resolved gradient settings of a fill and turns its stops into a sorted
 * position-to-colour list. loadFormat layers a GradientFormat over the current state and
 * overwrites only the properties the source sets. copyFrom and if__4 copy another instance, and O_
 * resets to the constructed defaults. The owned stop collection is filled by loading, resolved per
 * slide by do__5 and read by buildStopList. For simple two-stop and symmetric three-stop
 * gradients, buildStopList inserts extra blended stops.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.fn.new_;
import com.aspose.slides.ms.System.IDisposable;

public final class GradientFormatEffectiveImpl extends a6 implements IGradientFormatEffectiveData {
    /**
     * Paired by index with blendWeights. Each entry is a distance from a gradient end at which
     * buildStopList inserts a stop, and its mirror, 1 minus the entry, is used as well.
     */
    private static final float[] positionSteps = { 0.05f, 0.1f, 0.2f, 0.3f, 0.4f };
    /**
     * The fraction of the colour change applied at the matching positionSteps entry, for example
     * 0.014 at 0.05 and 0.333 at 0.4. Decoded colour therefore changes slowly near the ends and
     * quickly in the middle.
     */
    private static final float[] blendWeights = { 0.014f, 0.033f, 0.096f, 0.2f, 0.333f };
    /**
     * Filled from the source format's int__3 value when that value is non-null, and reset by O_.
     */
    private ai4 blendParams;
    /**
     * Built from four source values only when the source sets a direction or, lacking one, has
     * shape 2.
     */
    private ai4 colorParams;
    int tileFlip;
    float linearAngle;
    /**
     * -1 marks an unset direction after construction or reset; loadFormat resolves it to the
     * source value, 4 or 0.
     */
    int gradientDirection;
    boolean linearScaled;
    byte gradientShape;
    private GradientStopCollectionEffectiveData gradientStops;

    GradientFormatEffectiveImpl() {
        initialize();
    }

    /**
     * Raises to 1/2.2, about 0.4545, which undoes decodeGamma so blended channels return to the
     * stored encoding.
     */
    private static float encodeGamma(float value) {
        return (float) com.aspose.slides.ms.System.ae.new__3(value, 0.45454543828964233);
    }

    private static float powFloat(float x, float y) {
        return (float) com.aspose.slides.ms.System.ae.new__3(x, y);
    }

    /**
     * Exponent 2.2 maps a 0..1 channel into the space where buildStopList interpolates; for
     * example, 0.5 becomes about 0.218.
     */
    private static float decodeGamma(float value) {
        return (float) com.aspose.slides.ms.System.ae.new__3(value, 2.200000047683716);
    }

    /**
     * Same computation as powFloat; the three-stop branch uses it to decode with a gamma that may
     * have been set to 1.
     */
    private static float powFloatScaled(float x, float y) {
        return (float) com.aspose.slides.ms.System.ae.new__3(x, y);
    }

    /**
     * Creates the stop collection and both parameter objects once; later resets work on these same
     * instances.
     */
    private void initialize() {
        gradientStops = new GradientStopCollectionEffectiveData();
        gradientStops.do__4();

        blendParams = new ai4();
        colorParams = new ai4();
        gradientDirection = -1;
    }

    /**
     * Returns the scalars to their constructed defaults and clears the stops. The parameter
     * objects are reset in place through else__2, so references already returned by getBlendParams
     * or getColorParams still point to this object's fields.
     */
    @Override
    void O_() {
        gradientStops.do__4();
        blendParams.else__2();
        colorParams.else__2();
        gradientDirection = -1;
        gradientShape = 0;
        tileFlip = 0;
        linearAngle = 0;
        linearScaled = false;
    }

    @Override
    void a_(Object format) {
        // Any argument that is not a GradientFormat fails with ClassCastException before any state
        // changes.
        loadFormat((GradientFormat) format);
    }

    void loadFormat(GradientFormat format) {
        // The base class sees every call, including one with a null format, before the early
        // return below.
        super.a_(format);

        if (format == null) {
            return;
        }

        // Source properties use -1 for "not set", which keeps the value from an earlier load.
        // Several formats can therefore be layered by loading them in order.
        if (format.getGradientShape() != -1) {
            gradientShape = format.getGradientShape();
        }

        if (format.getGradientDirection() != -1) {
            gradientDirection = format.getGradientDirection();
            this.colorParams.do__7(new ai4(format.try__3(), format.byte__3(), format.case__2(), format.char__2()));
        } else {
            // With no explicit direction, the source's own shape decides. Shape 2 gets direction 4
            // plus the colour parameters. Any other shape, including unset -1, gets direction 0
            // and leaves colorParams as they were.
            if (format.getGradientShape() != 2) {
                gradientDirection = 0;
            }
            else {
                gradientDirection = 4;
                this.colorParams.do__7(new ai4(format.try__3(), format.byte__3(), format.case__2(), format.char__2()));
            }
        }

        // The angle from earlier loads is kept whenever n.for__3 returns true for the source
        // angle.
        if (!com.aspose.slides.ms.System.n.for__3(format.getLinearGradientAngle())) {
            linearAngle = format.getLinearGradientAngle();
        }

        // A tri-state flag: 1 means scaled, -1 keeps the current value, and any other value means
        // not scaled.
        if (format.getLinearGradientScaled() != -1) {
            linearScaled = format.getLinearGradientScaled() == 1;
        }

        if (format.getTileFlip() != -1) {
            tileFlip = format.getTileFlip();
        }

        if (format.int__3() != null) {
            blendParams.do__7(format.int__3());
        }

        // Stops are replaced as a whole only when the source has at least one; a null or empty
        // source list keeps the stops already loaded.
        if (format.getGradientStops() != null && format.getGradientStops().size() > 0) {
            gradientStops.do__4();

            IGenericEnumerator<IGradientStop> enumerator = format.getGradientStops().iterator();
            try {
                while (enumerator.hasNext()) {
                    // Each stop must be a GradientStop with a ColorFormat colour. Otherwise the
                    // cast throws partway through, after the old stops have already been cleared.
                    GradientStop gradientStop = (GradientStop) enumerator.next();
                    gradientStops.do__5(gradientStop.getPosition(), (ColorFormat) gradientStop.getColor());
                }
            } finally {
                // Disposal runs in finally, so it happens even when a cast above throws, but only
                // when the IDisposable check passes.
                if (com.aspose.slides.internal.mb.for_.do__19(enumerator, IDisposable.class)) {
                    enumerator.dispose();
                }
            }
        }
    }

    /**
     * Does nothing; only the two-argument overload below does work for this type.
     */
    @Override
    void do__10(IBaseSlide ownerSlide) {
    }

    /**
     * Passes the slide and colour source to each stop's do__5 in collection order; the stop list
     * itself does not change.
     */
    @Override
    void do__5(IBaseSlide ownerSlide, anv colorSource) {
        IGenericEnumerator<IGradientStopEffectiveData> enumerator = gradientStops.iterator();
        try {
            while (enumerator.hasNext()) {
                ((GradientStopEffectiveData) enumerator.next()).do__5(ownerSlide, colorSource);
            }
        } finally {
            if (com.aspose.slides.internal.mb.for_.do__19(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
    }

    /**
     * Copies every setting from another instance; a null argument leaves this one unchanged. Stops
     * are cleared and refilled through do__6 in the source's order. The parameter objects are
     * updated through do__7 instead of being reassigned, so the fields keep their own instances.
     */
    void copyFrom(GradientFormatEffectiveImpl fmt) {
        if (fmt == null) {
            return;
        }

        this.tileFlip = fmt.tileFlip;
        this.gradientDirection = fmt.getGradientDirection();
        this.linearAngle = fmt.linearAngle;
        this.linearScaled = fmt.linearScaled;
        this.gradientShape = fmt.gradientShape;
        this.blendParams.do__7(fmt.blendParams);
        this.colorParams.do__7(fmt.colorParams);

        gradientStops.do__4();
        IGenericEnumerator<IGradientStopEffectiveData> enumerator = fmt.gradientStops.iterator();
        try {
            while (enumerator.hasNext()) {
                GradientStopEffectiveData gs = (GradientStopEffectiveData) enumerator.next();
                this.gradientStops.do__6(gs);
            }
        } finally {
            if (com.aspose.slides.internal.mb.for_.do__19(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
    }

    @Override
    boolean do__8(a6 format) {
        // Throws ClassCastException for any other a6 subtype instead of returning false.
        return equalsOther((GradientFormatEffectiveImpl) format);
    }

    /**
     * Returns the internal object itself, so a caller's changes affect this format.
     */
    final ai4 getColorParams() {
        return colorParams;
    }


    @Override
    public final int getGradientDirection() {
        return gradientDirection;
    }

    @Override
    public final byte getGradientShape() {
        return gradientShape;
    }

    @Override
    public final IGradientStopCollectionEffectiveData getGradientStops() {
        return gradientStops;
    }

    @Override
    public final float getLinearGradientAngle() {
        return linearAngle;
    }

    @Override
    public final boolean getLinearGradientScaled() {
        return linearScaled;
    }

    @Override
    public final int getTileFlip() {
        return tileFlip;
    }

    final ai4 getBlendParams() {
        return blendParams;
    }

    @Override
    void if__4(a6 format) {
        copyFrom((GradientFormatEffectiveImpl) format);
    }

    /**
     * Direction and shape must match first. For shape 0, the angle (compared through the shared
     * float helper) and the scale flag must also match. Shapes 1 to 3 go on to compare tile flip
     * and stops. Any other shape counts as equal at that point, without comparing tile flip or
     * stops.
     */
    boolean equalsOther(GradientFormatEffectiveImpl regularNotNull) {
        if (regularNotNull == null) {
            return false;
        }
        if (this.gradientDirection != regularNotNull.getGradientDirection()) {
            return false;
        }
        if (this.gradientShape != regularNotNull.getGradientShape()) {
            return false;
        }
        switch (this.gradientShape) {
            case 0:
                if (!com.aspose.slides.internal.mf.throws_.do__22(this.linearAngle, regularNotNull.linearAngle) || this.linearScaled != regularNotNull.linearScaled) {
                    return false;
                }
                break;
            case 1:
            case 2:
                if (this.gradientDirection != regularNotNull.getGradientDirection()) {
                    return false;
                }
                break;
            case 3:
                break;
            default:
                return true;
        }
        if (this.tileFlip != regularNotNull.getTileFlip()) {
            return false;
        }
        if (this.gradientStops.size() != regularNotNull.getGradientStops().size()) {
            return false;
        }
        // Stops are compared pairwise by index, so the same stops in a different order make the
        // formats unequal.
        for (int i = 0; i < this.gradientStops.size(); i++) {
            if (!this.gradientStops.get_Item(i).equals(regularNotNull.getGradientStops().get_Item(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns null when there are fewer than two stops. Otherwise it maps positions to colours in
     * ascending order, ensures an end at 1.0 and at least two entries, and then smooths the plain
     * two-stop and symmetric three-stop cases with blended stops.
     */
    final SortedList<Float, new_> buildStopList() {
        // The target type for casting the cloned blend arrays in the three-stop branch.
        Class arrayType = float[].class;
        if (gradientStops.size() < 2) {
            return null;
        }

        SortedList<Float, new_> stops = new SortedList();
        // p starts below any valid position, so the first stop always counts as the furthest so
        // far; ties go to the later stop because the test uses >=.
        float p = -1.0f;
        new_ lastColor = new_.int__3.ch();
        IGenericEnumerator<IGradientStopEffectiveData> enumerator = gradientStops.iterator();
        try {
            while (enumerator.hasNext()) {
                GradientStopEffectiveData gs = (GradientStopEffectiveData) enumerator.next();
                // The first stop at a position wins, with two exceptions. A later stop at 0
                // (within 1e-6) replaces it. A later interior stop whose colour passes new_.if__7
                // against the stored one is placed 1e-7 further on, so two stops at 0.5 become
                // keys 0.5 and just above 0.5, a sharp edge.
                if (!stops.containsKey(gs.getPosition())) {
                    stops.addItem(gs.getPosition(), gs.do__4().ch());
                }
                else if (gs.getPosition() <= 1e-06f) {
                    stops.set_Item(gs.getPosition(), gs.do__4().ch());
                }
                else if (gs.getPosition() != 0.0f && gs.getPosition() != 1.0f && new_.if__7(stops.get_Item(gs.getPosition()), gs.do__4())) {
                    stops.addItem(gs.getPosition() + 1e-07f, gs.do__4().ch());
                }
                // The stop with the greatest position (the last one on ties) is combined with
                // lastColor through do__15, and lastColor later colours the closing stop at 1.0.
                if (gs.getPosition() >= p) {
                    p = gs.getPosition();
                    gs.do__4().do__15(lastColor);
                }
            }
        } finally {
            if (com.aspose.slides.internal.mb.for_.do__19(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        // Keys are sorted, so the last key is the largest; if it is below 1.0, the gradient is
        // extended to 1.0 with lastColor.
        if ((Float) stops.getKeys().get_Item(stops.size() - 1) < 1.0f) {
            stops.addItem(1.0f, lastColor.ch());
        }

        // This happens, for example, when both of two stops sit at 1.0. The keys collapse to
        // {1.0}, and a copy at 0.0 makes a solid two-entry gradient.
        if (stops.size() == 1) {
            stops.addItem(0.0f, ((new_) stops.getValues().get_Item(0)).ch());
        }

        // Two stops: add intermediate stops blended in gamma-decoded space
        if (gradientStops.size() == 2 && stops.size() == 2 && ((Float) stops.getKeys().get_Item(0)) == 0.0f && ((Float) stops.getKeys().get_Item(1)) == 1.0f) {
            // Only a plain 0-to-1 pair gets ten extra stops, five from each end. Alpha moves
            // linearly with position, while RGB moves by blendWeights in decoded space. For
            // example, the stop at 0.05 has alpha 5% but RGB 1.4% of the way to c2, and its mirror
            // at 0.95 has 98.6%.
            new_ c1 = ((new_) stops.getValues().get_Item(0)).ch();
            new_ c2 = ((new_) stops.getValues().get_Item(1)).ch();
            // Equal end colours need no extra stops, so the list stays at two entries.
            if (!c2.equals(c1.ch())) {
                // Channels are read as unsigned bytes and scaled to 0..1; alpha is never
                // gamma-decoded.
                float argb1A = (float) (c1.char__2() & 0xFF) / 255;
                float argb1R = decodeGamma((float) (c1.else__2() & 0xFF) / 255);
                float argb1G = decodeGamma((float) (c1.goto__2() & 0xFF) / 255);
                float argb1B = decodeGamma((float) (c1.long__2() & 0xFF) / 255);

                float argb2A = (float) (c2.char__2() & 0xFF) / 255;
                float argb2R = decodeGamma((float) (c2.else__2() & 0xFF) / 255);
                float argb2G = decodeGamma((float) (c2.goto__2() & 0xFF) / 255);
                float argb2B = decodeGamma((float) (c2.long__2() & 0xFF) / 255);

                // Room for the two ends plus five mirrored pairs.
                stops.setCapacity(2 + blendWeights.length * 2);
                for (int i = 0; i < blendWeights.length; i++) {
                    stops.addItem(positionSteps[i], new n7(argb1A + (positionSteps[i] * (argb2A - argb1A)), encodeGamma(argb1R + (blendWeights[i] * (argb2R - argb1R))), encodeGamma(argb1G + (blendWeights[i] * (argb2G - argb1G))), encodeGamma(argb1B + (blendWeights[i] * (argb2B - argb1B)))).do__5().ch());
                    stops.addItem(1 - positionSteps[i], new n7(argb1A + ((1 - positionSteps[i]) * (argb2A - argb1A)), encodeGamma(argb1R + ((1 - blendWeights[i]) * (argb2R - argb1R))), encodeGamma(argb1G + ((1 - blendWeights[i]) * (argb2G - argb1G))), encodeGamma(argb1B + ((1 - blendWeights[i]) * (argb2B - argb1B)))).do__5().ch());
                }
            }
        }
        // Three stops with equal ends: add intermediate stops on both sides of the middle stop
        else if (gradientStops.size() == 3 && stops.size() == 3 && ((new_) stops.getValues().get_Item(0)).equals(((new_) stops.getValues().get_Item(2)).ch()) && ((Float) stops.getKeys().get_Item(0)) == 0.0f && ((Float) stops.getKeys().get_Item(2)) == 1.0f) {
            // Applies only when three original stops map to keys 0, mid and 1 with equal end
            // colours; a middle colour equal to the ends adds nothing.
            new_ color1 = ((new_) stops.getValues().get_Item(0)).ch();
            new_ color2 = ((new_) stops.getValues().get_Item(1)).ch();
            if (!color2.equals(color1.ch())) {
                stops.setCapacity(2 + blendWeights.length * 2);
                // The inserted stops are scaled into [0, mid] and [mid, 1] around the middle
                // stop's position.
                float mid = (Float) stops.getKeys().get_Item(1);
                float blendMap[] = (float[]) com.aspose.slides.internal.mb.for_.for__4(com.aspose.slides.ms.System.for_.do__18(blendWeights).deepClone(), arrayType);
                float blendPos[] = (float[]) com.aspose.slides.internal.mb.for_.for__4(com.aspose.slides.ms.System.for_.do__18(positionSteps).deepClone(), arrayType);
                float gamma = 2.2f;
                float invGamma = 0.45454544f;
                // A middle stop that is not fully opaque switches to plain interpolation: gamma 1,
                // with weights equal to the positions, so colour changes at the same rate as
                // position.
                if ((color2.char__2() & 0xFF) < 255) {
                    blendMap = (float[]) com.aspose.slides.internal.mb.for_.for__4(com.aspose.slides.ms.System.for_.do__18(positionSteps).deepClone(), arrayType);
                    blendPos = (float[]) com.aspose.slides.internal.mb.for_.for__4(com.aspose.slides.ms.System.for_.do__18(positionSteps).deepClone(), arrayType);
                    invGamma = gamma = 1;
                }

                float argb1A = (float) (color1.char__2() & 0xFF) / 255;
                float argb1R = powFloatScaled((float) (color1.else__2() & 0xFF) / 255, gamma);
                float argb1G = powFloatScaled((float) (color1.goto__2() & 0xFF) / 255, gamma);
                float argb1B = powFloatScaled((float) (color1.long__2() & 0xFF) / 255, gamma);

                float argb2A = (float) (color2.char__2() & 0xFF) / 255;
                float argb2R = powFloatScaled((float) (color2.else__2() & 0xFF) / 255, gamma);
                float argb2G = powFloatScaled((float) (color2.goto__2() & 0xFF) / 255, gamma);
                float argb2B = powFloatScaled((float) (color2.long__2() & 0xFF) / 255, gamma);

                for (int i = 0; i < blendPos.length; i++) {
                    // With mid 0.5 and i = 0, the four stops land at 0.025, 0.475, 0.975 and
                    // 0.525. Near the ends, alpha moves 5% and RGB 1.4% toward color2; near the
                    // middle, they move 95% and 98.6%, with gamma 2.2.
                    stops.addItem(blendPos[i] * mid, new n7(argb1A + (blendPos[i] * (argb2A - argb1A)), powFloat(argb1R + (blendMap[i] * (argb2R - argb1R)), invGamma), powFloat(argb1G + (blendMap[i] * (argb2G - argb1G)), invGamma), powFloat(argb1B + (blendMap[i] * (argb2B - argb1B)), invGamma)).do__5().ch());
                    stops.addItem((1 - blendPos[i]) * mid, new n7(argb1A + ((1 - blendPos[i]) * (argb2A - argb1A)), powFloat(argb1R + ((1 - blendMap[i]) * (argb2R - argb1R)), invGamma), powFloat(argb1G + ((1 - blendMap[i]) * (argb2G - argb1G)), invGamma), powFloat(argb1B + ((1 - blendMap[i]) * (argb2B - argb1B)), invGamma)).do__5().ch());
                    stops.addItem(1 - blendPos[i] * (1 - mid), new n7(argb1A + (blendPos[i] * (argb2A - argb1A)), powFloat(argb1R + (blendMap[i] * (argb2R - argb1R)), invGamma), powFloat(argb1G + (blendMap[i] * (argb2G - argb1G)), invGamma), powFloat(argb1B + (blendMap[i] * (argb2B - argb1B)), invGamma)).do__5().ch());
                    stops.addItem(blendPos[i] * (1 - mid) + mid, new n7(argb1A + ((1 - blendPos[i]) * (argb2A - argb1A)), powFloat(argb1R + ((1 - blendMap[i]) * (argb2R - argb1R)), invGamma), powFloat(argb1G + ((1 - blendMap[i]) * (argb2G - argb1G)), invGamma), powFloat(argb1B + ((1 - blendMap[i]) * (argb2B - argb1B)), invGamma)).do__5().ch());
                }
            }
        }
        return stops;
    }
}
