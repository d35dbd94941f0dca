/*
 * Reads one script table: a default language-system offset, a record count, the default table and
 * then each tagged language-system table. All offsets are relative to this table. The DFLT script
 * must have a default language system and no other records. Only the default language system has a
 * getter here.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.charstring.FontDataReader;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

/**
 Script table with its default and per-language system tables.
 */
public class ScriptTable extends NamedTable
{
    private LangSysTable defaultLangSys = null;
    private Dictionary<String, LangSysTable> langSysTables = new Dictionary<String, LangSysTable>();

    public ScriptTable(long offset, String tag)
    {
        super(offset, tag);
    }

    @Override
    public void readContents(FontDataReader fontData)
    {
        fontData.seek(offset & 0xffffffffL);

        // A zero offset means there is no default language system, and defaultLangSys then stays
        // null.
        long defaultLangSysOffset = fontData.readUInt16() & 0xFFFF;
        // The count is kept as read and masked to unsigned 16 bits wherever it is used.
        int langSysCount = fontData.readUInt16();

        // For script def tag (DFLT default script) correct script must contain
        // only the default script (no other langsys tables).
        if (StringHelper.areEqual(getTag(), "DFLT"))
        {
            // For DFLT, a zero default offset or any language-system record throws
            // FontFormatException.
            if (defaultLangSysOffset == 0 || (langSysCount & 0xFFFF) != 0)
            {
                throw new FontFormatException("Incorrect format for default script table");
            }
        }

        int langSysCount2 = langSysCount & 0xFFFF;
        // The tag/offset records follow directly after the two header fields just read, so no seek
        // is needed first.
        Dictionary<String, Long> langSysRecords = FontTable2.readTagOffsets(langSysCount2, fontData);

        if (defaultLangSysOffset != 0)
        {
            // The default table is stored under the tag "Default". For example, with this table at
            // 200 and a default offset of 10, it is read at 210.
            defaultLangSys = FontTable2.readTable(new LangSysTable((offset & 0xffffffffL) + defaultLangSysOffset, "Default"), fontData);
        }

        // Record offsets are relative to the start of this script table.
        Dictionary.Enumerator __enumerator = langSysRecords.iterator();
        try
        {
            while (__enumerator.hasNext())
            {
                KeyValuePair<String, Long> record = (KeyValuePair<String, Long>) __enumerator.next();
                langSysTables.addItem(record.getKey(), FontTable2.<LangSysTable>readTable(new LangSysTable((offset & 0xffffffffL) + record.getValue(), record.getKey()), fontData));
            }

        }
        finally
        { if (Operators.is(__enumerator, IDisposable.class)) { __enumerator.dispose(); } }

        // The stored entries must match the header count, as in the script list; otherwise
        // FontFormatException is thrown.
        if (langSysTables.size() != langSysCount2)
        {
            throw new FontFormatException("incorrect count of language system tables");
        }
    }

    public final LangSysTable getDefaultLangSys()
    {
        return defaultLangSys;
    }
}
