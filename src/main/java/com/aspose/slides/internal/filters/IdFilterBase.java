/*
 * Shared Node filter base for the ID filters; the package-private constructor keeps subclasses
 * inside this package.
 */
package com.aspose.slides.internal.filters;

import com.aspose.slides.internal.matching.ItemFilter;
import com.aspose.slides.internal.nodes.Node;

public abstract class IdFilterBase extends ItemFilter<Node> {
    IdFilterBase() {
    }
}
