package com.aspose.slides.internal.color;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.StringUtil;

/**
 * Base for profile-driven transforms. Instances come from create, which binds the profile,
 * direction and element id; initMatrix and the matrix helpers rely on that binding.
 */
public abstract class ColorTransform
{
    private Profile profile;        // Profile to which this transform is bound
    private boolean forward;        // forward or backward transform
    /**
     * Holds the element id passed to create, not the factory type; initMatrix switches on it.
     */
    private int transformType;      // element identifier the transform was created for

    //------------------------------------------------------------------------------------------------------------------
    // Matrix
    //
    private boolean hasMatrix = false;
    /**
     * Per-channel scale and offset. They are used only while hasMatrix is true, and only
     * initMatrix sets it.
     */
    private float[] scale = new float[3];
    private float[] offset = new float[3];

    /**
     * Initializes a new instance of the <see cref="ColorTransform"/> class.
     */
    ColorTransform()
    {
    }

    /**
     * Creates the specified profile.
     *
     * @param profile The profile.
     * @param forward If set to <c>true</c> this is forward transform.
     * @param elementId The element identifier.
     * @return ColorTransform.
     */
    public static ColorTransform create(Profile profile, boolean forward, int elementId)
    {
        ColorTransform transform = null;
        Tag transformTag = null;

        // element 3 shares the table of element 1
        int elementIndex = ((elementId == 3) ? 1 : elementId);

        // Forward reads an A2B tag and maps colorSpace to PCS. The per-element tag is tried first,
        // then the element 0 tag.
        if (forward)
        {
            // 'A2B0' + element index
            transformTag = profile.getTag(TypeHelper.castToInt32(TypeHelper.castToInt64(1093812784L, 10) + TypeHelper.castToInt64((long) elementIndex, 10), 10));

            if (transformTag == null)
                transformTag = profile.getTag(1093812784);      // 'A2B0'

            if (transformTag != null)
            {
                int transformType;
                // Three-channel spaces map to type 1 and four-channel ones to type 2, and both
                // build a LutTransform. Any other space throws here, including 'GRAY', even though
                // the untagged path below accepts 'GRAY'.
                switch(profile.getHeader().colorSpace)
                {
                    case 860048466:     // '3CLR'
                    case 1129142560:    // 'CMY '
                    case 1212961568:    // 'HLS '
                    case 1213421088:    // 'HSV '
                    case 1281450528:    // 'Lab '
                    case 1282766368:    // 'Luv '
                    case 1380401696:    // 'RGB '
                    case 1482250784:    // 'XYZ '
                    case 1497588338:    // 'YCbr'
                    case 1501067552:    // 'Yxy '
                    {
                        transformType = 1;
                        break;
                    }
                    case 876825682:     // '4CLR'
                    case 1129142603:    // 'CMYK'
                    {
                        transformType = 2;
                        break;
                    }
                    default:
                    {
                        throw new NotSupportedException(StringUtil.formatString("Not supported ColorSpace: {0}", TypeHelper.box(profile.getHeader().colorSpace)));
                    }
                }

                transform = ColorTransformFactory.create(transformType, transformTag);
            }
        }
        else
        {
            // 'B2A0' + element index
            transformTag = profile.getTag(TypeHelper.castToInt32(TypeHelper.castToInt64(1110589744L, 10) + TypeHelper.castToInt64((long) elementIndex, 10), 10));

            if (transformTag == null)
                transformTag = profile.getTag(1110589744);      // 'B2A0'

            if (transformTag != null)
            {
                int transformType;
                // Backward needs a PCS of XYZ or Lab; any other PCS throws before a transform is
                // built.
                if (profile.getHeader().pcs == 1482250784 ||    // 'XYZ '
                    profile.getHeader().pcs == 1281450528)      // 'Lab '
                {
                    transformType = 1;
                }
                else
                {
                    throw new NotSupportedException(StringUtil.formatString("Wrong ColorSpace: {0}", TypeHelper.box(profile.getHeader().pcs)));
                }

                transform = ColorTransformFactory.create(transformType, transformTag);
            }
        }

        // Neither the element tag nor the element 0 tag exists. Only GRAY (pass-through) and RGB
        // (identity) profiles may go without one.
        if (transformTag == null)
        {
            if (profile.getHeader().colorSpace == 1196573017)         // 'GRAY'
                transform = ColorTransformFactory.create(6, null);
            else if (profile.getHeader().colorSpace == 1380401696)    // 'RGB '
                transform = ColorTransformFactory.create(0, null);
            else
                throw new InvalidTagException();
        }

        if (transform == null)
            throw new InvalidTransformException();

        // Binding happens after construction, so an instance taken straight from the factory has
        // no profile or direction.
        transform.init(profile, forward, elementId);

        return transform;
    }

