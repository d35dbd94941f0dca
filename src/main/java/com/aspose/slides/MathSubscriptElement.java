/*
 * Subscript math element: a base with one subscript. It is dispatched to the formula, measure,
 * text and render visitors, and it exposes a combined portion format over both parts.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.ElementBase;

/**
 * <p>Represents an subscript mathematics operator element.</p>
*/
public final class MathSubscriptElement extends BaseScript implements IMathSubscriptElement
{
	
	/**
	 * <p>Initializes a new instance of the <see cref="T:Aspose.Slides.Math.MathSubscriptElement" /> class.</p>
	 * @param content The base element.
	 * @param subscript The subscript element.
	*/
	public  MathSubscriptElement(IMathElement content, IMathElement subscript)
	{
		super(content);
		subscriptOperand = ElementReference.create(subscript, (byte) -1);
	}

	@Override
	IPortionFormat getPortionFormat()
	{
		// The composite is built on the first call and cached, so later calls return the same
		// object over the base and subscript as they were then, in that order: base first, then
		// subscript.
		if (format == null)
		{
			List<IMathElement> children = new List<IMathElement>(2);
			children.addItem(getBase());
			children.addItem(getSubscript());
			format = new PortionFormatComposite(children);
		}
		return format;
	}
	
	/**
	 * Each accept method hands this element to the visitor's subscript-specific method, so the
	 * visitor picks the handling without type checks.
	 */
	@Override
	final ElementBase acceptFormulaVisitor(FormulaVisitor formulaVisitor)
	{
		return formulaVisitor.visitSubscriptElement(this);
	}
	
	@Override
	final LayoutElement acceptMeasurer(MathMeasureVisitor measureVisitor)
	{
		return measureVisitor.measureSubscriptElement(this);
	}
	
	@Override
	final String acceptTextWriter(MathTextVisitor textVisitor)
	{
		return textVisitor.textSubscriptElement(this);
	}
	
	@Override
	final void acceptLayoutVisitor(MathRenderVisitor renderVisitor)
	{
		renderVisitor.renderSubscriptElement(this);
	}
	
	/**
	 * <p>Gets the subscript element.</p>
	*/
	@Override
	public final IMathElement getSubscript()
	{
		return subscriptOperand.getElement();
	}
	private PortionFormatComposite format;
	private final ElementReference subscriptOperand;
}
