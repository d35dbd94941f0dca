/*
 * Renders an element by adding at most one area to its parent, and only when the element has an
 * id. In that case renderNode first reports the id as unsupported through the diagnostics, then
 * picks the area by the parent's layout type. getCurrentCase returns an empty InlineArea, tagged
 * with the id when there is one.
 */
package com.aspose.slides.internal.layout;

import com.aspose.slides.internal.linebreak.AreaDecorator;
import com.aspose.slides.internal.linebreak.LayoutContext;
import com.aspose.slides.internal.linebreak.Position;

public class ContainerLayout extends LayoutEngineBase {
    public ContainerLayout(com.aspose.slides.internal.elements.AnimationElementBase animationElementBase) {
        super(animationElementBase);
    }

    @Override
    public void renderNode(com.aspose.slides.internal.items.ItemIterator<Position> iterator, LayoutContext context) {
        if (this.element.hasId()) {
            failUnsupported();
            com.aspose.slides.internal.area.Area area;
            // Inside an inline parent that is not an inline wrapper, a bare FillerArea carrying
            // only the producer id is added. Every other parent gets the area from buildArea.
            if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(this.parent, com.aspose.slides.internal.linebreak.InlineParentLayout.class) && !com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(this.parent, com.aspose.slides.internal.linebreak.InlineWrapperLayout.class)) {
                area = new com.aspose.slides.internal.area.FillerArea();
                AreaDecorator.setProducerId(area, this.element.getId());
            } else {
                area = buildArea();
            }
            this.parent.addChildArea(area);
        }
        // The positions are drained whether or not an area was added, so the caller's iterator
        // always ends exhausted.
        while (iterator.hasNext()) {
            iterator.next();
        }
    }

    @Override
    public com.aspose.slides.internal.inline.InlineArea getCurrentCase(LayoutContext context) {
        com.aspose.slides.internal.inline.InlineArea area = new com.aspose.slides.internal.inline.InlineArea();
        if (this.element.hasId()) {
            AreaDecorator.setProducerId(area, this.element.getId());
        }
        return area;
    }

    @Override
    public void failUnsupported() {
        getDiagnostics().reportUnsupported(this.element.getId());
    }
}
