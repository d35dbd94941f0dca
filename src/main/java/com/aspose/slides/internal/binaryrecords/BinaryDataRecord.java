/*
 * An EncryptedRecord that sets record type 4071 on its header and exposes its payload.
 */
package com.aspose.slides.internal.binaryrecords;

public class BinaryDataRecord extends EncryptedRecord 
{
	BinaryDataRecord()
	{
		getRecordHeader().setRecordType(4071);
	}
	
	public byte[] getData()
	{
		// Returns the inherited array itself, so a caller that changes it changes the record.
		return rawData;
	}
}
