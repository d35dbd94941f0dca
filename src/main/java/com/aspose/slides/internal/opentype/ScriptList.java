/*
 * Reads a script list: a 16-bit record count, then tag/offset records. Each record points at a
 * script table that is read and stored under its tag. getScriptTable returns null for absent tags.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.charstring.FontDataReader;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.ms.System.IDisposable;

/**
 Script tables keyed by script tag.
 */
public class ScriptList extends FontTable2
{
    private Dictionary<String, ScriptTable> scriptTables = new Dictionary<String, ScriptTable>();

    public ScriptList(long offset)
    {
        super(offset);
    }

    /**
     Gets Script table with the specified script tag
     */
    public final ScriptTable getScriptTable(String tag)
    {
        return (scriptTables.containsKey(tag) ? scriptTables.get_Item(tag) : null);
    }

    @Override
    public void readContents(FontDataReader fontData)
    {
        // The offset is masked to unsigned 32 bits, and reading starts at the list's count field.
        fontData.seek(offset & 0xffffffffL);

        int strictCount;
        // strictCount keeps the unsigned header count for the check after all tables have been
        // read.
        int tableCount = strictCount = (fontData.readUInt16() & 0xFFFF);

        Dictionary<String, Long> scriptOffsets = FontTable2.readTagOffsets(tableCount, fontData);

        // Record offsets are relative to the start of this script list.
        Dictionary.Enumerator __enumerator = scriptOffsets.iterator();
        try
        {
            while (__enumerator.hasNext())
            {
                KeyValuePair<String, Long> record = (KeyValuePair<String, Long>) __enumerator.next();
                // Each script table lies at this list's offset plus the record offset. For
                // example, a list at 100 with a record offset of 26 reads the script at 126.
                scriptTables.addItem(record.getKey(), FontTable2.<ScriptTable>readTable(new ScriptTable((offset & 0xffffffffL) + record.getValue(), record.getKey()), fontData));
            }

        }
        finally
        { if (Operators.is(__enumerator, IDisposable.class)) { __enumerator.dispose(); } }

        // The number of stored tables must equal the header count. If the tag/offset records yield
        // a different number of entries, FontFormatException is thrown.
        if (scriptTables.size() != strictCount)
        {
            throw new FontFormatException("incorrect count of script tables");
        }
    }
}
