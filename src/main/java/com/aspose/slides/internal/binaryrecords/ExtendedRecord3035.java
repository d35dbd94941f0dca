/*
 * EncryptedRecord subtype that only passes record type 3035 to its base constructor.
 */
package com.aspose.slides.internal.binaryrecords;

public class ExtendedRecord3035 extends EncryptedRecord
{
	ExtendedRecord3035()
	{
		super(3035);
	}
}
