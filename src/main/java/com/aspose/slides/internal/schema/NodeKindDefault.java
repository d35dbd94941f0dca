package com.aspose.slides.internal.schema;

public class NodeKindDefault  extends KindBase
{
    /**
     * The 32 passed to KindBase is independent of the bit width reported below.
     */
    public NodeKindDefault()
    {
        super(32);
    }

    @Override
    public int getBitWidth()
    {
        return 23;
    }
}
