/*
 * Resolves font family names to loaded font entries. The constructor indexes name records from all
 * given tables once. After that, getCachedFont loads a family on first request through loadFont
 * and keeps the resulting FontVariantMap in fontsByName, so later calls only pick a variant.
 * getFontOrSubstitute, getSerifFont and getAnyFont build on getCachedFont and add fallbacks: a
 * fixed substitute table, name resolution through FontSource with weight words removed, or the
 * default family. Loading runs under syncRoot, so concurrent first requests for one family do not
 * both load it.
 */
package com.aspose.slides.internal.cff;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.internal.fontinfo.FontSource;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

public class FontCache {
    /**
     * Words that stripStyleWords removes. Each word is lowercased before it is compared, so
     * entries here must stay lowercase.
     */
    private static final List<String> weightKeywords;

    /**
     * Positions in this index are the case labels in getFontOrSubstitute, so reordering or
     * inserting names changes which substitute each family gets.
     */
    private static final com.aspose.slides.internal.util.NameIndex substituteFamilies;
    private final Object syncRoot = new Object();

    /**
     * Keyed by the requested family name. A family whose load threw is never stored, so it is
     * tried again on the next request.
     */
    private final Dictionary<String, FontVariantMap> fontsByName = com.aspose.slides.internal.fontnames.FontMapFactory.create();
    /**
     * Fixed after construction; a record may sit under its full name and also under its family
     * name.
     */
    private final com.aspose.slides.internal.fontutil.NameDictionary<FontNameRecord> nameRecords;

    static {
        weightKeywords = new List<String>();
        weightKeywords.addItem("light");
        weightKeywords.addItem("extralight");
        weightKeywords.addItem("bold");

        substituteFamilies =
            new com.aspose.slides.internal.util.NameIndex(
                "Helvetica Neue",
                "Helvetica",
                "Khmer",
                "Lao",
                "Meiryo",
                "Segoe" );
    }

    public FontCache(TableData[] nameTables) {
        nameRecords = collectRecords(nameTables);
    }

    /**
     * A table whose reader returns null is skipped. A RuntimeException while handling a table
     * drops the rest of that table, but the next table is still read.
     */
    private static com.aspose.slides.internal.fontutil.NameDictionary<FontNameRecord> collectRecords(TableData[] nameTables) {
        com.aspose.slides.internal.fontutil.NameDictionary<FontNameRecord> result = new com.aspose.slides.internal.fontutil.NameDictionary<FontNameRecord>(false);
        FontLoader record = new FontLoader();
        for (TableData table : nameTables) {
            try {
                FontNameRecord[] family = record.readNameRecords(table);
                if (family == null) {
                    continue;
                }
                for (FontNameRecord nameRecord : family) {
                    FontNameRecord[] anotherRecordCopy = { null };
                    boolean replace = true;
                    // A record takes over a full name that is already present only when it is
                    // preferred. Two non-preferred records with the same full name leave the first
                    // one in place.
                    if (result.tryGetValue(nameRecord.getFullName(), anotherRecordCopy) && !nameRecord.isPreferred()) {
                        replace = false;
                    }
                    FontNameRecord anotherRecord = anotherRecordCopy[0];
                    if (replace) {
                        result.set_Item(nameRecord.getFullName(), nameRecord);
                    }
                    // When the full name was already held by a record of another family, the new
                    // record is also filed under its own family name if that key is free, so the
                    // family can still be found even when the record lost the full-name slot.
                    if (anotherRecord != null && !StringUtil.areEqual(anotherRecord.getFamilyName(), nameRecord.getFamilyName()) &&
                        !result.containsKey(nameRecord.getFamilyName())) {
                        result.set_Item(nameRecord.getFamilyName(), nameRecord);
                    }
                }
            }
            catch (RuntimeException ignored) {
            }
        }
        return result;
    }

