package com.aspose.slides.Collections;

/**
 * Base of typed collections: subclasses keep their items in the inner list.
 */
public abstract class CollectionBase
{
    private final ArrayList innerList = new ArrayList();

    protected CollectionBase()
    {
    }

    protected ArrayList getInnerList()
    {
        return innerList;
    }
}
