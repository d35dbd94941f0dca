package com.aspose.slides.internal.geometry2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.opentype.FontFile;
import com.aspose.slides.internal.opentype.FontInfo;
import com.aspose.slides.internal.opentype.FontSource;
import com.aspose.slides.internal.opentype.TrueTypeFont;
import com.aspose.slides.ms.System.StringUtil;

/**
 * A font source of FontRegistry: its fonts are listed once, on the first find, and a TrueType
 * font is opened once, on the first find that names it (case-insensitively).
 */
final class FontSourceEntry
{
    private final FontSource source;
    private FontInfo[] fonts;
    private final Dictionary<String, FontFile> opened = new Dictionary<String, FontFile>();

    FontSourceEntry(FontSource source)
    {
        this.source = source;
    }

    FontFile find(String name)
    {
        String key = StringUtil.toLower(name);
        if (opened.containsKey(key))
            return opened.get_Item(key);
        if (fonts == null)
            fonts = source.getFonts();
        for (FontInfo info : fonts)
        {
            // Only TrueType/OpenType fonts (type 0) carry the metrics a FontFile gives.
            if (info.getType() == 0 && info.getName() != null && StringUtil.equals(StringUtil.toLower(info.getName()), key))
            {
                FontFile font = new TrueTypeFont(info);
                opened.addItem(key, font);
                return font;
            }
        }
        return null;
    }
}
