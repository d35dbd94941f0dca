/*
 * Describes the font header table as a map from each field name to a FontReader.readValue type
 * code: 6 for 16.16 fixed values, 5 for unsigned 32-bit, 3 for unsigned 16-bit, 2 for signed
 * 16-bit and 9 for dates.
 */
package com.aspose.slides.internal.charstring2;

import com.aspose.slides.Collections.Generic.Dictionary;

public class HeadTable extends FontTable
{
    public HeadTable(long checksum, long offset, long length)   
    {
            super("head", checksum, offset, length);
        initEntries();
    }
    
    public HeadTable(Dictionary<String, Object> values)   
    {
            super("head");
        // The field map is built before the supplied values are stored, so neither constructor
        // leaves dataTypes unset.
        initEntries();
        this.values = values;
    }
    
    protected final void initEntries()
    {
        dataTypes = new Dictionary<String, Integer>();
        dataTypes.addItem("version", 6);
        dataTypes.addItem("fontRevision", 6);
        dataTypes.addItem("checkSumAdjustment", 5);
        dataTypes.addItem("magickNumber", 5);
        dataTypes.addItem("flags", 3);
        dataTypes.addItem("unitsPerEm", 3);
        dataTypes.addItem("created", 9);
        dataTypes.addItem("modified", 9);
        dataTypes.addItem("xMin", 2);
        dataTypes.addItem("yMin", 2);
        dataTypes.addItem("xMax", 2);
        dataTypes.addItem("yMax", 2);
        dataTypes.addItem("macStyle", 3);
        dataTypes.addItem("lowestRecPPEM", 3);
        dataTypes.addItem("fontDirectionHint", 2);
        dataTypes.addItem("indexToLocFormat", 2);
        dataTypes.addItem("glyphDataFormat", 2);
    }
}
