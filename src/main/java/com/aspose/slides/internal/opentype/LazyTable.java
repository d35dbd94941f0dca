package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.charstring.FontDataReader;

import com.aspose.slides.internal.io.MemoryStream;

/** 
 Table whose hint program is parsed lazily, on first request of the parsed result. 
*/
public class LazyTable extends BinaryTable2
{
	public LazyTable(FontContext2 context, long offset, long checksum, long length)
	{
		super(context, offset, checksum, length);
	}

	public LazyTable(FontFile2 file, CffFont font)
	{
		super(file, font);
	}

	private Object lock = new Object();
	/**
	 * Volatile, so a thread that sees true also sees the parsedResult written before it.
	 */
	private volatile boolean parsed = false;

	/** 
	 Ensure that given table is parsed. 
	*/
	private void ensureParsed()
	{
		// Double-checked locking runs the hint interpreter at most once per table.
		if (!parsed)
		{
			synchronized (lock)
			{
				if (!parsed)
				{
					HintInterpreter hinter = new HintInterpreter(getBytes(), getFile());
					hinter.execute();
					parsedResult = hinter.getFunctionTable();
					parsed = true;
				}
			}
		}
	}

	@Override
	public void read(FontDataReader reader)
	{
		super.read(reader);
	}

	/** 
	 Fills data for a table record. When the table has custom data, the record is written from it.
	*/
	@Override
	public void fillRecordData(byte[][] data, long[] offset, long[] checksum)
	{
		// With custom data, the current bytes are written first and writeData then fills the
		// record from the stream. Otherwise the base record data is used.
		if (isModified())
		{
			MemoryStream ms = new MemoryStream();
			try
			{
				BinaryWriter bw = new BinaryWriter(ms, true);
				try
				{
					if (this.data != null)
					{
						bw.writeBytes(this.data);
					}
					writeData(bw, ms, data, offset, checksum);
				}
				finally
				{
					bw.dispose();
				}
			}
			finally
			{
				ms.dispose();
			}
		}
		else
		{
			super.fillRecordData(data, offset, checksum);
		}
	}

	public byte[] data;

	/** 
	 Actual table bytes. 
	*/
	public final byte[] getData()
	{
		ensureLoaded();
		return data;
	}

	/**
	 * Until the first getParsedResult call, this holds an empty function table.
	 */
	private FunctionTable parsedResult = new FunctionTable();

	/** 
	 Result of hint parsing. 
	*/
	public final FunctionTable getParsedResult()
	{
		ensureParsed();
		return parsedResult;
	}

	@Override
	public void loadData(FontDataReader reader)
	{
		super.loadData(reader);
		reader.seek(getOffset() & 0xFFFFFFFFL);
		// Reads exactly getLength() bytes from the table's offset, and the length is narrowed to
		// int.
		data = reader.readBytes((int)getLength());
	}

	public final byte[] getBytes()
	{
		ensureLoaded();
		return data;
	}
}
