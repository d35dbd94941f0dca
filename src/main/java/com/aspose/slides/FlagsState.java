package com.aspose.slides;

/**
 * Serialization state that packs the source node's shape id presence (bit 1)
 * and hidden state (bit 2) into a byte.
 */
public class FlagsState extends StateFlagsBase
{
    private byte flags = 0;
    FlagsState(ShapeNodeInfo source)
    {
        super(source);
    }
    @Override
    void updateFlags()
    {
        super.updateFlags();
        // Value 1 when the shape id is non-zero. Hidden adds 2, so both give 3.
        flags = (byte)(0xFF&(byte)(((sourceNode.getShapeId() != 0)?1:0)));
        flags |= 0xFF&(byte)(((sourceNode.isHidden() != 0)?2:0));
    }
    final byte getFlags()
    {
        return flags;
    }
}
