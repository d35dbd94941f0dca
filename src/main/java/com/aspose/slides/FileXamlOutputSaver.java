/*
 * Writes a block of bytes to a file path, creating the parent folder first when it is missing. Any
 * runtime failure during that work is reported as a XamlException that carries the original
 * exception as its cause.
 */
package com.aspose.slides;

import java.io.File;

import com.aspose.slides.internal.io.Directory;
import com.aspose.slides.internal.io.FileStream;
import com.aspose.slides.internal.io.PathNormalizer;
import com.aspose.slides.ms.System.StringExtensions;

public class FileXamlOutputSaver implements IXamlOutputSaver
{
	FileXamlOutputSaver()
	{
	}

	@Override
	public final void save(String path, byte[] binaryData)
	{
		// These argument checks sit outside the try block, so their exceptions reach the caller as
		// thrown instead of being wrapped.
		if (StringExtensions.isNullOrEmpty(path))
		{
			throw new XamlException(StringExtensions.format("In the '{0}' class was put a parameter '{1}' equal 'null'.",
				"XamlOutputSaver", "path"));
		}

		if (binaryData == null)
		{
			throw new XamlException(StringExtensions.format("In the '{0}' class was put a parameter '{1}' equal 'null'.",
				"XamlOutputSaver", "binaryData"));
		}

		try
		{
			String rootFolder = new File(PathNormalizer.normalizePath(path)).getParent();
			// A path with no folder part has no parent, so directory creation is skipped.
			if (!StringExtensions.isNullOrEmpty(rootFolder) && !Directory.exists(rootFolder))
			{
				Directory.createDirectory(rootFolder);
			}
			FileStream stream = new FileStream(path, 4, 2);
			try
			{
				stream.write(binaryData, 0, binaryData.length);
			}
			finally
			{
				// Disposing in finally releases the stream even when the write throws.
				stream.dispose();
			}
		}
		catch (RuntimeException ex)
		{
			throw new XamlException(StringExtensions.format("Error in writing a binary data to a file stream. Exception details: {0}", ex.getMessage()), ex);
		}
	}
}
