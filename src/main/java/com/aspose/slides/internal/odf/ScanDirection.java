/*
 * Maps the scan-direction names to NameTable codes and back; parseScan returns the table index for
 * a listed name and 0 otherwise.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlio.NameTable;

public class ScanDirection
{
    private final static NameTable scanNames = new NameTable(1, new String[] {"from-top" , "from-bottom" });
    public static int parseScan(String scan)
    {
        return scanNames.contains(scan)?scanNames.indexOf(scan):0;
    }
    public static String formatScan(int scan)
    {
        return scanNames.nameOf(scan);
    }
}
