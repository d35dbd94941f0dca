/*
 * Lays out a text model by running a table layout to its end and handing the brush layout to the
 * last glyph run. init creates both layouts. buildRows sets their parent, initializes them, and
 * collects rows until the table layout is finished. It adds one empty placeholder run if no rows
 * come back, marks itself arranged, and anchors every element to this node. arrange takes the
 * inner paths from the container and has each queued node arrange itself with one shared copy of
 * the render context.
 */
package com.aspose.slides.internal.layout;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.iteration.ForwardIterator;
import com.aspose.slides.internal.iteration.ItemIterator;
import com.aspose.slides.internal.iteration.ItemListIterator;
import com.aspose.slides.internal.iteration.LayoutItem;
import com.aspose.slides.internal.layoutcore.BrushLayout;
import com.aspose.slides.internal.layoutcore.ElementList;
import com.aspose.slides.internal.layoutcore.ItemList;
import com.aspose.slides.internal.layoutcore.LayoutAnchor;
import com.aspose.slides.internal.layoutcore.LayoutElement;
import com.aspose.slides.internal.layoutcore.LayoutObject;
import com.aspose.slides.internal.layoutcore.LayoutPath;
import com.aspose.slides.internal.layoutcore.NodeQueue;
import com.aspose.slides.internal.layoutcore.Positioned;
import com.aspose.slides.internal.layoutcore.RenderContext;
import com.aspose.slides.internal.layoutmodel.TextModel;
import com.aspose.slides.internal.runtime.TypeHelper;

public class TextLayout extends LayoutNode {
    /**
     * Set only when buildRows gets no rows; applyBrush accepts it even though it is empty.
     */
    private LayoutElement placeholderRun;
    private BrushLayout brushLayout;
    /**
     * Created in init, so init must come before buildRows or arrange.
     */
    private LayoutNode tableLayout;
    private TextModel model;

    public TextLayout(TextModel model) {
        super(model);
        this.model = model;
    }

    // Hands the brush to the last glyph run found, searching the items from the end.
    private void applyBrush(List<LayoutItem> items) {
        // Starts after the last item, so the brush goes to the last glyph run in the list.
        ItemIterator itemIterator = new ItemListIterator<>(items, items.size());
        GlyphRun glyphRun = null;

        while (itemIterator.hasPrevious() && glyphRun == null) {
            LayoutItem item = (LayoutItem) itemIterator.previous();
            // A direct element needs only to be a GlyphRun, even an empty one; runs among an
            // item's children must be non-empty.
            if (item.isElement()) {
                LayoutElement element = (LayoutElement) item.getElement();
                if (TypeHelper.isInstanceOf(element, GlyphRun.class)) {
                    glyphRun = (GlyphRun) element;
                }
            } else {
                List children = item.getChildren();
                ItemIterator childIterator = new ItemListIterator<>(children, children.size());

                while (childIterator.hasPrevious() && glyphRun == null) {
                    LayoutElement element = (LayoutElement) ((LayoutItem) childIterator.previous()).getElement();
                    // The && binds first, so the placeholder run is taken on its own even though
                    // it is empty.
                    if (TypeHelper.isInstanceOf(element, GlyphRun.class) && !element.isEmpty()
                            || element == this.placeholderRun) {
                        glyphRun = (GlyphRun) element;
                    }
                }
            }
        }

        // If no glyph run is found, no brush is assigned.
        if (glyphRun != null)
            glyphRun.setBrush(this.brushLayout);
    }

    @Override
    public void init() {
        this.tableLayout = new TableLayout(this.model.getTableModel());
        this.brushLayout = new BrushLayout(this.model.getBrushModel());
    }

    @Override
    public List<LayoutItem> getSplitItems(List<LayoutItem> list, int width, int level) {
        // After a split the brush moves to the last glyph run among the new pieces.
        List<LayoutItem> splitItems = super.getSplitItems(list, width, level);
        this.applyBrush(splitItems);
        return splitItems;
    }

    @Override
    public List<LayoutItem> buildRows(RenderContext renderContext, int width) {
        // Parent and initialization are applied on each call, before any rows are built.
        this.tableLayout.setParent(this);
        this.tableLayout.init();
        this.brushLayout.setParent(this);
        this.brushLayout.init();
        List rows = new List<>();

        // Loops until the table layout reports finished; a null batch adds nothing.
        while (!this.tableLayout.isFinished()) {
            List<LayoutItem> tableRows = this.tableLayout.buildRows(renderContext, width);
            if (tableRows != null)
                rows.addRange(tableRows);
        }

        // An empty result still yields one line holding a zero-width placeholder run, so the brush
        // always has a run to go to.
        if (rows.size() == 0) {
            List<LayoutItem> line = new ElementList();
            this.placeholderRun = new GlyphRun(0, null, null, true);
            line.addItem(this.placeholderRun);
            rows.addItem(line);
        }

        // Marked arranged before the brush is applied and the anchors are set.
        this.setArranged(true);
        this.applyBrush(rows);
        ItemIterator rowIterator = new ItemListIterator<>(rows);

        while (rowIterator.hasNext()) {
            ItemList children = ((LayoutItem) rowIterator.next()).getChildren();
            ItemIterator childIterator = new ItemListIterator<>(children);

            while (childIterator.hasNext()) {
                Positioned element = (LayoutElement) childIterator.next();
                // Each element in each row is anchored to this node, so every row must expose its
                // children.
                element.setAnchor(this.resolveAnchor(new LayoutAnchor(this, element.getPath())));
            }
        }

        return rows;
    }

    @Override
    public void arrange(ForwardIterator<LayoutPath> container, RenderContext renderContext) {
        List innerPaths = new List<>();

        while (container.hasNext()) {
            LayoutPath path = container.next();
            // Null paths and paths with no inner part are skipped.
            if (path != null && path.getInner() != null)
                innerPaths.addItem(path.getInner());
        }

        // For arranging, the table layout is parented to this node's parent rather than to this
        // node.
        this.tableLayout.setParent(this.getParent());
        // A copy is made so changes made while arranging do not touch the caller's context.
        RenderContext context = new RenderContext(renderContext);
        NodeQueue queue = new NodeQueue<>(new ItemListIterator<>(innerPaths));

        while (true) {
            LayoutObject node = queue.nextNode();
            // The loop ends only when the queue has no node left.
            if (node == null)
                return;

            node.arrange(queue, context);
            context.setOffset(context.getOffset());
            // After the first node, flag 256 stays set on the shared copy for every later node.
            context.setFlag(256, true);
        }
    }

}