    /**
     * Initializes the specified profile.
     *
     * @param profile The profile.
     * @param forward If set to <c>true</c> this is forward transform.
     * @param elementId The element identifier.
     */
    private void init(Profile profile, boolean forward, int elementId)
    {
        this.profile = profile;
        this.forward = forward;
        this.transformType = elementId;
    }

    /**
     * Gets the curve.
     *
     * @param elementId The element identifier.
     * @return Curve.
     */
    public Curve getCurve(int elementId)
    {
        // The tag must exist and be a Curve; otherwise InvalidCurveException.
        Tag curveTag = profile.getTag(elementId);

        if (curveTag == null || !TypeHelper.isInstanceOf(curveTag, Curve.class))
            throw new InvalidCurveException();

        return (Curve)curveTag;
    }

    /**
     * Applies the matrix.
     *
     * @param buffer The buffer.
     */
    private void applyMatrix(float[] buffer)
    {
        // For a Lab PCS, values go through tone curves before the scale and offset and through the
        // inverse curves after. isLinear is false here, so the curve variant runs unless a
        // subclass overrides it.
        if (profile.getHeader().pcs == 1281450528)      // 'Lab '
        {
            if (isLinear())
                ToneCurveHelper.applyLinear(buffer, false);
            else
                ToneCurveHelper.applyCurves(buffer, false);
        }

        // Results below zero are clamped after scale and offset.
        buffer[0] = IccUtils.clampNonNegative(buffer[0] * scale[0] + offset[0]);
        buffer[1] = IccUtils.clampNonNegative(buffer[1] * scale[1] + offset[1]);
        buffer[2] = IccUtils.clampNonNegative(buffer[2] * scale[2] + offset[2]);

        if (profile.getHeader().pcs == 1281450528)      // 'Lab '
        {
            if (isLinear())
                ToneCurveHelper.applyLinearInverse(buffer, false);
            else
                ToneCurveHelper.applyCurvesInverse(buffer, false);
        }
    }

    /**
     * Applies the matrix if this is a forward transform.
     *
     * @param buffer The buffer.
     */
    protected void applyMatrixForward(float[] buffer)
    {
        // Both are no-ops until initMatrix finds a matrix, and each runs only in its own
        // direction, so a pipeline can call both unconditionally.
        if (hasMatrix && this.forward)
            applyMatrix(buffer);
    }

    /**
     * Applies the matrix if this is a backward transform.
     *
     * @param buffer The buffer.
     */
    protected void applyMatrixInverse(float[] buffer)
    {
        if (hasMatrix && !this.forward)
            applyMatrix(buffer);
    }

