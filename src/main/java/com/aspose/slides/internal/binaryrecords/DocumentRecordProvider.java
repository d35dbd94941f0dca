/*
 * Container record that finds its document record child, trying type 11009 first and falling back
 * to type 11003.
 */
package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.internal.runtime.TypeHelper;

public class DocumentRecordProvider extends ContainerBase
{
	public DocumentRecordProvider()
	{
		getRecordHeader().setRecordType(
				TypeHelper
						.castValue(61756, 9));
	}

	public DocumentRecord getDocumentRecord()
	{
		// The child found must be a DocumentRecordImpl or the cast fails; only a null result leads
		// to the fallback lookup.
		DocumentRecord documentRecord = (DocumentRecordImpl) (findChild(TypeHelper
				.castValue(11009, 9)));
		if (documentRecord == null)
		{
			return (DocumentRecordFallback) (findChild(TypeHelper
					.castValue(Integer.valueOf(11003), 9)));
		}
		return documentRecord;
	}
}
