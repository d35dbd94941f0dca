/*
 * Reads a value record whose layout follows a nonzero valueFormat mask: bits 0x1 to 0x8 select
 * signed 16-bit placement and advance values, and bits 0x10 to 0x80 select unsigned offsets to
 * device tables. Fields are read in bit order. Each nonzero offset is added to recordOffset and
 * read as a DeviceTable. When hasDeviceOffset is set, the reader then returns to the end of the
 * record's fields.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.charstring.FontDataReader;

import com.aspose.slides.exceptions.ArgumentException;

public class ValueRecordTable extends FontTable2
{
	private int yPlacement;
	private int yAdvance;
	private int xPlacement;
	private int xAdvance; // Horizontal adjustment for advance, in design units.

	private DeviceTable xPlaDevice = null;
	private DeviceTable xAdvDevice = null;
	private DeviceTable yPlaDevice = null;
	private DeviceTable yAdvDevice = null;
	private int valueFormat;
	private long recordOffset;
	private boolean hasDeviceOffset;

	public ValueRecordTable(int valueFormat, long tableOffset, long recordOffset, boolean hasDeviceOffset)
	{
		super(tableOffset);

		// The check masks to 16 bits, so a format with only bits above 0xFFFF set is rejected as
		// well.
		if ((valueFormat & 0xFFFF) == 0)
			throw new ArgumentException("ValueFormat passed for ValueRecord table must not be 0");

		this.valueFormat = valueFormat;
		this.recordOffset = recordOffset;
		this.hasDeviceOffset = hasDeviceOffset;
	}

	public final DeviceTable getXAdvDevice()
	{
		return xAdvDevice;
	}

	public final DeviceTable getYPlaDevice()
	{
		return yPlaDevice;
	}

	public final DeviceTable getYAdvDevice()
	{
		return yAdvDevice;
	}

	@Override
	public void readContents(FontDataReader reader)
	{
		if (reader.getPosition() != (offset & 0xFFFFFFFFL))
		{
			reader.seek(offset & 0xFFFFFFFFL);
		}

		// E.g. valueFormat 0x0005 reads two shorts, xPlacement then xAdvance, leaving yPlacement
		// and yAdvance at 0.
		if ((valueFormat & 0xFFFF & 0x0001) != 0)
		{
			xPlacement = (int)reader.readShort();
		}

		if ((valueFormat & 0xFFFF & 0x0002) != 0)
		{
			yPlacement = (int)reader.readShort();
		}

		if ((valueFormat & 0xFFFF & 0x0004) != 0)
		{
			xAdvance = (int)reader.readShort();
		}

		if ((valueFormat & 0xFFFF & 0x0008) != 0)
		{
			yAdvance = (int)reader.readShort();
		}

		int xPlaOffset = 0;
		int xAdvOffset = 0;
		int yPlaOffset = 0;
		int yAdvOffset = 0;

		// Offsets are masked to unsigned, and a zero offset, like an absent bit, means no device
		// table is read.
		if ((valueFormat & 0xFFFF & 0x0010) != 0)
		{
			xPlaOffset = reader.readShort() & 0xFFFF;
		}

		if ((valueFormat & 0xFFFF & 0x0020) != 0)
		{
			yPlaOffset = reader.readShort() & 0xFFFF;
		}

		if ((valueFormat & 0xFFFF & 0x0040) != 0)
		{
			xAdvOffset = reader.readShort() & 0xFFFF;
		}

		if ((valueFormat & 0xFFFF & 0x0080) != 0)
		{
			yAdvOffset = reader.readShort() & 0xFFFF;
		}

		// beforeVarPos stays 0 when hasDeviceOffset is false, which also skips the restoring seek
		// after the device tables are read at their own offsets.
		long beforeVarPos = 0;

		if (hasDeviceOffset)
		{
			beforeVarPos = reader.getPosition();
		}

		if (xPlaOffset != 0)
		{
			xPlaDevice = FontTable2.readTable(new DeviceTable(recordOffset + xPlaOffset), reader);
		}

		if (xAdvOffset != 0)
		{
			xAdvDevice = FontTable2.readTable(new DeviceTable(recordOffset + xAdvOffset), reader);
		}

		if (yPlaOffset != 0)
		{
			yPlaDevice = FontTable2.readTable(new DeviceTable(recordOffset + yPlaOffset), reader);
		}

		if (yAdvOffset != 0)
		{
			yAdvDevice = FontTable2.readTable(new DeviceTable(recordOffset + yAdvOffset), reader);
		}

		if (beforeVarPos != 0)
		{
			reader.seek(beforeVarPos);
		}
	}

	public final int getValueFormat()
	{
		return valueFormat;
	}

	public final int getXAdvance()
	{
		return xAdvance;
	}

	public final int getXPlacement()
	{
		return xPlacement;
	}

	public final int getYPlacement()
	{
		return yPlacement;
	}

	public final int getYAdvance()
	{
		return yAdvance;
	}

	public final DeviceTable getXPlaDevice()
	{
		return xPlaDevice;
	}
}
