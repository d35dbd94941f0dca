package com.aspose.slides.internal.emfplus3;

import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.text.EncodingFactory;

/**
 * Writes VBA strings as the readers of StreamReaderUtil read them: a uint32 byte count, then the
 * bytes of the text in a code page or an encoding.
 */
public class StreamWriterUtil
{
	public static void writeString(WriteStream stream, String value, int codePage)
	{
		writeEncodedString(stream, value, EncodingFactory.getEncoding(codePage));
	}

	public static void writeEncodedString(WriteStream stream, String value, Encoding encoding)
	{
		byte[] bytes = encoding.getBytes(value);
		stream.writeUInt32(bytes.length);
		stream.writeBytes(bytes);
	}
}
