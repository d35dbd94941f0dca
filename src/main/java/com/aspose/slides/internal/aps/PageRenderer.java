/*
 * Turns laid-out page areas into a tree of scene nodes. renderPage creates one ScenePage per page
 * viewport and pushes a root RenderNode. The base renderer then calls back into beginGroup,
 * endGroup, moveTo, lineTo, the border methods and the text, image and leader methods, which add
 * paths, text nodes and images to the group on top of groupStack. Tagged elements are tracked
 * alongside on elementStack and tagStack, and attachToCurrent counts and tags nodes made inside
 * them. Link areas collected during a page become hyperlink rectangles at the end of renderPage.
 * finishRendering must run after all pages: it flattens and z-orders each page and runs the
 * optional image and link passes.
 */
package com.aspose.slides.internal.aps;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Queue;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.area.PageViewport;
import com.aspose.slides.internal.areatree.Area;
import com.aspose.slides.internal.areatree.BlockViewport;
import com.aspose.slides.internal.layout4.Matrix2;
import com.aspose.slides.internal.areatree.RegionViewport;
import com.aspose.slides.internal.areatree.Trait;
import com.aspose.slides.internal.css4.StyleRule;
import com.aspose.slides.internal.colors.ColorConverter;
import com.aspose.slides.internal.runtime.AnyElementData;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing.Pen;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.engine.RenderEngine;
import com.aspose.slides.internal.engine.RenderingException;
import com.aspose.slides.internal.fontcollections.DefaultFontCollection;
import com.aspose.slides.internal.fonts.FontCollection;
import com.aspose.slides.internal.fonts.FontRegistry;
import com.aspose.slides.internal.fonts.Typeface;
import com.aspose.slides.internal.fonts.TypefaceDescriptor;
import com.aspose.slides.internal.fonts2.MatrixConverter;
import com.aspose.slides.internal.foreign.ForeignObject;
import com.aspose.slides.internal.graphics.Color;
import com.aspose.slides.internal.graphics.GeometryMath;
import com.aspose.slides.internal.graphics.RasterImage;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.graphics.Span;
import com.aspose.slides.internal.layout5.Group;
import com.aspose.slides.internal.inlines.ImageViewport;
import com.aspose.slides.internal.inlines.InlineArea;
import com.aspose.slides.internal.inlines.Leader;
import com.aspose.slides.internal.inlines.SpaceArea;
import com.aspose.slides.internal.inlines.TextArea;
import com.aspose.slides.internal.layout5.TextRun;
import com.aspose.slides.internal.layout5.XmlSource;
import com.aspose.slides.internal.links.LinkAction;
import com.aspose.slides.internal.links.LinkActionCache;
import com.aspose.slides.internal.links.PendingLink;
import com.aspose.slides.internal.links.UriAction;
import com.aspose.slides.internal.properties.CornerRadii;
import com.aspose.slides.internal.properties.PropertyValue;
import com.aspose.slides.internal.properties.ZIndexParser;
import com.aspose.slides.internal.render.BaseRenderer;
import com.aspose.slides.internal.render.DrawContext;
import com.aspose.slides.internal.render.PathRenderer;
import com.aspose.slides.internal.scene.Hyperlink;
import com.aspose.slides.internal.scene.PolylineSegment;
import com.aspose.slides.internal.scene.SceneContainer;
import com.aspose.slides.internal.scene.SceneElement;
import com.aspose.slides.internal.scene.SceneEllipse;
import com.aspose.slides.internal.scene.SceneEmbedded;
import com.aspose.slides.internal.scene.SceneFigure;
import com.aspose.slides.internal.scene.SceneGlyphRun;
import com.aspose.slides.internal.scene.SceneGroup;
import com.aspose.slides.internal.scene.SceneImage;
import com.aspose.slides.internal.scene.SceneNode;
import com.aspose.slides.internal.scene.ScenePage;
import com.aspose.slides.internal.scene.ScenePath;
import com.aspose.slides.internal.scene.SceneText;
import com.aspose.slides.internal.scene.SceneUse;
import com.aspose.slides.internal.scene.SceneVisitor;
import com.aspose.slides.internal.scene.TagNode;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.structure.StructureElement;
import com.aspose.slides.internal.style.UriUtil;
import com.aspose.slides.internal.style.ZIndex;
import com.aspose.slides.internal.support.ImageInfo;
import com.aspose.slides.internal.support.ImageManager;
import com.aspose.slides.internal.support.ImageSessionContext;
import com.aspose.slides.internal.support.ItemIterator;
import com.aspose.slides.internal.support.ListIterator;
import com.aspose.slides.internal.textutil.CharClassifier;
import com.aspose.slides.internal.textutil.ColorUtil;
import com.aspose.slides.internal.transform.AffineMatrix;
import com.aspose.slides.internal.typography.Colors;
import com.aspose.slides.internal.typography.FontReference;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.xml.QualifiedName;
import com.aspose.slides.ms.System.Char;
import com.aspose.slides.ms.System.Console;
import com.aspose.slides.ms.System.Decimal;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.Math2;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Comparator;

public class PageRenderer extends PathRenderer {
    // Flattens the recorded group tree of a page into nested render nodes with resolved transforms and clips.
    public static class ContentBuilder extends SceneVisitor {
        /**
         * Page built by visitPage. exitGroup adds finished chains to it, so it has to exist before
         * the outermost group is closed.
         */
        private ScenePage result;
        /**
         * Source groups currently entered, innermost on top. buildContent reads all of them to
         * compose transforms, clips, style and hyperlink.
         */
        private Stack<SceneGroup> openNodes = new Stack<SceneGroup>();
        /**
         * Holds one entry per entered group: the deepest node of the chain built for it. Visited
         * elements are added to the top entry.
         */
        private Stack<SceneGroup> groupNodes = new Stack<SceneGroup>();
        /**
         * Holds the top node of every chain built since the outermost group was entered, in entry
         * order. It is drained into the result when that group exits, so nested groups end up as
         * separate top-level items on the page.
         */
        private Queue<SceneGroup> pending = new Queue<SceneGroup>();

        /**
         * Follows parent links to the node that has no parent and returns it cast to RenderNode.
         * enterGroup uses it to reach the top of a chain built by buildContent. The cast throws
         * ClassCastException if that top node is of another kind.
         */
        private static RenderNode findLeaf(SceneNode node) {
            if(node.getParent() == null) {
                return (RenderNode)node;
            }
            return findLeaf(node.getParent());
        }

        /**
         * Builds a chain of new RenderNodes that reproduces all open groups in flat form.
         * Transforms of groups without a clip are multiplied into one running matrix. Each group
         * with a clip gets its own node holding copies of its clip and transform. A running matrix
         * that is not the identity goes into an extra node above the next clipped node, and
         * whatever remains at the end goes into a node below the last one. The deepest node is
         * returned and receives the group's elements.
         */
        private RenderNode buildContent() {
            ZIndex style = BaseRenderer.defaultZIndex;
            AnyElementData content = new AnyElementData();
            Hyperlink meta = null;
            RenderNode result1 = null;
            SceneGroup[] loc = openNodes.toArray(new SceneGroup[0]);
            // Example: the loop meets A with transform T1, then B with clip C and transform T2,
            // then D with transform T3. T1 is collected first. B yields a node with C and T2 under
            // a node holding T1. T3 ends up in a node below B's node. The returned node holds T3,
            // and the top of the chain holds T1.
            for(int i = loc.length - 1; i >= 0; i--) {
                RenderNode r;
                SceneGroup r0 = TypeHelper.as(loc[i], RenderNode.class);
                // The last hyperlink and the last style whose kind is not 9 met in this walk win.
                // Styles of kind 9 leave the default z-index or an earlier style in place.
                if(r0 != null && r0.getHyperlink() != null) {
                    meta = r0.getHyperlink();
                }
                if(r0 != null && (r = (RenderNode)r0).getStyle().getKind() != 9) {
                    style = r.getStyle();
                } else if(r0 == null) {
                    r0 = TypeHelper.as(loc[i], SceneGroup.class);
                }
                if(r0.getClip() != null) {
                    RenderNode node = new RenderNode();
                    if(r0.getClip() != null) {
                        node.setClip(r0.getClip().copy());
                    }
                    if(r0.getTransform() != null) {
                        node.setTransform(r0.getTransform().copy());
                    }
                    // A non-identity running matrix is wrapped in its own node, which takes this
                    // clipped node as child and hangs under the previous clipped node. The matrix
                    // is then reset so it is applied only once.
                    if(!content.isIdentity()) {
                        RenderNode next = new RenderNode();
                        next.setTransform(content);
                        content = new AnyElementData();
                        next.add(node);
                        // When no clipped node exists yet, the wrapper has no parent and becomes
                        // the top of the chain.
                        if(result1 != null) {
                            result1.add(next);
                        }
                    } else if(result1 != null) {
                        result1.add(node);
                    }
                    result1 = node;
                } else if(r0.getTransform() != null) {
                    content.multiply(r0.getTransform().copy(), 0);
                }
            }

            // When no open group has a clip, the whole chain is one node holding the composed
            // matrix.
            if(result1 == null) {
                result1 = new RenderNode();
                result1.setTransform(content);
            } else if(!content.isIdentity()) {
                RenderNode next = new RenderNode();
                next.setTransform(content);
                result1.add(next);
                result1 = next;
            }

            // Only the returned deepest node gets the style and hyperlink. enterGroup copies the
            // style on to the chain top.
            result1.setStyle(style);
            if(meta != null) {
                result1.setHyperlink(meta);
            }

            return result1;
        }

        private SceneContainer currentTarget() {
            return groupNodes.peek();
        }

        public final ScenePage getResult() {
            return this.result;
        }

