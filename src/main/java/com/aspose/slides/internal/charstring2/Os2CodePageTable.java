/*
 * Extends the OS/2 layout with two unsigned 32-bit code-page range fields.
 */
package com.aspose.slides.internal.charstring2;

import com.aspose.slides.Collections.Generic.Dictionary;

public class Os2CodePageTable extends Os2Table
{
    public Os2CodePageTable(long checksum, long offset, long length)   
    {
            super(checksum, offset, length);
        initCodePageRanges();
    }
    
    public Os2CodePageTable(Dictionary<String, Object> values)   
    {
            super(values);
        initCodePageRanges();
    }
    
    /**
     * Appends to the dataTypes created by Os2Table.initEntries, so it must run after the super
     * constructor.
     */
    protected  void initCodePageRanges()
    {
        dataTypes.addItem("ulCodePageRange1", 5);
        dataTypes.addItem("ulCodePageRange2", 5);
    }
}
