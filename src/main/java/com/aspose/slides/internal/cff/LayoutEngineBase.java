/*
 * Holds name strings in four tables chosen by platform id (1, 2, 4 and 6; any other id has no
 * table), each keyed by integer id. setName fills them. The lookups read a single entry, all
 * values, or a default entry, or they pair the platform 4 and platform 1 tables into
 * FontNameRecord objects. When a key is missing, lookups fall back to key 1033 and then to the
 * first value the table enumerates.
 */
package com.aspose.slides.internal.cff;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.System.IDisposable;

public class LayoutEngineBase {
    private final Dictionary<Integer, String> macNames = new Dictionary<Integer, String>();
    private final Dictionary<Integer, String> isoNames = new Dictionary<Integer, String>();
    private final Dictionary<Integer, String> windowsNames = new Dictionary<Integer, String>();
    private final Dictionary<Integer, String> unicodeNames = new Dictionary<Integer, String>();

    /**
     * Null for an empty table; otherwise whichever value the dictionary enumerates first.
     */
    private static String firstName(Dictionary<Integer, String> nameTable) {
        Dictionary.ValueCollection.Enumerator<Integer, String> enumerator = nameTable.getValues().iterator();
        try {
            return enumerator.hasNext() ? enumerator.next() : null;
        }
        finally {
            if (com.aspose.slides.internal.runtime.TypeHelper.isInstance(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
    }

    private Dictionary<Integer, String> getNameTable(int platformId) {
        switch (platformId) {
            case 1:
                return macNames;
            case 2:
                return isoNames;
            case 4:
                return windowsNames;
            case 6:
                return unicodeNames;
            default:
                return null;
        }
    }

    /**
     * Passes its argument to getDefaultName and throws InvalidOperationException instead of
     * returning null.
     */
    public final String requireName(int nameId) {
        String name = getDefaultName(nameId);
        if (name == null) {
            throw new InvalidOperationException("Requested a name string that is not present in the font.");
        }
        return name;
    }

    /**
     * Null for an unknown platform, an empty table, or an absent key.
     */
    public final String findNameEntry(int platformId, int nameId) {
        Dictionary<Integer, String> nameTable = getNameTable(platformId);
        if (nameTable == null) {
            return null;
        }
        if (nameTable.size() <= 0) {
            return null;
        }
        String[] name = { null };
        nameTable.tryGetValue(nameId, name);
        return name[0];
    }

    /**
     * Empty values and unknown platforms are ignored. A later call with the same platform and key
     * overwrites the earlier value.
     */
    public final void setName(int platformId, int nameId, String value) {
        if (!(com.aspose.slides.ms.System.StringUtil.isNotEmpty(value))) {
            return;
        }
        Dictionary<Integer, String> nameTable = getNameTable(platformId);
        if (nameTable != null) {
            nameTable.set_Item(nameId, value);
        }
    }

    /**
     * Returns null unless both the platform 4 and platform 1 tables hold entries. Each platform 4
     * entry yields one record, paired with the platform 1 value under the same key, else under
     * 1033, else the first platform 1 value. For example, keys 5 and 7 against a platform 1 table
     * holding only 1033 are both paired with that value.
     */
    public final FontNameRecord[] getNameRecords() {
        Dictionary<Integer, String> windowsNames = getNameTable(4);
        Dictionary<Integer, String> macNames = getNameTable(1);
        if (windowsNames.size() == 0 || macNames.size() == 0) {
            return null;
        }
        int index = 0;
        FontNameRecord[] nameRecords = new FontNameRecord[windowsNames.size()];
        Dictionary.Enumerator<Integer, String> enumerator = windowsNames.iterator();
        try {
            while (enumerator.hasNext()) {
                KeyValuePair<Integer, String> winName = enumerator.next();
                String[] macName = { null };
                boolean missingLanguageId = !macNames.tryGetValue(winName.getKey(), macName);
                String macOSX = macName[0];
                if (missingLanguageId) {
                    missingLanguageId = !macNames.tryGetValue(Integer.valueOf(1033), macName);
                    macOSX = macName[0];
                    if (missingLanguageId) {
                        macOSX = firstName(macNames);
                    }
                }
                nameRecords[index++] = new FontNameRecord(macOSX, winName.getValue());
            }
        }
        finally {
            if (com.aspose.slides.internal.runtime.TypeHelper.isInstance(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        return nameRecords;
    }

    /**
     * Values come in enumeration order. Gives an empty array for an empty table and null for an
     * unknown platform.
     */
    public final String[] getAllNames(int platformId) {
        Dictionary<Integer, String> nameTable = getNameTable(platformId);
        if (nameTable == null) {
            return null;
        }
        String[] allNames = new String[nameTable.size()];
        int index = 0;
        Dictionary.ValueCollection.Enumerator<Integer, String> enumerator = nameTable.getValues().iterator();
        try {
            while (enumerator.hasNext()) {
                allNames[index++] = enumerator.next();
            }
        }
        finally {
            if (com.aspose.slides.internal.runtime.TypeHelper.isInstance(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        return allNames;
    }

    /**
     * Uses key 1033 when present, otherwise the first enumerated value. Null for an unknown or
     * empty table.
     */
    public final String getDefaultName(int platformId) {
        Dictionary<Integer, String> nameTable = getNameTable(platformId);
        if (nameTable == null) {
            return null;
        }
        if (nameTable.size() <= 0) {
            return null;
        }
        String[] name = { null };
        boolean missingLanguageId = !nameTable.tryGetValue(1033, name);
        String str = name[0];
        return missingLanguageId ? firstName(nameTable) : str;
    }
}