        public ContentBuilder() {}

        @Override
        public void visitElement(SceneElement p) {
            // Every element kind is added unchanged to the deepest node of the current group's
            // chain, so its placement comes from the transforms and clips composed by
            // buildContent.
            currentTarget().add(p);
        }

        @Override
        public void enterGroup(SceneGroup node) {
            // The group is pushed before building so that its own clip and transform are part of
            // its chain.
            openNodes.push(node);
            RenderNode rootContent = buildContent();
            groupNodes.push(rootContent);
            // The style sits on the deepest node, but sortPageItems compares only the page's
            // top-level items. The style is therefore copied to the chain top, which is what gets
            // queued.
            if(rootContent.getParent() != null) {
                ZIndex style = rootContent.getStyle();
                rootContent = findLeaf(rootContent.getParent());
                rootContent.setStyle(style);
            }

            // Every entered group, nested or not, queues its own chain. Nested groups therefore
            // become separate top-level items in the result rather than children of their parent's
            // chain.
            pending.enqueue(rootContent);
        }

        @Override
        public void visitGlyphRun(SceneGlyphRun node) {
            currentTarget().add(node);
        }

        @Override
        public void visitEllipse(SceneEllipse node) {
            currentTarget().add(node);
        }

        @Override
        public void visitImage(SceneImage node) {
            currentTarget().add(node);
        }

        @Override
        public void visitEmbedded(SceneEmbedded node) {
            currentTarget().add(node);
        }

        @Override
        public void visitUse(SceneUse node) {
            currentTarget().add(node);
        }

        @Override
        public void visitPage(ScenePage node) {
            // Only the page size is taken. The page's children are rebuilt from the group visits
            // that follow.
            this.result = new ScenePage(node.getWidth(), node.getHeight());
        }

        @Override
        public void visitPath(ScenePath node) {
            currentTarget().add(node);
        }

        @Override
        public void visitText(SceneText node) {
            currentTarget().add(node);
        }

        @Override
        public boolean visitTag(TagNode node) {
            currentTarget().add(node);
            return true;
        }

        @Override
        public void exitGroup(SceneGroup node) {
            // The two stacks are pushed and popped together, one entry per group.
            openNodes.pop();
            groupNodes.pop();
            // Chains are moved to the page only when the outermost group closes, in the order
            // their groups were entered. Chain tops without children are dropped.
            if(openNodes.size() == 0)
                while(pending.size() != 0) {
                    SceneContainer r = (RenderNode)pending.dequeue();
                    if(r.getCount() > 0) {
                        this.result.add(r);
                    }
                }
        }
    }

    /**
     * When both items are RenderNodes, orders them by the integer value of their styles; otherwise
     * by original position. Equal style values also fall back to original position, so items with
     * the same z-index keep their order. Example: positions 0 and 1 with values 5 and 2 sort as 1,
     * 0. With values 3 and 3 they stay 0, 1.
     */
    public static class ItemComparator implements Comparator {
        public final int compareItems(PageRenderer.PositionedItem a1, PageRenderer.PositionedItem b) {
            int a;
            RenderNode r0 = TypeHelper.as(a1.getItem(), RenderNode.class);
            RenderNode r1 = TypeHelper.as(b.getItem(), RenderNode.class);
            if(r0 != null && r1 != null) {
                a = TypeHelper.toInt32(r0.getStyle().getValue(), 14);
            } else {
                a = a1.getIndex();
            }

            int b_index;
            if(r0 != null && r1 != null) {
                b_index = TypeHelper.toInt32(r1.getStyle().getValue(), 14);
            } else {
                b_index = b.getIndex();
            }

            if(a == b_index) {
                a = a1.getIndex();
                b_index = b.getIndex();
            }

            return Int32Helper.compare(a, b_index);
        }

        @Override
        public int compare(Object o1, Object o2) {
            return this.compareItems((PageRenderer.PositionedItem)o1, (PageRenderer.PositionedItem)o2);
        }
    }

    /**
     * Pairs a node with its position before sorting. The comparator falls back to this position to
     * break ties.
     */
    public static class PositionedItem {
        private SceneNode item;
        private int index;

        public final int getIndex() {
            return this.index;
        }

        public final SceneNode getItem() {
            return this.item;
        }

        public PositionedItem(SceneNode item, int index) {
            this.item = item;
            this.index = index;
        }
    }

    /**
     * Orders links by containment: a link whose bounds enclose the other's sorts after it.
     * Example: for r0 at (0,0,100,100) and r1 at (10,10,20,20), the union equals r0, so the result
     * is 1 and r1 comes first. Disjoint or partly overlapping rectangles compare as equal, and so
     * does an empty union.
     */
    public static class RectOrderComparator implements Comparator {
        public final int compareRects(PendingLink r0, PendingLink r1) {
            GeometryMath union = GeometryMath.union(r0.getBounds().copy(), r1.getBounds().copy()).copy();
            if(union.isEmpty()) {
                return 0;
            }

            if(GeometryMath.areEqual(union, r0.getBounds())) {
                return 1;
            }

            return GeometryMath.areEqual(union, r1.getBounds())?-1:0;
        }

        @Override
        public int compare(Object o1, Object o2) {
            return this.compareRects((PendingLink)o1, (PendingLink)o2);
        }

        private RectOrderComparator() {}
    }

    /**
     * Group carrying the z-index style used for sorting, plus the current fill and stroke colors
     * read by the border methods. Color.EMPTY means no color has been set.
     */
    public static class RenderNode extends SceneGroup {
        private ZIndex style;
        private Color fillColor = Color.EMPTY.copy();
        private Color strokeColor = Color.EMPTY.copy();

        public final ZIndex getStyle() {
            return this.style;
        }

        public final void setStyle(ZIndex style) {
            this.style = style;
        }

        /**
         * Copies the value into the node's own Color instance, so later changes to the argument do
         * not reach the node.
         */
        public final void setFillColor(Color value) {
            value.copyTo(this.fillColor);
        }

        public final Color getStrokeColor() {
            return this.strokeColor;
        }

        public final Color getFillColor() {
            return this.fillColor;
        }

        public RenderNode() {}

        public final void setStrokeColor(Color value) {
            value.copyTo(this.strokeColor);
        }
    }

    public static String mimeType = "application/X-fop-aps";
    /**
     * Renderer option key. When it is present in the engine's options, the constructor reads its
     * value as a Boolean into transparentBackground.
     */
    public static String transparentBackgroundKey = "transparent-page-background";
    /**
     * Set once finishRendering has run.
     */
    private boolean rendered = false;
    private ByteSource resourceContext;
    protected double scale = 1;
    protected int nestingDepth = 0;
    protected int elementCount = 0;
    protected List<PageViewport> pendingPages = new List<PageViewport>();
    /**
     * Count of pages finished by renderPage. pushGroup uses it as the index of the page that
     * receives a page's root group.
     */
    private int currentPage = 0;
    protected boolean clipEnabled = true;
    protected boolean textEnabled = true;
    protected boolean transparentBackground = false;
    /**
     * Path built by moveTo and lineTo. beginPath hands it to the current group as a clip and
     * clears it.
     */
    private ScenePath currentPath = null;
    private Span currentPoint = Span.EMPTY.copy();
    private List<ScenePage> pages = new List<ScenePage>();
    /**
     * Cleared when the caller supplies its own page list to the constructor.
     */
    private boolean singlePage = true;
    /**
     * Groups opened through pushGroup, innermost on top. Cleared at the start of each page.
     */
    private Stack<RenderNode> groupStack = new Stack<RenderNode>();
    /**
     * Names of open tagged elements. A name is pushed and popped with each elementStack entry
     * whose tag is not empty.
     */
    protected Stack<String> tagStack = new Stack<String>();
    /**
     * Body region bounds of the first page that has one, in drawing units. finishRendering uses
     * them as the image post-processing box.
     */
    private GeometryMath pageBox = GeometryMath.EMPTY.copy();
    private boolean collectMode = false;
    /**
     * Tree of TagNodes for tagged elements. A node named "root" is pushed on the first page and
     * forms its base.
     */
    private Stack<TagNode> elementStack = new Stack<TagNode>();
    /**
     * Links collected by applyTextFont during one page. Emptied at the end of renderPage.
     */
    private List<PendingLink> pendingLinks = new List<PendingLink>();
    /**
     * Shared by all pages, so equal URI actions map to one LinkAction instance through getOrAdd.
     */
    private LinkActionCache fontCache = new LinkActionCache();
    /**
     * Stays true once any page has had a link, so finishRendering runs the link annotation pass.
     */
    private boolean hasPendingLinks = false;
    private RoundedBorderBuilder shapeBuilder = new RoundedBorderBuilder();
    /**
     * Corner radii set by onBorderSidesReady. While they are set, edges are not drawn at once;
     * their pens are kept for restoreState.
     */
    private CornerRadii currentClip = null;
    /**
     * One pen array per edge, indexed 0 to 3 for top, right, bottom and left, the order in which
     * restoreState reads them.
     */
    private Pen[][] borderSegments = new Pen[4][];
    /**
     * Images added by drawTextAt with cacheImage set. finishRendering hands them to
     * ImagePostProcessor.
     */
    private Dictionary<SceneNode, Boolean> imageCache = new Dictionary<SceneNode, Boolean>();

    /**
     * Maps a cap style for dash ends: 2 stays 2, and any other value, such as 1, becomes 0.
     */
    public static int normalizeCap(int lineStyle) {
        if(lineStyle != 2) {
            return 0;
        }

        return 2;
    }

