/*
 * Walks a laid-out box tree and turns boxes into queued slide renderers. Each visit hit-tests the
 * box to find its DOM node, then appends to pendingOps in visit order: an ImageRenderer per
 * displayed image, a FillRenderer per target block container, a TableBuilder per line-break
 * ancestor of table-row text, and a TextRenderer per run of body-level text boxes. Body text waits
 * in pendingChanges until processShape meets a non-body node, which keeps document order.
 * flagsByNode gathers kind bits for each node and its ancestors. The constructor picks the layout
 * slide.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.boxes.Box;
import com.aspose.slides.internal.boxes.BoxVisitor;
import com.aspose.slides.internal.boxes.CanvasSettings;
import com.aspose.slides.internal.boxes.ContainerBox;
import com.aspose.slides.internal.boxes.ImageBox;
import com.aspose.slides.internal.boxes.TextBox;
import com.aspose.slides.internal.css.CssLength;
import com.aspose.slides.internal.dom.Node;
import com.aspose.slides.internal.drawing.Quad;
import com.aspose.slides.internal.hittest.HitTestResult;
import com.aspose.slides.internal.hittest.HitTester;
import com.aspose.slides.internal.html.HtmlElement;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;

public class SlideBuilder extends BoxVisitor
{
	private final Presentation presentation;
	private final ResourceResolver context;
	private final String name;
	private final HitTester hitTester;
	private LayoutSlide layoutSlide;
	private CanvasSettings canvasSettings;
	/**
	 * The first body node processShape meets; it is set once and handed to every TextRenderer.
	 */
	private Node rootNode;
	private Slide currentSlide;
	private int nestingLevel;
	
	/**
	 * Keyed by a line-break ancestor node; each TableBuilder here is also in pendingOps and
	 * collects cells from text inside table rows.
	 */
	private final Dictionary<Node, TableBuilder> shapeEffects = new Dictionary<Node, TableBuilder>();
	/**
	 * Caches one FillRenderer per target node, so later boxes of the same block join the existing
	 * renderer.
	 */
	private final Dictionary<Node, FillRenderer> fillsByNode = new Dictionary<Node, FillRenderer>();
	/**
	 * Bit flags per node (1 text, 2 block container, 4 line break), OR-ed into the node and every
	 * ancestor.
	 */
	private final Dictionary<Node, Integer> flagsByNode = new Dictionary<Node, Integer>();
	
	/**
	 * Body-level text boxes waiting for flushPendingChanges to batch them into one TextRenderer.
	 */
	private final List<TextBox> pendingChanges = new List<TextBox>();
	/**
	 * Renderers in the order the walk produced them.
	 */
	private final List<ShapeRenderer2> pendingOps = new List<ShapeRenderer2>();
	
	private final List<Slide> slides = new List<Slide>();
	
	/**
	 * Queues the image renderer before delegating to the base visitor, using the hit result's node
	 * as the renderer's node.
	 */
	@Override
	public void visitImage(final ImageBox box)
	{
		final HitTestResult node = hitTester.hitTest(box);
		final HtmlElement htmlElement = (HtmlElement)node.getNode();
		
		// Elements whose type code is 2 get no renderer
		if (htmlElement.getStyle().getDisplay().getType() != 2)
		{
			ImageRenderer renderer = new ImageRenderer(box, RenderState.fromSource(this), (Node)node.getNode());
			getPendingOps().addItem(renderer);
		}
		
		super.visitImage(box);
	}
	
	/**
	 * processShape runs here on entry and again in leaveContainer. For a non-body container, the
	 * second pass finds the cached FillRenderer and adds the box to it again instead of creating
	 * another renderer.
	 */
	@Override
	public void visitContainer(ContainerBox e)
	{
		processShape(e);
		super.visitContainer(e);
	}
	
	@Override
	public void leaveContainer(ContainerBox e)
	{
		processShape(e);
		super.leaveContainer(e);
	}
	
	/**
	 * The base traversal runs first. Text that tryAddEffect places in a TableBuilder skips
	 * processShape, so it gets no fill and no body-text batching.
	 */
	@Override
	public void visitText(TextBox e)
	{
		super.visitText(e);
		
		if (tryAddEffect(e, this))
			return;
		
		processShape(e);
	}
	
	public final String getName()
	{
		return name;
	}
	
	public final Dictionary<Node, FillRenderer> getFillsByNode()
	{
		return fillsByNode;
	}

	public final HitTester getHitTester()
	{
		return hitTester;
	}
	
	public final LayoutSlide getLayoutSlide()
	{
		return layoutSlide;
	}

	public final Presentation getPresentation()
	{
		return presentation;
	}
	
	public final ResourceResolver getContext()
	{
		return context;
	}
	
	public final boolean hasPendingChanges()
	{
		return pendingChanges.size() > 0;
	}

	public final int getNestingLevel()
	{
		return nestingLevel;
	}
	
	public final Slide getCurrentSlide()
	{
		return currentSlide;
	}
	
	public final CanvasSettings getCanvasSettings()
	{
		return canvasSettings;
	}

	public final List<ShapeRenderer2> getPendingOps()
	{
		return pendingOps;
	}
	
	public final void setNestingLevel(int nestingLevel)
	{
		this.nestingLevel = nestingLevel;
	}

	public final void setCurrentSlide(Slide currentSlide)
	{
		this.currentSlide = currentSlide;
	}
	
	public final List<Slide> getSlides()
	{
		return slides;
	}
	
	public final void setCanvasSettings(CanvasSettings canvasSettings)
	{
		this.canvasSettings = canvasSettings;
	}
	public final Dictionary<Node, TableBuilder> getShapeEffects()
	{
		return shapeEffects;
	}
	
	public final Dictionary<Node, Integer> getFlagsByNode()
	{
		return flagsByNode;
	}
	
	/**
	 * Assumes the presentation has at least one master, and that this master has at least one
	 * layout when none has type 11.
	 */
	public SlideBuilder(final Presentation presentation,
						final ResourceResolver context,
						final String name,
						final HitTester hitTester)
	{
		this.presentation = presentation;
		this.context = context;
		this.name = name;
		this.hitTester = hitTester;
		
		// Take the first layout of type 11 from the first master, else its first layout
		IGenericEnumerator<ILayoutSlide> enumerator = presentation.getMasters().get_Item(0).getLayoutSlides().iterator();
		try
		{
			while (enumerator.hasNext())
			{
				LayoutSlide layoutSlide_ = (LayoutSlide)enumerator.next();
				if (layoutSlide_.getLayoutType() == 11)
				{
					this.layoutSlide = layoutSlide_; 
					break;
				}
			}
		}
		finally
		{
			// Disposes the enumerator even when a match ends the loop early.
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}
		
		if (this.layoutSlide == null)
		{
			this.layoutSlide = (LayoutSlide)presentation.getMasters().get_Item(0).getLayoutSlides().get_Item(0);
		}
	}
	
	// Unit codes 0, 4 and 8 scale by 0.75, 1 is a percentage of percentBase, 2 and 3 are multiples of relativeBase
	public static float convertLength(int unit, float value, float percentBase, float relativeBase, float unusedBase)
	{
		// E.g. unit 0 with 16 gives 12, unit 1 with 50 and percentBase 200 gives 100, and unit 2
		// or 3 with 1.5 and relativeBase 16 gives 24. unusedBase is not read.
		switch (unit)
		{
			case 0:
			case 4:
			case 8:
				return value * 0.75F;
			case 1:
				return value * percentBase / 100.0F;
			case 2:
				return value * relativeBase;
			case 3:
				return value * relativeBase;
			// E.g. 2.54 here gives 2.54 * 0.75 / 2.54 * 72 = 54, the same as 25.4 in unit 6 or 1
			// in unit 7.
			case 5:
				return value * 0.75F / 2.54F * 72.0F;
			case 6:
				return value * 0.75F / 25.4F * 72.0F;
			case 7:
				return value * 0.75F * 72.0F;
			// E.g. 1 gives 9.
			case 9:
				return value * 0.75F * 12.0F;
			// Unknown unit codes yield 0 instead of throwing.
			default:
				return 0.0F;
		}
	}
	
	public static float convertCssLength(CssLength length, float percentBase, float relativeBase, float unusedBase)
	{
		return convertLength(length.getUnit(), length.getValue(), percentBase, relativeBase, unusedBase);
	}
	
	/**
	 * Builds a new Quad from the four corners of the hit result's layout quad, so the returned
	 * object is not the layout's own Quad instance.
	 */
	public static Quad copyQuad(HitTestResult result)
	{
		Quad quad = result.getLayout().getQuad();
		return new Quad(quad.getFirst(), quad.getSecond(), quad.getThird(), quad.getFourth());
	}
	
	/**
	 * Packs the pending text boxes in arrival order into one TextRenderer tied to rootNode, queues
	 * it, then empties the list for the next run. It does not test for an empty list; processShape
	 * calls it only when hasPendingChanges is true.
	 */
	public final void flushPendingChanges(RenderState context)
	{
		TextRenderer renderer = new TextRenderer(pendingChanges.toArray(new TextBox[0]),
						context,
						rootNode);

		getPendingOps().addItem(renderer);
		pendingChanges.clear();
	}
	
	/**
	 * Boxes with no hit result are skipped before any flags are recorded. A body box queues a fill
	 * renderer if it is not text, or waits as pending text if it is. Any other box first flushes
	 * pending body text, so that TextRenderer lands ahead of this box's fill, and then joins the
	 * FillRenderer of its target node.
	 */
	private void processShape(Box e)
	{
	    HitTestResult hitTestResult = hitTester.hitTest(e);
	    if (hitTestResult == null)
	        return;

	    Node nodeRef = (Node)hitTestResult.getNode();
	    collectFlags(nodeRef);
	    RenderState renderState = RenderState.fromSource(this);
	    TextBox maybeText = TypeHelper.tryCast(e, TextBox.class);

	    if (HtmlElementPredicates.isBodyElement(nodeRef))
	    {
	        if (rootNode == null)
	            rootNode = nodeRef;

	        if (maybeText == null)
	        {
	            FillRenderer background = new FillRenderer(renderState, nodeRef);
	            getPendingOps().addItem(background);
	        }
	        else
	        {
	            pendingChanges.addItem(maybeText);
	        }
	    }
	    else
	    {
	        boolean hasPending = hasPendingChanges();
	        if (hasPending)
	        {
	            flushPendingChanges(renderState);
	        }

	        Node candidateShapeNode = findTargetNode(hitTestResult);
	        // A box with no qualifying block container on its path gets no fill.
	        if (candidateShapeNode == null)
	            return;

	        // One fill renderer per target node
	        FillRenderer[] fillOut = { null };
	        boolean found = fillsByNode.tryGetValue(candidateShapeNode, fillOut);
	        FillRenderer fill = fillOut[0];
	        if (!found)
	        {
	            fill = new FillRenderer(renderState, candidateShapeNode);
	            getPendingOps().addItem(fill);
	            fillsByNode.set_Item(candidateShapeNode, fill);
	        }
	        fill.addBox(e);
	    }
	}

	private void collectFlags(Node dataSource)
	{
		accumulateFlags(dataSource, 0);
	}
	
	// Walks from the node up to the root, OR-ing the flags gathered so far into every node on the way
	private void accumulateFlags(Node node, int accumulatedFlags)
	{
	    Node current = node;
	    
	    // The loop climbs through getParentNode and stops at a parent that is null or not a Node.
	    // Because of the else-if chain, each node adds at most one bit of its own. Flags are only
	    // OR-ed in, so a repeated walk changes nothing. E.g. text node T in block D in a parent P
	    // that matches no predicate: T gets 1, D gets 3, P gets 3.
	    while (current != null)
	    {
            // Add specific flags based on element type
            if (HtmlElementPredicates.isLineBreak(current))
            {
                accumulatedFlags |= 4; // 4 = Linebreak flag
            }
            else if (HtmlElementPredicates.isTextNode(current))
            {
                accumulatedFlags |= 1; // 1 = Text flag
            }
            else if (HtmlElementPredicates.isBlockContainer(current))
            {
                accumulatedFlags |= 2; // 2 = Container flag
            }
            
			// Get existing flags for this node and OR them with what we've accumulated so far
	        Integer[] existingOut = { 0 };
	        boolean found = flagsByNode.tryGetValue(current, existingOut);
	        int existingFlags = existingOut[0];
	        if (!found)
	        {
	            flagsByNode.set_Item(current, accumulatedFlags);
	        }
	        else
	        {
	            flagsByNode.set_Item(current, existingFlags | accumulatedFlags);
	        }
			
            // Move to parent
            current = TypeHelper.tryCast(current.getParentNode(), Node.class);
	    }
	}
	
	/**
	 * Returns false, leaving the box to processShape, when it has no table-row ancestor or that
	 * row has no line-break ancestor. Flags are collected only after a row is found; if
	 * processShape later collects them again, the OR leaves them unchanged.
	 */
	private boolean tryAddEffect(final Box e, final SlideBuilder slideBuilder)
	{
	    // Locate the "hit-test" for "node" that the effect was applied to
	    HitTestResult hitTestResult = hitTester.hitTest(e);
	    HitTestResult node = findAncestorOfKind(hitTestResult);
	    
	    if (node == null)
	        return false;

		Node nodeRef = (Node)hitTestResult.getNode();
		collectFlags(nodeRef);
	    // The line-break search starts at the row itself, not at the box.
	    HitTestResult container = findFlaggedAncestor(node);
	    if (container == null)
	        return false;

	    // Add table builder to list of future effect rendering ops
        Node containerRef = (Node)container.getNode();
	    if (!shapeEffects.containsKey(containerRef))
	    {
	        TableBuilder builder = new TableBuilder(RenderState.fromSource(this), containerRef);
	        getPendingOps().addItem(builder);
	        shapeEffects.set_Item((Node)container.getNode(), builder);
	    }
	    
	    // Add the match of "node" to the effect dictionary
	    shapeEffects.get_Item((Node)container.getNode()).addCellValue(node, e, slideBuilder);

	    return true;
	}

	/**
	 * Returns the nearest result, counting the start itself, whose node is a line break, or null
	 * past the top. The start must be non-null because it is read before the first test.
	 */
	private HitTestResult findFlaggedAncestor(HitTestResult current)
	{
	    do
	    {
	        if (HtmlElementPredicates.isLineBreak((Node)current.getNode()))
	        {
	            return current;
	        }

	        current = current.getParent();
	    }
	    while (current != null);

	    return null;
	}

	/**
	 * Same climb as findFlaggedAncestor, but it stops at the first table-row node.
	 */
	private HitTestResult findAncestorOfKind(HitTestResult current)
	{
		do
		{
			if (HtmlElementPredicates.isTableRow((Node)current.getNode()))
			{
				return current;
			}

			current = current.getParent();
		}
		while (current != null);

		return null;
	}
	
	
	// Returns the outermost block container that is not the body, stopping at a table row or line break
	private Node findTargetNode(HitTestResult current)
	{
	    // Every non-body block container overwrites this, so the last one seen, the outermost,
	    // wins. The stop test checks the node just examined, so a table row or line break is
	    // itself considered before the climb ends. E.g. a box in p inside div inside body, with no
	    // row or break: p is captured, then div, body is skipped, and div is returned.
	    Node capturedNode = null;

	    do
	    {
			Node nextNode = (Node)current.getNode();
	        
	        if (HtmlElementPredicates.isBlockContainer(nextNode))
	        {
	            if (!HtmlElementPredicates.isBodyElement(nextNode))
	            {
	                capturedNode = (Node)current.getNode();
	            }
	        }   

	        // Move up
	        current = current.getParent();

	    } 
	    while (current != null && (!HtmlElementPredicates.isTableRow(nextNode) && !HtmlElementPredicates.isLineBreak(nextNode)));

	    return capturedNode;
	}
}
