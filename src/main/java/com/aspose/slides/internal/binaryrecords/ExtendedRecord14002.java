/*
 * EncryptedRecord subtype that only passes record type 14002 to its base constructor.
 */
package com.aspose.slides.internal.binaryrecords;

public class ExtendedRecord14002 extends EncryptedRecord
{
	ExtendedRecord14002() 
	{
		super(14002);
	}
}
