/*
 * Holds a range name for formulas, but both resolving members always throw
 * CellUnsupportedDataException, so any formula that reaches a name fails instead of yielding a
 * value.
 */
package com.aspose.slides;

public class DefinedName implements IResourceResolver
{
	private final String n;

	public DefinedName(String name)
	{
		n = name;
	}

	@Override
	public final CellValue resolveResource(ResourceContext context)
	{
		throw new CellUnsupportedDataException("Calculation of names is not supported.");
	}

	/**
	Name of this named range.
	*/
	public final String getName()
	{
		return n;
	}

	@Override
	public final String getResourceKey(CellReference reference)
	{
		throw new CellUnsupportedDataException("Calculation of names is not supported.");
	}

	@Override
	public String toString()
	{
		return getName();
	}
}
