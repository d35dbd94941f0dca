/*
 * Splits one line at its first '=', so the value may itself contain '='.
 */
package com.aspose.slides.internal.emfplus3;

import com.aspose.slides.Collections.Generic.KeyValuePair;

/**
 * Reads a "key=value" line of the PROJECT stream.
 */
public class LinePairReader
{
	public static KeyValuePair<String, String> readPair(com.aspose.slides.internal.io.StringReader reader)
	{
		String line = reader.readLine();
		if (line == null)
		{
			// Running out of lines before an expected pair ends the read with this exception.
			throw new InvalidFormatException("Unexpected end of the PROJECT stream");
		}
		int separator = line.indexOf('=');
		if (separator < 0)
		{
			throw new InvalidFormatException("A PROJECT line without '='");
		}
		// For "Name=A=B" the key is "Name" and the value is "A=B".
		return new KeyValuePair<String, String>(line.substring(0, separator), line.substring(separator + 1));
	}
}
