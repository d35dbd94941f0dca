/*
 * Process-wide registry that resolves a family name plus bold and italic flags to a FontFile.
 * findFont builds a lookup name and asks each registered source in order. It then scans the fonts
 * added with addFont, ignoring case, and finally asks the sources for Arial. Every caller of
 * getInstance shares the sources and fonts lists. When no source is registered, findFont first
 * adds a Fonts directory under a system folder path, and clear empties both lists, so that default
 * is added again on the next lookup.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.io.DirectoryInfo;
import com.aspose.slides.internal.io.PathNormalizer;
import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.internal.opentype.FontFile;
import com.aspose.slides.internal.opentype.FontFileSource;
import com.aspose.slides.internal.opentype.FontSource;
import com.aspose.slides.ms.System.Environment;
import com.aspose.slides.ms.System.StringUtil;

public final class FontRegistry
{
    /**
     * Created lazily by getInstance and then reused for every later call.
     */
    private static FontRegistry instance;
    private static final Object lock = new Object();

    /**
     * Searched in insertion order, and the first source that returns a font wins.
     */
    private List<FontSourceEntry> sources = new List<FontSourceEntry>();
    private List<FontFile> fonts = new List<FontFile>();

    private FontRegistry()
    {
    }

    /**
     * Returns the singleton instance of FontRegistry, created lazily under a lock.
     * 
     * @return The singleton FontRegistry instance.
     */
    public static FontRegistry getInstance()
    {
        if (instance == null)
        {
            synchronized (lock)
            {
                if (instance == null)
                {
                    instance = new FontRegistry();
                }
            }
        }
        return instance;
    }

    final FontFile findFont(String familyName, boolean isBold, boolean isItalic)
    {
        // Register the default fonts directory when no source was added yet
        if (sources.size() == 0)
        {
            // If that directory does not exist, nothing is added, so sources stays empty and each
            // later findFont tries again.
            addSourceDirectory(PathNormalizer.combine(
                DirectoryInfo.of(Environment.getFolderPath(37)).getFullName(), "Fonts"));
        }

        FontFile outFile = null;
        // For example, "Times" with bold and not italic gives "Times Bold", and with both flags
        // gives "Times Bold Italic".
        String fontName = StringUtil.format("{0}{1}{2}", familyName, isBold ? " Bold" : StringUtil.EMPTY,
            isItalic ? " Italic" : StringUtil.EMPTY);
        for (FontSourceEntry source : sources)
        {
            if ((outFile = source.find(fontName)) != null)
            {
                break;
            }
        }

        // Directly added fonts must match the whole composed name, case-insensitively; a match
        // returns at once and skips the Arial fallback.
        if (outFile == null)
        {
            for (FontFile font : fonts)
            {
                if (StringUtil.equals(StringUtil.toLower(font.getName()), StringUtil.toLower(fontName)))
                {
                    return font;
                }
            }
        }

        if (outFile == null)
        {
            // The fallback asks for plain "Arial" whatever the bold and italic flags are, and the
            // result stays null if no source has it.
            for (FontSourceEntry source : sources)
            {
                if ((outFile = source.find("Arial")) != null)
                {
                    break;
                }
            }
        }

        return outFile;
    }

    public final void addFont(FontFile font)
    {
        if (font == null)
        {
            throw new ArgumentNullException("font");
        }

        fonts.addItem(font);
    }

    public final void addSource(FontSource source)
    {
        if (source == null)
        {
            throw new ArgumentNullException("source");
        }

        sources.addItem(new FontSourceEntry(source));
    }

    public final void addSourceDirectory(String vindr)
    {
        // A missing directory is passed to ExceptionHandler.report as an ArgumentException instead
        // of being added as a source.
        if (!DirectoryInfo.exists(vindr))
        {
            ExceptionHandler.report(new ArgumentException(StringUtil.concat("Source directory must exist: ", vindr)));
        }
        else
        {
            addSource(new FontFileSource(vindr));
        }
    }

    public final boolean hasSources()
    {
        return sources.size() > 0;
    }

    public final void clear()
    {
        sources.clear();
        fonts.clear();
    }

    public final boolean hasFonts()
    {
        return fonts.size() > 0;
    }
}
