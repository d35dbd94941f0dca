/*
 * Wraps another TrueTypeFont as a Type 1 font that records which glyph names a subset needs. The
 * constructor stores the wrapped font and registers this object with the glyph, char-map and name
 * resource lists. writeGlyph adds each written glyph's name to glyphNameSet, and finishGlyph
 * clears it. Character maps, names and the glyph set come from the wrapped font, and getGlyph
 * answers only keys already in the resources.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.runtime.TypeHelper;

public class Type1Font extends TrueTypeFont implements ResourceProvider, GlyphWriter, GlyphFinisher, FontLifecycle
{
    private TrueTypeFont font;
    private boolean initialized;
    private Object lock = new Object();

    /// <summary>
    /// Initializes a new instance of the Type1Font class.
    /// </summary>
    ///
    /// <param name="font">
    /// An instance of the TrueTypeFont class.
    /// </param>
    public Type1Font(TrueTypeFont font)
    {
        super(font.getInfo());
        // setFont must run here because getCharMap, getName and getGlyphSet all read the wrapped
        // font.
        setFont(font);
        fontResources = new FontResources();
        fontResources.glyphs.register(this);
        fontResources.charMaps.register(this);
        fontResources.names.register(this);
        glyphNameSet = new NameSet();
        // The set starts unlocked, and writeGlyph and finishGlyph lock it only around each change.
        glyphNameSet.unlock();
    }
    
    private FontProgram ensureInitialized()
    {
        if (!initialized)
        {
            synchronized (lock)
            {
                if (!initialized) {throw new NotImplementedException();}
            }
        }
        return font;
    }

    @Override
    public ShapeTransformer getGlyph(Key key)
    {
        // Keys not registered in the resources return null rather than a shape.
        if (getResources().contains(key))
        {
            return super.getGlyph(key);
        }
        return null;
    }

    public final void setFont(TrueTypeFont value)
    {
        font = value;
        // Setting initialized lets ensureInitialized return the font without taking the lock.
        initialized = true;
    }

    @Override
    public final void finishGlyph(Object glyph)
    {
        try
        {
            glyphNameSet.lock();
            glyphNameSet.clear();
        }
        finally
        {
            // Unlocking in finally keeps the set usable even if clear throws.
            glyphNameSet.unlock();
        }
    }

    @Override
    public final void writeGlyph(Object glyph, KeyHolder keyHolder)
    {
        try
        {
            glyphNameSet.lock();
            glyphNameSet.add(getGlyphName(keyHolder.key));
        }
        finally
        {
            glyphNameSet.unlock();
        }
    }

    @Override
    public CharMap getCharMap()
    {
        return font.getCharMap();
    }

    private NameSet glyphNameSet;

    /// <summary>
    /// NameSet instance. Collection of character names of the font's subset.
    /// </summary>
    public final NameSet getGlyphNames()
    {
        return glyphNameSet;
    }
    
    /// <summary>Returns the name of a character.</summary>
    /// <param name="key">A character key.</param>
    public final String getGlyphName(Key key)
    {
        final Defaults defaultKey = TypeHelper.tryCast(key, Defaults.class);
        if (defaultKey != null)
        {
            // A char-code key is looked up in the char map, and the (char) cast keeps only the low
            // 16 bits of the code. A mapped key that is not a GlyphNames yields null.
            final GlyphNames glyphNames = TypeHelper.tryCast(getCharMap().getKey((char)defaultKey.getCharCode()), GlyphNames.class);
            return glyphNames != null ? glyphNames.getName() : null;
        }
        final GlyphNames glyphNames = TypeHelper.tryCast(key, GlyphNames.class);
        // Any other key type falls back to the default glyph name.
        return glyphNames != null ? glyphNames.getName() : GlyphNames.getDefault().getName();
    }

    private FontResources fontResources;

    /// <summary>
    /// Gets the set of resources for this font.
    /// </summary>
    @Override
    public final FontResources getResources()
    {
        return fontResources;
    }

    @Override
    public String getName()
    {
        return font.getName();
    }
    
    @Override
    public FontProgram getGlyphSet()
    {
        return ensureInitialized();
    }
}
