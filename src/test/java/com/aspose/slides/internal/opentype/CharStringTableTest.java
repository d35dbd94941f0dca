package com.aspose.slides.internal.opentype;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Field;

import org.junit.Test;

public class CharStringTableTest
{
	private static void set(Object target, Class<?> owner, String field, Object value) throws Exception
	{
		Field f = owner.getDeclaredField(field);
		f.setAccessible(true);
		f.set(target, value);
	}

	@Test
	public void entryIsWrappedOnFirstRequestThenCached() throws Exception
	{
		// Type2Font is filled by its (absent) parser; here its fields are set directly.
		Type2Font font = new Type2Font();
		Type2Font.BytesOperand info = new Type2Font.BytesOperand();
		set(info, Type2Font.BytesOperand.class, "bytes", new byte[] {9});
		set(font, Type2Font.class, "info", info);
		Type2Font.ShortEntry entry = new Type2Font.ShortEntry();
		set(entry, Type2Font.DataEntry.class, "data", new byte[] {1, 2, 3});
		font.getCharStrings().addItem(5, entry);

		CharStringTable table = new CharStringTable(font, null, null);
		assertArrayEquals(new byte[] {9}, table.getTable().toArray());
		CharString first = table.getTableAt(5);
		assertArrayEquals(new byte[] {1, 2, 3}, first.toArray());
		assertSame(first, table.getTableAt(5));
		assertNull(table.getTableAt(6));
	}
}
