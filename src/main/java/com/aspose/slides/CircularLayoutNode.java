/*
 * Holds one series' category tree as a ring layout: the constructor builds the tree and shares a
 * full 360-degree sweep from angle 0, arrangeContent fits the root into a square, and
 * positionContent centres that square in the area.
 */
package com.aspose.slides;

public class CircularLayoutNode extends LayoutNode2
{
    private CategoryNode rootNode;
    
    public CircularLayoutNode(final SeriesRenderer seriesRenderer) {
        this.rootNode = new CategoryNode(seriesRenderer);
        this.addChild(this.rootNode);
        this.rootNode.layoutChildren(0.0, 360.0);
    }
    
    @Override
    protected void arrangeContent(final SizeF2 sizeF2) {
        this.rootNode.arrange(((OffsetPoint)sizeF2).toSquare());
    }
    
    @Override
    protected void positionContent(final SizeF2 sizeF2) {
        final float n = sizeF2.getWidth() - this.rootNode.getOffsetX();
        final float n2 = sizeF2.getHeight() - this.rootNode.getOffsetY();
        this.rootNode.setRelativeX(n / 2.0f);
        this.rootNode.setRelativeY(n2 / 2.0f);
        this.rootNode.markDirty();
    }
}
