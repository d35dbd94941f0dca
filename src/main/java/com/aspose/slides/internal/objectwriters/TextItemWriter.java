package com.aspose.slides.internal.objectwriters;

import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.objects.TextItem;
import com.aspose.slides.internal.structures.PointWriter;
import com.aspose.slides.internal.structures.RectWriter;
import java.nio.charset.StandardCharsets;

/**
 * Writes one text item: reference point, character count, string offset, options, rectangle and
 * spacing offset, then the string (UTF-16LE when unicode, else one byte a character) padded to 4
 * bytes, then the spacing values. Both offsets count from the record's start.
 */
public class TextItemWriter
{
	private final long recordStart;

	private final boolean unicode;

	public TextItemWriter(long recordStart, boolean unicode)
	{
		this.recordStart = recordStart;
		this.unicode = unicode;
	}

	public void write(WriteStream writeStream, TextItem item)
	{
		int textSize = item.getTextSize(unicode);
		long offString = writeStream.getStream().getPosition() - recordStart + TextItem.FIXED_SIZE;
		new PointWriter().write(writeStream, item.getReference());
		writeStream.writeUInt32(item.getText().length());
		writeStream.writeUInt32(offString);
		writeStream.writeUInt32(item.getOptions() & 0xffffffffL);
		new RectWriter().write(writeStream, item.getRectangle());
		writeStream.writeUInt32(offString + textSize + ContentWriter.paddingOf(textSize));
		writeStream.writeBytes(item.getText().getBytes(unicode ? StandardCharsets.UTF_16LE : StandardCharsets.ISO_8859_1));
		writeStream.writeBytes(new byte[ContentWriter.paddingOf(textSize)]);
		for (int value : item.getSpacing())
			writeStream.writeInt32(value);
	}
}
