/*
 * Callback that a tree walk calls once for each SVG element.
 */
package com.aspose.slides;

public abstract class NodeVisitor extends com.aspose.slides.ms.System.Delegate {
    NodeVisitor() {
    }

    public abstract void visit(com.aspose.slides.internal.svgdom.SvgElement node);
}
