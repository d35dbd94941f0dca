package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.ElementBase;

/**
 * <p>Represents an right sub-superscript mathematics operator element.</p>
*/
public final class MathRightSubSuperscriptElement extends BaseScript implements IMathRightSubSuperscriptElement
{
	
	/**
	 * <p>Initializes a new instance of the <see cref="T:Aspose.Slides.Math.MathRightSubSuperscriptElement" /> class.</p>
	 * @param content The script base.
	 * @param subscript The subscript element.
	 * @param superscript The superscript element.
	*/
	public  MathRightSubSuperscriptElement(IMathElement content, IMathElement subscript, IMathElement superscript)
	{
		super(content);
		// The subscript and superscript are held through final ElementReference fields and
		// unwrapped by the getters.
		subscriptOperand = ElementReference.create(subscript, (byte) -1);
		superscriptOperand = ElementReference.create(superscript, (byte) -1);
	}

	@Override
	IPortionFormat getPortionFormat()
	{
		// The composite format is built on first use and then reused for every later call. It
		// covers the base, superscript and subscript, in that order.
		if (format == null)
		{
			List<IMathElement> children = new List<IMathElement>(3);
			children.addItem(getBase());
			children.addItem(getSuperscript());
			children.addItem(getSubscript());
			format = new PortionFormatComposite(children);
		}
		return format;
	}
	
	@Override
	final ElementBase acceptFormulaVisitor(FormulaVisitor formulaVisitor)
	{
		return formulaVisitor.visitRightSubSuperscriptElement(this);
	}
	
	@Override
	final LayoutElement acceptMeasurer(MathMeasureVisitor measureVisitor)
	{
		return measureVisitor.measureRightSubSuperscriptElement(this);
	}
	
	@Override
	final String acceptTextWriter(MathTextVisitor textVisitor)
	{
		return textVisitor.textRightSubSuperscriptElement(this);
	}
	
	@Override
	final void acceptLayoutVisitor(MathRenderVisitor renderVisitor)
	{
		renderVisitor.renderRightSubSuperscriptElement(this);
	}
	
	/**
	 * <p>Gets a value that indicates whether horizontal alignment of the scripts is enabled.</p>
	*/
	@Override
	public final boolean getAlignScripts()
	{
		return alignScripts;
	}
	
	/**
	 * <p>Gets the subscript element.</p>
	*/
	@Override
	public final IMathElement getSubscript()
	{
		return subscriptOperand.getElement();
	}
	
	/**
	 * <p>Gets the superscript element.</p>
	*/
	@Override
	public final IMathElement getSuperscript()
	{
		return superscriptOperand.getElement();
	}
	
	/**
	 * <p>Sets a value that indicates whether horizontal alignment of the scripts is enabled.</p>
	*/
	@Override
	public final void setAlignScripts(boolean value)
	{
		alignScripts = value;
	}
	private PortionFormatComposite format;
	private boolean alignScripts;
	private final ElementReference subscriptOperand;
	private final ElementReference superscriptOperand;
}
