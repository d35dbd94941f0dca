/*
 * Lists the files in one directory and reads each font whose file extension it recognises,
 * returning them all as one array. TrueType files give one font each, collection files can give
 * several, and PostScript files go through their own reader; other extensions are ignored. A
 * failing file is skipped or rethrown depending on the global exception mode, and other runtime
 * errors are wrapped in BaseFontException.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.internal.io.DirectoryUtil;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.StringUtil;

public class FontFileSource implements FontSource
{
	private String source;
	
	public FontFileSource(String source)
	{
		this.source = source;
	}
	
	@Override
	public final FontInfo[] getFonts()
	{
		try
		{
			String[] filesList = DirectoryUtil.getFiles(source);
			if (filesList.length < 1)
			{
				// An empty directory gives an empty array, not null.
				return new FontInfo[] { };
			}
			
			ArrayList fonts = new ArrayList(filesList.length);
			
			for (int i = 0; i < filesList.length; i++)
			{
				try
				{
					// For "a.ttf" the dot is at 1 and 1 < 4, so the extension is the 3 characters
					// "ttf". A name ending in a dot keeps the empty extension. A name with no dot
					// gives -1, so the whole name becomes the extension.
					String extension = StringUtil.Empty;
					int elementPos = StringUtil.lastIndexOf(filesList[i], '.');
					if (elementPos < filesList[i].length() - 1)
					{
						extension = StringUtil.substring(filesList[i], elementPos + 1, 
								filesList[i].length() - elementPos - 1);
					}
					
					FontInfo font = null;
					// The comparison ignores case, so "TTF" and "ttf" match alike.
					if (StringUtil.compare(extension, TrueTypeFormat.getExtension(), true) == 0 ||
						StringUtil.compare(extension, TrueTypeFormat.getAlternateExtension(), true) == 0)
					{
						FileSource fileSource = new FileSource(filesList[i]);
						font = new TrueTypeFontReader().readFont(fileSource);
						// A null result from the reader is dropped instead of stored.
						if (font != null)
						{
							fonts.addItem(font);
						}
					}
					else if(StringUtil.compare(extension, TrueTypeFormat.getCollectionExtension(), true) == 0) 
					{
						FontCollectionReader ttc = new FontCollectionReader(filesList[i]);
						FontInfo[] fontsInTtc = ttc.readFonts();
						for (FontInfo f : fontsInTtc) 
						{
							fonts.addItem(f);
						}
					}
					else if(StringUtil.compare(extension, PostScriptFormat.getExtension(), true) == 0 || StringUtil.compare(extension, PostScriptFormat.getAlternateExtension(), true) == 0) 
					{
						FileSource fileSource = new FileSource(filesList[i]);
                        font = new PostScriptFontReader().parseFont(fileSource);
                        if (font != null)
                        {
                        	fonts.addItem(font);
                        }
					}
				}
				catch (RuntimeException e)
				{
					// In mode 1 files that fail to parse are skipped
					if (ExceptionSettings.getInstance().getExceptionMode() != 1)
					{
						// In other modes, an error that is not a BaseFontException is wrapped by
						// the outer clause.
						throw e;
					}
				}
			}
			
			return TypeHelper.castArray(fonts.toArray(TypeHelper.createArray(FontInfo.class)), FontInfo[].class);
		}
		catch (BaseFontException ex)
		{
			// Passed on as it is, so the clause below does not wrap it a second time.
			throw ex;
		}
		catch (RuntimeException ex)
		{
			throw new BaseFontException("Unexpected font parsing exception", ex);
		}
	}
}
