/*
 * Holds one font table as raw bytes. loadData seeks to the table's offset and reads its whole
 * length into tableData, and getData runs ensureLoaded first so callers get the loaded bytes. When
 * the table is marked modified, fillRecordData writes tableData and then the outline data through
 * writeData into a memory stream. Unmodified tables leave record filling to the base class.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.charstring.FontDataReader;

import com.aspose.slides.internal.io.MemoryStream;

public class BinaryTable extends BinaryTable2
{
    public BinaryTable(FontContext2 context, long size, long offset, long checksum)
    {
        super(context, size, offset, checksum);
    }

    public BinaryTable(FontFile2 fontFile, CffFont cffFile)
    {
        super(fontFile, cffFile);
    }

    @Override
    public void read(FontDataReader source)
    {
        super.read(source);
    }

    // For CFF-based tables, writes the table data followed by the outline tables
    @Override
    public void fillRecordData(byte[][] outlines, long[] offsets, long[] checkSums)
    {
        if (isModified())
        {
            MemoryStream stream = null;
            try
            {
                stream = new MemoryStream();
                // The writer is disposed before the stream in the nested finally blocks, so both
                // are released even when writing throws.
                BinaryWriter bw = new BinaryWriter(stream, true);
                try
                {
                    // Write table data
                    if (this.tableData != null)
                    {
                        // A null tableData is skipped, so only the outline data is written in that
                        // case.
                        bw.writeBytes(this.tableData);
                    }

                    // Then write all collected outline tables
                    writeData(bw,stream, outlines, offsets, checkSums);
                }
                finally
                {
                    if (bw != null)
                    {
                        bw.dispose();
                    }
                }
            }
            finally
            {
                if (stream != null)
                {
                    stream.dispose();
                }
            }
        }
        else
        {
            super.fillRecordData(outlines, offsets, checkSums);
        }
    }

    public byte[] tableData;

    public final byte[] getData()
    {
        // ensureLoaded runs before the field is read, so a table whose data has not been read yet
        // is loaded first.
        ensureLoaded();
        return tableData;
    }

    @Override
    public void loadData(FontDataReader binaryReader)
    {
        super.loadData(binaryReader);

        // read the actual table data as byte array
        binaryReader.seek(this.getOffset() & 0xffffffffL);
        // The offset is masked to an unsigned 32-bit value for the seek, and getLength is narrowed
        // to int because readBytes takes an int count.
        tableData = binaryReader.readBytes((int)getLength());
    }
}