    /**
     * Builds a pen from the arguments as the code uses them: fontSize is the width, penStyle the
     * start and end cap, width the line join and unitsPerEm the miter limit. When a dash pattern
     * is given, it also sets the dash cap through normalizeCap.
     */
    private static Pen createGlyphChar(Color c, float fontSize, int penStyle, int width, float unitsPerEm, float[] dashPattern) {
        Pen result = new Pen(ColorConverter.toNative(c.copy()));
        result.setWidth(fontSize);
        result.setStartCap(penStyle);
        result.setEndCap(penStyle);
        result.setLineJoin(width);
        result.setMiterLimit(unitsPerEm);
        if(dashPattern != null) {
            result.setDashPattern(dashPattern);
            result.setDashCap(PageRenderer.normalizeCap(penStyle));
        }

        return result;
    }

    /**
     * Converts a six-element layout matrix into a drawing matrix. The four linear elements are
     * kept, and only the two translation elements are divided by 1000. Example: [1, 0, 0, 1, 5000,
     * 2000] becomes a pure translation by (5, 2). A null matrix throws NullReferenceException.
     */
    public static AffineMatrix toPageMatrix(Matrix2 elements) {
        if(elements == null) {
            throw new NullReferenceException("Matrix must not be null");
        }

        double[] elements0 = elements.toArray();
        return new AffineMatrix((float)elements0[0], (float)elements0[1], (float)elements0[2], (float)elements0[3], (float)elements0[4] / 1000, (float)elements0[5] / 1000);
    }

    /**
     * Reorders the page's direct children by ItemComparator. Each child is paired with its index
     * and the list is sorted. The page is then emptied and the children are added back in sorted
     * order. A null page is ignored.
     */
    private static void sortPageItems(ScenePage group) {
        if(group == null) {
            return;
        }

        List<PositionedItem> list = new List<PositionedItem>();
        for(int i = 0; i < group.getCount(); i++) {
            list.addItem(new PositionedItem(group.getChild(i), i));
        }

        list.sort(new ItemComparator());
        group.clear();
        List.Enumerator<PositionedItem> iterator = list.iterator();
        try {
            while(iterator.hasNext()) {
                PositionedItem item = iterator.next();
                group.add(item.getItem());
            }
        }
        finally {
            if(TypeHelper.isOfType(iterator, IDisposable.class)) {
                iterator.dispose();
            }
        }
    }

    /**
     * A caller-supplied page list becomes the output list; otherwise a private one is used. The
     * renderer registers itself with the engine and reads the transparent background option when
     * present.
     */
    public PageRenderer(RenderEngine engine, List<ScenePage> pages, boolean collectPaths) {
        super(engine);
        if(pages != null) {
            this.pages = pages;
            this.singlePage = false;
        }

        this.collectMode = collectPaths;
        engine.register(this);
        if(engine.getRendererOptions().containsKey(transparentBackgroundKey)) {
            this.transparentBackground = (Boolean)engine.getRendererOptions().get_Item(transparentBackgroundKey);
        }
    }

    /**
     * Replaces any earlier pen on the path with this one and appends a figure holding one straight
     * line. A path that receives several segments keeps only the last pen set.
     */
    private void addPathSegment(ScenePath node, Pen pen, Span origin, Span displacement) {
        node.setPen(pen);
        SceneFigure segment = new SceneFigure();
        this.attachToCurrent(segment);
        segment.addLine(origin.copy(), displacement.copy());
        node.add(segment);
    }

    /**
     * Gives the path a clip made of one closed polygon through the given points, replacing any
     * earlier clip. restoreState uses it to cut each rounded side to its own wedge.
     */
    private static void addBorderSegment(ScenePath node, Span[] span) {
        ScenePath clip = new ScenePath();
        SceneFigure outline = new SceneFigure();
        outline.addPolygon(span);
        outline.setClosed(true);
        clip.add(outline);
        node.setClipPath(clip);
    }

    /**
     * Every group gets the base renderer's current z-index and a non-null transform, because
     * applyMatrix and drawTextRun append to that transform directly. The first group of a page is
     * added to the page itself; later ones are added to the current group.
     */
    private void pushGroup(RenderNode group) {
        group.setStyle(this.currentZIndex);
        if(group.getTransform() == null) {
            group.setTransform(new AnyElementData());
        }

        SceneContainer r = null;
        if(this.groupStack.size() > 0) {
            r = this.currentGroup();
        } else {
            r = this.pages.get_Item(this.currentPage);
        }

        r.add(group);
        this.groupStack.push(group);
    }

    /**
     * Returns one advance per char index. Each is the glyph width, plus the next entry of offsets,
     * plus letter spacing for all but the last char, plus word spacing when the mapped glyph
     * counts as a space. A surrogate pair is read as one code point, and its width is stored at
     * the low surrogate's index, leaving the high surrogate's entry at 0. Example: "ab" with
     * letter spacing 50 and no offsets gives width(a)+50 and width(b).
     */
    private static int[] computeCharWidths(String text, Typeface font, TextArea textRun, int[] offsets) {
        int textLength = text.length();
        int[] charWidths = new int[textLength];
        for(int i = 0; i < textLength; i++) {
            int charCode = (int)text.charAt(i);
            if(Char.isHighSurrogate(text.charAt(i))) {
                charCode = Char.convertToUtf32(text.charAt(i), text.charAt(++i));
            }

            final int glyphId = font.mapChar(charCode);
            final int letterSpacing = CharClassifier.isSpace(glyphId)?textRun.getWordSpacing():0;

            charWidths[i] = font.getGlyphWidth(glyphId) + ((offsets != null && i < textLength - 1)?offsets[i + 1]:0) + ((i < textLength - 1)?textRun.getLetterSpacing():0) + letterSpacing;
        }

        return charWidths;
    }

    /**
     * Composes the transforms of the current group and all its RenderNode ancestors, then shifts
     * the result down by the height of all earlier pages. The result maps into one space where
     * pages are stacked vertically, which pushElement uses for destinations. Example: with three
     * pages whose first page is 842 high, the shift is 2 × 842 = 1684. With no open group, the
     * identity is returned.
     */
    private AnyElementData collectPageContent() {
        if(this.groupStack.size() == 0) {
            return new AnyElementData();
        }

        AnyElementData content = new AnyElementData();
        RenderNode currentGroup = this.currentGroup();
        if(currentGroup.getTransform() != null) {
            content = currentGroup.getTransform().copy();
        } else {
            content = new AnyElementData();
        }

        do {
            currentGroup = TypeHelper.as(currentGroup.getParent(), RenderNode.class);
            if(currentGroup == null) {
                break;
            }

            if(currentGroup.getTransform() != null) {
                content.multiply(currentGroup.getTransform().copy(), 1);
            }
        }
        while(true);

        final float CT = (float)(this.pages.size() - 1) * this.pages.get_Item(0).getHeight();
        if(CT > 0) {
            content.multiply(new AnyElementData(1, 0, 0, 1, 0, CT), 1);
        }

        return content;
    }

    private void popGroup() {
        this.groupStack.pop();
    }

    /**
     * Walks up from the area through its ancestors and lets the first non-zero visibility decide.
     * The value 57 hides the area, and any other non-zero value shows it. An area with no such
     * value anywhere on the chain is visible.
     */
    private static boolean isVisible(Area context) {
        do {
            if(context.getVisibility() != 0) {
                return context.getVisibility() == 57?false:true;
            }

            context = context.getParentArea();
        } while(context != null);

        return true;
    }

    @Override
    public RenderEngine getEngine() {
        return (RenderEngine)engine;
    }

    @Override
    public String getMimeType() {
        return PageRenderer.mimeType;
    }

    /**
     * Pops the innermost element, and also its tag name when it has one, matching pushElement. An
     * element with no nodes counted through attachToCurrent and no child elements is added to the
     * current group by itself, so it still appears in the scene.
     */
    protected final TagNode popElement() {
        TagNode element = this.elementStack.pop();
        if(element.getTag().length() > 0) {
            this.tagStack.pop();
        }

        if(element != null && TypeHelper.castTo(element.getReferenceCount(), int.class).intValue() + element.getCount() == 0) {
            this.currentGroup().add(element);
        }

        return element;
    }

    /**
     * Post-processes all pages in a fixed order. Each page is first rebuilt by ContentBuilder and
     * its top-level items sorted, which relies on ContentBuilder having copied styles to the chain
     * tops. Images are then processed if collectMode is set. Finally, link annotations are applied
     * if any page had links.
     */
    @Override
    public void finishRendering() {
        for(int i = 0; i < this.pages.size(); i++) {
            ContentBuilder r = new PageRenderer.ContentBuilder();
            this.pages.get_Item(i).accept(r);
            PageRenderer.sortPageItems(r.getResult());
            this.pages.set_Item(i, r.getResult());
        }

        if(this.collectMode) {
            ImagePostProcessor images = new ImagePostProcessor(this.imageCache);
            // The image box is the first body region found, or the whole first page when none was
            // found.
            GeometryMath box = null;
            if(!this.pageBox.isEmpty()) {
                box = this.pageBox;
            } else {
                box = new GeometryMath(0, 0, this.pages.get_Item(0).getWidth(), this.pages.get_Item(0).getHeight());
            }

            images.process(this.pages, box.copy());
        }

        if(this.hasPendingLinks) {
            LinkAnnotationVisitor content = new LinkAnnotationVisitor();
            List.Enumerator<ScenePage> iterator = this.pages.iterator();
            try {
                while(iterator.hasNext()) {
                    ScenePage page = iterator.next();
                    page.accept(content);
                }
            }
            finally {
                if(TypeHelper.isOfType(iterator, IDisposable.class)) {
                    iterator.dispose();
                }
            }
        }

        this.rendered = true;
        if(this.currentPage == 0) {
            new RenderingException("No page could be rendered");
        }
    }

