/*
 * Converts between byte arrays and strings with the platform's default encoding from
 * Encoding.getDefault(). Bad input and any RuntimeException from the encoder are reported as
 * XamlException, and the original exception is kept as the cause.
 */
package com.aspose.slides;

import com.aspose.slides.internal.encoding.Encoding;

public class BinaryHelper
{
	public static String bytesToString(byte[] binaryData)
	{
		// Null input is rejected before the decoder is called.
		if (binaryData == null)
			throw new XamlException(
                                com.aspose.slides.ms.System.StringUtil.format(
        "In the '{0}' class was put a parameter '{1}' equal 'null'.", 
		   "BinaryHelper", "binaryData"));

		String value = "";
        try
        {
			value = Encoding.getDefault().getString(binaryData);
        }
        catch (RuntimeException ex)
        {
            // The wrapper copies the underlying message into its own text so the detail is not
            // lost.
            throw new XamlException(
                com.aspose.slides.ms.System.StringUtil.format("Error during converting binary data to string. Details: {0}.", ex.getMessage()), ex);
        }

        return value;
	}

	public static byte[] stringToBytes(String text)
	{
		// Both null and empty text are rejected, so an empty string never reaches the encoder.
		if (com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(text))
			throw new XamlException(
                                com.aspose.slides.ms.System.StringUtil.format(
        "In the '{0}' class was put a parameter '{1}' equal 'null'.", 
		   "BinaryHelper", "text"));
			
		byte[] value = new byte[] { };
        try
        {
            value = Encoding.getDefault().getBytes(text);
        }
        catch (RuntimeException ex)
        {
            throw new XamlException(
                com.aspose.slides.ms.System.StringUtil.format("Error during converting string to binary data. Details: {0}", ex.getMessage()), ex);
        }
		return value;
	}
}
