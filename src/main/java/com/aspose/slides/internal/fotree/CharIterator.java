package com.aspose.slides.internal.fotree;

/**
 * Walks characters of the formatting-object tree; remove and replaceChar act on the character
 * returned last.
 */
public abstract class CharIterator implements Cloneable
{
	public abstract boolean hasNext();

	public abstract char nextChar();

	public abstract void remove();

	public abstract void replaceChar(char c);

	/**
	 * A field-by-field copy; subclasses copy what they must not share.
	 */
	public Object deepClone()
	{
		try
		{
			return super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
