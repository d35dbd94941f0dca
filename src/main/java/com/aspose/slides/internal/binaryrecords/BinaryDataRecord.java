package com.aspose.slides.internal.binaryrecords;

public class BinaryDataRecord extends EncryptedRecord 
{
	BinaryDataRecord()
	{
		getHeader().setRecordType(4071);
	}
	
	public byte[] getData()
	{
		return rawData;
	}
}
