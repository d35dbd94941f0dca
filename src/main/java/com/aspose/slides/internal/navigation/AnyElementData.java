package com.aspose.slides.internal.navigation;

/**
 * What an XPath query runs over and hands on: a node iterator or query that can copy itself
 * (the copy walks on from the same place by itself).
 */
public abstract class AnyElementData {
    public abstract Object deepClone();

    public abstract AnyElementData cloneInstance();
}
