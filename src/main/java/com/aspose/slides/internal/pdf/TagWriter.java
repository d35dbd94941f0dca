package com.aspose.slides.internal.pdf;

import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.System.StringHelper;
import java.nio.charset.StandardCharsets;

/**
 * Writes structure-tree objects: each node as "n 0 obj ... endobj" (ISO 32000-1, 7.3.10), text
 * entries as UTF-16BE text strings (7.9.2.2) and rectangles as arrays (7.9.5).
 */
public class TagWriter extends PdfObjectWriter
{
	public TagWriter(MemoryStream stream)
	{
		super(stream);
	}

	public final void beginNode(TagItem item)
	{
		if (item instanceof TagNode)
		{
			((TagNode)item).setWriter(this);
		}
		beginObject(item);
	}

	public final void endNode()
	{
		endObject();
	}

	public final void writeOperator(String operator)
	{
		writeText(operator + "\n");
	}

	/**
	 * Text without visible characters is left out, as XmpMetadataWriter drops it too.
	 */
	public final void writeTextEntry(String key, String text)
	{
		if (!StringHelper.hasText(text))
		{
			return;
		}
		StringBuilder sb = new StringBuilder("<FEFF");
		for (byte b : text.getBytes(StandardCharsets.UTF_16BE))
		{
			sb.append(String.format("%02X", b & 0xFF));
		}
		writeEntry(key, sb.append('>').toString());
	}
}
