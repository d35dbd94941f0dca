// Stands in for the installed-font scan: the device's generic families with the styles (bold 1, italic 2) each has.
package com.aspose.slides.internal.fontmanager;

import com.aspose.slides.internal.cff.FontEntry;
import com.aspose.slides.internal.cff.FontVariantMap;
import com.aspose.slides.internal.drawing.FontSource;
import java.util.LinkedHashMap;
import java.util.Map;

public final class FontMapFactory
{
	private FontMapFactory()
	{
	}

	public static Map<String, FontVariantMap> create()
	{
		Map<String, FontVariantMap> map = new LinkedHashMap<String, FontVariantMap>();
		for (FontSource source : FontSource.getAll())
		{
			FontVariantMap family = new FontVariantMap(source.getName());
			for (int style = 0; style < 4; style++)
				if (source.isStyleAvailable(style))
					family.addEntry(new FontEntry(source.getName(), style, panose(source.getName())));
			map.put(source.getName(), family);
		}
		return map;
	}

	// Latin text PANOSE of a generic family: serif style 2 (cove) or 11 (normal sans), proportion 9 for monospace
	private static byte[] panose(String family)
	{
		boolean mono = "monospace".equals(family);
		return new byte[] { 2, (byte)("serif".equals(family) ? 2 : 11), 0, (byte)(mono ? 9 : 0), 0, 0, 0, 0, 0, 0 };
	}
}
