package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.StringUtil;

/** 
 Contextual lookup whose subtables must be of format 2. 
*/
public class ContextLookup extends LookupGroup
{
	private LookupInfo lookupInfo;

	/** 
	 Creates new instance of contextual lookup. 
	 
	 @param lookupContext Table of lookups of which lookup is a part.
	 @param lookupIndex Index of current lookup.
	 @param lookupInfo Lookup info passed to each subtable matcher.
	*/
	public ContextLookup(LookupBase lookupContext, int lookupIndex, LookupInfo lookupInfo)
	{
		super(lookupContext, lookupIndex);
		this.lookupInfo = lookupInfo;
	}

	/** 
	 Initializes processing mechanisms for the lookup. 
	*/
	@Override
	protected void createMatchers()
	{
		// One matcher per subtable, in the same order as the subtables.
		matchers = new GlyphMatcher[base.getSubtables().size()];
		for (int i = 0; i < base.getSubtables().size(); i++)
		{
			// The format is checked before the type. Any subtable format other than 2 stops the
			// whole lookup with MessageException.
			if (((LookupSubtable2)base.getSubtables().get_Item(i)).getFormat() != 2)
			{
				throw new MessageException(StringUtil.format("Unsupported format {1} for lookup type: {0}", base.getType(), ((LookupSubtable2)base.getSubtables().get_Item(i)).getFormat()));
			}

			LookupSubtable subtable = TypeHelper.as(base.getSubtables().get_Item(i), LookupSubtable.class);
			// A format 2 subtable that is not a LookupSubtable throws FontFormatException instead.
			if (subtable == null)
			{
				throw new FontFormatException(StringUtil.format("Incorrect table passed for lookup {0}", base.getType()));
			}

			matchers[i] = new SubtableLookup(subtable, base, index, lookupInfo);
		}
	}
}
