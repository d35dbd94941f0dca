/*
 * Builds and solves the layout tree for a diagram: each node pairs a group element with an
 * arrangement engine, optional rules and edge entries, and per-property numeric values kept in
 * four dictionaries keyed by integer property codes. A full layout starts with layoutFully, which
 * runs passes until tryLayout reports success or the iteration cap is reached. Each pass prepares
 * the subtree and then lays out every descendant from a stack. Shrinking goes through scaleValue,
 * which only records pending values; resetScaled later commits them bottom-up through the
 * minimum-clamping setters. resetLayout must run first, because minValues and pendingScales stay
 * null until it creates them.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.odf.PresLayoutVarsElement;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringExtensions;

public class LayoutNode extends SmartArtNode {
	/**
	 * Index positions 0 to 3 are what getDirectionIndex switches on.
	 */
	private static final com.aspose.slides.internal.util.NameIndex directionKeys = new com.aspose.slides.internal.util.NameIndex("l", "r", "std", "init");
	private Vector2D offset = new Vector2D();
	private Vector2D size = new Vector2D();
	private Vector2D margin = new Vector2D();
	/**
	 * Counts failed attempts in layoutUntilStable against a cap of 100; only resetLayout sets it
	 * back to zero, so the cap is shared by every call made since the last reset.
	 */
	private double iterations = 0;
	private final LayoutBranch ownerLink;
	private final List<LayoutNode> children;
	private final List<LayoutBranch> links;
	/**
	 * Smallest-magnitude value per property; setMaxValue and setScaledValue clamp to it, so it
	 * acts as a cap.
	 */
	private Dictionary<Integer, Double> minValues;
	/**
	 * Scaled values recorded by scaleValue and not yet applied; resetScaled commits and clears
	 * them.
	 */
	private Dictionary<Integer, Double> pendingScales;
	/**
	 * Takes precedence over maxValues in getValue.
	 */
	private Dictionary<Integer, Double> scaledValues;
	private Dictionary<Integer, Double> maxValues;
	private GroupElement layoutContext;
	private SmartArtLayoutNode layoutInfo;
	private LayoutEngineBase arrangement;
	private LayoutTreeConstraintsNode layoutRules;
	private AttrEntryList edges;

	public LayoutNode(LayoutNode parent, FormatResult formatResult, GroupElement node, LayoutBranch link) {
		super(parent, formatResult);
		PresLayoutVarsElement vars = formatResult.getLayoutVars();

		double cx = vars.getCustomScaleX();
		// Custom scales are stored in units of 1/100000, with zero meaning unset; for example
		// 50000 gives 0.5, and 0 gives 1.
		double sx = cx != 0 ? cx / 100000 : 1;
		double cy = vars.getCustomScaleY();
		double sy = cy != 0 ? cy / 100000 : 1;

		margin = new Vector2D(sx, sy);
		offset = new Vector2D(vars.getCustomLinFactX() / 100000, vars.getCustomLinFactY() / 100000);
		size = new Vector2D(vars.getCustomLinFactNeighborX() / 100000, vars.getCustomLinFactNeighborY() / 100000);
		ownerLink = link;
		children = new List<LayoutNode>();
		links = new List<LayoutBranch>();
		maxValues = new Dictionary<Integer, Double>();
		scaledValues = new Dictionary<Integer, Double>();
		layoutContext = node;
		layoutInfo = new SmartArtLayoutNode(this);
		// Registers this node in its group element's list of layout nodes as a side effect of
		// construction.
		layoutContext.getLayoutNodes().addItem(this);
	}

	public final boolean hasScalableLayout() {
		// The flip test binds only to the ParagraphElement case, because && groups tighter than
		// ||; a ShapeTextFitter arrangement qualifies even when flipped, provided the shape exists
		// and both width and height are nonzero.
		return layoutInfo.getShape() != null && (TypeHelper.isInstanceOf(arrangement, ShapeTextFitter.class) || (TypeHelper.isInstanceOf(arrangement, ParagraphElement.class)) && !layoutInfo.isFlippedY()) && layoutInfo.getWidth() != 0 && layoutInfo.getHeight() != 0;
	}

	/**
	 * Returns the angle of the first distinct edge entry of kind 1 whose level equals key. It
	 * returns NaN when there are no edges or no entry matches, so callers must test with isNaN
	 * rather than compare.
	 */
	public final double findRuleValue(int key) {
		if (edges != null) {
			for (AttrEntry curr : edges.getDistinctNodes()) {
				if (curr.getLevel() == key && curr.getKind() == 1) {
					return curr.getAngle();
				}
			}
		}
		return Double.NaN;
	}

	public final LayoutNode getRoot() {
		LayoutNode cur = this;
		while (cur.getParentNode() != null) {
			cur = cur.getParentNode();
		}
		return cur;
	}

	/**
	 * Reads only maxValues and ignores scaled values, defaulting to 0.
	 */
	public final double getLongValue(int key) {
		return maxValues.containsKey(key) ? maxValues.get_Item(key) : 0;
	}

	/**
	 * Starts from the rule's raw value and lowers it to the smallest scale among visible entries
	 * that match the kind, name and level. For example, a raw value of 10 with matching scales 8
	 * and 12 gives 8. When the rule's refFor is 1, nothing matches and the raw value is returned.
	 */
	public final double getAdjustedLong(LayoutRule ruleNode) {
		double newOffset = ruleNode.getRawValue();

		if (edges != null) {

			for (AttrEntry rule : edges.getVisibleNodes()) {
				if (rule.getKind() == ruleNode.getKind() && StringExtensions.areEqual(rule.getText(), ruleNode.getForName()) && rule.getLevel() == ruleNode.getFor() && ruleNode.getRefFor() != 1 && rule.getScale() < newOffset) {
					newOffset = rule.getScale();
				}
			}
		}

		return newOffset;
	}

	// maps the value of attribute 7 to its code
	public final int getDirectionIndex(GroupElement context) {
		String direction = context.findStringValue(7, this);
		// Index 2 maps to code 3, so code 2 is never returned; a missing or unknown string falls
		// to 4.
		switch (directionKeys.indexOf(direction)) {
			case 0:
				return 0;
			case 1:
				return 1;
			case 2:
				return 3;
			default:
				return 4;
		}
	}

	public final GroupElement getLayoutContext() {
		return layoutContext;
	}

	public final SmartArtLayoutNode getLayoutInfo() {
		return layoutInfo;
	}

	public final List<LayoutNode> getChildNodes() {
		return children;
	}

	@Override
	protected List<SmartArtNode> getChildren() {
		// Builds a new list of the base type, so callers that change it do not affect children.
		List<SmartArtNode> list = new List<SmartArtNode>(children.size());
		for (LayoutNode child : children) {
			list.addItem(child);
		}
		return list;
	}

	public final List<LayoutNode> getChildrenWithoutFlags() {
		List<LayoutNode> list = new List<LayoutNode>();
		for (LayoutNode child : getChildNodes()) {
			if (!TypeHelper.isInstanceOf(child.arrangement, LayoutFlags.class)) {
				list.addItem(child);
			}
		}
		return list;
	}

	/**
	 * Lookup order is scaled, then max, then a value derived from the layout info. For example,
	 * with adjustment 0 equal to 10 and a width of 40, key 24 gives 50 and key 8 gives 30. Keys 1
	 * and 10 do the same with adjustment 1 and the height.
	 */
	public final double getValue(int key) {
		if (scaledValues.containsKey(key)) {
			return scaledValues.get_Item(key);
		} else if (maxValues.containsKey(key)) {
			return maxValues.get_Item(key);
		} else if (SmartArtMath.isGroupOneCode(key)) {
			// A zero width or height counts as unset here and falls through to the parent.
			if (key == 61 && layoutInfo.getWidth() != 0) {
				return layoutInfo.getWidth();
			}
			if (key == 15 && layoutInfo.getHeight() != 0) {
				return layoutInfo.getHeight();
			}
			if (TypeHelper.isInstanceOf(getParentNode().getArrangement(), SmartArtLayoutEngine.class)) {
				return getParentNode().getRuleValue(key);
			}
			return 0;
		} else if (key == 24) {
			return layoutInfo.getAdjustment(0) + layoutInfo.getWidth();
		} else if (key == 8) {
			return layoutInfo.getAdjustment(0) + layoutInfo.getWidth() / 2;
		} else if (key == 1) {
			return layoutInfo.getAdjustment(1) + layoutInfo.getHeight();
		} else if (key == 10) {
			return layoutInfo.getAdjustment(1) + layoutInfo.getHeight() / 2;
		} else if (key == 18) {
			return layoutInfo.getAdjustment(0);
		} else if (key == 32) {
			return layoutInfo.getAdjustment(1);
		} else {
			return 0;
		}
	}

	public final LayoutBranch getOwnerLink() {
		return ownerLink;
	}

	public final LayoutNode getSibling() {
		return (LayoutNode) super.getPreviousSibling();
	}

	public final LayoutNode getLastSibling() {
		return (LayoutNode) super.getNextSibling();
	}

	/**
	 * Each failed attempt runs a whole pass over the subtree before retrying, so the cost grows
	 * with depth.
	 */
	public final void layoutUntilStable() {
		boolean isValid = tryLayout();
		while (!isValid && iterations < 100) {
			runLayoutPass();
			isValid = tryLayout();
			iterations += 1;
		}
	}

	/**
	 * Forces one pass even if the node would already validate.
	 */
	public final void layoutFully() {
		runLayoutPass();
		layoutUntilStable();
	}

	/**
	 * Descendants are laid out in reverse push order. With root children A and B, A's child a1 and
	 * B's child b1, the stack holds A, B, a1, b1, so they pop as b1, a1, B, A, and grandchildren
	 * settle before this node's direct children. A popped node may start nested passes of its own.
	 */
	private void runLayoutPass() {
		prepareLayout();

		Stack<LayoutNode> allNodes = new Stack<LayoutNode>();
		collectDescendants(allNodes);

		while (allNodes.size() != 0) {
			LayoutNode node = allNodes.pop();
			node.layoutUntilStable();
		}
	}

	/**
	 * Prepares in preorder, so a parent is prepared before its children.
	 */
	public final void prepareLayout() {
		getLayoutInfo().prepare();

		for (LayoutNode child : getChildNodes()) {
			child.prepareLayout();
		}
	}

	/**
	 * Equalizes up to the largest value among text-fitter nodes with multiline text that are
	 * collapsed (for property 15) or highlighted (for others). Each text fitter whose value is
	 * significantly different from that maximum is then set to it, but only properties 15 and 61
	 * are written. If no node qualifies, the maximum stays NaN and nothing changes.
	 */
	private static void alignMaxValues(List<LayoutNode> children, int property) {
		double m = Double.NaN;

		for (LayoutNode node : children) {
			if (TypeHelper.isInstanceOf(node.getArrangement(), ShapeTextFitter.class)) {
				if (node.getLayoutInfo().hasMultilineText() && (property == 15 ? node.getLayoutInfo().isCollapsed() : node.getLayoutInfo().isHighlighted())) {
					double c = node.getValue(property);

					if (DoubleUtil.isNaN(m) || m < c) {
						m = c;
					}
				}
			}
		}

		if (!DoubleUtil.isNaN(m)) {
			for (LayoutNode node : children) {
				if (TypeHelper.isInstanceOf(node.getArrangement(), ShapeTextFitter.class)) {
					double value = node.getValue(property);

					if (SmartArtMath.isSignificantRatio(value, m)) {
						if (property == 15) {
							node.getLayoutInfo().setHeight(m);
						} else if (property == 61) {
							node.getLayoutInfo().setWidth(m);
						}
					}
				}
			}
		}
	}

	/**
	 * Pushes all direct children before recursing, which produces the level-ordered stack that
	 * runLayoutPass relies on.
	 */
	private void collectDescendants(Stack<LayoutNode> allNodes) {
		for (LayoutNode child : getChildNodes()) {
			allNodes.push(child);
		}

		for (LayoutNode child : getChildNodes()) {
			child.collectDescendants(allNodes);
		}
	}

	/**
	 * Scope 0 collects nothing and scope 1 only the node itself. Other scopes test direct
	 * children, and scope 3 also recurses into every child whether or not it matched. A child
	 * matches on an equal name, or, when targetName is null or empty, when the tree structure type
	 * is 1 or any of its links is connected for that type.
	 */
	private void collectMatching(LayoutNode node, int scopeType, String targetName, int treeStructureType, List<LayoutNode> result) {
		if (scopeType == 1) {
			result.addItem(node);
		} else if (scopeType != 0) {
			for (LayoutNode child : node.getChildNodes()) {
				if (!StringExtensions.areEqual(targetName, child.getLayoutContext().getName())) {
					if (StringExtensions.isNullOrEmpty(targetName)) {
						boolean hasConnections = false;

						if (treeStructureType == 1) {
							hasConnections = true;
						} else {
							for (LayoutBranch link : child.getLinks()) {
								if (link.isConnected(link.getConnectionType(), treeStructureType)) {
									hasConnections = true;
								}
							}
						}

						if (hasConnections) {
							result.addItem(child);
						}
					}
				} else {
					result.addItem(child);
				}

				if (scopeType == 3) {
					collectMatching(child, scopeType, targetName, treeStructureType, result);
				}
			}
		}
	}

	public final List<LayoutNode> collectByKey(int scopeType, String targetName, int treeStructureType) {
		List<LayoutNode> result = new List<LayoutNode>();
		collectMatching(this, scopeType, targetName, treeStructureType, result);
		return result;
	}

	/**
	 * Deduplicates matched shapes across all distinct entries and tracks the largest value of each
	 * entry's level, starting from -MAX_VALUE so the first value always wins. If any shape fails
	 * its fit check, which uses the entry's angle as both bounds, every collected shape is fitted
	 * to that largest height and false is returned.
	 */
	private boolean resolveSharedConstraints(LayoutNode node) {
		boolean isValid = true;

		if (node.getEdges() != null) {
			double maxHeight = -Double.MAX_VALUE;
			List<LayoutNode> fittedShapes = new List<LayoutNode>();

			// Assumes each matched shape uses a ShapeTextFitter arrangement.
			for (AttrEntry constraint : node.getEdges().getDistinctNodes()) {
				for (LayoutNode other : constraint.getMatchingShapes(node)) {
					if (!fittedShapes.containsItem(other)) {
						fittedShapes.addItem(other);
						ShapeTextFitter textFitter = TypeHelper.asType(other.getArrangement(), ShapeTextFitter.class);
						maxHeight = MathUtil.max(maxHeight, other.getValue(constraint.getLevel()));
						isValid &= textFitter.isFitted(other, constraint.getAngle(), constraint.getAngle());
					}
				}
			}
			if (!isValid) {
				for (LayoutNode fittable : fittedShapes) {
					ShapeTextFitter.fitToHeight(fittable, maxHeight);
				}
				return false;
			}
		}
		return isValid;
	}

	/**
	 * The order matters: constraints first, then equal-size checks that may change values and
	 * force a re-layout, then a child layout whose result is kept, then equalizing to maxima, then
	 * the node itself. Shared constraints and alignment run only while the result is still valid,
	 * so one failure skips the later steps and the caller retries.
	 */
	private boolean tryLayout() {
		arrangement.applyConstraints(this);

		if (!checkConstraints()) {
			arrangement.layoutChildren(this);
			runLayoutPass();
		}

		boolean childrenValid = arrangement.layoutChildren(this);
		if (!childrenValid) {
			runLayoutPass();
		}
		applyRuleAdjustments();
		boolean isValid = arrangement.layoutNode(this);

		if (isValid) {
			isValid &= resolveSharedConstraints(this);
		}

		if (isValid) {
			isValid &= childrenValid;
		}

		if (isValid) {
			isValid = arrangement.alignChildren(this);
		}

		return isValid;
	}

	private void applyRuleAdjustments() {
		if (layoutRules != null) {
			for (LayoutRule rule : layoutRules.getEqualizerNodes()) {
				if (SmartArtMath.isGroupOneCode(rule.getFor())) {
					List<LayoutNode> subjects = rule.findTargets(this);

					alignMaxValues(subjects, rule.getFor());
				}
			}
		}
	}

	/**
	 * Shifts the proposed offset so that the node's scaled rectangle stays inside the drawing
	 * bounds. For example, a left of 5 with an offset of -10 gives a left edge of -5, so dx
	 * becomes -5 and the final left is 0. The right-edge check runs only when the left edge is not
	 * negative, so an over-wide node stays aligned to the left; the argument is not modified.
	 */
	private Vector2D clampOffset(Vector2D offset) {
		double dx = offset.getX();
		double dy = offset.getY();

		LayoutSize bounds = getLayoutContext().getDrawing().getBounds().copy();

		double leftEdge = getLayoutInfo().getLeft() + offset.getX();
		double rightEdge = leftEdge + getLayoutInfo().getScaledWidth();

		if (leftEdge < 0) {
			dx -= leftEdge;
		} else if (rightEdge > bounds.getWidth()) {
			dx -= rightEdge - bounds.getWidth();
		}

		double topEdge = getLayoutInfo().getTop() + offset.getY();
		double bottomEdge = topEdge + getLayoutInfo().getScaledHeight();

		if (topEdge < 0) {
			dy -= topEdge;
		} else if (bottomEdge > bounds.getHeight()) {
			dy -= bottomEdge - bounds.getHeight();
		}

		return new Vector2D(dx, dy);
	}

	/**
	 * Finds the smallest value among multiline text fitters that are not collapsed, then lowers
	 * any multiline text fitter above it, including collapsed ones, when the difference is
	 * significant. For example, values 30 and 20 give a minimum of 20, and the 30 is lowered to
	 * 20. It returns false if anything was lowered.
	 */
	private static boolean alignGroup(List<LayoutNode> group, int property) {
		boolean isAligned = true;
		double m = Double.NaN;

		for (LayoutNode node : group) {
			if (TypeHelper.isInstanceOf(node.getArrangement(), ShapeTextFitter.class)) {
				if (node.getLayoutInfo().hasMultilineText() && !node.getLayoutInfo().isCollapsed()) {
					double c = node.getValue(property);

					if (DoubleUtil.isNaN(m) || m > c) {
						m = c;
					}
				}
			}
		}

		if (!DoubleUtil.isNaN(m)) {
			for (LayoutNode node : group) {
				if (TypeHelper.isInstanceOf(node.getArrangement(), ShapeTextFitter.class)) {
					if (node.getLayoutInfo().hasMultilineText()) {
						double value = node.getValue(property);

						if (m < value && SmartArtMath.isSignificantRatio(value, m)) {
							node.updateValue(property, m);
							isAligned = false;
						}
					}
				}
			}
		}

		return isAligned;
	}

	/**
	 * Requires pendingScales, which resetLayout creates.
	 */
	private void storeScaled(int property, double value) {
		if (!pendingScales.containsKey(property)) {
			pendingScales.addItem(property, value);
		} else {
			pendingScales.set_Item(property, value);
		}
	}

	/**
	 * Returns false whenever a group was lowered, which makes tryLayout re-lay out the children
	 * and run another pass.
	 */
	private boolean checkConstraints() {
		boolean isValid = true;

		if (layoutRules != null) {
			for (LayoutRule rule : layoutRules.getEqualizerNodes()) {
				if (SmartArtMath.isArrowType(rule.getFor())) {
					List<LayoutNode> subjects = rule.findTargets(this);
					isValid &= alignGroup(subjects, rule.getFor());
				}
			}

			for (LayoutRule rule : layoutRules.getForChildrenNodes()) {
				if (rule.getFor() == 22 && rule.getRefType() == 22 && rule.getOp() == 2) {
					List<LayoutNode> subjects = rule.findTargets(this);
					subjects.addRange(rule.findRefTargets(this));

					// A single node has nothing to align with, so the check is skipped.
					if (subjects.size() > 1) {
						isValid &= alignGroup(subjects, rule.getFor());
					}
				}
			}
		}
		return isValid;
	}

	/**
	 * For property 7, takes the smallest non-NaN content size reported by relatives with a
	 * LayoutFlags arrangement and writes it to every relative, including those without one. Then
	 * it preprocesses this node and recurses in preorder.
	 */
	public final void alignSiblings() {
		if (getLayoutRules() != null) {
			for (LayoutRule rule : getLayoutRules().getEqualizerNodes()) {
				if (rule.getFor() == 7) {
					List<LayoutNode> relatives = rule.findTargets(this);

					double minContentSize = Double.NaN;
					for (LayoutNode relative : relatives) {
						LayoutFlags tla = TypeHelper.asType(relative.getArrangement(), LayoutFlags.class);

						if (tla != null) {
							double contentSize = tla.getContentSize(relative);
							if (!DoubleUtil.isNaN(contentSize) && (DoubleUtil.isNaN(minContentSize) || minContentSize > contentSize)) {
								minContentSize = contentSize;
							}
						}
					}

					if (!DoubleUtil.isNaN(minContentSize)) {
						for (LayoutNode relative : relatives) {
							relative.updateValue(7, minContentSize);
						}
					}
				}
			}
		}

		arrangement.preprocessNode(this);

		for (LayoutNode child : children) {
			child.alignSiblings();
		}
	}

	/**
	 * Discards all stored values and recreates the dictionaries; this is the only place minValues
	 * and pendingScales are created. Custom layout is enabled only after the children have been
	 * reset.
	 */
	public final void resetLayout() {
		iterations = 0;
		minValues = new Dictionary<Integer, Double>();
		pendingScales = new Dictionary<Integer, Double>();
		scaledValues = new Dictionary<Integer, Double>();
		maxValues = new Dictionary<Integer, Double>();
		getLayoutInfo().reset();

		for (LayoutNode child : getChildNodes()) {
			child.resetLayout();
		}

		if (edges != null) {
			for (AttrEntry constraintNode : edges.getDistinctNodes()) {
				if (constraintNode.getKind() == 3 && SmartArtMath.isArrowType(constraintNode.getLevel())) {
					for (LayoutNode childShape : constraintNode.getChildShapes(this)) {
						childShape.getLayoutInfo().enableCustomLayout();
					}
				}
			}
		}
	}

	/**
	 * Each child's delta from the arrangement is clamped to the bounds and applied to the child
	 * and its subtree. A zero delta is skipped, and recursion happens only after all siblings have
	 * moved.
	 */
	public final void applyPositions() {
		for (LayoutNode child : getChildNodes()) {
			Vector2D delta = arrangement.computeNodeSize(child).copy();

			if (delta.getX() != 0 || delta.getY() != 0) {
				child.clampOffset(delta.copy()).copyTo(delta);

				child.getLayoutInfo().translate(delta.getX(), delta.getY());
				child.getLayoutInfo().translateChildren(delta.getX(), delta.getY());
			}
		}

		for (LayoutNode child : getChildNodes()) {
			child.applyPositions();
		}
	}

	public final void scaleValue(double value, int property) {
		// Only shrinking is supported; factors of 1 or more do nothing here or in children.
		if (value >= 1) {
			return;
		}
		LayoutContext lca = TypeHelper.asType(getArrangement().getSpec(), LayoutContext.class);
		boolean hasConstraints = lca != null && SmartArtMath.isGroupOneCode(property);

		// With a nonzero guide value, width and height are both scaled to keep their proportion.
		// Otherwise the larger of the explicit dimension and the current value is scaled.
		if (hasConstraints) {
			if (lca.getGuideValue() != 0) {
				storeScaled(61, getValue(61) * value);
				storeScaled(15, getValue(15) * value);
			} else {
				SmartArtLayoutNode layout = getLayoutInfo();
				double groupConstraint = property == 61 ? layout.getExplicitWidthOrWidth() : layout.getExplicitHeightOrHeight();
				double layoutDimension = getValue(property);
				groupConstraint = layoutDimension < groupConstraint ? groupConstraint : layoutDimension;

				storeScaled(property, groupConstraint * value);
			}
		} else {
			double layoutDimension;

			if (property == 61) {
				// When both maxima of a pair exist, the companion property (63 for width, 17 for
				// height) is scaled along with it; otherwise the raw layout size is used.
				if (hasMaxValue(61) && hasMaxValue(63)) {
					layoutDimension = getValue(property);
					storeScaled(63, getValue(63) * value);
				} else {
					layoutDimension = getLayoutInfo().getWidth();
				}
			} else if (property == 15) {
				if (hasMaxValue(15) && hasMaxValue(17)) {
					layoutDimension = getValue(property);
					storeScaled(17, getValue(17) * value);
				} else {
					layoutDimension = getLayoutInfo().getHeight();
				}
			} else {
				layoutDimension = getValue(property);
			}
			storeScaled(property, layoutDimension * value);
		}

		for (LayoutNode child : getChildNodes()) {
			if (hasConstraints) {
				if (lca.getGuideValue() != 0) {
					child.scaleValue(value, 61);
					child.scaleValue(value, 15);
				} else {
					if (child.getArrangement().isFixedSize()) {
						child.scaleValue(value, property);
					} else {
						double adjustment;
						if (property == 61 && getLayoutInfo().getAdjustment(13) != 0) {
							adjustment = getLayoutInfo().getAdjustment(13);
						} else if (property == 15 && getLayoutInfo().getAdjustment(14) != 0) {
							adjustment = getLayoutInfo().getAdjustment(14);
						} else {
							double layoutDimension;
							double groupDimension;

							if (property == 61) {
								// The child gets the ratio of this node's new size to its own
								// size; for example, a scaled width of 50 and a child width of 80
								// give 0.625. The child is then scaled by the smaller of that
								// ratio and value, and left unscaled if the ratio is not below 1.
								// A zero child size yields an infinite or NaN ratio, which also
								// fails the test.
								layoutDimension = MathUtil.max(getLayoutInfo().getScaledWidth() * value, pendingScales.get_Item(61));
								groupDimension = child.getLayoutInfo().getWidth();
							} else {
								layoutDimension = MathUtil.max(getLayoutInfo().getScaledHeight() * value, pendingScales.get_Item(15));
								groupDimension = child.getLayoutInfo().getHeight();
							}

							adjustment = layoutDimension / groupDimension;

							if (adjustment < 1) {
								child.scaleValue(MathUtil.min(value, adjustment), property);
							}
							continue;
						}
						// Softens a nonzero adjustment to a quarter of its shortfall; an
						// adjustment of 0.6 with a value of 0.8 gives 0.9 × 0.8 = 0.72.
						child.scaleValue((1 - (1 - adjustment) / 4) * value, property);
					}
				}
			} else {
				child.scaleValue(value, property);
			}
		}
	}

	public final void scaleValues(double value, int... properties) {
		for (int property : properties) {
			scaleValue(value, property);
		}
	}

	/**
	 * Children commit first, and each commit goes through updateValue, so a pending value larger
	 * in magnitude than the stored minimum is clamped to it.
	 */
	public final void resetScaled() {
		for (LayoutNode child : getChildNodes()) {
			child.resetScaled();
		}

		for (int key : pendingScales.getKeys()) {
			updateValue(key, pendingScales.get_Item(key));
		}
		pendingScales.clear();
	}

	public final void updateValue(int property, double value) {
		// With require false, the stored minimum is replaced only by a value of smaller magnitude.
		setValue(property, value, false);
	}

	public final void setArrangement(LayoutEngineBase arrangement) {
		this.arrangement = arrangement;
	}

	public final LayoutEngineBase getArrangement() {
		return arrangement;
	}

	public final void setLayoutRules(LayoutTreeConstraintsNode layoutRules) {
		this.layoutRules = layoutRules;
	}

	public final LayoutTreeConstraintsNode getLayoutRules() {
		return layoutRules;
	}

	public final void setEdges(AttrEntryList rule) {
		edges = rule;
	}

	public final AttrEntryList getEdges() {
		return edges;
	}

	/**
	 * With a nonzero guide value, group-one sizes are recomputed from the current width and
	 * height, so both axes change together.
	 */
	public final double getRuleValue(int property) {
		LayoutContext lca = TypeHelper.asType(arrangement.getSpec(), LayoutContext.class);
		if (lca != null && lca.getGuideValue() != 0 && SmartArtMath.isGroupOneCode(property)) {
			LayoutSize size = SmartArtMath.computeScaledSize(lca.getGuideValue(), getValue(61), getValue(15)).copy();

			return property == 61 ? size.getWidth() : size.getHeight();
		}

		return getValue(property);
	}

	/**
	 * Keeps whichever minimum has the smaller magnitude, then stores the value as the maximum. For
	 * example, with a minimum of 10, setMinValue(-20) keeps 10, and setMaxValue then clamps -20 to
	 * 10.
	 */
	public final void setMinValue(int property, double m) {
		if (!minValues.containsKey(property)) {
			minValues.addItem(property, m);
		} else if (MathUtil.abs(minValues.get_Item(property)) > MathUtil.abs(m)) {
			minValues.set_Item(property, m);
		}
		setMaxValue(property, m);
	}

	public final boolean hasMinValue(int property) {
		return minValues.containsKey(property);
	}

	public final double getMinValue(int property) {
		// MAX_VALUE marks an absent minimum, so comparisons with it never cap anything.
		return minValues.containsKey(property) ? minValues.get_Item(property) : Double.MAX_VALUE;
	}

	public final void setMaxValue(int property, double m) {
		if (minValues.containsKey(property) && MathUtil.abs(minValues.get_Item(property)) < MathUtil.abs(m)) {
			m = minValues.get_Item(property);
		}

		if (maxValues.containsKey(property)) {
			maxValues.set_Item(property, m);
		} else {
			maxValues.addItem(property, m);
		}
	}

	public final boolean hasMaxValue(int property) {
		return maxValues.containsKey(property);
	}

	/**
	 * With require true, the new value replaces the minimum unconditionally, even a larger one,
	 * and so becomes the new cap.
	 */
	public final void setValue(int property, double m, boolean require) {
		if (!minValues.containsKey(property)) {
			minValues.addItem(property, m);
		} else if (require || MathUtil.abs(minValues.get_Item(property)) > MathUtil.abs(m)) {
			minValues.set_Item(property, m);
		}
		setScaledValue(property, m);
	}

	public final void setScaledValue(int property, double m) {
		if (minValues.containsKey(property) && MathUtil.abs(minValues.get_Item(property)) < MathUtil.abs(m)) {
			m = minValues.get_Item(property);
		}

		if (!scaledValues.containsKey(property)) {
			scaledValues.addItem(property, m);
		} else {
			scaledValues.set_Item(property, m);
		}

		// Properties 22 and 27 also refresh the cached size in the layout info.
		if (property == 22 || property == 27) {
			layoutInfo.cacheSize();
		}
	}

	@Override
	public String toString() {
		// Requires an arrangement to have been set.
		return getArrangement().toString();
	}

	public final LayoutNode getParentNode() {
		return (LayoutNode) super.getParent();
	}

	public final List<LayoutBranch> getLinks() {
		return links;
	}

	public final void copyMargin(Vector2D source) {
		// Copies into the existing margin object, so a vector obtained earlier from getMargin sees
		// the change.
		source.copyTo(margin);
	}

	/**
	 * These getters return the internal vectors, so changes made by callers alter this node.
	 */
	public final Vector2D getSize() {
		return size;
	}

	public final Vector2D getPadding() {
		return offset;
	}

	public final Vector2D getMargin() {
		return margin;
	}

	@Override
	public void createConnectors(MathLayoutEntryList connectors) {
		for (LayoutBranch curr : getLinks()) {
			connectors.createNode(2, curr.getInfo(), getInfo(), layoutContext.getDrawing().getSettings().getMode());
		}

		for (LayoutNode child : getChildNodes()) {
			connectors.createNode(3, getInfo(), child.getInfo(), layoutContext.getDrawing().getSettings().getMode());

			child.createConnectors(connectors);
		}
	}

	public final LayoutNode findDescendant(String id, LayoutBranch edge) {
		// Owner links are compared by reference; a null edge matches any owner link. The search is
		// depth-first and returns the first match.
		if (StringExtensions.areEqual(getLayoutContext().getName(), id) && (edge == null || getOwnerLink() == edge)) {
			return this;
		}

		for (LayoutNode child : getChildNodes()) {
			LayoutNode found = child.findDescendant(id, edge);

			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * Checks only the links of descendants, never this node's own links, and searches each child's
	 * subtree fully before moving on to the next sibling.
	 */
	public final LayoutNode findByName(String id) {
		for (LayoutNode child : getChildNodes()) {
			for (LayoutBranch link : child.getLinks()) {
				if (StringExtensions.areEqual(link.getName(), id)) {
					return child;
				}
			}

			LayoutNode found = child.findByName(id);

			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
