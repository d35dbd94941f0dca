/*
 * An EncryptedRecord subtype whose only behaviour is the record type value it passes to the base
 * constructor.
 */
package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.internal.runtime.TypeHelper;

public class AtomRecord1038 extends EncryptedRecord
{
	public AtomRecord1038()
	{
			super(TypeHelper.castValue(1038, 9));
	}
}
