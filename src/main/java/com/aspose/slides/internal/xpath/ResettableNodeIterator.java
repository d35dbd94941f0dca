package com.aspose.slides.internal.xpath;

import com.aspose.slides.internal.navigation.NodeIterator;

/**
 * A node iterator that can start again from its first node.
 */
public abstract class ResettableNodeIterator extends NodeIterator {
    public abstract void reset();
}
