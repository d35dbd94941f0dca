package com.aspose.slides.internal.pdfexport;

import com.aspose.slides.ms.System.StringUtil;
import java.nio.charset.StandardCharsets;

/**
 * A stream object whose data is built line by line or byte by byte.
 */
public class PdfStream extends PdfObject
{
	public PdfStream(PdfExportContext context)
	{
		super(context);
	}

	public final void writeLine(String line)
	{
		appendContent((line + "\n").getBytes(StandardCharsets.ISO_8859_1));
	}

	public final void writeFormattedLine(String format, Object... args)
	{
		writeLine(StringUtil.format(format, args));
	}

	public final void writeByte(byte value)
	{
		appendContent(new byte[]{value});
	}
}
