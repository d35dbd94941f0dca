/*
 * Converts between config type names and the integer codes ConfigItemElementData stores, using one
 * shared name table for both directions.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

public class XmlTypeMap {
	private final static NameTable TYPE_NAMES = new NameTable(1, new String[] {
		"boolean",
		"short",
		"int",
		"long",
		"double",
		"string",
		"datetime",
		"base64Binary"
	});

	public static int parseTypeCode(String typeCode)
	{
		if (TYPE_NAMES.contains(typeCode))
		{
			return TYPE_NAMES.indexOf(typeCode);
		}

		// Any name not in the table, such as "float", maps to 0, the code resetFields gives an
		// item.
		return 0;
	}

        public static String formatTypeCode(int typeCode){
            return TYPE_NAMES.getName(typeCode);
        }

}
