package com.aspose.slides.ms.System;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * Lifetime bookkeeping of objects that hold outside resources: track keeps an object alive
 * (it is referenced from here) until release; suppressFinalize records that an object was
 * disposed, so no final cleanup is due for it any more.
 */
public final class AnimationElementBase
{
    private static final Set<Object> tracked = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>()));

    private AnimationElementBase()
    {
    }

    public static void track(Object obj)
    {
        if (obj == null)
            throw new com.aspose.slides.exceptions.ArgumentNullException("obj");
        tracked.add(obj);
    }

    public static void release(Object obj)
    {
        if (obj == null)
            throw new com.aspose.slides.exceptions.ArgumentNullException("obj");
        tracked.remove(obj);
    }

    public static void suppressFinalize(Object obj)
    {
        if (obj == null)
            throw new com.aspose.slides.exceptions.ArgumentNullException("obj");
        tracked.remove(obj);
    }
}
