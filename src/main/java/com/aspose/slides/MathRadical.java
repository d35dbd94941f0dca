package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase;

/**
 * <p>Represents an radical mathematics operator element.</p>
*/
public final class MathRadical extends MathElementBase implements IMathRadical
{
	
	/**
	 * <p>Initializes a new instance of the <see cref="T:Aspose.Slides.Math.MathRadical" /> class.</p>
	 * @param base The radical base (argument, radicand).
	 * @param degree The radical degree.
	*/
	public  MathRadical(IMathElement base, IMathElement degree)
	{
		this.base = base;
		// The degree is held through ElementReference and unwrapped by getDegree. The base is
		// stored directly in a final field, so it cannot be replaced.
		this.degree = ElementReference.create(degree, (byte) -2);
		layoutSettings = new PortionFormatHolder();
	}
	
	@Override
	final ElementBase acceptFormulaVisitor(FormulaVisitor formulaVisitor)
	{
		return formulaVisitor.visitRadical(this);
	}
	
	@Override
	final LayoutElement acceptMeasurer(MathMeasureVisitor measureVisitor)
	{
		return measureVisitor.measureRadical(this);
	}
	
	@Override
	final String acceptTextWriter(MathTextVisitor textVisitor)
	{
		return textVisitor.textRadical(this);
	}
	
	@Override
	final void acceptLayoutVisitor(MathRenderVisitor renderVisitor)
	{
		renderVisitor.renderRadical(this);
	}
	
	/**
	 * <p>Gets the radical base (argument, radicand).</p>
	*/
	@Override
	public final IMathElement getBase()
	{
		return base;
	}
	
	/**
	 * <p>Gets the radical degree.</p>
	*/
	@Override
	public final IMathElement getDegree()
	{
		return degree.getElement();
	}
	
	/**
	 * <p>Gets a value that indicates whether the radical degree is hidden.</p>
	*/
	@Override
	public final boolean getHideDegree()
	{
		return hideDegree;
	}
	final boolean isDegreeShown()
	{
		// The degree counts as shown only when it is not hidden and the layout settings carry no
		// portion format.
		return !getHideDegree() && getLayoutSettings().isPortionFormatNull();
	}
	final PortionFormatHolder getLayoutSettings()
	{
		return layoutSettings;
	}
	
	/**
	 * <p>Sets a value that indicates whether the radical degree is hidden.</p>
	*/
	@Override
	public final void setHideDegree(boolean value)
	{
		hideDegree = value;
	}
	private boolean hideDegree;
	private final IMathElement base;
	private ElementReference degree;
	private PortionFormatHolder layoutSettings;
}
