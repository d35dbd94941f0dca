package com.aspose.slides.internal.color;

import com.aspose.slides.internal.runtime.TypeHelper;

/**
 * Reads 'mft2' tags, whose table entries are 16-bit values.
 */
public class ChannelTransform extends MatrixCurveTag
{
    ChannelTransform()
    {
    }

    @Override
    protected float[] readFloats(ProfileReader reader, int count)
    {
        // Table entries are 16-bit unsigned values read as normalized floats.
        return reader.readNormalizedUInt16Array(TypeHelper.castToInt32(count, 8));
    }

    /**
     * Gets a value indicating whether this tag is valid.
     *
     * @return true if this tag is valid, false otherwise.
     */
    @Override
    public boolean isValid()
    {
        // Always true; this type does no structural checks.
        return true;
    }

    /**
     * Reads tag's entry count.
     *
     * @param reader The reader.
     * @return entry count
     */
    @Override
    protected int getEntryCount(ProfileReader reader)
    {
        // The entry count is a 16-bit field for this tag type.
        return reader.readUInt16();
    }

    /**
     * Checks type signature.
     *
     * @throws InvalidTagException If it is invalid.
     */
    @Override
    protected void checkSignature()
    {
        // Only 'mft2' signatures are accepted; any other throws InvalidTagException.
        if (typeSignature != 1835430962)     // 'mft2'
            throw new InvalidTagException();
    }

    /**
     * Returns CLUT element's segment types.
     *
     * @return segment type.
     */
    @Override
    protected byte getSegmentType()
    {
        return 2;
    }
}