    /**
     * Initializes the matrix.
     */
    public void initMatrix()
    {
        // Only element ids 0 and 3 get a matrix; any other id leaves hasMatrix false. Values are
        // reassigned on every call, so calling this twice never inverts twice.
        switch (this.transformType)
        {
            case 0:
                // Element 0 of a profile older than 4.0 gets a fixed per-channel scale and offset.
                if (TypeHelper.castToInt64(profile.getHeader().version, 10) < 0x04000000L)     // Version less then 4.00.00
                {
                    hasMatrix = true;

                    scale[0]  = 0.9965153f;  offset[0] = 0.00168002560f;
                    scale[1]  = 0.99652690f; offset[1] = 0.00173657660f;
                    scale[2]  = 0.99652080f; offset[2] = 0.00143502190f;

                    // The inverse of y = s*x + o is x = y*(1/s) - o*(1/s). The offset is computed
                    // after the scale is inverted, so it already uses 1/s. Example: s=0.5, o=0.1
                    // gives inverse scale 2 and offset -0.2, and 0.35 maps back to 0.5.
                    if (!forward)            // apply reverse offset and scale
                    {
                        scale[0] = 1/scale[0];
                        scale[1] = 1/scale[1];
                        scale[2] = 1/scale[2];

                        offset[0] = -offset[0] * scale[0];
                        offset[1] = -offset[1] * scale[1];
                        offset[2] = -offset[2] * scale[2];
                    }
                }
                break;

            case 3:
                // Element 3 requires a 'wtpt' tag of XYZ type; otherwise InvalidCurveException.
                Tag tagVtcs = profile.getTag(2004119668);      // 'wtpt'

                if (tagVtcs == null || !TypeHelper.isInstanceOf(tagVtcs, XyzType.class))
                    throw new InvalidCurveException();

                XyzType whitePointTag = (XyzType)tagVtcs;
                // When the tag's white point differs from the header's, each channel is scaled by
                // their ratio. Example: tag x 0.96 against header x 0.8 gives scale 1.2. Equal
                // points leave no matrix.
                if (XyzValue.isNotEqual(whitePointTag.getXyz(), profile.getHeader().illuminant))
                {
                    hasMatrix = true;

                    scale[0] = whitePointTag.getXyz().x / profile.getHeader().illuminant.x;
                    scale[1] = whitePointTag.getXyz().y / profile.getHeader().illuminant.y;
                    scale[2] = whitePointTag.getXyz().z / profile.getHeader().illuminant.z;

                    if (!forward)            // apply reverse scale
                    {
                        scale[0] = 1/scale[0];
                        scale[1] = 1/scale[1];
                        scale[2] = 1/scale[2];
                    }

                    offset[0] = 0;
                    offset[1] = 0;
                    offset[2] = 0;
                }
                break;
        }
    }

    /**
     * Transforms the specified buffer.
     *
     * @param buffer The buffer.
     */
    public abstract void transform(float[] buffer);

    /**
     * Builds the curve.
     *
     * @param elementId The element identifier.
     * @return Curve to use.
     */
    public Curve buildCurve(int elementId)
    {
        Curve curve = getCurve(elementId);
        // prepare runs before any lookup.
        curve.prepare();

        Curve tc = new TableCurve();

        // The table samples 2048 evenly spaced inputs from 0 to 1 inclusive. Entry i holds
        // lookup(i/2047), so entry 0 is lookup(0) and entry 2047 is lookup(1).
        int tableDim = 2048;

        tc.setTable(new float[tableDim]);
        for (int i = 0; i < tableDim; i++)
        {
            tc.getTable()[i] = curve.lookup(i / (float)(tableDim - 1));
        }

        return tc;
    }

    /**
     * Gets the output color space.
     *
     * @return ColorSpace.
     */
    public int getOutputSpace()
    {
        // Forward maps device colorSpace to PCS and backward the reverse; getInputSpace mirrors
        // this.
        if (forward)
            return profile.getHeader().pcs;
        else
            return profile.getHeader().colorSpace;
    }

    /**
     * Determines whether this instance is linear.
     *
     * @return true if linear.
     */
    public boolean isLinear()
    {
        // Base transforms report non-linear, which selects the curve-based path in applyMatrix.
        return false;
    }

    /**
     * Gets the input color space.
     *
     * @return ColorSpace.
     */
    public int getInputSpace()
    {
        if (forward)
            return profile.getHeader().colorSpace;
        else
            return profile.getHeader().pcs;
    }

    /**
     * Gets the profile to which this transform is bound.
     *
     * @return Profile.
     */
    public Profile getProfile()
    {
        return profile;
    }

    /**
     * Determines whether this instance is forward.
     *
     * @return true if forward.
     */
    public boolean isForward()
    {
        return forward;
    }

}
