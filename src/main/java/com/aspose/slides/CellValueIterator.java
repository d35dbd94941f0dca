/*
 * Walks a portion list and exposes each portion that holds a value. Level-2 portions yield their
 * tag as the string with NaN as the number, and level-1 portions with a non-null scale yield that
 * scale as the number; all other portions are skipped. hasNext both advances and loads the current
 * value, so it must be called before getCurrentName or next.
 */
package com.aspose.slides;

public class CellValueIterator implements IStringDoubleEnumerator
{
	private double numericValue;
	private String stringValue;
	private int index;
	private ITextPortionList source;
	private CellDataContext provider;

	public CellValueIterator(ITextPortionList portions, CellDataContext provider)
	{
		this.reset();
		this.source = portions;
		this.provider = provider;
	}
	
	private void setNumericValue(double value)
	{
		this.numericValue = value;
	}
	
	private void setStringValue(String value)
	{
		this.stringValue = value;
	}
	
	@Override
	public final void dispose()
	{
	}
	
	@Override
	public final String getCurrentName()
	{
		return stringValue;
	}
	
	@Override
	public final boolean hasNext()
	{
		// After reset, index is -1, so the first call inspects portion 0. Once the list is
		// exhausted, the values are cleared to NaN and null.
		while (++index < source.getCount())
		{
			ITextPortion child = this.source.getPortion(index);
			if (child.getLevel() == 2)
			{
				setNumericValue(Double.NaN);
				setStringValue((String) child.getTag());

				return true;
			}
			
			if (child.getLevel() == 1 && child.getScale() != null)
			{
				setNumericValue(child.getScale());
				setStringValue(null);

				return true;
			}
		}

		setNumericValue(Double.NaN);
		setStringValue(null);

		return false;
	}
	
	public Double getNumericValue()
	{
		return this.numericValue;
	}
	
	@Override
	public Object next()
	{
		return getNumericValue();
	}
	
	@Override
	final public void reset()
	{
		setNumericValue(Double.NaN);
		setStringValue(null);
		index = -1;
	}
}
