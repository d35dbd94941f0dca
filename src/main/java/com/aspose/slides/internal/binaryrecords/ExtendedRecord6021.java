/*
 * EncryptedRecord subtype that only passes record type 6021 to its base constructor.
 */
package com.aspose.slides.internal.binaryrecords;

public class ExtendedRecord6021 extends EncryptedRecord
{

	ExtendedRecord6021()
	{
		super(6021);
	}
}
