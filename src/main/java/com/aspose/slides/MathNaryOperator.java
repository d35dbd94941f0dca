package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase;

/**
 * <p>Represents an n-ary mathematics operator element.</p>
*/
public final class MathNaryOperator extends MathElementBase implements IMathNaryOperator
{
	
	/**
	 * <p>Initializes a new instance of the <see cref="T:Aspose.Slides.Math.MathNaryOperator" /> class.</p>
	 * @param operator The n-ary operator character.
	 * @param content The n-ary operator content.
	*/
	public MathNaryOperator(char operator, IMathElement content)
	{
		// Without limits, both subscript and superscript are null.
		this(operator, content, null, null);
	}
	
	/**
	 * <p>Initializes a new instance of the <see cref="T:Aspose.Slides.Math.MathNaryOperator" /> class.</p>
	 * @param operator The n-ary operator character.
	 * @param content The n-ary operator content.
	 * @param subscript The n-ary operator subscript.
	*/
	public MathNaryOperator(char operator, IMathElement content, IMathElement subscript)
	{
		this(operator, content, subscript, null);
	}
	
	/**
	 * <p>Initializes a new instance of the <see cref="T:Aspose.Slides.Math.MathNaryOperator" /> class.</p>
	 * @param operator The n-ary operator character.
	 * @param content The n-ary operator content.
	 * @param subscript The n-ary operator subscript, can be {@code null}.
	 * @param superscript The n-ary operator superscript, can be {@code null}.
	*/
	public MathNaryOperator(char operator, IMathElement content, IMathElement subscript, IMathElement superscript)
	{
		// The properties receive the operator character and whether each limit was omitted (null).
		this(content, subscript, superscript, new MathNaryOperatorProperties(operator, subscript == null, superscript == null));
	}

	/**
	 * Package-level constructor for callers that already hold a properties object.
	 */
	MathNaryOperator(IMathElement content, IMathElement subscript, IMathElement superscript, IMathNaryOperatorProperties properties)
	{
		setBase(content);
		// The limits are held through ElementReference, and getSubscript and getSuperscript unwrap
		// them with getElement. The base is stored directly.
		this.subscript = ElementReference.create(subscript, (byte) -1);
		this.superscript = ElementReference.create(superscript, (byte) -1);
		// The field always holds a new properties instance built from the argument, never the
		// argument itself. Null falls back to default properties.
		this.properties = (properties != null) ? new MathNaryOperatorProperties(properties) : new MathNaryOperatorProperties();
	}
	
	private void setBase(IMathElement value)
	{
		base = value;
	}
	
	@Override
	final ElementBase acceptFormulaVisitor(FormulaVisitor formulaVisitor)
	{
		return formulaVisitor.visitNaryOperator(this);
	}
	
	@Override
	final LayoutElement acceptMeasurer(MathMeasureVisitor measureVisitor)
	{
		return measureVisitor.measureNaryOperator(this);
	}
	
	@Override
	final String acceptTextWriter(MathTextVisitor textVisitor)
	{
		return textVisitor.textNaryOperator(this);
	}
	
	@Override
	final void acceptLayoutVisitor(MathRenderVisitor renderVisitor)
	{
		renderVisitor.renderNaryOperator(this);
	}
	
	/**
	 * <p>Gets the n-ary operator base.</p>
	*/
	@Override
	public final IMathElement getBase()
	{
		return base;
	}
	
	/**
	 * <p>Gets a value that indicates whether operator character grows to match operand height.</p>
	*/
	@Override
	public final boolean getGrowToMatchOperandHeight()
	{
		// The operator character, limit location and the hide and grow flags all live in the
		// properties object, not in fields of this class.
		return properties.getGrowToMatchOperandHeight();
	}
	
	/**
	 * <p>Gets a value that indicates whether operator subscript is hidden.</p>
	*/
	@Override
	public final boolean getHideSubscript()
	{
		return properties.getHideSubscript();
	}
	
	/**
	 * <p>Gets a value that indicates whether operator superscript is hidden.</p>
	*/
	@Override
	public final boolean getHideSuperscript()
	{
		return properties.getHideSuperscript();
	}
	
	/**
	 * <p>Gets a place for operator limits {@link MathNaryOperatorLimitLocation}.</p>
	*/
	@Override
	public final int getLimitLocation()
	{
		return properties.getLimitLocation();
	}
	
	/**
	 * <p>Gets the n-ary operator char.</p>
	*/
	@Override
	public final char getOperator()
	{
		return properties.getOperator();
	}
	
	/**
	 * <p>Gets the n-ary operator subscript element.</p>
	*/
	@Override
	public final IMathElement getSubscript()
	{
		return subscript.getElement();
	}
	
	/**
	 * <p>Gets the n-ary operator superscript element.</p>
	*/
	@Override
	public final IMathElement getSuperscript()
	{
		return superscript.getElement();
	}
	final PortionFormatHolder getLayoutSettings() 
	{
		// Layout formatting comes from the portion format of the properties object.
		return properties.getPortionFormat();
	}
	final boolean isDisplayLimits()
	{
		return properties.isDisplayLimits();
	}
	
	/**
	 * <p>Sets a value that indicates whether operator character grows to match operand height.</p>
	*/
	@Override
	public final void setGrowToMatchOperandHeight(boolean value)
	{
		properties.setGrowToMatchOperandHeight(value);
	}
	
	/**
	 * <p>Sets a value that indicates whether operator subscript is hidden.</p>
	*/
	@Override
	public final void setHideSubscript(boolean value)
	{
		properties.setHideSubscript(value);
	}
	
	/**
	 * <p>Sets a value that indicates whether operator superscript is hidden.</p>
	*/
	@Override
	public final void setHideSuperscript(boolean value)
	{
		properties.setHideSuperscript(value);
	}
	
	/**
	 * <p>Sets a place for operator limits {@link MathNaryOperatorLimitLocation}.</p>
	*/
	@Override
	public final void setLimitLocation(int value)
	{
		properties.setLimitLocation(value);
	}
	
	/**
	 * <p>Sets the n-ary operator char.</p>
	*/
	@Override
	public final void setOperator(char value)
	{
		properties.setOperator(value);
	}
	private IMathElement base;
	private ElementReference subscript;
	private ElementReference superscript;
	private MathNaryOperatorProperties properties;
}
