/*
 * Chooses a font face for a request from two classification bytes read from an Os2Table built on
 * request.owner. The primary system set is searched first, and the fallback set only if that gives
 * null. Within a set, two hard-coded names are tried for certain byte pairs, then faces are tested
 * in order, and the set's default face ends the search.
 */
package com.aspose.slides.internal.fonts4;

import com.aspose.slides.internal.cff.FallbackFonts;
import com.aspose.slides.internal.cff.FontCatalog;
import com.aspose.slides.internal.cff.FontDescriptor;
import com.aspose.slides.internal.cff.FontEntry;
import com.aspose.slides.internal.cff.FontSet;
import com.aspose.slides.internal.cff.SystemFonts;
import com.aspose.slides.internal.fontspec.FontSpec.FontRequest;
import com.aspose.slides.internal.fonttables.Os2Table;

public class FontFinder {
    public static FontEntry findFont(FontCatalog catalog, FontRequest request) {
        FontEntry entry = findFontInSet(SystemFonts.getPrimarySet(), request);
        return entry == null ? findFontInSet(FallbackFonts.getFallbackSet(), request) : entry;
    }

    private static FontEntry findFontInSet(FontSet fontSet, FontRequest request) {
        int flags = FontCache.descriptorFlags(request);
        Os2Table os2Table = new Os2Table(request.owner);
        byte weightClass = os2Table.getWeightClass();
        byte familyClass = os2Table.getFamilyClass();
        FontEntry entry = null;
        // Shortcut for familyClass 2 with weightClass 0 or 2, or both bytes 0; a miss falls
        // through to the checks below.
        if ((familyClass == 2 && (weightClass == 0 || weightClass == 2))
                || (familyClass == 0 && weightClass == 0)) {
            entry = fontSet.findFace("Arial", flags);
            if (entry != null)
                return entry;
        }

        if (familyClass == 2 || familyClass == 0) {
            if (weightClass == 1) {
                entry = fontSet.findFace("Times New Roman", flags);
                if (entry != null)
                    return entry;
            }
        }

        // Return the first face whose classification bytes match the requested classes
        for (FontDescriptor descriptor : fontSet.getFaces()) {
            entry = fontSet.findFaceByName(descriptor.getName(), flags);
            byte[] bytes = entry.getBytes();
            // Byte 3 equal to 9 sets isItalic, byte 1 of 11, 12 or 13 sets isOblique, and
            // isFixedPitch holds when byte 1 is none of those and not 1; & 255 compares each byte
            // as 0 to 255.
            boolean isItalic = (bytes[3] & 255) == 9;
            boolean isOblique = (bytes[1] & 255) == 11 || (bytes[1] & 255) == 12 || (bytes[1] & 255) == 13;
            boolean isFixedPitch = !isOblique && (bytes[1] & 255) != 1;
            boolean condition = false;
            // Cases 0, 1, 2, 4 and 5 also need the familyClass test, which passes for 0, needs
            // isItalic for 1, needs not isItalic for 2, and fails otherwise; for example,
            // weightClass 2 with familyClass 1 matches a face whose byte 1 is 12 and byte 3 is 9.
            // Any other weightClass leaves condition false.
            switch (weightClass) {
                case 0 -> condition = familyClass == 0 || (familyClass == 1 ? isItalic : (familyClass == 2 && !isItalic));
                case 1 ->
                        condition = isFixedPitch && (familyClass == 0 || (familyClass == 1 ? isItalic : (familyClass == 2 && !isItalic)));
                case 2 ->
                        condition = isOblique && (familyClass == 0 || (familyClass == 1 ? isItalic : (familyClass == 2 && !isItalic)));
                case 3 -> condition = isItalic;
                case 4 ->
                        condition = (bytes[0] & 255) == 3 && (familyClass == 0 || (familyClass == 1 ? isItalic : (familyClass == 2 && !isItalic)));
                case 5 ->
                        condition = (bytes[0] & 255) == 4 && (familyClass == 0 || (familyClass == 1 ? isItalic : (familyClass == 2 && !isItalic)));
            }

            if (condition) {
                return entry;
            }
        }

        return fontSet.getDefaultFace(flags);
    }
}
