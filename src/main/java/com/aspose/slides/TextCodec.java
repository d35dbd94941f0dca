/*
 * Declares decoding bytes to text and appending text from a string map to a builder.
 */
package com.aspose.slides;

import java.util.Map;

public interface TextCodec
{
	String toText(byte[] bytes);
	
	void appendTo(StringBuilder sb, Map<String,String> values);
}
