package com.aspose.slides.internal.schema;

public class NodeKindDefault  extends KindBase
{
    /**
     * The 32 passed to KindBase is independent of the type code reported below.
     */
    public NodeKindDefault()
    {
        super(32);
    }

    @Override
    public int getTypeCode()
    {
        return 23;
    }
}
