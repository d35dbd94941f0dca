package com.aspose.slides.Collections;

/**
 * Base of typed collections: subclasses keep their items in the inner list.
 */
public abstract class CollectionBase implements IEnumerable
{
    private final ArrayList innerList = new ArrayList();

    protected CollectionBase()
    {
    }

    protected ArrayList getInnerList()
    {
        return innerList;
    }

    /** The item at index in the inner list; typed subclasses override it with their own cast. */
    public Object get_Item(int index)
    {
        return innerList.get_Item(index);
    }

    public int size()
    {
        return innerList.size();
    }

    /** The items of the inner list in order. */
    public IEnumerator iterator()
    {
        return innerList.iterator();
    }
}
