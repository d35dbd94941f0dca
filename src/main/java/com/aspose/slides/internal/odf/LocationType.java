/*
 * Converts between location type names and the integer codes that the geographic elements store,
 * using one fixed name table. Names not in the table parse to 0; for example,
 * parseLocationType("Mars") returns 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

public class LocationType {
    private static final EnumNameTable LOCATION_TYPES;

    public static int parseLocationType(String value) {
        return LOCATION_TYPES.containsName(value) ? LOCATION_TYPES.valueOf(value) : 0;
    }

    public static String formatLocationType(int val) {
        return LOCATION_TYPES.nameOf(val);
    }

    static {
        LOCATION_TYPES = new EnumNameTable(1, new String[] {
                "Address", "AdminDistrict", "AdminDistrict2", "AdminDistrict3", "Continent", "CountryRegion", "Locality",
                "Ocean", "Planet", "PostalCode", "Region", "Unsupported"
        });
    }
}
