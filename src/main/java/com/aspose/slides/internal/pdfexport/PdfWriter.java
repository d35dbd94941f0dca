package com.aspose.slides.internal.pdfexport;

import com.aspose.slides.internal.drawing.PdfMatrix;
import com.aspose.slides.internal.graphics.GeometryMath;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.pdf.TagWriter;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.StringUtil;

/**
 * Writes the export's indirect objects into one stream.
 */
public class PdfWriter extends TagWriter
{
	private PdfObject currentObject;

	public PdfWriter(MemoryStream stream)
	{
		super(stream);
	}

	public final void beginObject(int objectId)
	{
		recordOffset(objectId);
		writeText(objectId + " 0 obj\n");
	}

	/**
	 * The object whose body is being written (kept for per-object work such as encryption).
	 */
	public final void setCurrentObject(PdfObject value)
	{
		currentObject = value;
	}

	public final void writeData(byte[] data)
	{
		writeBytes(data);
	}

	public final void writeFormat(String format, Object... args)
	{
		writeToken(StringUtil.format(format, args));
	}

	public final void writeFloatEntry(String key, float value)
	{
		writeEntry(key, formatNumber(value));
	}

	public final void writeArrayEntry(String key, float[] values)
	{
		StringBuilder sb = new StringBuilder("[");
		for (int i = 0; i < values.length; i++)
		{
			sb.append(i == 0 ? "" : " ").append(formatNumber(values[i]));
		}
		writeEntry(key, sb.append(']').toString());
	}

	/**
	 * A rectangle given by origin and size, written as its corners [llx lly urx ury].
	 */
	public final void writeRectEntry(String key, GeometryMath rect)
	{
		writeArrayEntry(key, new float[]{rect.getX(), rect.getY(), rect.getX() + rect.getWidth(), rect.getY() + rect.getHeight()});
	}

	public final void writeMatrixEntry(String key, PdfMatrix matrix)
	{
		writeArrayEntry(key, matrix.getElements());
	}

	/**
	 * A date string (ISO 32000-1, 7.9.4), "D:YYYYMMDDHHmmSS". DateTime.MIN_VALUE marks an unset
	 * date and writes nothing, as XmpMetadataWriter drops it.
	 */
	public final void writeDateEntry(String key, DateTime value)
	{
		if (!DateTime.areEqual(value, DateTime.MIN_VALUE))
		{
			writeEntry(key, "(D:" + value.format("yyyyMMddHHmmss") + ")");
		}
	}
}
