// Stands in for the system font manager: a loader's families by name, each drawn as the Android typeface family of that name.
package com.aspose.slides.internal.fontmanager;

import com.aspose.slides.internal.cff.FontEntry;
import com.aspose.slides.internal.cff.FontVariantMap;
import com.aspose.slides.internal.drawing.FontSource;
import com.aspose.slides.internal.fontfaces.FontFace;
import com.aspose.slides.internal.fonts3.FontLoaderBase;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FontManager
{
	private final Map<String, FontVariantMap> fonts;

	public FontManager(FontLoaderBase loader, Map<String, FontVariantMap> fonts)
	{
		this.fonts = fonts;
	}

	public void addFont(FontVariantMap font)
	{
		fonts.put(font.getFamilyName(), font);
	}

	public FontVariantMap getFontFile(String name)
	{
		return fonts.get(name);
	}

	// The family's faces in style order (regular, bold, italic, bold italic); none for an unknown family
	public FontFace[] getFaces(String name)
	{
		List<FontFace> faces = new ArrayList<FontFace>();
		FontVariantMap family = fonts.get(name);
		for (int style = 0; family != null && style < 4; style++)
		{
			FontEntry entry = family.findVariant(style, true);
			if (entry != null)
				faces.add(new FontFace(name, entry));
		}
		return faces.toArray(new FontFace[0]);
	}

	public FontFace getFace(String name, int faceIndex)
	{
		FontFace[] faces = getFaces(name);
		return faceIndex < faces.length ? faces[faceIndex] : null;
	}

	public FontSource[] getFontSources()
	{
		List<FontSource> sources = new ArrayList<FontSource>();
		for (String name : fonts.keySet())
			sources.add(new FontSource(name));
		return sources.toArray(new FontSource[0]);
	}
}
