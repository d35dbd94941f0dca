/*
 * Builds one CursivePositioner matcher per subtable of the lookup.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.StringUtil;

/** 
 Groups position lookups built from cursive subtables. 
*/
public class PositionLookup extends LookupGroup
{
	public PositionLookup(LookupBase lookupContext, int lookupIndex)
	{
		super(lookupContext, lookupIndex);
	}

	@Override
	protected void createMatchers()
	{
		// Matchers follow subtable order; any subtable that is not a CursiveSubtable aborts with
		// FontFormatException.
		matchers = new GlyphMatcher[base.getSubtables().size()];
		for (int i = 0; i < base.getSubtables().size(); i++)
		{
			CursiveSubtable subtable = TypeHelper.as(base.getSubtables().get_Item(i), CursiveSubtable.class);
			if (subtable == null)
			{
				throw new FontFormatException(StringUtil.format("Incorrect table passed for lookup {0}", base.getType()));
			}
			matchers[i] = new CursivePositioner(subtable, base);
		}
	}
}