    /**
     * Every drawing method adds to this group, so those methods may only be called after
     * renderPage has pushed the page's root group.
     */
    public final RenderNode currentGroup() {
        return this.groupStack.peek();
    }

    @Override
    protected List<Object> takePendingPaths() {
        return new List<Object>();
    }

    @Override
    protected DrawContext createDrawContext(int length, int at, int numBytes, int tag, Dictionary<QualifiedName, String> variationCoordinates) {
        return super.createDrawContext(length, at, numBytes, tag, variationCoordinates);
    }

    /**
     * Starts a new path on first use. A new empty figure is added only when the last figure
     * already has content, so repeated moves never pile up empty figures. If the path has no
     * figure yet, lineTo creates the first one.
     */
    @Override
    protected void moveTo(float x, float y) {
        if(this.currentPath == null) {
            this.currentPath = new ScenePath();
            this.attachToCurrent(this.currentPath);
        }

        this.currentPoint = new Span(x, y);
        if(this.currentPath.getCount() != 0 && ((SceneFigure)this.currentPath.getChild(this.currentPath.getCount() - 1)).getCount() != 0) {
            SceneFigure segment = new SceneFigure();
            this.attachToCurrent(segment);
            this.currentPath.add(segment);
        }
    }

    /**
     * Draws nothing. It builds a closed rectangle path and makes it the clip of the current group,
     * replacing any earlier clip.
     */
    @Override
    protected void drawRect(float x, float y, float width, float height) {
        SceneFigure segments = new SceneFigure();
        this.attachToCurrent(segments);
        ScenePath path = new ScenePath();
        this.attachToCurrent(path);
        segments.addRectangle(new GeometryMath(x, y, width, height));
        segments.setClosed(true);
        path.add(segments);
        this.currentGroup().setClip(path);
    }

    /**
     * Uses the group's fill color as the brush when one is set, otherwise passes no brush. The
     * outline itself is built by drawBorderCorners.
     */
    @Override
    protected void drawBorderEdges(float s, float l, float o, float h, StyleRule beforeStart, StyleRule beforeEnd, StyleRule afterEnd, StyleRule afterStart) {
        if(this.currentGroup() == null) {
            return;
        }
        Brush instruction = null;
        if(Color.notEquals(this.currentGroup().getFillColor(), Color.EMPTY)) {
            instruction = new SolidBrush(ColorConverter.toNative(this.currentGroup().getFillColor().copy()));
        }
        this.drawBorderCorners(s, l, o, h, beforeStart, beforeEnd, afterEnd, afterStart, instruction);
    }

    /**
     * Adds the box outline to the current group. It is stroked with the group's stroke color when
     * one is set and filled with the given brush when that is not null. If any of the four rules
     * or its radii is missing, a plain rectangle with fill mode 0 is used. Otherwise the outline
     * joins four rounded sides with fill mode 1: top from beforeStart, right from afterStart,
     * bottom from beforeEnd, left from afterEnd.
     */
    @Override
    protected void drawBorderCorners(float s, float l, float o, float h, StyleRule beforeStart, StyleRule beforeEnd, StyleRule afterEnd, StyleRule afterStart, Brush context) {
        if(this.currentGroup() == null) {
            return;
        }

        if(beforeStart == null || beforeStart.parent == null || beforeEnd == null || beforeEnd.parent == null || afterEnd == null || afterEnd.parent == null || afterStart == null || afterStart.parent == null) {
            ScenePath fillGraphics = new ScenePath();
            this.attachToCurrent(fillGraphics);
            if(Color.notEquals(this.currentGroup().getStrokeColor(), Color.EMPTY)) {
                fillGraphics.setPen(new Pen(ColorConverter.toNative(this.currentGroup().getStrokeColor().copy())));
            }

            if(context != null) {
                fillGraphics.setBrush(context);
            }

            SceneFigure path = new SceneFigure();
            this.attachToCurrent(path);
            path.addRectangle(new GeometryMath(s, l, o, h));
            path.setClosed(true);
            fillGraphics.add(path);
            fillGraphics.setFillMode(0);
            this.currentGroup().add(fillGraphics);
            return;
        }

        ScenePath galler = new ScenePath();
        if(Color.notEquals(this.currentGroup().getStrokeColor(), Color.EMPTY)) {
            galler.setPen(new Pen(ColorConverter.toNative(this.currentGroup().getStrokeColor().copy())));
        }

        if(context != null) {
            galler.setBrush(context);
        }

        // The four floats are used as x, y, width and height of the box.
        GeometryMath r = new GeometryMath(s, l, o, h);
        SceneFigure pathGeometry = new SceneFigure();
        SceneContainer points = this.shapeBuilder.buildTop(r.copy(), new Span(beforeStart.parent.topLeftX, beforeStart.parent.topLeftY), new Span(beforeStart.parent.topRightX, beforeStart.parent.topRightY));
        for(int i = 0; i < points.getCount(); i++) {
            pathGeometry.add(points.getChild(i));
        }

        points = this.shapeBuilder.buildRight(r.copy(), new Span(afterStart.parent.topRightX, afterStart.parent.topRightY), new Span(afterStart.parent.bottomRightX, afterStart.parent.bottomRightY));
        for(int i = 0; i < points.getCount(); i++) {
            pathGeometry.add(points.getChild(i));
        }

        points = this.shapeBuilder.buildBottom(r.copy(), new Span(beforeEnd.parent.bottomRightX, beforeEnd.parent.bottomRightY), new Span(beforeEnd.parent.bottomLeftX, beforeEnd.parent.bottomLeftY));
        for(int i = 0; i < points.getCount(); i++) {
            pathGeometry.add(points.getChild(i));
        }

        points = this.shapeBuilder.buildLeft(r.copy(), new Span(afterEnd.parent.bottomLeftX, afterEnd.parent.bottomLeftY), new Span(afterEnd.parent.topLeftX, afterEnd.parent.topLeftY));
        for(int i = 0; i < points.getCount(); i++) {
            pathGeometry.add(points.getChild(i));
        }

        pathGeometry.setClosed(true);
        galler.add(pathGeometry);
        galler.setFillMode(1);
        this.currentGroup().add(galler);
    }

    /**
     * The four floats go to GeometryMath.fromLTRB, so they are read as left, top, right and
     * bottom. While rounded corners are pending, the pens returned for the edge are stored by edge
     * index for restoreState instead of being drawn.
     */
    @Override
    protected void drawEdgeSegment(float x, float y, float w, float h, boolean isHorizontal, boolean invertIfRawBorderSegment, int style, Color color, int edge) {
        Pen[] segments = this.buildDecorationGlyphs(GeometryMath.fromLTRB(x, y, w, h).copy(), isHorizontal, invertIfRawBorderSegment, style, color.copy());
        if(this.currentClip != null && segments.length > 0) {
            this.borderSegments[edge] = segments;
        }
    }

    @Override
    protected void emitPaths(List<Object> pathsrawBorderEdges) {
    }

    /**
     * Does not add the node to any container. It only raises the innermost open element's count,
     * which popElement reads, and gives the node the innermost open tag name if there is one.
     */
    protected final void attachToCurrent(SceneNode node) {
        if(this.elementStack.size() > 0) {
            TagNode current = TypeHelper.as(this.elementStack.peek(), TagNode.class);
            if(current != null) {
                current.setReferenceCount(TypeHelper.castTo(current.getReferenceCount(), int.class).intValue() + 1);
                if(this.tagStack.size() > 0) {
                    node.setTag(this.tagStack.peek());
                }
            }
        }
    }

