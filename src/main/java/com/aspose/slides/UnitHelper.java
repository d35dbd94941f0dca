/*
 * Helpers for ink data: toPoints converts a length in a named unit, and two lookups search the
 * ink's resources for a context or brush whose name matches an identifier that may start with '#'.
 * Both lookups go through each resource in list order, return the first match, and dispose their
 * enumerators in finally blocks, so early returns also release them.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

public class UnitHelper
{

	private static final com.aspose.slides.internal.util.NameIndex unitNames =
			new com.aspose.slides.internal.util.NameIndex("m", "cm", "mm", "in", "pc", "1/cm", "1/in");

	/**
	 * The cases fall through on purpose: metres multiply by 100 and then take the centimetre path,
	 * so 1 m gives 100/2.54*72 ≈ 2834.6; 25.4 mm gives 72. Reciprocal centimetres become per-inch
	 * (×2.54) and then per-point (/72). Names not in the index hit the default case and come back
	 * unchanged.
	 */
	static double toPoints(double value, String unit)
	{
		switch (unitNames.indexOf(unit))
		{
			case 0: // meters
				value *= 100;
			case 1: // centimeters
				value /= 2.54;
				value *= 72;
				break;
			case 2: // millimeters
				value /= 10;
				value /= 2.54;
				value *= 72;
				break;
			case 3: // inches
				value *= 72;
				break;
			case 5: // reciprocal centimeters
				value *= 2.54;
			case 6: // reciprocal inches
				value /= 72;
				break;
			case 4: // picas
			default:
				break;
		}

		return value;
	}

	/**
	 * Returns null for a null or empty identifier, an ink without resources, or no match. A
	 * matching context that has no trace format of its own yields its ink source's mapping.
	 */
	static SegmentGroup findNamedValue(Ink ink, String identifier)
	{
		if (!com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(identifier) && ink.getResources() != null)
		{
			// A leading '#' is dropped so that a reference like "#ctx1" matches the stored
			// identifier "ctx1".
			if (identifier.charAt(0) == '#')
			{
				identifier = com.aspose.slides.ms.System.StringUtil.substring(identifier,1);
			}

			List.Enumerator<InkResources> resourcesEnumerator = ink.getResources().iterator();
			try
			{
				while (resourcesEnumerator.hasNext())
				{
					List.Enumerator<InkContext> contextEnumerator = resourcesEnumerator.next().getContexts().iterator();
					try
					{
						while (contextEnumerator.hasNext())
						{
							InkContext context = contextEnumerator.next();
							if (com.aspose.slides.ms.System.StringUtil.areEqual(identifier, context.getIdentifier()))
							{
								if (context.getTraceFormat() != null)
								{
									return context.getTraceFormat();
								}
								// A context without its own trace format falls back to the trace
								// format of its ink source.
								return context.getInkSource().getMapping();
							}
						}
					}
					finally
					{
						if (com.aspose.slides.internal.runtime.TypeHelper.canCast(contextEnumerator, IDisposable.class))
						{
							contextEnumerator.dispose();
						}
					}
				}
			}
			finally
			{
				if (com.aspose.slides.internal.runtime.TypeHelper.canCast(resourcesEnumerator, IDisposable.class))
				{
					resourcesEnumerator.dispose();
				}
			}
		}

		return null;
	}

	/**
	 * Same search as findNamedValue, but over each resource's brushes, matched by name; returns
	 * the brush itself, or null if nothing matches.
	 */
	static InkStroke findNamedItem(Ink ink, String identifier)
	{
		if (!com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(identifier) && ink.getResources() != null)
		{
			if (identifier.charAt(0) == '#')
			{
				identifier = com.aspose.slides.ms.System.StringUtil.substring(identifier,1);
			}

			List.Enumerator<InkResources> resourcesEnumerator = ink.getResources().iterator();
			try
			{
				while (resourcesEnumerator.hasNext())
				{
					List.Enumerator<InkStroke> strokeEnumerator = resourcesEnumerator.next().getBrushes().iterator();
					try
					{
						while (strokeEnumerator.hasNext())
						{
							InkStroke b = strokeEnumerator.next();
							if (com.aspose.slides.ms.System.StringUtil.areEqual(identifier, b.getName()))
							{
								return b;
							}
						}
					}
					finally
					{
						if (com.aspose.slides.internal.runtime.TypeHelper.canCast(strokeEnumerator, IDisposable.class))
						{
							strokeEnumerator.dispose();
						}
					}
				}
			}
			finally
			{
				if (com.aspose.slides.internal.runtime.TypeHelper.canCast(resourcesEnumerator, IDisposable.class))
				{
					resourcesEnumerator.dispose();
				}
			}
		}

		return null;
	}
}
