/*
 * EncryptedRecord subtype that only passes record type 3036 to its base constructor.
 */
package com.aspose.slides.internal.binaryrecords;

public class ExtendedRecord3036 extends EncryptedRecord
{
	ExtendedRecord3036()
	{
		super(3036);
	}
}
