/*
 * Loads named classpath resources as ByteSource objects or byte arrays; openResource finds the
 * stream, readAllBytes drains a source in chunks, and loadBytes and loadPackage combine the two.
 */
package com.aspose.slides.internal.resources;

import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.ms.System.StringUtil;

import java.io.IOException;
import java.io.InputStream;

/** Utility class for loading resources packaged into .jar. */
public class ResourceLoader
{
	public static ByteSource loadResource(String fileName)
	{
		return openResource("resources", fileName);
	}
	
	public static ByteSource openResource(String packageName, String fileName)
	{
		InputStream stream = null;
		try
		{
			String resourceFileDir = packageName.replace('.', '/');
			// A relative name resolves against ResourceLoader's own package, with dots in
			// packageName turned into folders; the absolute prefix below is the fallback.
			stream = ResourceLoader.class.getResourceAsStream(resourceFileDir + "/" + fileName);
			if (stream == null)
			{
				String assemblyName = packageName.replace('.', '/');
				stream = ResourceLoader.class.getResourceAsStream("/com/aspose/slides/" + assemblyName + "/" + fileName);
			}
			if (stream == null)
			{
				// Both lookups failed, so callers get an unchecked exception instead of null.
				throw new IllegalStateException(StringUtil.format("Resource file {0} not found in assembly.", fileName));
			}

			return ByteSource.fromJava(stream);
		}
		finally
		{
			// The Java stream is closed after fromJava returns, on success and failure alike; a
			// close error goes to ExceptionHandler instead of replacing the result.
			if (stream != null)
			{
				try
				{
					stream.close();
				}
				catch (IOException e)
				{
					ExceptionHandler.handle(e);
				}
			}
		}
	}

	private static byte[] readAllBytes(ByteSource stream)
	{
		byte[] data = new byte[0x4000];
		MemoryStream ms = new MemoryStream();
		try
		{
			while (true)
			{
				int count = stream.read(data, 0, data.length);
				// The first non-positive count is taken as the end of data.
				if (count <= 0)
					return ms.toArray();

				ms.write(data, 0, count);
			}
		}
		finally
		{
			ms.dispose();
		}
	}
	
	public static BinaryReader loadPackage(String assemblyPath, String packageName)
	{
		return new BinaryReader(new MemoryStream(loadBytes(assemblyPath, packageName)));
	}
	
	public static byte[] loadBytes(String assemblyPath, String fileName)
	{
		return readAllBytes(openResource(assemblyPath, fileName));
	}
}
