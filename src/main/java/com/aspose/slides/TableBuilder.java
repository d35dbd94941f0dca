/*
 * Builds a slide table from the laid-out cells of an HTML table. addCellValue must first register
 * every cell node, keeping one render context per node for its text. render then calls buildTable,
 * which snaps each cell's edges to a grid of 6 and turns the distinct edges into row and column
 * sizes before adding the table to the render state's shapes. It then walks the cells in
 * registration order to merge spans and copy padding, alignment, borders, fill and text. Every
 * geometry lookup goes through the render state's resolver and SlideBuilder.cloneLayoutMetrics.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.cells.CellProperties;
import com.aspose.slides.internal.cellstyle.CellBackground;
import com.aspose.slides.internal.cellstyle.CellBorder;
import com.aspose.slides.ElementContext;
import com.aspose.slides.internal.elements.HtmlElement;
import com.aspose.slides.internal.geometry.GeometryMath;
import com.aspose.slides.internal.geometry.Span;
import com.aspose.slides.internal.layout.LayoutNode;
import com.aspose.slides.internal.state.StateSnapshot;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.tree.TreeNode;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;

public class TableBuilder extends ShapeRenderer2 {
    /**
     * Maps each cell node to the render context that collects its text; only addCellValue adds
     * entries.
     */
    private final Dictionary<LayoutNode, ChartRenderContext> cellEntries = new Dictionary<LayoutNode, ChartRenderContext>();
    /**
     * Holds the same nodes in first-seen order, because buildTable merges and fills cells in this
     * order while the dictionary serves lookups.
     */
    private final List<LayoutNode> cellKeys = new List<LayoutNode>();

    public TableBuilder(RenderState renderState, LayoutNode key) {
        super(renderState, key);
    }

    /**
     * Rounds to the nearest multiple of 6, with ties going to the even multiple: 8 gives 6, 9
     * gives 12 and 15 also gives 12.
     */
    private static float snapToGrid(float x)
    {
        return (float) MathUtil.roundHalfEven(x / 6f) * 6f;
    }

    /**
     * Text frame margins are zeroed and the padding goes to the cell margins instead. The cell
     * width is passed when converting left and right padding, and the cell height for top and
     * bottom.
     */
    private void applyCellProperties(Cell cell, CellProperties props)
    {
        ITextFrameFormat frameFormat = cell.getTextFrame().getTextFrameFormat();
        frameFormat.setMarginLeft(0.0);
        frameFormat.setMarginRight(0.0);
        frameFormat.setMarginTop(0.0);
        frameFormat.setMarginBottom(0.0);

        cell.setMarginLeft(SlideBuilder.convertMeasureToPoints(props.getPadding().getLeft().getValue(), (float)cell.getWidth(), 0, 0));
        cell.setMarginTop(SlideBuilder.convertMeasureToPoints(props.getPadding().getTop().getValue(), (float)cell.getHeight(), 0, 0));
        cell.setMarginRight(SlideBuilder.convertMeasureToPoints(props.getPadding().getRight().getValue(), (float)cell.getWidth(), 0, 0));
        cell.setMarginBottom(SlideBuilder.convertMeasureToPoints(props.getPadding().getBottom().getValue(), (float)cell.getHeight(), 0, 0));

        // Without a vertical-align value the anchoring is left alone; 5 gives anchoring 1, 6 and 7
        // give 2, and any other value gives 0.
        if (props.getVerticalAlign().hasValue()) {
            int verticalAlign = props.getVerticalAlign().getValue();
            switch (verticalAlign) {
                default:
                    cell.getTextFrame().getTextFrameFormat().setAnchoringType((byte)0);
                    break;
                case 5:
                    cell.getTextFrame().getTextFrameFormat().setAnchoringType((byte)1);
                    break;
                case 6:
                case 7:
                    cell.getTextFrame().getTextFrameFormat().setAnchoringType((byte)2);
                    break;
            }
        }

        // Borders are applied before the fill, and each side is handled independently by
        // applyBorder.
        applyBorder((LineFormat)cell.getCellFormat().getBorderLeft(), props.getBorders().getLeft());
        applyBorder((LineFormat)cell.getCellFormat().getBorderTop(), props.getBorders().getTop());
        applyBorder((LineFormat)cell.getCellFormat().getBorderRight(), props.getBorders().getRight());
        applyBorder((LineFormat)cell.getCellFormat().getBorderBottom(), props.getBorders().getBottom());

        applyCellFill((FillFormat)cell.getCellFormat().getFillFormat(), props.getBackground());
    }

    private void applyCellFill(FillFormat fill, CellBackground props)
    {

        // The image URL is resolved against the document path. When resolution or opening yields
        // null, the image step is skipped and only the color below can set a fill.
        if (!props.getImage().isNone())
        {

            String imageName = this.getRenderState().getPackageReader().resolvePath(this.getRenderState().getDocumentPath(), props.getImage().getUrl());
            if (imageName != null)
            {


                ByteSource imageStream = this.getRenderState().getPackageReader().openStream(imageName);
                if (imageStream != null) {
                    try  {
                        // The image is added to the presentation's image collection and used as a
                        // picture fill whose tile offsets come from the background position. The
                        // finally block disposes the stream even if adding the image throws.
                        IPPImage image = ((ImageCollection) this.getRenderState().getImages()).addImageFromStream(imageStream);
                        fill.setFillType(FillType.Picture);
                        fill.getPictureFillFormat().setPictureFillMode(0);
                        fill.getPictureFillFormat().getPicture().setImage(image);

                        ((PictureFillFormat)fill.getPictureFillFormat()).getTile().setOffsetX(SlideBuilder.convertMeasureToPoints(props.getPosition().getX(), 0, 0, 0));
                        ((PictureFillFormat)fill.getPictureFillFormat()).getTile().setOffsetY(SlideBuilder.convertMeasureToPoints(props.getPosition().getY(), 0, 0, 0));

                        ((PictureFillFormat)fill.getPictureFillFormat()).getTile().setScale(SlideBuilder.convertMeasureToPoints(props.getSize().getWidth().getLength(), 0, 0, 0) / (float)image.getWidth());
                        ((PictureFillFormat)fill.getPictureFillFormat()).getTile().setScale(SlideBuilder.convertMeasureToPoints(props.getSize().getHeight().getLength(), 0, 0, 0) / (float)image.getHeight());
                    } finally {
                        if(imageStream != null) {
                            imageStream.dispose();
                        }
                    }
                }
            }

        }

        // A color is applied after any image and switches the fill type to Solid, so a cell with
        // both ends with a solid fill.
        if (!props.getColor().isNone())
        {

            fill.setFillType(FillType.Solid);
            ((ColorFormat)fill.getSolidFillColor()).applyColor(props.getColor().getValue());
        }

    }

    /**
     * Style codes 0 and 1 remove the border and return before color and width. Code 2 gives dots,
     * 3 dash style 2, 5 line style 1, and 4 and 6 to 9 a single solid line. Unknown codes keep the
     * current style but still get color and width.
     */
    private static void applyBorder(LineFormat border, CellBorder props)
    {
        switch (props.getStyle())
        {
            case 0:
            case 1:
                border.getFillFormat().setFillType(FillType.NoFill);
                return;

            case 2:
                border.setStyle(LineStyle.Single);
                border.setDashStyle(LineDashStyle.Dot);
                break;

            case 3:
                border.setStyle(LineStyle.Single);
                border.setDashStyle((byte) 2);
                break;

            case 5:
                border.setStyle((byte) 1);
                border.setDashStyle(LineDashStyle.Solid);
                break;

            case 4:
            case 6:
            case 7:
            case 8:
            case 9:
                border.setStyle(LineStyle.Single);
                border.setDashStyle(LineDashStyle.Solid);
                break;

            default:
                break;
        }

        border.getFillFormat().setFillType(FillType.Solid);
        ((ColorFormat)border.getFillFormat().getSolidFillColor()).applyColor(props.getColor().getValue());

        // An explicit width is converted to points, and keywords 0, 1 and 2 give widths 1, 2 and
        // 3. Any other keyword returns with the color set but the width unchanged.
        double width = 0;
        if (props.getWidth().isExplicit())
        {
            width = SlideBuilder.convertMeasureToPoints(props.getWidth().getLength(), 0, 0, 0);
        }
        else
        {
            switch (props.getWidth().getKeyword())
            {
                case 0:
                    width = 1;
                    break;

                case 1:
                    width = 2;
                    break;

                case 2:
                    width = 3;
                    break;

                default:
                    return;
            }
        }

        border.setWidth(width);
    }

    /**
     * Four sorted lists act as sorted sets of distinct snapped edges: tops in xpositions, bottoms
     * in xpositions1, lefts in ypositions and rights in ypositions1. Their Boolean values are
     * never read, and equal edges from different cells collapse into one key.
     */
    private void buildTable(ShapeCollection slidePresentation) {

        SortedList<Float, Boolean> xpositions = new SortedList<Float, Boolean>();
        SortedList<Float, Boolean> xpositions1 = new SortedList<Float, Boolean>();
        SortedList<Float, Boolean> ypositions = new SortedList<Float, Boolean>();
        SortedList<Float, Boolean> ypositions1 = new SortedList<Float, Boolean>();
        Dictionary.Enumerator enumerator = cellEntries.iterator();
        try {
            while (enumerator.hasNext()) {
                KeyValuePair pair = (KeyValuePair) enumerator.next();
                ElementContext elemctx = getRenderState().getResolver().resolve((TreeNode)pair.getKey());
                GeometryMath gm = SlideBuilder.cloneLayoutMetrics(elemctx).getGeometry();
                // Cells with empty geometry contribute no edges, and the second pass skips them
                // again.
                if (gm.isEmpty()) {
                    continue;
                }

                xpositions.set_Item(Float.valueOf(snapToGrid(gm.getTop())), Boolean.TRUE);
                xpositions1.set_Item(Float.valueOf(snapToGrid(gm.getBottom())), Boolean.TRUE);
                ypositions.set_Item(Float.valueOf(snapToGrid(gm.getLeft())), Boolean.TRUE);
                ypositions1.set_Item(Float.valueOf(snapToGrid(gm.getRight())), Boolean.TRUE);
            }
        }
        finally {
            // The enumerator is disposed in finally when it is disposable, so an exception while
            // resolving a node still releases it.
            if (TypeHelper.isInstance(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        // The lists are filled together, so when no cell had geometry both are empty and no table
        // is added.
        if (xpositions.size() < 1 || ypositions.size() < 1)
        {
            return;
        }

        // The i-th entry of rows is the i-th snapped right minus the i-th snapped left, and cols
        // is built likewise from bottoms and tops. For example, lefts 0 and 60 with rights 60 and
        // 120 give rows 60 and 60.
        double[] rows = new double[ypositions.size()];
        double[] cols = new double[xpositions.size()];

        for (int i = 0; i < rows.length; i++) {
            rows[i] = ypositions1.getKeys().get_Item(i) - ypositions.getKeys().get_Item(i);
        }
        for (int j = 0; j < cols.length; j++) {
            cols[j] = xpositions1.getKeys().get_Item(j) - xpositions.getKeys().get_Item(j);
        }
       // The table is placed at the smallest snapped left and top edges, then given style preset
       // 3.
       Table table = (Table) slidePresentation.addTable(ypositions.getKeys().get_Item(0), xpositions.getKeys().get_Item(0) , rows, cols);
        table.setStylePreset(3);
        List.Enumerator<LayoutNode> snapshot = this.cellKeys.iterator();

        try  {
            while(true) {
                if (!snapshot.hasNext()) {
                    break;
                }

                LayoutNode k = (LayoutNode)snapshot.next();
                ElementContext elementContext = getRenderState().getResolver().resolve(k);
                GeometryMath gm = SlideBuilder.cloneLayoutMetrics(elementContext).getGeometry();
                if (gm.isEmpty()) {
                    continue;
                }

                // The cell's snapped edges are found by exact key, which matches because the first
                // pass stored the same snapToGrid values. For lefts [0, 60] and rights [60, 120],
                // a cell from 0 to 120 gets i0 0 and i1 1, so it is merged across two entries.
                int i0 = ypositions.indexOfKey((Object)snapToGrid(gm.getLeft()));
                int i1 = ypositions1.indexOfKey((Object)snapToGrid(gm.getRight()));
                int j0 = xpositions.indexOfKey((Object)snapToGrid(gm.getTop()));
                int j1 = xpositions1.indexOfKey((Object)snapToGrid(gm.getBottom()));

                if (i1 - i0 > 0 || j1 - j0 > 0) {
                    table.mergeCells(table.get_Item(i0, j0), table.get_Item(i1, j1), false);
                }

                // After any merge, the cell at the start indexes receives padding, alignment,
                // borders, fill and the text collected in its render context.
                Cell cell = (Cell)table.get_Item(i0, j0);
                applyCellProperties(cell, ((HtmlElement)elementContext.getNode()).getCellProperties());
                ((ChartRenderContext)this.cellEntries.get_Item(k)).getTextBuilder().fillTextFrame((TextFrame)cell.getTextFrame());
                // removeAt(0) runs after filling, so the frame must hold at least one paragraph at
                // that point.
                cell.getTextFrame().getParagraphs().removeAt(0);
            }
        } finally {
            if(TypeHelper.isInstance(snapshot, IDisposable.class)) {
                ((IDisposable)snapshot).dispose();
            }

        }

    }

    @Override
    public void render() {
        ShapeCollection shapes = (ShapeCollection) this.getRenderState().getShapes();
        this.buildTable(shapes);
    }

    /**
     * A node seen for the first time gets a new render context built from its parent context's
     * content and is recorded in both collections. Later calls for the same node reuse that
     * context, and each call renders the given snapshot into it.
     */
    final void addCellValue(ElementContext elementContext, StateSnapshot stateSnapshot, SlideBuilder builder) {
        LayoutNode itemKey = (LayoutNode)elementContext.getNode();
        ChartRenderContext[] found = { null };

        boolean notFound = !this.cellEntries.tryGetValue(itemKey, found);
        ChartRenderContext value = found[0];
        if (notFound) {
            value = new ChartRenderContext(elementContext.getParentContext().getContent(), itemKey, this.getRenderState());
            this.cellEntries.addItem(itemKey, value);
            this.cellKeys.addItem(itemKey);
        }

        ChartRenderContext tcell = value;
        tcell.renderVoid((StateSnapshot)stateSnapshot);
    }

    @Override
    public void applyClip(Span clipping) {
        throw new NotImplementedException();
    }

    @Override
    public float getOpacity() {
        return 0;
    }
}
