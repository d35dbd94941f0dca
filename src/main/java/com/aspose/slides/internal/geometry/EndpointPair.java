/*
 * Immutable pair of TriangleMesher references fixed by the constructor, since both setters are
 * private. isEmpty is true only when both references are null; a pair with just one null side does
 * not count as empty.
 */
package com.aspose.slides.internal.geometry;

public class EndpointPair {
    
    public EndpointPair(TriangleMesher first, TriangleMesher second)
    {
        setFirst(first);
        setSecond(second);
    }
    
    private TriangleMesher first;

    private void setFirst(TriangleMesher value)
    {
        first = value;
    }

    public final TriangleMesher getFirst()
    {
        return first;
    }    

    public final boolean isEmpty()
    {
        return getFirst() == null && getSecond() == null;
    }

    private TriangleMesher second;

    private void setSecond(TriangleMesher value)
    {
        second = value;
    }

    public final TriangleMesher getSecond()
    {
        return second;
    }    
    
}
