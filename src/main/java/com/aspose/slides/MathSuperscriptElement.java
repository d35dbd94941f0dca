/*
 * Superscript math element: a base with one superscript. It is dispatched to the formula, measure,
 * text and render visitors, and it exposes a combined portion format over both parts.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.ElementBase;

/**
 * <p>Represents an superscript mathematics operator element.</p>
*/
public final class MathSuperscriptElement extends BaseScript implements IMathSuperscriptElement
{
	
	/**
	 * <p>Initializes a new instance of the <see cref="T:Aspose.Slides.Math.MathSuperscriptElement" /> class.</p>
	 * @param content The base element.
	 * @param superscript The superscript element.
	*/
	public  MathSuperscriptElement(IMathElement content, IMathElement superscript)
	{
		super(content);
		// The superscript is kept behind an ElementReference and read back through getElement in
		// getSuperscript.
		superscriptOperand = ElementReference.create(superscript, (byte) -1);
	}

	@Override
	IPortionFormat getPortionFormat()
	{
		// The composite is created once on the first call and cached. It lists the base, then the
		// superscript, as they stood at that first call, so formatting applies to both together.
		if (format == null)
		{
			List<IMathElement> children = new List<IMathElement>(2);
			children.addItem(getBase());
			children.addItem(getSuperscript());
			format = new PortionFormatComposite(children);
		}
		return format;
	}
	
	/**
	 * Routes to the superscript-specific visitor method, the same double-dispatch pattern as the
	 * other accept methods below.
	 */
	@Override
	final ElementBase acceptFormulaVisitor(FormulaVisitor formulaVisitor)
	{
		return formulaVisitor.visitSuperscriptElement(this);
	}
	
	@Override
	final LayoutElement acceptMeasurer(MathMeasureVisitor measureVisitor)
	{
		return measureVisitor.measureSuperscriptElement(this);
	}
	
	@Override
	final String acceptTextWriter(MathTextVisitor textVisitor)
	{
		return textVisitor.textSuperscriptElement(this);
	}
	
	@Override
	final void acceptLayoutVisitor(MathRenderVisitor renderVisitor)
	{
		renderVisitor.renderSuperscriptElement(this);
	}
	
	/**
	 * <p>Gets the superscript element.</p>
	*/
	@Override
	public final IMathElement getSuperscript()
	{
		return superscriptOperand.getElement();
	}
	private PortionFormatComposite format;
	private final ElementReference superscriptOperand;
}
