/*
 * Wraps a byte source in a StreamWriter with the given encoding, sets its line ends to carriage
 * return plus line feed, and returns an XmlTextWriter that writes through it.
 */
package com.aspose.slides.internal.fonts2;

import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.StreamWriter;
import com.aspose.slides.internal.io.TextWriter;
import com.aspose.slides.ms.System.Xml.XmlTextWriter;

public class LineReaderFactory
{
	public static XmlTextWriter createLineReader(ByteSource stream, Encoding enc)
	{
		TextWriter wr = new StreamWriter(stream, enc);
		wr.setNewLine("\r\n");
		return new XmlTextWriter(wr);
	}
}
