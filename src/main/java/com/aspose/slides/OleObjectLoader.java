/*
 * Parses a binary OLE payload and, on success, fills an OleObjectFrame with its label, file name,
 * embedded bytes and normalized path. loadOleObject checks its arguments, then parseOleStream
 * walks the payload with a BinaryReader over a MemoryStream. The results come back through
 * one-element arrays, and the frame is written only when parsing reports success. A path that
 * fails normalization is sent to the warning sink as a message instead of being thrown.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.internal.runtime.TypeHelper;

public class OleObjectLoader
{
	/**
	 * Normalizes the path through PathNormalizer and returns "" if that throws ArgumentException.
	 * The exception text goes, with the value 1, to the sink when it is a WarningCollector or a
	 * WarningReporter; any other sink type gets nothing.
	 */
	private static String readStringOrLog(String pathFileName, com.aspose.slides.internal.opc.WarningSink log)
	{
		String errorsFileStr = "";
		try
		{
			errorsFileStr = com.aspose.slides.internal.io.PathNormalizer.normalize(pathFileName);
		}
		catch (ArgumentException e)
		{
			if (TypeHelper.isInstance(log, WarningCollector.class))
				((WarningCollector)log).addWarning(e.toString(), 1);
			else if (TypeHelper.isInstance(log, WarningReporter.class))
				((WarningReporter)log).report(e.toString(), 1);

			errorsFileStr = "";
		}
		
		return errorsFileStr;
	}
	
	/**
	 * A null frame or null data throws. An empty array returns false before any parsing and leaves
	 * the frame untouched.
	 */
	public static boolean loadOleObject(OleObjectFrame oleFrame, byte[] bytecode, com.aspose.slides.internal.opc.WarningSink log)
	{
		if (oleFrame == null)
			throw new ArgumentNullException("oleFrame");

		if (bytecode == null)
			throw new ArgumentNullException("streamData");

		if (bytecode.length == 0)
			return false;

		// One-element arrays serve as out parameters, so parseOleStream can return the label, file
		// name and data alongside its boolean.
		String[] fileName = new String[]{null};
		String[] label = new String[]{null};
		byte[][] emdbeddedData = new byte[][]{null};

		boolean result = parseOleStream(bytecode, fileName, label, emdbeddedData);
		
		String pathData = fileName[0];
		String installedLabel = label[0];
		byte[] beepbeep = emdbeddedData[0];
		
		// When parsing fails, none of the frame setters run, so the frame keeps its earlier
		// values.
		if (result)
		{
			oleFrame.setFileNameInternal(pathData);
			oleFrame.setLabelInternal(installedLabel);
			oleFrame.setEmbeddedDataInternal(beepbeep);
			oleFrame.setNormalizedPathInternal(readStringOrLog(pathData, log));
			return true;
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * Returns true only when the length header matches, the temp name parses, the data length is
	 * positive and the file name is non-empty.
	 */
	private static boolean parseOleStream(byte[] bytecode, String[] fileName, String[] label, byte[][] rhs)
	{
		boolean result;
		com.aspose.slides.internal.io.MemoryStream depp = new com.aspose.slides.internal.io.MemoryStream(bytecode);
		try
		{
			com.aspose.slides.internal.io.BinaryReader streamReader = new com.aspose.slides.internal.io.BinaryReader(depp);
			try
			{
				// Layout: stream length, 2 bytes, label, file name, 4 bytes,
				// temp name, data length, data
				
				int length = streamReader.readInt32();
				
				// Corrupted stream
				if (length != bytecode.length - 4)
				{
					// The leading Int32 must equal the array length minus its own 4 bytes; for
					// example, a 100-byte array needs a header of 96.
					fileName[0] = null;
					label[0] = null;
					rhs[0] = null;
					return false;
				}
				
				streamReader.readInt16();
				
				label[0] = com.aspose.slides.internal.markup.ExceptionHandler.readString(streamReader);
				fileName[0] = com.aspose.slides.internal.markup.ExceptionHandler.readString(streamReader);
				// These two bytes and the following Int16 are the 4 skipped bytes in the layout
				// comment.
				streamReader.readByte(); 
				streamReader.readByte();
				
				streamReader.readInt16();
				
				// The temp name may be followed by garbage
				try 
				{
					// The temp name is read only to move the reader past it, and its value is
					// discarded.
					LengthPrefixedString.read(streamReader).getValue();
				}
				catch (FormatException e)
				{
					rhs[0] = null;
					return false;
				}
				
				// Data
	
				int rawDataLength = streamReader.readInt32();
				
				if (rawDataLength > 0)
				{
					// At most the whole array length is requested; for example, a declared length
					// of 1000 in a 200-byte array asks for 200 bytes.
					byte[] data = streamReader.readBytes(bytecode.length < rawDataLength ? bytecode.length : rawDataLength);
					rhs[0] = data;
					// Data can be stored in rhs while the result is still false, if the file name
					// is empty.
					result = com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(fileName[0]) != true;
				}
				else
				{
					rhs[0] = null;
					result = false;
				}
			}
			finally
			{
				// Runs on every exit, including the early returns, before the outer finally
				// disposes the stream.
				streamReader.dispose();
			}
		}
		finally
		{
			depp.dispose();
		}
			
		return result;
	}

}
