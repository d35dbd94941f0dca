/*
 * Wraps a Query as a resettable node iterator that numbers the nodes it yields: each successful
 * moveNext advances the query, raises a position counter and updates the held navigator. Clones
 * copy the navigator and the query, so a clone advances independently of its original.
 */
package com.aspose.slides.internal.xpath;

public class CountingIterator extends ResettableNodeIterator
{

    private com.aspose.slides.internal.navigation.NodeNavigator current;
    private Query source;
    private int count;

    public CountingIterator(com.aspose.slides.internal.navigation.NodeNavigator current, Query source)
    {
        // The navigator is cloned so that later moveTo calls here don't move the caller's
        // navigator.
        this.current = current.cloneNavigator();
        this.source = source;
    }

    protected CountingIterator(CountingIterator source)
    {
        this.current = source.current.cloneNavigator();
        this.source = (Query) source.source.cloneInstance();
        this.count = source.count;
    }

    @Override
    public void reset()
    {
        count = 0;
        source.reset();
    }

    @Override
    public Object deepClone()
    {
        return cloneInstance();
    }

    @Override
    public com.aspose.slides.internal.navigation.NodeIterator cloneInstance()
    {
        return new CountingIterator(this);
    }

    @Override
    public com.aspose.slides.internal.navigation.NodeNavigator getCurrent()
    {
        return current;
    }

    @Override
    public boolean moveNext()
    {
        com.aspose.slides.internal.navigation.NodeNavigator source = this.source.advance();
        if (source != null)
        {
            ++count;
            // The held navigator is moved onto the query's node when moveTo succeeds; otherwise a
            // clone of the query's navigator is held instead.
            current = current.moveTo(source) ? current : source.cloneNavigator();
            return true;
        }
        return false;
    }

    @Override
    public int getCurrentPosition()
    {
        // Is 1 after the first successful moveNext, and 0 before it or after reset.
        return count;
    }

    @Override
    public int getCount()
    {
        // The total comes from the query, not from the number of nodes moved over so far.
        return source.getCount();
    }
}