    /**
     * Draws the edges stored by drawEdgeSegment when corner radii are pending, then clears both.
     * For each stored edge, the inner box shrinks and a reference box grows by half that edge's
     * pen width. The passed rectangle is changed in place. Example: a top pen of width 4 moves the
     * inner top down by 2 and the reference top up by 2.
     */
    @Override
    protected void restoreState(GeometryMath beforeWidth) {
        final GeometryMath reference = beforeWidth.copy();
        if(this.currentClip != null) {
            if(this.borderSegments[0] != null) {
                final float sW = this.borderSegments[0][0].getWidth() / 2;
                beforeWidth.setY(beforeWidth.getY() + sW);
                beforeWidth.setHeight(beforeWidth.getHeight() - sW);
                reference.setY(reference.getY() - sW);
                reference.setHeight(reference.getHeight() + sW);
            }
            if(this.borderSegments[1] != null) {
                final float sW = this.borderSegments[1][0].getWidth() / 2;
                beforeWidth.setWidth(beforeWidth.getWidth() - sW);
                reference.setWidth(reference.getWidth() + sW);
            }
            if(this.borderSegments[2] != null) {
                final float sW = this.borderSegments[2][0].getWidth() / 2;
                beforeWidth.setHeight(beforeWidth.getHeight() - sW);
                reference.setHeight(reference.getHeight() + sW);
            }
            if(this.borderSegments[3] != null) {
                final float sW = this.borderSegments[3][0].getWidth() / 2;
                beforeWidth.setX(beforeWidth.getX() + sW);
                beforeWidth.setWidth(beforeWidth.getWidth() - sW);
                reference.setX(reference.getX() - sW);
                reference.setWidth(reference.getWidth() + sW);
            }

            // a and b lie on the inner box's horizontal center line, inset from its left and right
            // sides by half its height. Example: for an inner box (0, 0, 100, 40), a is (20, 20)
            // and b is (80, 20).
            Span a = new Span(beforeWidth.getX() + beforeWidth.getHeight() / 2, beforeWidth.getY() + beforeWidth.getHeight() / 2);
            Span b = new Span(beforeWidth.getRight() - beforeWidth.getHeight() / 2, beforeWidth.getY() + beforeWidth.getHeight() / 2);

            ScenePath path = null;
            // Each stored side gets one path with the first pen kept for that edge. The path holds
            // the rounded outline of that side and is clipped to the polygon formed by a, b and
            // the reference corners, so neighbouring sides meet along the lines from a and b to
            // the corners.
            if(this.borderSegments[0] != null) {
                path = new ScenePath(this.borderSegments[0][0]);
                path.add(this.shapeBuilder.buildTop(beforeWidth.copy(), new Span(this.currentClip.topLeftX, this.currentClip.topLeftY), new Span(this.currentClip.topRightX, this.currentClip.topRightY)));
                PageRenderer.addBorderSegment(path, new Span[] {
                    a,
                    new Span(reference.getLeft(), reference.getTop()),
                    new Span(reference.getRight(), reference.getTop()),
                    b
                });

                this.currentGroup().add(path);
            }

            if(this.borderSegments[1] != null) {
                path = new ScenePath(this.borderSegments[1][0]);
                path.add(this.shapeBuilder.buildRight(beforeWidth.copy(), new Span(this.currentClip.topRightX, this.currentClip.topRightY), new Span(this.currentClip.bottomRightX, this.currentClip.bottomRightY)));
                PageRenderer.addBorderSegment(path, new Span[] {
                    b,
                    new Span(reference.getRight(), reference.getTop()),
                    new Span(reference.getRight(), reference.getBottom())
                });

                this.currentGroup().add(path);
            }

            if(this.borderSegments[2] != null) {
                path = new ScenePath(this.borderSegments[2][0]);
                path.add(this.shapeBuilder.buildBottom(beforeWidth.copy(), new Span(this.currentClip.bottomRightX, this.currentClip.bottomRightY), new Span(this.currentClip.bottomLeftX, this.currentClip.bottomLeftY)));
                PageRenderer.addBorderSegment(path, new Span[] {
                    b,
                    new Span(reference.getRight(), reference.getBottom()),
                    new Span(reference.getLeft(), reference.getBottom()),
                    a
                });

                this.currentGroup().add(path);
            }

            if(this.borderSegments[3] != null) {
                path = new ScenePath(this.borderSegments[3][0]);
                path.add(this.shapeBuilder.buildLeft(beforeWidth.copy(), new Span(this.currentClip.bottomLeftX, this.currentClip.bottomLeftY), new Span(this.currentClip.topLeftX, this.currentClip.topLeftY)));
                PageRenderer.addBorderSegment(path, new Span[] {
                    a,
                    new Span(reference.getLeft(), reference.getBottom()),
                    new Span(reference.getLeft(), reference.getTop())
                });

                this.currentGroup().add(path);
            }

            // Resetting both makes the next box draw its edges at once again, unless new radii
            // arrive.
            this.borderSegments = new Pen[4][];
            this.currentClip = null;
        }
    }

    /**
     * forFill selects the fill color instead of the stroke color. The border methods read both
     * colors later.
     */
    @Override
    protected void setStrokeColor(Color color, boolean forFill) {
        if(forFill) {
            this.currentGroup().setFillColor(color.copy());
        } else {
            this.currentGroup().setStrokeColor(color.copy());
        }
    }

    @Override
    protected void applyMatrix(AffineMatrix matrix) {
        // Relies on pushGroup having given every group a transform.
        this.currentGroup().getTransform().append(MatrixConverter.toDrawingMatrix(matrix));
    }

    @Override
    public void setResourceContext(ByteSource resourceContext) {
        this.resourceContext = resourceContext;
        super.setResourceContext(resourceContext);
    }

    /**
     * Sets up the engine's font manager with a single collection: a default font collection built
     * from the manager's font options and configured with the engine's font settings.
     */
    @Override
    public void setupFontRegistry(FontRegistry painter) {
        this.fontRegistry = painter;
        DefaultFontCollection fontStyle = new DefaultFontCollection(this.engine.getUserAgent().getFontManager().getFontOptions());
        fontStyle.configure(this.engine.getFontSettings());
        FontCollection[] i = { fontStyle };
        this.engine.getUserAgent().getFontManager().setup(this.getFontRegistry(), i);
    }

    /**
     * Takes the radii of the first rule that has them, in the order beforeStart, beforeEnd,
     * afterEnd, afterStart. When no rule has radii, currentClip keeps its previous value.
     */
    @Override
    protected void onBorderSidesReady(StyleRule beforeStart, StyleRule beforeEnd, StyleRule afterEnd, StyleRule afterStart) {
        CornerRadii r = null;
        if(beforeStart == null || (r = beforeStart.parent) == null) {
            if(beforeEnd == null || (r = beforeEnd.parent) == null) {
                if(afterEnd == null || (r = afterEnd.parent) == null) {
                    if(afterStart == null || (r = afterStart.parent) == null) {
                        return;
                    }
                }
            }
        }

        this.currentClip = r;
    }

    /**
     * Adds one text node, using the same color for both color arguments and a width measured from
     * the font. It then counts the node on the innermost open element, if any, and tags it.
     */
    protected void addGlyphRun(FontReference font, Color color, Span position, String text, AnyElementData transform) {
        SceneText mappedFont = new SceneText(font, ColorConverter.toNative(color.copy()), ColorConverter.toNative(color.copy()), position.copy(), text, font.measure(text).getExtent(), 0.0F);
        mappedFont.setTransform(transform);
        this.currentGroup().add(mappedFont);
        this.attachToCurrent(mappedFont);
    }

    /**
     * Records a link area for the given bounds. It returns without recording anything when the
     * area has an internal link trait, or when the external URI is missing or empty. An external
     * URI becomes a UriAction, deduplicated through fontCache, which gets the area's structure
     * element. A PendingLink holding the action and a copy of the bounds is then queued for
     * renderPage.
     */
    protected final void applyTextFont(Area fontInfo, GeometryMath fontName) {
        String fontWeight = null;
        String font_style = null;
        Trait.InternalLink fontFamily = (Trait.InternalLink)fontInfo.getTrait(Trait.INTERNAL_LINK);
        boolean hasFamily = false;
        if(fontFamily != null) {
            fontWeight = fontFamily.getPageRef();
            font_style = fontFamily.getIdRef();
            if(fontWeight != null) {
                fontWeight.length();
            }
            if(font_style != null) {
                font_style.length();
            }
            hasFamily = true;
        }

        LinkAction font = null;
        if(hasFamily == false) {
            Trait.ExternalLink w = (Trait.ExternalLink)fontInfo.getTrait(Trait.EXTERNAL_LINK);
            if(w != null && (fontWeight = w.getUri()) != null && fontWeight.length() > 0) {
                UriAction v = new UriAction(fontWeight, w.getTarget());
                font = this.fontCache.getOrAdd(v);
                if(font != null) {
                    hasFamily = true;
                }
            }
        }

        if(hasFamily == false || font == null) {
            return;
        }

        font.setStructureElement((StructureElement)fontInfo.getTrait(Trait.STRUCTURE_ELEMENT));
        PendingLink pendingFont = new PendingLink(font, fontName.copy());
        this.pendingLinks.addItem(pendingFont);
    }

    /**
     * Opens a group that this method leaves open, clips it to the bounds when they are not empty,
     * and appends the converted matrix. Example: bounds (10000, 20000, 5000, 3000) give the clip
     * rectangle (10, 20, 5, 3).
     */
    @Override
    protected void drawTextRun(Matrix2 matrix, GeometryMath bounds) {
        this.beginGroup();
        if(!bounds.isEmpty()) {
            this.drawRect(bounds.getX() / 1000, bounds.getY() / 1000, bounds.getWidth() / 1000, bounds.getHeight() / 1000);
        }

        this.currentGroup().getTransform().append(MatrixConverter.toDrawingMatrix(toPageMatrix(matrix)));
    }

    /**
     * currentX is restored and advanced by the area's advance even for hidden text, so the areas
     * that follow keep their positions.
     */
    @Override
    protected void renderText(TextArea e) {
        int b = this.currentX;
        if(PageRenderer.isVisible(e)) {
            this.prepareArea(e);
            int start = this.currentX + e.getStartOffset();
            int y = this.verticalPosition.get() + e.getBlockOffset() + e.getBaselineOffset();
            Typeface font = this.getTypeface(e);
            this.beginGroup();
            // The translation to the text start is not set on the group. layoutText passes it to
            // each text node as that node's transform.
            AnyElementData content = new AnyElementData();
            content.translate(start / 1000.0F, y / 1000.0F);
            this.layoutText(e, content, font);
            this.endGroup();
            this.drawEmphasisMarks((TypefaceDescriptor)this.fontRegistry.getFonts().get_Item(font.getKey()), e.getTraitAsBoolean(Trait.DECORATION), e, y, start);
        }

        this.currentX = b + e.getAdvance();
    }

