/*
 * Maps legacy or regional font names to the family that replaces them, for example Arial CE to
 * Arial or Tms Rmn to MS Serif. The table is filled once in a static block. Lookups are exact and
 * case-sensitive, because the TreeMap orders its keys with an ordinal comparer.
 */
package com.aspose.slides.internal.fonts5;

import com.aspose.slides.ms.System.StringComparer;

import java.util.Map;
import java.util.TreeMap;

public class FontSubstitutions {
    /**
     * Ordinal comparison means 'helvetica' does not match the 'Helvetica' key.
     */
    private static Map<String, String> substitutions = new TreeMap<String, String>(StringComparer.ordinal());
    static {
        substitutions.put("Arabic Transparent", "Arial");
        substitutions.put("Arabic Transparent Bold", "Arial Bold");
        substitutions.put("Arial Baltic", "Arial");
        substitutions.put("Arial CE", "Arial");
        substitutions.put("Arial Cyr", "Arial");
        substitutions.put("Arial Greek1", "Arial");
        substitutions.put("Arial TUR", "Arial");
        substitutions.put("Courier New Baltic", "Courier New");
        substitutions.put("Courier New CE", "Courier New");
        substitutions.put("Courier New Cyr", "Courier New");
        substitutions.put("Courier New Greek", "Courier New");
        substitutions.put("Courier New TUR", "Courier New");
        substitutions.put("Courier", "Courier New");
        substitutions.put("David Transparent", "David");
        substitutions.put("FangSong_GB2312", "FangSong");
        substitutions.put("Fixed Miriam Transparent", "Miriam Fixed");
        substitutions.put("Helv", "MS Sans Serif");
        substitutions.put("Helvetica", "Arial");
        substitutions.put("KaiTi_GB2312", "KaiTi");
        substitutions.put("Miriam Transparent", "Miriam");
        substitutions.put("MS Shell Dlg", "Microsoft Sans Serif");
        substitutions.put("MS Shell Dlg 2", "Tahoma");
        substitutions.put("Rod Transparent", "Rod");
        substitutions.put("Tahoma Armenian", "Tahoma");
        substitutions.put("Times", "Times New Roman");
        substitutions.put("Times New Roman Baltic", "Times New Roman");
        substitutions.put("Times New Roman CE", "Times New Roman");
        substitutions.put("Times New Roman Cyr", "Times New Roman");
        substitutions.put("Times New Roman Greek", "Times New Roman");
        substitutions.put("Times New Roman TUR", "Times New Roman");
        substitutions.put("Tms Rmn", "MS Serif");
    }

    /**
     * Follows substitutions until the name is no longer a key, so chained entries resolve fully.
     * With the shown entries no value is itself a key, so at most one step is taken. Unknown names
     * come back unchanged. Entries must never form a cycle, or this loop never ends.
     */
    public static String resolveAlias(String fontName) {
        String result = fontName;
        while (substitutions.containsKey(result)) {
            result = substitutions.get(result);
        }
        return result;
    }
}