    /**
     * Reads the font for each record whose family or full name matches, and keeps only entries
     * that confirm the match themselves. A RuntimeException from readFont escapes to
     * getCachedFont, which then returns null.
     */
    private FontVariantMap loadFont(String familyName) {
        FontVariantMap result = new FontVariantMap(familyName);
        IGenericEnumerator<FontNameRecord> enumerator = nameRecords.getValues().iterator();
        try {
            while (enumerator.hasNext()) {
                FontNameRecord nameRecord = enumerator.next();
                if (!com.aspose.slides.internal.fontnames.FamilyNameMatcher.matches(familyName, nameRecord.getFamilyName()) &&
                    !com.aspose.slides.internal.fontnames.FamilyNameMatcher.matches(familyName, nameRecord.getFullName())) {
                    continue;
                }

                FontEntry entry = new FontLoader().readFont(nameRecord.getSource(), nameRecord.getFullName());
                if (entry.matches(familyName)) {
                    result.addEntry(entry);
                }
            }
        }
        finally {
            if (com.aspose.slides.internal.runtime.TypeHelper.isInstance(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        return result;
    }

    /**
     * Reports the resolved family in family[0]. On ArgumentException it retries once with weight
     * words removed, so "Arial Bold" becomes "Arial". If no word was removed, the original
     * exception is rethrown. It then ends, like any other RuntimeException, as false with
     * family[0] null.
     */
    private static boolean tryGetFamily(String fontName, String[] family) {
        try {
            FontSource fontInfo;
            try {
                // Try to get the font for the given name.
                fontInfo = new FontSource(fontName);
            }
            catch (ArgumentException ex) {
                // Retry with the weight words removed from the name.

                String[] fontNameCopy = { null };
                boolean wordStripped = stripStyleWords(fontName, fontNameCopy);
                String fontNameNoWords = fontNameCopy[0];

                if (!wordStripped) {
                    throw ex;
                }

                fontInfo = new FontSource(fontNameNoWords);
            }

            family[0] = fontInfo.getFamilyName();
            return true;
        }
        catch (RuntimeException ignored) {
            family[0] = null;
            return false;
        }
    }

    public static String getDefaultFamily() {
        return FontSource.getDefault().getFamilyName();
    }

    /**
     * Splits on spaces, drops each word whose lowercase form is in weightKeywords, and rejoins the
     * rest with single spaces, then trims. "Segoe UI Light" gives "Segoe UI" and true. Only whole
     * words match, so "SemiBold" stays. The output is set even when nothing was removed.
     */
    private static boolean stripStyleWords(String fontName, String[] fontNameNoWords) {
        boolean result = false;
        fontNameNoWords[0] = null;

        TextBuilder sb = new TextBuilder(fontName.length());

        String[] words = StringUtil.split(fontName, ' ');

        for (int i = 0; i < words.length; i++) {
            String s = words[i];
            String w = StringUtil.toLower(s);
            if (weightKeywords.containsItem(w)) {
                result = true;
            }
            else {
                sb.append(s).append(' ');
            }
        }

        fontNameNoWords[0] = sb.toString();
        fontNameNoWords[0] = StringUtil.trim(fontNameNoWords[0]);

        return result;
    }

    /**
     * Walks the records in index order and returns the first family that gives a font for style 0.
     * Returns null when none does. Each attempt may load and cache a whole family.
     */
    public final FontEntry getAnyFont() {
        IGenericEnumerator<FontNameRecord> enumerator = nameRecords.getValues().iterator();
        try {
            while (enumerator.hasNext()) {
                FontEntry f = getCachedFont(enumerator.next().getFamilyName(), 0, false);
                if (f != null) {
                    return f;
                }
            }
        }
        finally {
            if (com.aspose.slides.internal.runtime.TypeHelper.isInstance(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        return null;
    }

    public final FontEntry getSerifFont(int style) {
        FontEntry font = getCachedFont("Times New Roman", style, false);
        if (font == null) {
            font = getCachedFont(getDefaultFamily(), style, false);
        }
        return font;
    }

    /**
     * Substitution runs only when the exact family gives no font. Listed names map to fixed
     * families, for example "Helvetica" (index 1) maps to "Arial". Any other name goes through
     * tryGetFamily. The substitute lookup passes true as genVariant, while the first attempt
     * passes italic in that position.
     */
    public final FontEntry getFontOrSubstitute(String familyName, int style, boolean italic) {
        FontEntry font = getCachedFont(familyName, style, italic);
        if (font != null) {
            return font;
        }

        String substituteFamilyName = null;
        switch (substituteFamilies.indexOf(familyName)) {
            case 0:
            case 1:
                substituteFamilyName = "Arial";
                break;
            case 2:
                substituteFamilyName = "Khmer UI";
                break;
            case 3:
                substituteFamilyName = "Lao UI";
                break;
            case 4:
                substituteFamilyName = "Meiryo UI";
                break;
            case 5:
                substituteFamilyName = "Segoe UI";
                break;
            default:
                String[] substituteFamilyNameCopy = { null };
                tryGetFamily(familyName, substituteFamilyNameCopy);
                substituteFamilyName = substituteFamilyNameCopy[0];
                break;
        }

        // A failed tryGetFamily leaves the name null, so the method returns null without a second
        // lookup.
        if (com.aspose.slides.internal.fontutil.TextHelper.isNotEmpty(substituteFamilyName)) {
            font = getCachedFont(substituteFamilyName, style, true);
        }
        return font;
    }

    /**
     * The first lookup runs without the lock, so cached families need no locking. A failed load
     * returns null and stores nothing.
     */
    public final FontEntry getCachedFont(String familyName, int style, boolean genVariant) {
        FontVariantMap result = null;
        boolean fontIsLoaded;
        {
            FontVariantMap[] resultCopy = { result };
            fontIsLoaded = fontsByName.tryGetValue(familyName, resultCopy);
            result = resultCopy[0];
        }

        if (!fontIsLoaded) {
            synchronized (syncRoot) {
                // Checked again under the lock: another thread may have loaded the family meanwhile.
                {
                    FontVariantMap[] resultCopy = { result };
                    fontIsLoaded = fontsByName.tryGetValue(familyName, resultCopy);
                    result = resultCopy[0];
                }

                if (!fontIsLoaded) {
                    try {
                        result = loadFont(familyName);
                        fontsByName.set_Item(familyName, result);
                    }
                    catch (RuntimeException ex) {
                        return null;
                    }
                }
            }
        }

        // The second argument is true only when style is 3 and genVariant is false. With style 3
        // and genVariant true, or with any other style, it is false.
        return result.findVariant(style, style != 3 || genVariant ? false : true);
    }

    /**
     * Makes one entry per index slot, so a record filed under both its full name and its family
     * name appears twice. A null getInfo() gives a null font.
     */
    public final InstalledFont[] getFontInfos() {
        InstalledFont[] infos = new InstalledFont[nameRecords.size()];
        for (int i = 0; i < nameRecords.getValues().size(); i++) {
            FontNameRecord nameRecord = (FontNameRecord) nameRecords.getValues().get_Item(i);
            infos[i] =
                new InstalledFont(nameRecord.getFamilyName(), nameRecord.getInfo() != null ? nameRecord.getInfo().font : null);
        }
        return infos;
    }
}
