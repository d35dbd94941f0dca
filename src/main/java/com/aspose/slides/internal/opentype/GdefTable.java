package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.charstring.FontDataReader;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.ms.System.StringUtil;

/** 
 Reads the GDEF table and its class definition and glyph set subtables. 
*/
public class GdefTable extends BinaryTable2
{
	private float version;
	private ClassDefTable classDef = null;
	private ClassDefTable attachList = null;
	private MarkGlyphSetsTable ligCaretList = null;
	private ClassDefTable markAttachClassDef = null;

	public GdefTable(FontContext2 context, long offset, long checksum, long length)
	{
		super(context, offset, checksum, length);
	}

	/**
	 * Only class numbers 1 to 4 are accepted. Any other value throws ArgumentException.
	 */
	public static byte toClassType(int classNumber)
	{
		if (classNumber < 1 || classNumber > 4)
		{
			throw new ArgumentException(StringUtil.format("Incorrect class number = {0} passed to calculate GDEF class type", classNumber));
		}
		return (byte)classNumber;
	}

	/** 
	 List of class definitions for glyphs used in font. 
	*/
	public final ClassDefTable getClassDef()
	{
		return classDef;
	}

	@Override
	public void read(FontDataReader reader)
	{
		// The header fields are read in this order: version, then offsets for classDef,
		// two unused fields, and attachList, which also gives markAttachList.
		reader.seek(getOffset() & 0xFFFFFFFFL);
		version = (float)reader.readFixed();
		int _classDef = reader.readUInt16();
		reader.readUInt16();
		reader.readUInt16();
		int _attachList = reader.readUInt16();
		int _markAttachList = _attachList;
		// Only versions after 1.0 have one more offset. Version 1.0 leaves it 0, so no table is read
		// for it.
		int _ligCarListOffset = version > 1.0f ? reader.readUInt16() : 0;
		reader.getPosition();
		// Offsets are relative to the start of GDEF, and zero means the subtable is absent and its
		// field stays null.
		if ((_classDef & 0xFFFF) != 0)
		{
			classDef = FontTable2.readTable(new ClassDefTable(getOffset() & 0xFFFFFFFFL, _classDef & 0xFFFF), reader);
		}
		if ((_attachList & 0xFFFF) != 0)
		{
			attachList = FontTable2.readTable(new ClassDefTable(getOffset() & 0xFFFFFFFFL, _attachList & 0xFFFF), reader);
		}
		if ((_ligCarListOffset & 0xFFFF) != 0)
		{
			ligCaretList = FontTable2.readTable(new MarkGlyphSetsTable(getOffset() & 0xFFFFFFFFL, _ligCarListOffset & 0xFFFF), reader);
		}
		if ((_markAttachList & 0xFFFF) != 0)
		{
			markAttachClassDef = FontTable2.readTable(new ClassDefTable(getOffset() & 0xFFFFFFFFL, _markAttachList & 0xFFFF), reader);
		}
		// The base read runs after all subtables are read.
		super.read(reader);
	}

	/** 
	 List of attachment points defined for different glyphs. 
	*/
	public final ClassDefTable getAttachList()
	{
		return attachList;
	}

	public final MarkGlyphSetsTable getLigCaretListSet()
	{
		return ligCaretList;
	}
}