    /**
     * Emits text nodes for each child of the text area while advancing xPos, a Decimal position in
     * drawing units. After each TextRun, xPos grows by the measured advance plus any extra letter
     * spacing, converted to an integer count of thousandths. A space child advances by its char
     * width, plus word and letter spacing when adjustable, divided by 1000. Any other child throws
     * InvalidOperationException.
     */
    public final void layoutText(TextArea run, AnyElementData content, Typeface font) {
        Color mappedColor = TypeHelper.castTo(run.getTrait(Trait.COLOR), Color.class).copy();
        String fieldValue = null;

        FontReference textFont = font.getFontReference();
        Decimal xPos = TypeHelper.toDecimal(0, 9).copy();
        ItemIterator iterator = new ListIterator<>(run.getChildAreas());
        while(iterator.hasNext()) {
            InlineArea item = (InlineArea)iterator.next();
            if(TypeHelper.isInstanceOf(item, TextRun.class)) {
                TextRun textRunItem = (TextRun)item;
                fieldValue = textRunItem.getText();
                int[] offsets = textRunItem.getOffsets();
                if(offsets != null || run.getLetterSpacing() != 0 || run.getWordSpacing() != 0) {
                    int[] charWidths = PageRenderer.computeCharWidths(fieldValue, font, run, offsets);
                    for(int i = 0; i < charWidths.length; i++) {
                        int width = charWidths[i];
                    }
                }

                // Extra width the run needs beyond its measured advance. Only the letter-spaced
                // branch makes it non-zero.
                float smallCaps_scale;
                // Variant 131 draws lowercase letters as scaled capitals.
                if(font.getVariant() == 131) {
                    float lowercase_height = textFont.getMetrics().scale(textFont.getMetrics().getXHeight(), textFont.getSize());
                    float uppercase_height = textFont.getMetrics().scale(textFont.getMetrics().getCapHeight(), textFont.getSize());
                    double displacement = TypeHelper.toDouble(xPos, 15);
                    for(int i = 0; i < fieldValue.length(); i++) {
                        char letter = fieldValue.charAt(i);
                        float advance = font.getCharWidth(letter);
                        Color glyphColor;
                        Span glyphPosition;
                        String glyphText;
                        AnyElementData localContent;
                        // Lowercase letters are drawn in their uppercase form, scaled in x by
                        // advance/smallAdvance and in y by x-height/cap-height. The x scale also
                        // shrinks the position, so the position is divided by that scale first.
                        // Example: advance 400, smallAdvance 500 and displacement 10 give
                        // smallPosition 12.5, which scales back to 10.
                        if(Char.isLower(letter)) {
                            char leftGlyph = Char.toUpper(letter);
                            float smallAdvance = font.getCharWidth(leftGlyph);
                            localContent = content.copy();
                            localContent.scale(advance / smallAdvance, lowercase_height / uppercase_height);
                            double smallPosition = TypeHelper.toInt32(smallAdvance / advance * (displacement * 1000.0), 14) / 1000.0;
                            glyphColor = mappedColor.copy();
                            glyphPosition = new Span((float)smallPosition, 0.0F);
                            glyphText = StringExtensions.newString(leftGlyph, 1);
                        } else {
                            glyphColor = mappedColor.copy();
                            glyphPosition = new Span((float)displacement, 0.0F);
                            glyphText = StringExtensions.newString(letter, 1);
                            localContent = content;
                        }
                        this.addGlyphRun(textFont, glyphColor, glyphPosition, glyphText, localContent);
                        displacement += (double)(advance / 1000.0F);
                    }

                    smallCaps_scale = 0.0F;
                } else if(run.getLetterSpacing() != 0) {
                    double position = TypeHelper.toDouble(xPos, 15);
                    smallCaps_scale = run.getLetterSpacing() * fieldValue.length() / 1000.0F + 0.0F;
                    for(int i = 0; i < fieldValue.length(); i++) {
                        char c = fieldValue.charAt(i);
                        float advance = font.getCharWidth(c);
                        this.addGlyphRun(textFont, mappedColor.copy(), new Span((float)position, 0.0F), StringExtensions.newString(c, 1), content);
                        position += (double)((advance + run.getLetterSpacing()) / 1000.0F);
                    }
                } else {
                    // Without the variant or letter spacing, the whole run is one text node.
                    this.addGlyphRun(textFont, mappedColor.copy(), new Span(TypeHelper.toSingle(xPos, 15), 0.0F), fieldValue, content);
                    smallCaps_scale = 0.0F;
                }

                Decimal.add(xPos, TypeHelper.toDecimal(TypeHelper.toInt32((textFont.measure(fieldValue).getAdvance() + smallCaps_scale) * 1000.0F, 13) / 1000.0F, 13)).copyTo(xPos);
            } else {
                if(!TypeHelper.isInstanceOf(item, SpaceArea.class)) {
                    throw new InvalidOperationException("Unsupported child element: " + item);
                }
                SpaceArea lineBreak = (SpaceArea)item;
                char spaceGlyph = lineBreak.getSpace().charAt(0);
                int spaceAdvance = lineBreak.isAdjustable()?(run.getWordSpacing() + run.getLetterSpacing()):0;
                Decimal.add(xPos, TypeHelper.toDecimal((font.getCharWidth(spaceGlyph) + spaceAdvance) / 1000.0F, 13)).copyTo(xPos);
            }
        }
    }

    /**
     * Maps the image bounds, given in thousandths relative to the current position, to page
     * coordinates through the open groups. A tagged image gets its own element. That element is
     * popped in finally, so the element stack stays balanced if drawing throws.
     */
    @Override
    public void renderImage(ImageViewport text, GeometryMath bounds) {
        GeometryMath n = this.collectElementContent(new GeometryMath((this.currentX + bounds.getX()) / 1000, (this.verticalPosition.get() + bounds.getY()) / 1000, bounds.getWidth() / 1000, bounds.getHeight() / 1000)).copy();
        String tag = this.getTagName(text);
        if(tag.length() > 0) {
            this.pushElement(tag, n.copy());
        }
        try {
            this.drawImageAt(text.getUri(), bounds.copy(), false);
            this.applyTextFont(text, n.copy());
        }
        finally {
            if(tag.length() > 0) {
                this.popElement();
            }
        }
    }

    /**
     * Maps the viewport's bounds to page coordinates before the base class renders it. The link
     * area is recorded with those bounds afterwards.
     */
    @Override
    protected void renderViewport(Group graphic) {
        GeometryMath bounds = new GeometryMath(this.currentX / 1000.0F, this.verticalPosition.get() / 1000.0F + graphic.getBlockOffset() / 1000.0F, graphic.getWidth() / 1000.0F, graphic.getHeight() / 1000.0F);

        this.collectElementContent(bounds.copy()).copyTo(bounds);
        super.renderViewport(graphic);
        this.applyTextFont(graphic, bounds.copy());
    }

    /**
     * Draws the leader rule as one horizontal path segment, using a pen as wide as the rule
     * thickness divided by 1000. The base class then renders the rest of the leader. Example:
     * currentX 72000, start offset 0 and width 144000 give a line from x 72 to x 216.
     */
    @Override
    protected void renderLeader(Leader node) {
        this.prepareArea(node);
        float lineWidth = ((float)node.getRuleThickness()) / 1000;
        float x1 = ((float)(this.currentX + node.getStartOffset())) / 1000;
        float y1 = ((float)(this.verticalPosition.get() + node.getBlockOffset() + lineWidth / 2)) / 1000;
        float x2 = ((float)(this.currentX + node.getStartOffset() + node.getWidth())) / 1000;
        Color mappedColor = TypeHelper.castTo(node.getTrait(Trait.COLOR), Color.class).copy();
        Span p1 = new Span(x1, y1);
        Span p2 = new Span(x2, y1);
        ScenePath path = new ScenePath();
        Pen lineDef = PageRenderer.createGlyphChar(mappedColor.copy(), lineWidth, 1, 0, 10, null);
        this.addPathSegment(path, lineDef, p1.copy(), p2.copy());
        this.currentGroup().add(path);
        super.renderLeader(node);
    }

    /**
     * Copies the child nodes of a ForeignObject into a new RenderNode translated to the current
     * position and given the current z-index. Settings of any other type add nothing.
     */
    @Override
    public void renderEmbed(XmlSource root, GeometryMath bounds) {
        this.saveState();
        ForeignObject nativeObject = TypeHelper.as(root.settings, ForeignObject.class);
        if(nativeObject != null) {
            int xPos = this.currentX;
            int yPos = this.verticalPosition.get();
            AnyElementData matrix = new AnyElementData();
            matrix.translate(xPos / 1000.0F, yPos / 1000.0F);
            RenderNode tr = new RenderNode();
            tr.setTransform(matrix);
            tr.setStyle(this.currentZIndex);
            for(int i = 0; i < nativeObject.content.getCount(); i++) {
                tr.add(nativeObject.content.getChild(i));
            }

            this.currentGroup().add(tr);
        }
    }

    /**
     * Opens a tagged element. A non-empty name is pushed on tagStack and, when the engine collects
     * destinations, stored there with the bounds mapped by collectPageContent. The new element
     * becomes a child of the innermost open element and then the innermost itself. Each call must
     * be matched by one popElement call.
     */
    protected final void pushElement(String name, GeometryMath bounds) {
        TagNode item = new TagNode();
        item.setTag(name);
        if(item.getTag().length() > 0) {
            this.tagStack.push(name);
        }

        if(this.engine.destinations != null && name.length() > 0) {
            GeometryMath elementRect = this.collectPageContent().transformBounds(bounds.copy());
            this.engine.destinations.set_Item(item.getTag(), elementRect.copy());
        }
        item.setReferenceCount(0);

        if(this.elementStack.size() > 0) {
            this.elementStack.peek().add(item);
        }

        this.elementStack.push(item);
    }

    /**
     * Loads the image at the normalized URI through the engine's image manager and re-encodes it
     * into memory in its own format. It is added inside a new group, positioned relative to the
     * current point in thousandths. No image info means nothing is drawn. An IOException is
     * reported on the console and the image is skipped.
     */
    @Override
    protected void drawTextAt(String graphic, GeometryMath box, IGenericDictionary<QualifiedName, String> variationCoordinates, boolean cacheImage) {
        final String src = UriUtil.normalize(graphic);

        ImageManager resolver = this.getEngine().getUserAgent().getImageManager();
        try {
            ImageSessionContext config = this.getEngine().getImageSessionContext();
            ImageInfo fontInfo = resolver.getImageInfo(src, config);
            if(fontInfo == null) {
                return;
            }

            RasterImage fontSize = resolver.loadImage(fontInfo, config);
            MemoryStream style = new MemoryStream();
            fontSize.save(style, fontSize.getFormat());

            this.beginGroup();
            // A negative y is moved by yOffset when yOffset is not zero.
            if(this.yOffset != 0 && box.getY() < 0) {
                box.setY(box.getY() + this.yOffset);
            }

            SceneImage language = new SceneImage(new Span((this.currentX + box.getX()) / 1000, (this.verticalPosition.get() + box.getY()) / 1000), new SizeF(box.getWidth() / 1000, box.getHeight() / 1000), style.toArray());
            // Flagged images are later handed to ImagePostProcessor by finishRendering.
            if(cacheImage) {
                this.imageCache.addItem(language, true);
            }

            SceneGroup region = new SceneGroup();
            region.add(language);
            this.currentGroup().add(region);
            this.attachToCurrent(language);
            this.endGroup();
        } catch(IOException exception) {
            Console.getOut().writeLine("Error: Image loading");
        }
    }

