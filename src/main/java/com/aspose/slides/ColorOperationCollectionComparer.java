/*
 * Compares color operation collections item by item in order, passing each item to
 * ColorOperationComparer for both equality and hashing.
 */
package com.aspose.slides;

public class ColorOperationCollectionComparer
	extends EqualityComparerBase<IColorOperationCollection, ColorOperationCollectionComparer>
{
	ColorOperationCollectionComparer()
	{
	}

	public static final ColorOperationCollectionComparer
		INSTANCE = new ColorOperationCollectionComparer();

	@Override
	protected int computeHash (IColorOperationCollection c)
	{
		// Empty collections hash to 0; otherwise the hash starts at 17 and, for each item in
		// order, is multiplied by 486187739 plus the item hash with int wraparound, so reordering
		// changes the result.
		if (c.size() == 0)
			return 0;
		int hash = 17;
		for (int i = 0; i < c.size(); ++i)
		{
			hash = hash * 486187739 +
				ColorOperationComparer.INSTANCE.getHashCode(c.get_Item(i));
		}
		return hash;
	}

	@Override
	protected boolean areEqual (IColorOperationCollection a,
				  IColorOperationCollection b)
	{
		if (a.size() != b.size())
			return false;

		for (int i = 0; i < a.size(); ++i)
		{
			IColorOperation a1 = a.get_Item(i);
			IColorOperation b1 = b.get_Item(i);
			if (!ColorOperationComparer.INSTANCE.equals(a1, b1))
				return false;
		}
		return true;
	}
}
