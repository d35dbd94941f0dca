/*
 * Expands the border-radius shorthand into the four corner longhands. applyShorthand walks the
 * value's tokens and splits them at a separator into horizontal and vertical radius groups.
 * expandToFour widens each non-empty group to four entries. Each corner is then written through
 * setProperty with the caller's importance flag. When no vertical radii were given, each corner
 * receives only its horizontal token.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.Collections.Generic.IGenericCollection;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

/** The border-radius property. */
public class BorderRadiusProperty extends com.aspose.slides.internal.cssproperties.ShorthandProperty
{
	@Override
	public String getName()
	{
		return "border-radius";
	}
	
	@Override
	public boolean isInherited()
	{
		return false;
	}
	
	@Override
	public int getPropertyId()
	{
		return 51;
	}
	
	@Override
	public void applyShorthand(com.aspose.slides.internal.css.StyleResolver currentStyle, com.aspose.slides.internal.cssparser.StyleDeclaration style, com.aspose.slides.internal.cssparser.CssToken value, boolean isImportant)
	{
		// Tokens collect here until the separator is met; after that, currentList points at
		// verticalValues for the rest of the walk.
		List<com.aspose.slides.internal.cssparser.CssToken> horizontalValues = new List<com.aspose.slides.internal.cssparser.CssToken>();
		IGenericList<com.aspose.slides.internal.cssparser.CssToken> verticalValues = new List<com.aspose.slides.internal.cssparser.CssToken>();
		
		IGenericEnumerator<com.aspose.slides.internal.cssparser.CssToken> enumerator = com.aspose.slides.internal.cssparser.TokenHelper.enumerateValues(value).iterator();
		IGenericCollection<com.aspose.slides.internal.cssparser.CssToken> currentList = horizontalValues;

		try
		{
			while (enumerator.hasNext())
			{
				com.aspose.slides.internal.cssparser.CssToken current = enumerator.next();

				// The separator token switches from the horizontal to the vertical radii
				if (current.getType() == 4)
				{
					// A second separator has no third group to switch to, so it throws.
					// applyShorthand then stops before any setProperty call, and no corner is set.
					if (currentList == verticalValues) // We already switched to vertical
					{
						throw unexpectedToken(current.getType());
					}

					currentList = verticalValues;
					continue;
				}

				currentList.addItem(current);
			}
		}
		finally
		{
			// Runs even when a second separator throws. The enumerator is disposed only if it
			// implements IDisposable.
			if (com.aspose.slides.internal.runtime.TypeHelper.implementsInterface(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}
		
		final IGenericList<com.aspose.slides.internal.cssparser.CssToken> horizontal = expandToFour(horizontalValues, com.aspose.slides.internal.cssparser.CssToken.class);
		// An empty vertical group is passed through unexpanded. The size test below then tells
		// that no vertical radii were given: for example, "10px" alone leaves vertical empty,
		// while "10px / 5px" expands both groups.
		final IGenericList<com.aspose.slides.internal.cssparser.CssToken> vertical = verticalValues.size() != 0 ? expandToFour(verticalValues, com.aspose.slides.internal.cssparser.CssToken.class) : verticalValues;

		if (vertical.size() != 0)
		{
			// Index 0 to 3 of both expanded lists map to top-left, top-right, bottom-right and
			// bottom-left. Each longhand receives a horizontal and vertical pair.
			setProperty(style, "border-top-left-radius", com.aspose.slides.ms.System.ArrayBase.asList(horizontal.get_Item(0), vertical.get_Item(0)), isImportant);
			setProperty(style, "border-top-right-radius", com.aspose.slides.ms.System.ArrayBase.asList(horizontal.get_Item(1), vertical.get_Item(1)), isImportant);
			setProperty(style, "border-bottom-right-radius", com.aspose.slides.ms.System.ArrayBase.asList(horizontal.get_Item(2), vertical.get_Item(2)), isImportant);
			setProperty(style, "border-bottom-left-radius", com.aspose.slides.ms.System.ArrayBase.asList(horizontal.get_Item(3), vertical.get_Item(3)), isImportant);
		}
		else
		{
			setProperty(style, "border-top-left-radius", com.aspose.slides.ms.System.ArrayBase.asList(horizontal.get_Item(0)), isImportant);
			setProperty(style, "border-top-right-radius", com.aspose.slides.ms.System.ArrayBase.asList(horizontal.get_Item(1)), isImportant);
			setProperty(style, "border-bottom-right-radius", com.aspose.slides.ms.System.ArrayBase.asList(horizontal.get_Item(2)), isImportant);
			setProperty(style, "border-bottom-left-radius", com.aspose.slides.ms.System.ArrayBase.asList(horizontal.get_Item(3)), isImportant);
		}
	}
}
