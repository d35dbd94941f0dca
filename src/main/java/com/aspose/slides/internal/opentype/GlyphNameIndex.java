/*
 * Keeps a two-way map between glyph names and glyph indexes. addGlyphIndexes records the index
 * array for a name and adds the name to a list for each of its indexes. getGlyphNames reads that
 * list back and falls back to ".notdef".
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.internal.runtime.TypeHelper;

public abstract class GlyphNameIndex
{
    private Hashtable glyphIndexes;

    public GlyphNameIndex()
    {
        glyphIndexes = new Hashtable();
        namesByIndex = new Hashtable();
    }
    
    final void addGlyphIndexes(String name,int ... indexes)
    {
        // A repeated name replaces its index array here, but the per-index lists keep every
        // earlier addition.
        glyphIndexes.set_Item(name, indexes);
        for (int i : indexes)
        {
            if (!namesByIndex.containsKey(i))
            {
                namesByIndex.addItem(i, new ArrayList());
            }
            ((ArrayList)namesByIndex.get_Item(i)).addItem(name);
        }
    }

    private Hashtable namesByIndex;

    public String[] getGlyphNames(int index)
    {
        if (namesByIndex.containsKey(index))
        {
            return TypeHelper.cast(((ArrayList)namesByIndex.get_Item(index)).toArray(TypeHelper.<String>newArray(String.class)), String[].class);
        }
        // An unknown index yields a fresh one-element array holding ".notdef".
        return new String[] { ".notdef" };
    }
}
