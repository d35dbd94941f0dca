/*
 * Lays out a math base together with its scripts, for four element kinds: left sub-superscript,
 * right sub-superscript, subscript only and superscript only. Each constructor measures the base
 * and its element's scripts, registers them as children and then calls initScaling. initScaling
 * reads the base's effective font data, builds FractionMetrics from its font size and shrinks text
 * scripts to a scaled font height. The LayoutElement overrides visit every child, size the element
 * to the union of child bounds, and place the scripts. Scripts go right of the base, or for the
 * left form the base goes right of the scripts, with metrics supplying the gaps and vertical
 * offsets.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.geometry.GeometryMath;
import com.aspose.slides.ms.System.MathUtil;

public class SubSuperscriptLayout extends LayoutElement {
	/**
	 * Source of the measurer used to build every child layout.
	 */
	private final LayoutContext context;
	private final LayoutElement base;
	/**
	 * Right-side scripts, set by the right sub-superscript, subscript and superscript
	 * constructors; the left form leaves them null.
	 */
	private LayoutElement rightSuperscript;
	private LayoutElement rightSubscript;
	/**
	 * Left-side scripts, set only by the left sub-superscript constructor; arrangeChildren uses a
	 * non-null superscript to detect the left form.
	 */
	private LayoutElement superscript;
	private LayoutElement subscript;
	/**
	 * Only the constructor that ran sets one of these four source elements, and getScriptElement
	 * returns it.
	 */
	private MathLeftSubSuperscriptElement leftSubSuperscript;
	private MathRightSubSuperscriptElement rightSubSuperscript;
	private MathSubscriptElement subscriptElement;
	private MathSuperscriptElement superscriptElement;
	/**
	 * Effective portion format of the base, or default data when the base has none; its font size
	 * drives the metrics and the script scaling.
	 */
	private PortionFormatEffectiveData format;
	private FractionMetrics metrics;

	/**
	 * Here children are added as superscript, subscript, base, while the other constructors add
	 * the base first; measureChildren unions their bounds whatever the order.
	 */
	SubSuperscriptLayout(LayoutContext context, MathLeftSubSuperscriptElement leftSubSuperscript) {
	    super(leftSubSuperscript);
		this.context = context;
		this.leftSubSuperscript = leftSubSuperscript;
		superscript = ((MathElementBase)leftSubSuperscript.getSuperscript()).acceptMeasurer(this.context.getMeasurer());
		addChild(superscript);
		subscript = ((MathElementBase)leftSubSuperscript.getSubscript()).acceptMeasurer(this.context.getMeasurer());
		addChild(subscript);
		base = ((MathElementBase)leftSubSuperscript.getBase()).acceptMeasurer(this.context.getMeasurer());
		addChild(base);
		initScaling();
	}
	SubSuperscriptLayout(LayoutContext context, MathRightSubSuperscriptElement rightSubSuperscript) {
		super(rightSubSuperscript);
		this.context = context;
		this.rightSubSuperscript = rightSubSuperscript;
		base = ((MathElementBase)rightSubSuperscript.getBase()).acceptMeasurer(this.context.getMeasurer());
		addChild(base);
		rightSuperscript = ((MathElementBase)rightSubSuperscript.getSuperscript()).acceptMeasurer(this.context.getMeasurer());
		addChild(rightSuperscript);
		rightSubscript = ((MathElementBase)rightSubSuperscript.getSubscript()).acceptMeasurer(this.context.getMeasurer());
		addChild(rightSubscript);
		initScaling();
	}
	SubSuperscriptLayout(LayoutContext context, MathSubscriptElement subscriptElement) {
	    super(subscriptElement);
		this.context = context;
		this.subscriptElement = subscriptElement;
		base = ((MathElementBase)subscriptElement.getBase()).acceptMeasurer(this.context.getMeasurer());
		addChild(base);
		rightSubscript = ((MathElementBase)this.subscriptElement.getSubscript()).acceptMeasurer(this.context.getMeasurer());
		addChild(rightSubscript);
		initScaling();
	}
	SubSuperscriptLayout(LayoutContext context, MathSuperscriptElement superscriptElement) {
	    super(superscriptElement);
		this.context = context;
		this.superscriptElement = superscriptElement;
		base = ((MathElementBase)superscriptElement.getBase()).acceptMeasurer(this.context.getMeasurer());
		addChild(base);
		rightSuperscript = ((MathElementBase)this.superscriptElement.getSuperscript()).acceptMeasurer(this.context.getMeasurer());
		addChild(rightSuperscript);
		initScaling();
	}
	private void initScaling()
	{
		// Starts from the default effective format so that format is set even when the base has no
		// portion format.
		format=FormatProvider.getDefault().getEffectiveData();
		FormatProvider.getDefault();
		if (getScriptElement().getBase() != null)
		{
			final IPortionFormat pff = ((MathElementBase)getScriptElement().getBase()).getPortionFormat();
			if (pff != null) format = ((PortionFormat)pff).getEffectiveData();
		}
		// Metrics are derived from the base font size, so the gaps, the offsets and the scale
		// percent all follow the base.
		metrics=new FractionMetrics(format.getFontSize());

		// scripts are drawn at a reduced font size
		float fontHeight = (float)MathUtil.ceiling(format.getFontSize()/ 100.0f * getScalePercent());

		// Only scripts that are MathTextShapeLayout get the new height; other layouts keep their
		// own size.
		if (rightSuperscript != null) {
			MathTextShapeLayout textLayout = rightSuperscript instanceof MathTextShapeLayout ? (MathTextShapeLayout)rightSuperscript : null;
			if (textLayout != null) {
				textLayout.setFontHeight(fontHeight);
			}
		}
		if (rightSubscript != null) {
			MathTextShapeLayout textLayout = rightSubscript instanceof MathTextShapeLayout ? (MathTextShapeLayout)rightSubscript : null;
			if (textLayout != null) {
				textLayout.setFontHeight(fontHeight);
			}
		}
		if (superscript != null) {
			MathTextShapeLayout textLayout = superscript instanceof MathTextShapeLayout ? (MathTextShapeLayout)superscript : null;
			if (textLayout != null) {
				textLayout.setFontHeight(fontHeight);
			}
		}
		if (subscript != null) {
			MathTextShapeLayout textLayout = subscript instanceof MathTextShapeLayout ? (MathTextShapeLayout)subscript : null;
			if (textLayout != null) {
				textLayout.setFontHeight(fontHeight);
			}
		}
	}
	/**
	 * Sets a child's position and applies it at once.
	 */
	private void layoutScript(LayoutElement script, float x, float y) {
		script.setX(x);
		script.setY(y);
		script.applyPosition();
	}

	private int getScalePercent() {
		return metrics.getScalePercent();
	}
	/**
	 * Checks the element fields in a fixed order and returns the first one that is not null, which
	 * is the one its constructor set.
	 */
	private BaseScript getScriptElement()
	{
		if (superscriptElement != null)
		{
			return superscriptElement;
		}
		if (subscriptElement != null)
		{
			return subscriptElement;
		}
		if (rightSubSuperscript != null)
		{
			return rightSubSuperscript;
		}
		if (leftSubSuperscript != null)
		{
			return leftSubSuperscript;
		}
		return null;
	}

	@Override
	protected void visitChildren(SizeF availableSize) {
		// The base is always visited; each script is visited only when its field is set.
		base.visit(availableSize);
        if (rightSuperscript!=null) { rightSuperscript.visit(availableSize); }
        if (rightSubscript!=null) { rightSubscript.visit(availableSize); }
        if (superscript!=null) { superscript.visit(availableSize); }
		if (subscript != null) { subscript.visit(availableSize); }
	}

	@Override
	protected void measureChildren(SizeF availableSize) {
		// Seeded with a NaN position and zero size, so the first child's bounds replace it and
		// later ones are unioned in. The element then takes the union's width and height.
		GeometryMath boundScript=new GeometryMath(Float.NaN,Float.NaN,0,0);

		for (LayoutElement script : getChildren())
		{
			if (boundScript.isEmpty()) {
				boundScript = new GeometryMath(script.getBounds().getX(), script.getBounds().getY(), script.getBounds().getWidth(), script.getBounds().getHeight());
			} else {
				boundScript = GeometryMath.union(boundScript, script.getBounds());
			}
		}
		setWidth(boundScript.getWidth());
		setHeight(boundScript.getHeight());
	}

	@Override
	protected void arrangeChildren(SizeF finalSize) {
		SizeF baseSize =new SizeF(finalSize.getWidth(), finalSize.getHeight());
		float x = 0;
		float y = 0;
		// without left scripts the base comes first
		if (superscript == null)
		{
			// Right forms: the base sits at the origin and the scripts start one gap past its
			// right edge.
			layoutScript(base, x, y);
			x += base.getWidth() + metrics.getGap();
		}
		else
		{
			// Left form: the scripts start one gap in from the left edge, and the base is placed
			// after them further below.
			x += metrics.getGap();
		}
		float baseY = y;
		if (rightSuperscript != null || superscript != null)
		{
			// The offset is shifted down by the font size lost to scaling. With font size 20 and
			// scale 70 the shift is 20/100*30 = 6, so y is 6 minus the superscript offset.
			y = baseY - metrics.getSuperscriptOffset() + format.getFontSize() / 100.0f * (100 - getScalePercent());
			layoutScript((superscript == null) ? rightSuperscript : superscript, x, y);
		}
		if (rightSubscript != null || subscript != null)
		{
			y = baseY + metrics.getSubscriptOffset() + format.getFontSize() / 100.0f * (100 - getScalePercent());
			// Uses the left subscript when there is one, otherwise the right one; the same
			// downward shift applies as for the superscript.
			layoutScript((subscript == null) ? rightSubscript : subscript, x, y);
		}
		if (superscript != null)
		{
			// The left form needs both scripts in order to size the space before the base.
			if (subscript == null)
			{
				throw new NullReferenceException("Subscript couldn't be empty.");
			}
			// The base goes past the wider script plus a gap. For example, a gap of 2 and script
			// widths of 8 and 12 give x = 2 + 12 + 2 = 16.
			x += MathUtil.max(superscript.getWidth(), subscript.getWidth()) + metrics.getGap();
			y = baseY;
			layoutScript(base, x, y);
		}
	}
}
