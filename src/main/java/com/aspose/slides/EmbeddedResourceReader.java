/*
 * Loads named resources through ResourceLoader. readBinaryResource decodes the resource as a
 * bitmap and re-encodes it as PNG bytes, while readTextResource returns its full text. Nested
 * finally blocks release every stream in reverse order, and any RuntimeException is rethrown as
 * XamlException carrying the cause's message.
 */
package com.aspose.slides;

public class EmbeddedResourceReader
{
	public static byte[] readBinaryResource(String path)
	{
		try
		{
			com.aspose.slides.internal.io.ByteSource resource = com.aspose.slides.internal.resources.ResourceLoader.loadResource(path);
			try
			{
				// A decoded image that is not a Bitmap fails the cast with a RuntimeException,
				// which ends up wrapped in XamlException.
				com.aspose.slides.internal.drawing.Bitmap image = (com.aspose.slides.internal.drawing.Bitmap) com.aspose.slides.internal.drawing.Image.fromStream(resource);
				try
				{
					com.aspose.slides.internal.io.MemoryStream stream = new com.aspose.slides.internal.io.MemoryStream();
					try
					{
						image.save(stream, com.aspose.slides.internal.imaging.ImageFormat2.getPng());

						return stream.toArray();
					}
					finally
					{
						stream.dispose();
					}
				}
				finally
				{
					image.dispose();
				}
			}
			finally
			{
				if (resource != null)
				{
					resource.dispose();
				}
			}
		}
		catch (RuntimeException e)
		{
			throw new XamlException(com.aspose.slides.ms.System.Strings.format("Error occured in read a bitmap resource embedded file. Details: {0}.", e.getMessage()),e);
		}
	}

	public static String readTextResource(String path)
	{
		try
		{
			com.aspose.slides.internal.io.ByteSource resource = com.aspose.slides.internal.resources.ResourceLoader.loadResource(path);
			try
			{
				com.aspose.slides.internal.io.CharReader reader = new com.aspose.slides.internal.io.CharReader(resource);
				try
				{
					return reader.readToEnd();
				}
				finally
				{
					reader.dispose();
				}
			}
			finally
			{
				if (resource != null)
				{
					resource.dispose();
				}
			}
		}
		catch (RuntimeException e)
		{
			throw new XamlException(com.aspose.slides.ms.System.Strings.format("Error occured in read a text resource embedded file. Details: {0}.", e.getMessage()), e);
		}
	}

}