    // Returns the pens it used so that rounded borders can be drawn later by restoreState.
    public final Pen[] buildDecorationGlyphs(GeometryMath geometry, boolean isHorizontal, boolean invertNegativeCoords, int textDecoration, Color color) {
        // Edge rectangle coordinates. Single-line styles draw along the rectangle's center, with a
        // pen as thick as the rectangle is across the line.
        final float left = geometry.getX();
        final float top = geometry.getY();
        final float right = left + geometry.getWidth();
        final float bottom = top + geometry.getHeight();

        final float w = geometry.getWidth();
        final float h = geometry.getHeight();

        float midX = 0;
        float midY = 0;
        Pen[] dashes = new Pen[0];

        // A negative width or height draws nothing and returns an empty array.
        if(w < 0 || h < 0) {
            return dashes;
        }

        // One path collects every segment of this edge and is added to the current group at the
        // end. It is added even when nothing was drawn into it because rounded corners are
        // pending.
        ScenePath group = new ScenePath();
        this.attachToCurrent(group);

        Pen baseLine;

        switch(textDecoration) {
            // Centered line with dash pattern {3, 2}. Example: a horizontal rectangle at left 0,
            // top 10, width 100 and height 2 gives a pen of width 2 and a line from (0, 11) to
            // (100, 11).
            case 31:
                if(!isHorizontal) {
                    final int dotParity = TypeHelper.toInt32(h / Math2.getAbs(w * 2), 13) % 2;
                    midX = left + w / 2;
                    baseLine = PageRenderer.createGlyphChar(color.copy(), w, 0, 0, 10, new float[] { 3, 2 });
                    dashes = new Pen[] { baseLine };
                    if(this.currentClip == null) {
                        Span p0 = new Span(midX, top);
                        Span p1 = new Span(midX, bottom);
                        this.addPathSegment(group, baseLine, p0, p1);
                    }
                } else {
                    final int dotParity = TypeHelper.toInt32(w / Math2.getAbs(h * 2), 13) % 2;
                    midY = top + h / 2;
                    baseLine = PageRenderer.createGlyphChar(color.copy(), h, 0, 0, 10, new float[] { 3, 2 });
                    dashes = new Pen[] { baseLine };
                    if(this.currentClip == null) {
                        Span p0 = new Span(left, midY);
                        Span p1 = new Span(right, midY);
                        this.addPathSegment(group, baseLine, p0, p1);
                    }
                }
                break;

            // Same as the previous case, but with cap style 2 and dash pattern {0, 2}.
            case 36:
                if(!isHorizontal) {
                    final int dotParity = TypeHelper.toInt32(h / Math2.getAbs(w * 2), 13) % 2;
                    midX = left + w / 2;
                    baseLine = PageRenderer.createGlyphChar(color.copy(), w, 2, 0, 10, new float[] { 0, 2 });
                    dashes = new Pen[] { baseLine };
                    if(this.currentClip == null) {
                        Span p0 = new Span(midX, top);
                        Span p1 = new Span(midX, bottom);
                        this.addPathSegment(group, baseLine, p0, p1);
                    }
                } else {
                    final int dotParity = TypeHelper.toInt32(w / Math2.getAbs(h * 2), 13) % 2;
                    midY = top + h / 2;
                    baseLine = PageRenderer.createGlyphChar(color.copy(), h, 2, 0, 10, new float[] { 0, 2 });
                    dashes = new Pen[] { baseLine };
                    if(this.currentClip == null) {
                        Span p0 = new Span(left, midY);
                        Span p1 = new Span(right, midY);
                        this.addPathSegment(group, baseLine, p0, p1);
                    }
                }
                break;

            // Two lines, each a third of the thickness, centered in the first and last thirds.
            // Example: h 9 gives a pen width of 3 and lines at top + 1.5 and top + 7.5. These
            // lines are drawn even while rounded corners are pending. The returned array stays
            // empty, so drawEdgeSegment stores nothing for this edge.
            case 37:
                if(!isHorizontal) {
                    final float colW = w / 3;
                    midX = left + colW / 2;
                    Pen[] vDashes = new Pen[] { PageRenderer.createGlyphChar(color.copy(), colW, 1, 0, 10, null) };
                    final float midX0 = midX;
                    midX += colW + colW;
                    final float midX1 = midX;

                    Span p0 = new Span(midX0, top);
                    Span p1 = new Span(midX0, bottom);
                    this.addPathSegment(group, vDashes[0], p0, p1);

                    p0 = new Span(midX1, top);
                    p1 = new Span(midX1, bottom);
                    this.addPathSegment(group, vDashes[0], p0, p1);
                } else {
                    final float colH = h / 3;
                    midY = top + colH / 2;
                    Pen[] hDashes = new Pen[] { PageRenderer.createGlyphChar(color.copy(), colH, 1, 0, 10, null) };
                    final float midY0 = midY;
                    midY += colH + colH;
                    final float midY1 = midY;

                    Span p0 = new Span(left, midY0);
                    Span p1 = new Span(right, midY0);
                    this.addPathSegment(group, hDashes[0], p0, p1);

                    p0 = new Span(left, midY1);
                    p1 = new Span(right, midY1);
                    this.addPathSegment(group, hDashes[0], p0, p1);
                }
                break;

            // The color is shifted by f, which is 0.4 for 101 and -0.4 for 67, negated when
            // invertNegativeCoords is false. The shifted color is written back into the color
            // argument before one centered line is drawn.
            case 67:
            case 101:
                final float f = (textDecoration == 101)?0.4f:-0.4f;
                if(isHorizontal) {
                    ColorUtil.adjustBrightness(color.copy(), (invertNegativeCoords?1:-1) * f).copyTo(color);
                    midY = top + h / 2;
                    baseLine = PageRenderer.createGlyphChar(color.copy(), h, 1, 0, 10, null);
                    dashes = new Pen[] { baseLine };
                    if(this.currentClip == null) {
                        Span p0 = new Span(left, midY);
                        Span p1 = new Span(right, midY);
                        this.addPathSegment(group, baseLine, p0, p1);
                    }
                } else {
                    ColorUtil.adjustBrightness(color.copy(), (invertNegativeCoords?1:-1) * f).copyTo(color);
                    midX = left + w / 2;
                    baseLine = PageRenderer.createGlyphChar(color.copy(), w, 1, 0, 10, null);
                    dashes = new Pen[] { baseLine };
                    if(this.currentClip == null) {
                        Span p0 = new Span(midX, top);
                        Span p1 = new Span(midX, bottom);
                        this.addPathSegment(group, baseLine, p0, p1);
                    }
                }
                break;

            // Draws nothing and returns an empty array.
            case 57:
                break;

            // Three lines, each a third of the thickness, in colors shifted by -f2, unshifted and
            // shifted by f2, where f2 is 0.4 for 55 and -0.4 for 119. As in the two-line case,
            // they are drawn at once and the returned array stays empty.
            case 55:
            case 119:
                final float f2 = (textDecoration == 55)?0.4f:-0.4f;
                if(isHorizontal) {
                    Color fa = ColorUtil.adjustBrightness(color.copy(), -f2).copy();
                    Color fb = ColorUtil.adjustBrightness(color.copy(), f2).copy();
                    float step = h / 3;
                    midY = top + step / 2;
                    Pen[] colDashes = new Pen[] { PageRenderer.createGlyphChar(fa.copy(), step, 1, 0, 10, null), PageRenderer.createGlyphChar(color.copy(), step, 1, 0, 10, null), PageRenderer.createGlyphChar(fb.copy(), step, 1, 0, 10, null) };

                    Span p0 = new Span(left, midY);
                    Span p1 = new Span(right, midY);
                    this.addPathSegment(group, colDashes[0], p0, p1);
                    midY += step;
                    p0 = new Span(left, midY);
                    p1 = new Span(right, midY);
                    this.addPathSegment(group, colDashes[1], p0, p1);
                    midY += step;
                    p0 = new Span(left, midY);
                    p1 = new Span(right, midY);
                    this.addPathSegment(group, colDashes[2], p0, p1);
                } else {
                    Color fa = ColorUtil.adjustBrightness(color.copy(), -f2).copy();
                    Color fb = ColorUtil.adjustBrightness(color.copy(), f2).copy();
                    float step = w / 3;
                    midX = left + step / 2;
                    Pen[] rowDashes = new Pen[] { PageRenderer.createGlyphChar(fa.copy(), step, 1, 0, 10, null), PageRenderer.createGlyphChar(color.copy(), step, 1, 0, 10, null), PageRenderer.createGlyphChar(fb.copy(), step, 1, 0, 10, null) };

                    Span p0 = new Span(midX, top);
                    Span p1 = new Span(midX, bottom);
                    this.addPathSegment(group, rowDashes[0], p0, p1);
                    midX += step;
                    p0 = new Span(midX, top);
                    p1 = new Span(midX, bottom);
                    this.addPathSegment(group, rowDashes[1], p0, p1);
                    midX += step;
                    p0 = new Span(midX, top);
                    p1 = new Span(midX, bottom);
                    this.addPathSegment(group, rowDashes[2], p0, p1);
                }
                break;

            // Any other style gets one solid centered line with cap style 1.
            default:
                if(!isHorizontal) {
                    midX = left + w / 2;
                    baseLine = PageRenderer.createGlyphChar(color.copy(), w, 1, 0, 10, null);
                    dashes = new Pen[] { baseLine };
                    if(this.currentClip == null) {
                        Span p0 = new Span(midX, top);
                        Span p1 = new Span(midX, bottom);
                        this.addPathSegment(group, baseLine, p0, p1);
                    }
                } else {
                    midY = top + h / 2;
                    baseLine = PageRenderer.createGlyphChar(color.copy(), h, 1, 0, 10, null);
                    dashes = new Pen[] { baseLine };
                    if(this.currentClip == null) {
                        Span p0 = new Span(left, midY);
                        Span p1 = new Span(right, midY);
                        this.addPathSegment(group, baseLine, p0, p1);
                    }
                }
                break;
        }

        this.currentGroup().add(group);
        return dashes;
    }

