/*
 * Matcher over a contextual LookupSubtable that passes every argument unchanged to SubtableBase.
 */
package com.aspose.slides.internal.opentype;

public class SubtableLookup extends SubtableBase
{
	SubtableLookup(LookupSubtable subtable, LookupBase context, int lookupIndex, LookupInfo lookupValue)
	{
		super(subtable, context, lookupIndex, lookupValue);
	}
}
