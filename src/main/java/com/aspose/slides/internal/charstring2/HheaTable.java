package com.aspose.slides.internal.charstring2;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * The Class HheaTable.
 */
public class HheaTable extends FontTable
{
    /**
     * Initializes a new instance of the {@link HheaTable} class.
     *
     * @param checksum the checksum
     * @param offset the offs
     * @param length the len
     */
    public HheaTable(long checksum, long offset, long length)   
    {
            super("hhea", checksum, offset, length);
        initEntries();
    }
    
    /**
     * Initializes a new instance of the {@link HheaTable} class.
     * 
     * @param values
     *            The hhea dictionary
     */
    public HheaTable(Dictionary<String, Object> values)   
    {
            super("hhea");
        initEntries();
        this.values = values;
    }
    
    /**
     * Initializes entries.
     */
    protected final void initEntries()
    {
        // advanceWidthMax is uint16, matching the 16-bit mask Os2Table.calculateSize applies
        // before storing it. The side bearings and xMaxExtent it writes are int16. Version uses
        // code 6, the 16.16 fixed type, and calculateSize's default for it is 1.0. The reserved
        // fields are read as int16 like the rest.
        dataTypes = new Dictionary<String, Integer>();
        dataTypes.addItem("version", 6);
        dataTypes.addItem("ascent", 2);
        dataTypes.addItem("descent", 2);
        dataTypes.addItem("lineGap", 2);
        dataTypes.addItem("advanceWidthMax", 3);
        dataTypes.addItem("minLeftSideBearing", 2);
        dataTypes.addItem("minRightSideBearing", 2);
        dataTypes.addItem("xMaxExtent", 2);
        dataTypes.addItem("caretSlopeRise", 2);
        dataTypes.addItem("caretSlopeRun", 2);
        dataTypes.addItem("caretOffset", 2);
        dataTypes.addItem("reserved0", 2);
        dataTypes.addItem("reserved1", 2);
        dataTypes.addItem("reserved2", 2);
        dataTypes.addItem("reserved3", 2);
        dataTypes.addItem("metricDataFormat", 2);
        dataTypes.addItem("numOfLongHorMetrics", 3);
    }
}