    @Override
    protected void endGroup() {
        this.popGroup();
    }

    /**
     * Bounds start at the current position and are shifted by the viewport's x and y offsets plus
     * its space before. They are recorded as the element's destination, then mapped to page
     * coordinates for the link area. An element is pushed even when the tag is empty, and
     * popElement runs in finally.
     */
    @Override
    protected void renderBlockViewport(BlockViewport text) {
        final String tag = this.getTagName(text);

        GeometryMath bounds = new GeometryMath(this.currentX / 1000.0F, this.verticalPosition.get() / 1000.0F, text.getWidth() / 1000.0F, text.getHeight() / 1000.0F);

        AnyElementData matrix = new AnyElementData();
        matrix.translate(text.getXOffset() / 1000.0F, text.getYOffset() / 1000.0F);
        matrix.translate(0, text.getSpaceBefore() / 1000.0F);

        GeometryMath n = matrix.transformBounds(bounds.copy()).copy();
        this.pushElement(tag, n.copy());

        this.collectElementContent(n.copy()).copyTo(n);

        try {
            super.renderBlockViewport(text);
            this.applyTextFont(text, n.copy());
        }
        finally {
            this.popElement();
        }
    }

    /**
     * Unlike collectPageContent, this walks every SceneGroup ancestor and adds no page shift.
     * Transforms are gathered innermost first, then reversed and appended outermost first.
     * Example: an outer translation by (10, 0) and an inner one by (0, 5) map bounds (1, 1, 2, 2)
     * to (11, 6, 2, 2).
     */
    protected final GeometryMath collectElementContent(GeometryMath bounds) {
        SceneGroup currentGroup = this.currentGroup();
        List<AnyElementData> parts = new List<AnyElementData>();
        do {
            if(currentGroup.getTransform() != null) {
                parts.addItem(currentGroup.getTransform());
            }

            currentGroup = TypeHelper.as(currentGroup.getParent(), SceneGroup.class);
        } while(currentGroup != null);

        AnyElementData content = new AnyElementData();
        parts.reverse();

        List.Enumerator<AnyElementData> iterator = parts.iterator();
        try {
            while(iterator.hasNext()) {
                AnyElementData part = iterator.next();
                content.append(part);
            }
        }
        finally {
            if(TypeHelper.isOfType(iterator, IDisposable.class)) {
                iterator.dispose();
            }
        }

        return content.transformBounds(bounds.copy());
    }

    /**
     * Returns the empty string when the area has no tag trait, which makes pushElement and
     * popElement leave tagStack alone.
     */
    protected final String getTagName(Area applicator) {
        return applicator.hasTrait(Trait.TAG)?(String)applicator.getTrait(Trait.TAG):StringExtensions.Empty;
    }

    @Override
    protected void beginGroup() {
        this.pushGroup(new RenderNode());
    }

    /**
     * Extends the current path from the last point. With no figure yet, a figure holding a new
     * two-point polyline is added. An empty last figure, as left by moveTo, gets a new polyline.
     * Otherwise the point is appended to the last polyline. Example: moveTo(0,0), lineTo(10,0),
     * lineTo(10,10) yield one polyline through three points; a following moveTo(20,20),
     * lineTo(30,20) starts a second figure.
     */
    @Override
    protected void lineTo(float x, float y) {
        if(this.currentPath == null) {
            this.currentPath = new ScenePath();
            this.attachToCurrent(this.currentPath);
        }

        Span p = this.currentPoint.copy();
        this.currentPoint = new Span(x, y);
        if(this.currentPath.getCount() == 0) {
            this.attachToCurrent(new SceneFigure());
            this.currentPath.add(new SceneFigure());
            PolylineSegment n = new PolylineSegment(p.copy(), this.currentPoint.copy());
            this.attachToCurrent(n);
            SceneContainer r = this.currentPath;
            SceneFigure s = (SceneFigure)r.getChild(r.getCount() - 1);
            s.add(n);
            return;
        }

        SceneContainer n0 = this.currentPath;
        SceneContainer s0 = (SceneFigure)n0.getChild(n0.getCount() - 1);
        if(s0.getCount() == 0) {
            PolylineSegment n2 = new PolylineSegment(p.copy(), this.currentPoint.copy());
            this.attachToCurrent(n2);
            ((SceneFigure)s0).add(n2);
            return;
        }
        PolylineSegment n1 = TypeHelper.as(s0.getChild(s0.getCount() - 1), PolylineSegment.class);
        n1.getPoints().addItem(this.currentPoint.copy());
    }

    /**
     * Starts a page. It records the body region of the first page that has one and adds a page
     * sized from the view area in thousandths. On the first page it also creates the root element.
     * It then resets the group stack and pushes the page's root group before the base class
     * renders the content. Afterwards, the page's pending links become hyperlink rectangles.
     */
    @Override
    public void renderPage(PageViewport block) {
        if(this.pageBox.isEmpty()) {
            RegionViewport box = block.getBodyRegion();
            if(box != null) {
                GeometryMath n = box.getRegionReference().getBounds().copy();
                this.pageBox = new GeometryMath(n.getX() / 1000, n.getY() / 1000, n.getWidth() / 1000, n.getHeight() / 1000);
            }
        }

        SizeF size = new SizeF(((float)block.getViewArea().getWidth()) / 1000, ((float)block.getViewArea().getHeight()) / 1000);
        ScenePage pgroup = new ScenePage(size.getWidth(), size.getHeight());
        this.pages.addItem(pgroup);
        if(this.pages.size() == 1) {
            TagNode elementGroup = new TagNode();
            elementGroup.setReferenceCount(0);
            elementGroup.setTag("root");
            this.elementStack.push(elementGroup);
        }

        // Clearing drops any group left open by the previous page, so the new root group is
        // attached to the page itself.
        this.groupStack.clear();
        this.pushGroup(new RenderNode());
        super.renderPage(block);

        RenderNode linksGroup = new RenderNode();
        // The links group gets a z-index style parsed from the value AUTO, since ItemComparator
        // reads the style of RenderNode items.
        linksGroup.setStyle(ZIndexParser.parse(PropertyValue.create(9, "AUTO")));
        if(this.pendingLinks.size() > 0) {
            this.hasPendingLinks = true;
            // Enclosed link rectangles are sorted before the rectangles that contain them.
            this.pendingLinks.sort(new RectOrderComparator());

            List.Enumerator<PendingLink> linkIterator = this.pendingLinks.iterator();
            try {
                while(linkIterator.hasNext()) {
                    PendingLink l = linkIterator.next();
                    UriAction v = TypeHelper.as(l.getAction(), UriAction.class);
                    // Only URI actions produce a hyperlink rectangle. Other actions are dropped
                    // when the list is cleared.
                    if(v != null) {
                        ScenePath path = new ScenePath(new Pen(Colors.LINK_AREA));
                        path.setHyperlink(new Hyperlink(l.getBounds().copy(), v.getUri(), v.getTarget()));

                        SceneFigure segment = new SceneFigure();
                        segment.addRectangle(l.getBounds().copy());
                        segment.setClosed(true);

                        path.add(segment);
                        linksGroup.add(path);
                    }
                }
            }
            finally {
                if(TypeHelper.isOfType(linkIterator, IDisposable.class)) {
                    linkIterator.dispose();
                }
            }

            this.pendingLinks.clear();
            if(linksGroup.getCount() > 0) {
                pgroup.add(linksGroup);
            }
        }

        this.currentPage++;
    }

    @Override
    protected void saveState() {
        // do nothing
    }

    /**
     * Closes the group that is open for the viewport.
     */
    @Override
    protected void endViewport() {
        this.endGroup();
    }

    /**
     * Hands the path built so far to the current group as its clip, replacing any earlier clip.
     * The path is then cleared, so the next moveTo or lineTo starts a new one. Throws
     * InvalidOperationException when no path was started.
     */
    @Override
    protected void beginPath() {
        if(this.currentPath == null) {
            throw new InvalidOperationException("No current path available!");
        }

        this.currentGroup().setClip(this.currentPath);
        this.currentPath = null;
    }

    /**
     * Marks the last figure closed only when it has segments. An empty trailing figure left by
     * moveTo stays open.
     */
    @Override
    protected void closePath() {
        if(this.currentPath.getCount() != 0 && ((SceneFigure)this.currentPath.getChild(this.currentPath.getCount() - 1)).getCount() != 0) {
            ((SceneFigure)this.currentPath.getChild(this.currentPath.getCount() - 1)).setClosed(true);
        }
    }
}
