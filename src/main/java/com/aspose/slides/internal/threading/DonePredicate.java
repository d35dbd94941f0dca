/*
 * Predicate adapter that reports whether a list item, which must be a Future, has completed;
 * CleanupTask hands it to removeAll. An item that is not a Future throws ClassCastException.
 */
package com.aspose.slides.internal.threading;

import com.aspose.slides.ms.System.Predicate;

import java.util.concurrent.Future;

public class DonePredicate extends Predicate
{
    final CleanupTask cleanup;

    DonePredicate(CleanupTask cleanup)
    {
        this.cleanup = cleanup;
    }

    public boolean isDone(Future<?> f)
    {
        return f.isDone();
    }

    @Override
    public boolean invoke(Object item)
    {
        return isDone((Future<?>) item);
    }
}
