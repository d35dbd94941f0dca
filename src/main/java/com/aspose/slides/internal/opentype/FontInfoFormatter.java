package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.EnumHelper;

/**
 * Formats a font info instance as readable text.
 */
public class FontInfoFormatter
{

	/**
	 * Creates a descriptive string with the name, type and file definitions of a font info instance.
	 * 
	 * @param info
	 *            Font info instance.
	 * @return the description.
	 */
	public static String describe(FontInfo info)
	{
		TextBuilder sb = new TextBuilder();
		sb.appendFormat("Font Name: {0}", info.getName());
		sb.appendFormat("Font Type: {0}", EnumHelper.toName(FontType.class, info.getType()));

		if (info.getFiles() != null && info.getFiles().length > 0)
		{
			sb.appendFormat("Font File Definitions:");
			for (FontFile fontFile : info.getFiles())
			{
				sb.appendFormat("File Name: {0}", fontFile.getName());
				sb.appendFormat("File Extension: {0}", fontFile.getExtension());
				sb.appendFormat("Stream Source Type: {0}",
						TypeHelper.isInstanceOf(fontFile.getSourceType(), FileSource.class) ? "file" : "byte array");
			}
		}
		else
			sb.appendFormat("Font File Definitions: not present");

		return sb.toString();
	}
}
