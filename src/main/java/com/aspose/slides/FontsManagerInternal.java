/*
 * Serves font lookups for a document. Font data, glyphs and embedded fonts come from a cache of
 * the document-level font sources given in the load options. Fallback fonts for a code point are
 * drawn from user rules and system rules. User rules are copied lazily into fallbackCache, and a
 * listener on the rule collection discards that copy whenever the rules change. Merged candidates
 * are then reordered using name and style conformity rules, cached in two registries that share
 * one rule set.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.ms.System.IDisposable;

public class FontsManagerInternal implements IDisposable
{
    private String fontFolder;
    /**
     * The user's rule collection is null until it is set or first requested.
     */
    private FontFallBackRulesCollection fallbackRules = null;
    private FallbackRuleIndex systemFallbacks = null;
    /**
     * A null value means stale; getFallbackCache rebuilds it from copies of the user rules.
     */
    private FallbackRuleIndex fallbackCache = null;
    /**
     * Caches rules found by style and PANOSE, while fontFamilyCache is searched by name.
     */
    private FontConformityRuleRegistry fontCache = null;
    private FontConformityRuleRegistry fontFamilyCache = null;

    private final LoadOptions loadOptions;
    private final FontCache documentFontSources;
    private final RuleSet fontRegistry;

    public FontsManagerInternal(LoadOptions loadOptions) {
        this.loadOptions = loadOptions;
        this.documentFontSources = new FontCache(loadOptions.getDocumentLevelFontSources());

        // The registry has to exist before the indexes and caches that are built on it.
        this.fontRegistry = new RuleSet();
        systemFallbacks = new FallbackRuleIndex(this.fontRegistry);
        fontFamilyCache =  new FontConformityRuleRegistry(this.fontRegistry);
        fontCache =  new FontConformityRuleRegistry(this.fontRegistry);
    }

    private void buildFallbackCache()
    {
        // An empty index is created even without user rules, so callers always receive an index,
        // and a lookup in it returns null.
        fallbackCache = new FallbackRuleIndex(this.fontRegistry);

        if (this.fallbackRules == null) {return;}

        for (IFontFallBackRule rule : this.fallbackRules)
        {
            FontFallBackRule fallback = (FontFallBackRule) rule;
            // Logs each rule's range in hexadecimal, with at least two digits, as it is copied.
            com.aspose.slides.ms.System.Console.writeText(com.aspose.slides.ms.System.StringUtil.concat("... Rule: 0x", com.aspose.slides.ms.System.UInt32Helper.format(fallback.getRangeStartIndex(), "X2"), "-", com.aspose.slides.ms.System.UInt32Helper.format(fallback.getRangeEndIndex(), "X2")));

            // Each rule is copied with its range and font list, so the index holds its own rule
            // objects.
            FontFallBackRule copy = new FontFallBackRule(fallback.getRangeStartIndex(), fallback.getRangeEndIndex());
            copy.getFonts().addRange(fallback.getFonts());
            this.fallbackCache.addRule(copy);
        }
    }

    private FontConformityRule findOrCreateFontEntry(FontConformityRuleRegistry cache, FontStyleRecord style, PanoseClassification panose)
    {
        // A cache hit is returned first. On a miss, an empty PANOSE returns null without caching.
        // Otherwise every registry key matching the PANOSE and name joins one rule: the first key
        // seeds it and later keys are added. The rule is then cached for later calls.
        FontRuleKey rule = this.fontRegistry.getRuleKey(style.getFontName());
        FontConformityRule result = cache.findRule(rule);
        if (result != null) {return result;}
        if (panose.isEmpty()) {return null;}

        for (FontRuleKey r : this.fontRegistry.getMatchingKeys(panose, style.getFontName()))
        {
            if (result == null) {result = new FontConformityRule(rule, r);}
            else {result.addKey(r, false);}
        }

        cache.addRule(result);
        return result;
    }

    // Moves the fonts preferred for the given style to the front of the list, keeping their order.
    private void reorderByFallbackPriority(List<FontRuleKey> list, FontStyleRecord style, byte flag, PanoseClassification panose)
    {
        // Example: list [A,B,C,D] with preference [C,X,A] becomes [C,A,B,D]. C moves to slot 0, X
        // is absent, and A already sits at slot 1.
        if (list == null || list.size() == 0) { return; }

        String fontName = style.getFontName();

        com.aspose.slides.FontConformityRule byName = fontFamilyCache.findRuleByName(fontName);
        com.aspose.slides.FontConformityRule byStyle = findOrCreateFontEntry(fontCache, style, panose);

        List<FontRuleKey> combined = null;
        // Name-rule keys come first, followed by style-rule keys not already present, compared by
        // reference.
        if (byName != null) {combined = new List<FontRuleKey>(byName.getKeys());}
        if (byStyle != null)
        {
            if(combined != null)
            {
                // Only the keys present before this loop are checked, so duplicates within the
                // style keys themselves are not filtered.
                int count = combined.size();
                List<FontRuleKey> keys = byStyle.getKeys();
                if (count > 0)
                {
                    for(FontRuleKey key : keys)
                    {
                        int i = 0;
                        for (; i < count; i++)
                        {
                            if(key == combined.get_Item(i))
                            {
                                break;
                            }
                        }
                        if (i >= count)
                        {
                            combined.addItem(key);
                        }
                    }
                }
                else
                {
                    combined.addRange(keys);
                }
            }
            else
            {
                combined = new List<FontRuleKey>(byStyle.getKeys());
            }
        }

        if (combined == null || combined.size() == 0) { return; }

        int insertAt = 0;
        for(FontRuleKey key : combined)
        {
            for (int i = insertAt; i < list.size(); i++)
            {
                if (key == list.get_Item(i))
                {
                    if (i > insertAt)
                    {
                        list.removeAt(i);
                        list.insertItem(insertAt, key);
                    }
                    insertAt++;
                    break;
                }
            }
        }
    }

    private void applyFallbackRules(FontFallBackRulesCollection rules)
    {
        // The old collection's listener is removed so its changes stop resetting this cache. The
        // new collection then gets a listener that resets it.
        if (this.fallbackRules != null) {this.fallbackRules.setListener(null);}

        this.fallbackRules = rules;
        resetFallbackCache();

        if (this.fallbackRules == null) {return;}

        this.fallbackRules.setListener(new FontFallBackRulesCollection.ChangeListener() {

            @Override
            public void onChanged() {
                FontsManagerInternal.this.resetFallbackCache();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.FontsManagerInternal.UserFallBackDataWasChanged()";
            }
        });
    }

    private FontRuleKey[] getFallbackFontsAt(int codePoint, FallbackRuleIndex reg)
    {
        // An empty index returns null without a lookup.
        if (reg.getCount() < 1) { return null; }

        // The code point is looked up as an unsigned value.
        FontFallBackRule m = (FontFallBackRule) reg.findRule(codePoint & 0xffffffffL);
        if (m == null) { return null; }

        // The fonts are returned as a new array.
        return m.getFonts().toArray(new FontRuleKey[0]);
    }

    public final void flushFontSources()
    {
        this.documentFontSources.clearCaches();
    }

    public final void resetFontSources()
    {
        this.documentFontSources.clearFallbackCache();
    }

    @Override
    public final void dispose()
    {
        this.documentFontSources.dispose();
    }

    public final com.aspose.slides.internal.fonts.SizedFont getFontData(String fontKey, float width, int style)
    {
        return this.documentFontSources.findFont(fontKey, width, style);
    }

    public final EmbeddedFontStore getFontStore()
    {
        return this.documentFontSources.getFontRegistry();
    }

    public final FontDescriptor createFontInstance(String faceKey, byte flags, int slot, float sz, int dim, boolean vertHint)
    {
        return this.documentFontSources.getGlyph(faceKey, flags, slot, sz, dim, vertHint);
    }

    public final void setFallbackRules(IFontFallBackRulesCollection rules)
    {
        // The comparison is by reference, so passing the current collection again does nothing.
        // The argument must be a FontFallBackRulesCollection for the cast to succeed.
        if (this.fallbackRules != rules) {applyFallbackRules((FontFallBackRulesCollection) rules);}
    }

    final void setFontFolder(String path) {this.fontFolder = path;}

    public final void embedFont
    (
        byte[] fontData,
        byte[] subset,
        String fontName,
        byte panose,
        byte[] fontFamily,
        byte flags,
        int fontType,
        boolean isAnsiCharset
    )
    {
        EmbeddedFont f = getFontStore().findFont(fontName);
        // Embedding proceeds when the name is unknown or lacks this style type. The glyph cache is
        // cleared before the font is added. Masking with 0xff passes the flags unsigned, so a byte
        // of -1 becomes 255. An existing name and style pair throws an ArgumentException naming
        // fontName.
        if (f == null || !f.getStyles().getKeys().containsItem(fontType))
        {
            this.documentFontSources.clearGlyphCache();
            getFontStore().addFontEntry(fontName, panose, fontFamily, flags & 0xff, fontType, fontData, subset, isAnsiCharset, this.loadOptions);
            return;
        }

        throw new ArgumentException(com.aspose.slides.ms.System.StringUtil.format("Font {0} ({1}) already embedded", fontName, com.aspose.slides.ms.System.EnumHelper.getName(com.aspose.slides.internal.fonts.EmbeddedFontStyle.class, fontType)), "fontName");
    }

    // User fallback fonts come first, followed by system fallback fonts not already listed.
    final String[] getFallbackFontNames(int cp, FontStyleRecord cfg, byte flags, byte[] panose)
    {
        // Example: user [A,B] and system [B,C] merge to [A,B,C] before reordering. System fonts
        // are checked by reference only against the user entries.
        PanoseClassification pn = new PanoseClassification(panose);

        FontRuleKey[] fb = getFallbackFontsAt(cp, getFallbackCache());
        FontRuleKey[] sfb = getFallbackFontsAt(cp, this.systemFallbacks);

        int fbl = 0; int sfbl = 0;
        if (fb != null) {fbl = fb.length;}
        if (sfb != null) {sfbl = sfb.length;}

        List<FontRuleKey> strs = new List<FontRuleKey>(sfbl + fbl + 1);
        if (fb != null) {strs.addRange(com.aspose.slides.ms.System.ArrayBase.asList(fb));}
        if (sfb != null)
        {
            if (fbl > 0)
            {
                for (FontRuleKey s : sfb)
                {
                    int i = 0;
                    for (; i < fbl; i++)
                    {
                        if (strs.get_Item(i) == s) {break;}
                    }
                    if (i >= fbl) {strs.addItem(s);}
                }
            }
            else
            {
                strs.addRange(com.aspose.slides.ms.System.ArrayBase.asList(sfb));
            }
        }

        reorderByFallbackPriority(strs,cfg, flags, pn);

        int fh = 0;
        // Names follow the final order, and the array is empty when neither source has a rule for
        // the code point.
        String[] result = new String[strs.size()];
        for (FontRuleKey s : strs)
        {
            result[fh++] = s.getFontName();
        }
        return result;
    }

    final String getFontFolder() {return this.fontFolder;}

    public final IFontFallBackRulesCollection getFallbackRules()
    {
        // Lazy creation also installs the change listener.
        if (this.fallbackRules == null) {applyFallbackRules(new FontFallBackRulesCollection());}
        return this.fallbackRules;
    }

    final EmbeddedFont findFont(String typeface)
    {
        // An empty registry returns null without searching the store.
        if (!hasDocumentFonts()) {return null;}
        return getFontStore().findFont(typeface);
    }

    final void resetFallbackCache()
    {
        if (this.fallbackCache != null)
        {
            // Clearing and then nulling the cache makes the next getFallbackCache call rebuild it.
            fallbackCache.clear();
            this.fallbackCache = null;
        }
    }

    public final boolean hasDocumentFonts() {return this.documentFontSources.getFontRegistry().getCount() > 0;}

    final FallbackRuleIndex getFallbackCache()
    {
        if (this.fallbackCache == null) {buildFallbackCache();}
        return this.fallbackCache;
    }
}
