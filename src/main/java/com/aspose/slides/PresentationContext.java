/*
 * Turns a layout definition into a SmartArt drawing. The constructor builds the scene from the
 * layout data, takes its first node as the root, gathers the layout nodes depth-first and places
 * each node's shape into a fully locked group shape. It then names each shaped node and numbers it
 * among nodes of the same name. applyStyles later reads those numbers to pick fill, line and text
 * colors from the style and color labels, so it relies on the constructor's work. layout sizes and
 * positions the node tree from the SmartArt's width and height, and updateShapes syncs
 * text-bearing shapes back into their nodes.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.internal.odf.LayoutNodeElementData;
import com.aspose.slides.internal.odf.ColorsElementData;
import com.aspose.slides.internal.odf.LayoutColorData;
import com.aspose.slides.internal.odf.AnimationChildNode;
import com.aspose.slides.internal.odf.PercentageElement;
import com.aspose.slides.internal.odf.RgbColor2;
import com.aspose.slides.internal.odf.StyleLabelElementData2;
import com.aspose.slides.internal.odf.StyleReferences;
import com.aspose.slides.internal.drawing.ColorValue;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

public class PresentationContext implements ParentContainer {
    /**
     * Starts as a default Size and is replaced on every layout call with the SmartArt's current
     * width and height.
     */
    private Size size = new Size();
    public final Size getSize() {
        return size;
    }

    private final SmartArt smartArt;

    public PresentationContext(SmartArt smartArt, LayoutNodeElementData elementData, LayoutBranch layoutBranch, SmartArtHost host) {
        this.smartArt = smartArt;

        // The root scene element is built with no parent node; its first built node becomes the
        // root of the layout tree, and the branch is also linked to that root.
        group = (GroupElement) SceneElement.create(this, elementData, null);
        group.buildNode(null, layoutBranch);
        rootNode = (LayoutNode) group.getNodes().get_Item(0);
        rootNode.getLinks().addItem(layoutBranch);

        layoutNodes = new List<LayoutNode>();
        // Unsorted pre-order list of the tree's nodes, shaped or not; applyStyles, findNode and
        // updateShapes iterate it and addNodeToGroup passes it on.
        collectNodes(rootNode, layoutNodes, false);

        groupShape = new GroupShape((ShapeCollection) smartArt.getSlide().getShapes());

        // All five locks are set on the group shape that holds the SmartArt's shapes.
        GroupShapeLock shapeLock = (GroupShapeLock) groupShape.getShapeLock();
        shapeLock.setGroupingLocked(true);
        shapeLock.setPositionLocked(true);
        shapeLock.setRotationLocked(true);
        shapeLock.setSizeLocked(true);
        shapeLock.setUngroupingLocked(true);

        ShapeCollection shapes = (ShapeCollection) groupShape.getShapes();
        List<SmartArtLayoutNode> list = collectLayoutNodes();

        // Shapes are added in the order collectLayoutNodes returns; each is attached to the
        // group's collection before being added, and is also registered as a child of its own
        // node.
        for (SmartArtLayoutNode item : list) {
            SmartArtShape shape = item.getShape();

            shape.attachTo(shapes);

            shapes.addShape(shape);

            shape.getNode().addChild(shape);
        }

        // Runs last because only nodes that own a shape are in the list that gets named and
        // indexed.
        assignLayoutIndexes(list);
    }

    /**
     * Gathers nodes that own a shape, walking the sorting traversal forward, or backward when the
     * group's node order is 2, and numbering them in walk order before the final sort. Example:
     * three collected nodes in reverse give first 2, last -1, delta -1, so indexes 0, 1, 2 go to
     * items 2, 1, 0.
     */
    private List<SmartArtLayoutNode> collectLayoutNodes() {
        List<SmartArtLayoutNode> list = new List<SmartArtLayoutNode>();

        boolean reversed = getGroup().getNodeOrder() == 2;
        int index = 0;

        List<LayoutNode> collected = new List<LayoutNode>();
        collectNodes(rootNode, collected, true);

        int count = collected.size();
        int first = reversed ? count - 1 : 0;
        int last = reversed ? -1 : count;
        int delta = reversed ? -1 : 1;

        for (int i = first; reversed ? i >= last : i < last; i += delta) {
            SmartArtLayoutNode node = collected.get_Item(i).getSmartArtLayoutNode();
            if (node.getShape() != null) {
                list.addItem(node);
                node.setOrderIndex(index++);
            }
        }

        list.sort();
        return list;
    }

    /**
     * Wraps a color node in a standalone ColorFormat so it can be resolved against the slide.
     */
    private static ColorFormat toColorFormat(AnimationChildNode value) {
        ColorFormat format = new ColorFormat(null);
        ColorConverter2.setColor(format, value);
        return format;
    }

    /**
     * Interpolates hue, saturation, luminance and alpha from the first color to the second over
     * total steps. With total 0 the first color is returned as is; with total 1 the blend is 0.
     * Example: position 2 of total 5 gives blend 2 / 4 = 0.5, an even mix of both colors.
     */
    private ColorValue blendLinear(ColorFormat from, ColorFormat to, int position, int total) {
        if (total == 0) {
            return from.getColorValue();
        }

        ColorScope scope1 = from.resolve(getSmartArt().getSlide(), null);
        ColorScope scope2 = to.resolve(getSmartArt().getSlide(), null);

        float[] h1 = new float[]{0.0f};
        float[] s1 = new float[]{0.0f};
        float[] l1 = new float[]{0.0f};
        ColorFormat.toHsl(scope1.hue, scope1.saturation, scope1.luminance, h1, s1, l1);
        float hue1 = h1[0];
        float sat1 = s1[0];
        float lum1 = l1[0];

        float[] h2 = new float[]{0.0f};
        float[] s2 = new float[]{0.0f};
        float[] l2 = new float[]{0.0f};
        ColorFormat.toHsl(scope2.hue, scope2.saturation, scope2.luminance, h2, s2, l2);
        float hue2 = h2[0];
        float sat2 = s2[0];
        float lum2 = l2[0];

        float blend = total == 1
                ? 0.0f
                : (float) position / (total - 1);
        float unblend = 1.0f - blend;

        float hue = (unblend * hue1) + (blend * hue2);
        float sat = (unblend * sat1) + (blend * sat2);
        float lum = (unblend * lum1) + (blend * lum2);

        ColorScope resolved = ColorFormat.fromHsl(hue, sat, lum);
        resolved.alpha = (unblend * scope1.alpha) + (blend * scope2.alpha);

        return resolved.toColorValue();
    }

    // Method 2 blends symmetrically around the middle, method 1 blends linearly, any other cycles through the colors.
    private AnimationChildNode resolveColor(ColorsElementData colors, int position, int total) {
        // Stays empty when the method is 0 or there are no colors, which makes the method return
        // null.
        ColorValue value = ColorValue.EMPTY.copy();
        if (colors.getMethod() != 0) {
            if (colors.getColors().length > 1) {
                ColorFormat from = toColorFormat(colors.getColors()[0]);
                ColorFormat to = toColorFormat(colors.getColors()[1]);
                ColorValue value2;
                if (colors.getMethod() == 2) {
                    value2 = blendCentered(from, to, position, total);
                } else if (colors.getMethod() == 1) {
                    value2 = blendLinear(from, to, position, total);
                } else {
                    // Cycles by position: with three colors, position 4 takes color 4 % 3 = 1.
                    AnimationChildNode color = colors.getColors()[position % colors.getColors().length];
                    value2 = toColorFormat(color).resolveColorValue(getSmartArt().getSlide(), null);
                }

                value2.copyTo(value);
            } else if (colors.getColors().length > 0) {
                AnimationChildNode color = colors.getColors()[0];
                ColorValue value2 = toColorFormat(color).resolveColorValue(getSmartArt().getSlide(), null);
                value2.copyTo(value);
            }
        }

        if (ColorValue.isEqual(value, ColorValue.EMPTY)) {
            return null;
        }

        RgbColor2 rgb = new RgbColor2();
        // Packs the channels into a 24-bit RGB value, e.g. red 255, green 128, blue 0 gives
        // 0xFF8000; alpha is handled separately below.
        rgb.setValue((((value.getRed() & 0xFF) << 16) | ((value.getGreen() & 0xFF) << 8) | (value.getBlue() & 0xFF)) & 0xFFFFFFFFL);
        // An alpha child is added only when the color is not fully opaque, as a percentage: alpha
        // 128 gives 128 * 100 / 255, about 50.2.
        if ((value.getAlpha() & 0xFF) != 255) {
            PercentageElement percentage = new PercentageElement();
            percentage.setValue((float) ((value.getAlpha() & 0xFF) * 100.0 / 255.0));
            rgb.addChild(new AnimationChildNode("alpha", percentage));
        }

        return new AnimationChildNode("srgbClr", rgb);
    }

    /**
     * Names each shaped node by its local name, or by a built name when that is empty, and groups
     * nodes by name. Within a group, each node still at -1 gets the next index, and nodes tied to
     * the same data point reuse it, so max level ends up as the count of distinct indexes.
     * Example: A, B, C where B shares A's owner gives A 0, B 0, C 1, and all three get max level
     * 2.
     */
    private void assignLayoutIndexes(List<SmartArtLayoutNode> list) {
        Dictionary<String, List<LayoutNode>> groups = new Dictionary<String, List<LayoutNode>>();

        for (SmartArtLayoutNode item : list) {
            String name = item.getNode().getLocalName().getName();

            if (StringUtil.isNullOrEmpty(name)) {
                name = buildNodeName(item.getNode());
            }

            item.getNode().getPositions().getSibling().setName(name);

            if (!groups.containsKey(name)) {
                List<LayoutNode> members = new List<LayoutNode>();
                members.addItem(item.getNode());
                groups.addItem(name, members);
            } else {
                groups.get_Item(name).addItem(item.getNode());
            }

            // Marks the node as not yet numbered so the second pass can tell which nodes already
            // share an index.
            item.getNode().getPositions().getSibling().setIndex(-1);
        }

        for (List<LayoutNode> group : groups.getValues()) {
            int index = 0;
            for (int i = 0; i < group.size(); i++) {
                LayoutNode node = group.get_Item(i);
                if (node.getPositions().getSibling().getIndex() == -1) {
                    node.getPositions().getSibling().setIndex(index);

                    // The owner is the node's first link if it has any, otherwise its owner link;
                    // buildNodeName uses the same rule.
                    DataPoint owner = node.getLinks().size() > 0
                            ? (LayoutBranch) node.getLinks().get_Item(0)
                            : node.getOwnerLink();

                    // For an owner of type 3, only the parent receives the same index, and only
                    // when it is auto-sized and tied to the same owner.
                    if (owner.getType() == 3) {
                        LayoutNode parent = node.getParent2();
                        if (parent != null && (((List) parent.getLinks()).containsItem(owner) || parent.getOwnerLink() == owner)) {
                            if (parent.getSmartArtLayoutNode().isAutoSized()) {
                                parent.getPositions().getSibling().setIndex(index);
                            }
                        }
                    } else {
                        // Nodes of the group linked to the same data point share the index.
                        for (LayoutNode other : group) {
                            if (other != node && (((List) other.getLinks()).containsItem(owner) || other.getOwnerLink() == owner)) {
                                other.getPositions().getSibling().setIndex(index);
                            }
                        }
                    }

                    index++;
                }
            }

            // index now equals the number of indexes handed out in this group.
            for (LayoutNode member : group) {
                member.getPositions().getSibling().setMaxLevel(index);
            }
        }
    }

    /**
     * Finds the style and color labels by the node's sibling name, falling back to the built name;
     * if either is missing the shape is left unstyled. Otherwise the style's fill, line and font
     * references are overridden for this node, applied to the shape, then put back.
     */
    private void applyNodeStyles(LayoutNode node) {
        SmartArtLayoutNode layoutNode = node.getSmartArtLayoutNode();
        SmartArtShape shape = layoutNode.getShape();
        boolean isFinal = layoutNode.isFinal();

        String layoutId = node.getPositions().getSibling().getName();
        String nodeName = buildNodeName(node);

        StyleLabelElementData2 styleDef = findStyleLabel(layoutId);
        if (styleDef == null) {
            styleDef = findStyleLabel(nodeName);
        }

        LayoutColorData colorDef = findLayoutColor(layoutId);
        if (colorDef == null) {
            colorDef = findLayoutColor(nodeName);
        }

        if (styleDef == null || colorDef == null) {
            return;
        }

        // Saved before any override so the definition can be restored once this shape is styled.
        AnimationChildNode styleFillColor = styleDef.getStyle().getFillRef().getColor();
        AnimationChildNode styleLnColor = styleDef.getStyle().getLnRef().getColor();
        AnimationChildNode styleFontColor = styleDef.getStyle().getFontRef().getColor();

        long styleFillIndex = styleDef.getStyle().getFillRef().getIndex();
        long styleLnIndex = styleDef.getStyle().getLnRef().getIndex();
        byte styleFontIndex = styleDef.getStyle().getFontRef().getIndex();

        // The sibling index and count from assignLayoutIndexes place this node in the color
        // sequence.
        int position = node.getPositions().getSibling().getIndex();
        int total = node.getPositions().getSibling().getMaxLevel();

        StyleReferences sourceRefs = shape.getNode().getProperties().getStyleRefs();
        // References stored on the shape's own node take priority over colors from the color
        // label.
        if (sourceRefs != null) {
            styleDef.getStyle().getFillRef().setColor(sourceRefs.getFillRef().getColor());
            styleDef.getStyle().getFillRef().setIndex(sourceRefs.getFillRef().getIndex());
        } else if (colorDef.getColors() != null) {
            AnimationChildNode resolved = resolveColor(colorDef.getColors(), position, total);
            if (resolved != null) {
                styleDef.getStyle().getFillRef().setColor(resolved);
            }

            // For a final node the fill index is set to 0, even when no fill color was resolved.
            if (isFinal) {
                styleDef.getStyle().getFillRef().setIndex(0L);
            }
        }

        if (sourceRefs != null) {
            styleDef.getStyle().getLnRef().setColor(sourceRefs.getLnRef().getColor());
            styleDef.getStyle().getLnRef().setIndex(sourceRefs.getLnRef().getIndex());
        } else if (colorDef.getOutlineColor() != null) {
            // The line index is compared as an unsigned 32-bit value. A final node whose line
            // index is 0 takes its line color from the fill colors instead of the outline colors,
            // and gets line index 1 once a color resolves.
            ColorsElementData selectedColors = isFinal && (styleDef.getStyle().getLnRef().getIndex() & 0xFFFFFFFFL) == 0
                    ? colorDef.getColors()
                    : colorDef.getOutlineColor();

            AnimationChildNode resolved = selectedColors != null ? resolveColor(selectedColors, position, total) : null;
            if (resolved != null) {
                styleDef.getStyle().getLnRef().setColor(resolved);

                if (isFinal && (styleDef.getStyle().getLnRef().getIndex() & 0xFFFFFFFFL) == 0) {
                    styleDef.getStyle().getLnRef().setIndex(1L);
                }
            }
        }

        if (colorDef.getTextColor() != null) {
            AnimationChildNode resolved = resolveColor(colorDef.getTextColor(), position, total);
            // For shape type 8 the resolved text color is set even when it is null.
            if (resolved != null || shape.getShapeType() == 8) {
                styleDef.getStyle().getFontRef().setColor(resolved);
            } else if (sourceRefs != null) {
                styleDef.getStyle().getFontRef().setColor(sourceRefs.getFontRef().getColor());
                styleDef.getStyle().getFontRef().setIndex(sourceRefs.getFontRef().getIndex());
            }
        } else if (sourceRefs != null) {
            styleDef.getStyle().getFontRef().setColor(sourceRefs.getFontRef().getColor());
            styleDef.getStyle().getFontRef().setIndex(sourceRefs.getFontRef().getIndex());
        }

        ShapeStyleUtil.applyStyleReferences(shape, styleDef.getStyle());

        // The style definition is shared, so its original values are restored.
        styleDef.getStyle().getFillRef().setColor(styleFillColor);
        styleDef.getStyle().getLnRef().setColor(styleLnColor);
        styleDef.getStyle().getFontRef().setColor(styleFontColor);

        styleDef.getStyle().getFillRef().setIndex(styleFillIndex);
        styleDef.getStyle().getLnRef().setIndex(styleLnIndex);
        styleDef.getStyle().getFontRef().setIndex(styleFontIndex);
    }

    // When sorting, auto-sized children from a choose placeholder are visited after their siblings.
    private static void collectNodes(LayoutNode node, List<LayoutNode> list, boolean sorting) {
        list.addItem(node);

        // Example: children X, P and Y, where only P is an auto-sized choose placeholder, are
        // visited as X, Y, then P, each with its whole subtree; without sorting the order is X, P,
        // Y.
        if (sorting) {
            for (LayoutNode child : node.getChildren2()) {
                if (!(child.getSmartArtLayoutNode().isAutoSized() && child.getLayoutRules() instanceof ChooseElementDataPlaceholder)) {
                    collectNodes(child, list, sorting);
                }
            }
            for (LayoutNode child : node.getChildren2()) {
                if (child.getSmartArtLayoutNode().isAutoSized() && child.getLayoutRules() instanceof ChooseElementDataPlaceholder) {
                    collectNodes(child, list, sorting);
                }
            }
        } else {
            for (LayoutNode child : node.getChildren2()) {
                collectNodes(child, list, sorting);
            }
        }
    }

    /**
     * Returns the first color label whose unique id matches, or null when none does.
     */
    private LayoutColorData findLayoutColor(String uniqueId) {
        for (LayoutColorData def : getSmartArt().getLayoutDefinitions().getColorsDefinitions().getLabels()) {
            if (StringUtil.equals(def.getUniqueId(), uniqueId)) {
                return def;
            }
        }

        return null;
    }

    // The first half of the sequence blends in one direction, the second half back.
    private ColorValue blendCentered(ColorFormat from, ColorFormat to, int position, int total) {
        ColorScope scope1 = from.resolve(getSmartArt().getSlide(), null);
        ColorScope scope2 = to.resolve(getSmartArt().getSlide(), null);

        float[] h1 = new float[]{0.0f};
        float[] s1 = new float[]{0.0f};
        float[] l1 = new float[]{0.0f};
        ColorFormat.toHsl(scope1.hue, scope1.saturation, scope1.luminance, h1, s1, l1);
        float hue1 = h1[0];
        float sat1 = s1[0];
        float lum1 = l1[0];

        float[] h2 = new float[]{0.0f};
        float[] s2 = new float[]{0.0f};
        float[] l2 = new float[]{0.0f};
        ColorFormat.toHsl(scope2.hue, scope2.saturation, scope2.luminance, h2, s2, l2);
        float hue2 = h2[0];
        float sat2 = s2[0];
        float lum2 = l2[0];

        // Example: total 5 gives half 3, and positions 0 to 4 weight the first color by 1, 2/3,
        // 1/3, 1/3, 2/3. Positions at or past half are shifted back by half, plus one when total
        // is odd.
        int half = TypeHelper.castToInt32(MathUtil.ceiling(total / 2.0f), 14);
        boolean negate = position >= half;
        if (negate) {
            position = position - half + total % 2;
        }

        float blend = half == 0
                ? 0.0f
                : (float) position / half;
        float unblend = negate
                ? (1.0f - blend)
                : blend;
        blend = negate
                ? blend
                : (1.0f - blend);

        float hue = (blend * hue1) + (unblend * hue2);
        float sat = (blend * sat1) + (unblend * sat2);
        float lum = (blend * lum1) + (unblend * lum2);

        ColorScope resolved = ColorFormat.fromHsl(hue, sat, lum);
        resolved.alpha = (blend * scope1.alpha) + (unblend * scope2.alpha);

        return resolved.toColorValue();
    }

    /**
     * Returns the first style label with the given name, or null when none does.
     */
    private StyleLabelElementData2 findStyleLabel(String name) {
        for (StyleLabelElementData2 def : getSmartArt().getLayoutDefinitions().getStyleDefinitions().getLabels()) {
            if (StringUtil.equals(def.getName(), name)) {
                return def;
            }
        }

        return null;
    }

    /**
     * Builds a name from the owner's type and level: type 2 gives asst, 5 parChTrans, 6 sibTrans,
     * anything else node. 2D or 1D follows for type 6 owners or when the node's own owner link has
     * type 5. Example: a type 6 owner at level 2 without direction gives sibTrans1D2, and a type 2
     * owner at level 3 gives asst2.
     */
    private static String buildNodeName(LayoutNode node) {
        TextBuilder sb = new TextBuilder();

        DataPoint owner = node.getLinks().size() > 0
                ? (LayoutBranch) node.getLinks().get_Item(0)
                : node.getOwnerLink();

        switch (owner.getType()) {
            default:
                sb.append("node");
                break;
            case 2:
                sb.append("asst");
                break;
            case 5:
                sb.append("parChTrans");
                break;
            case 6:
                sb.append("sibTrans");
                break;
        }

        if (owner.getType() == 6 || node.getOwnerLink().getType() == 5) {
            sb.append(node.getLayoutRules().isDirection() ? "2D" : "1D");
        }

        int level = owner.getLevel();
        if (level > 0 && owner.getType() == 2) {
            level--;
        } else if (level == 0 && owner.getType() == 3) {
            level = 1;
        }

        sb.append(MathUtil.min(4, level));
        return sb.toString();
    }

    /**
     * Reads the sibling indexes set in the constructor; nodes without a shape get index and max
     * level 0 instead of a style.
     */
    public final void applyStyles() {
        for (LayoutNode node : layoutNodes) {
            if (node.getSmartArtLayoutNode().getShape() != null) {
                applyNodeStyles(node);
            } else {
                node.getPositions().getSibling().setIndex(0);
                node.getPositions().getSibling().setMaxLevel(0);
            }
        }
    }

    /**
     * Linear search returning the first node whose layout id matches, or null.
     */
    public final LayoutNode findNode(String layoutId) {
        for (LayoutNode node : layoutNodes) {
            if (StringUtil.equals(node.getLayoutId(), layoutId)) {
                return node;
            }
        }

        return null;
    }

    public final SmartArt getSmartArt() {
        return smartArt;
    }

    private final GroupElement group;

    public final GroupElement getGroup() {
        return group;
    }

    private final GroupShape groupShape;

    public final GroupShape getGroupShape() {
        return groupShape;
    }

    private final LayoutNode rootNode;
    private final List<LayoutNode> layoutNodes;

    /**
     * Hands over the full depth-first node list as the given node's children.
     */
    public final void addNodeToGroup(SmartArtNode node) {
        node.setChildren(layoutNodes);
    }

    public final void addNodeEntry(MathLayoutEntryList list) {
        rootNode.layoutInfo(list);
    }

    public final void visit(NodeVisitor2 visitor) {
        rootNode.visit(visitor);
    }

    /**
     * Resets the tree and sets its max values from the SmartArt's current width and height before
     * adjusting.
     */
    public final void layout() {
        size = new Size(getSmartArt().getWidth(), getSmartArt().getHeight());

        rootNode.resetLayout();
        rootNode.setMaxValue(0x3d, getSize().getWidth());
        rootNode.setMaxValue(0x0f, getSize().getHeight());
        getGroup().resetGroupState();
        getGroup().clearNodes();

        // When the rules return true, the tree is prepared again, its scaling reset and the
        // group's nodes cleared before positions are applied.
        boolean apply = rootNode.getLayoutRules().adjustNodes(rootNode, getSize().copy());
        if (apply) {
            rootNode.prepareLayout();
            rootNode.resetScaled();
            getGroup().clearNodes();
        }

        rootNode.applyPositions();
        rootNode.alignSiblings();
    }

    /**
     * Only shapes whose text frame holds non-empty text are synced back into their nodes.
     */
    public final void updateShapes() {
        for (LayoutNode node : layoutNodes) {
            SmartArtShape shape = node.getSmartArtLayoutNode().getShape();
            if (shape != null && shape.getTextFrame() != null && !StringUtil.equals(shape.getTextFrame().getText(), StringUtil.EMPTY)) {
                node.getSmartArtLayoutNode().syncFromShape();
            }
        }
    }

    /**
     * The SmartArt is the parent of this context.
     */
    @Override
    public final ParentContainer getParent_Immediate() {
        return smartArt;
    }
}
