/*
 * Maps a code index from 0 to 127 to a CodeEntry holding a kind, width, height, primary and
 * secondary value and two flags. forCode splits the range into six consecutive bands, and each
 * band fills a fresh entry. CodeEntry supplies value-style copying and field-by-field equality.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.internal.runtime.Struct;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.ObjectHelper;

public class CodeTable
{
	/**
	 * Copies and equality cover all seven public fields, so matches and copyTo have to change
	 * together when a field is added.
	 */
	public static class CodeEntry extends Struct
	{
		public boolean sign;
		public byte kind;
        public byte height;
        public byte width;
        public int primary;
        public int secondary;
		public boolean even;

		private boolean matches(CodeTable.CodeEntry o)
		{
			return
				o.kind == kind &&
				o.width == width &&
				o.height == height &&
				o.primary == primary &&
				o.secondary == secondary &&
				o.even == even &&
				o.sign == sign;
		}

		@Override
		public Object Clone()
		{
			return copy();
		}

		@Override
		public void CloneTo(Object target)
		{
			copyTo((CodeTable.CodeEntry)target);
		}

		@Override
		public Object clone()
		{
			return copy();
		}

		public CodeTable.CodeEntry copy() 
		{
			CodeTable.CodeEntry copy = new CodeTable.CodeEntry();
			copyTo(copy);
			return copy;
		}

		public void copyTo(CodeTable.CodeEntry copyTo) 
		{
			copyTo.kind = kind;
			copyTo.width = width;
			copyTo.height = height;
			copyTo.primary = primary;
			copyTo.secondary = secondary;
			copyTo.even = even;
			copyTo.sign = sign;
		}

		@Override
		public boolean equals(Object obj) 
		{
			if (ObjectHelper.referenceEquals(null, obj)) return false;
			if (ObjectHelper.referenceEquals(this, obj)) return true;
			if (!(obj instanceof CodeTable.CodeEntry)) return false;
			return matches((CodeTable.CodeEntry)obj);
		}
	}
	
	public static CodeEntry forCode(int index)
	{
		if (index > 127 || index < 0)
		{
			throw new IndexOutOfRangeException("Index must be in range beetween zero and 127");
		}

		CodeEntry entry = new CodeEntry();

		if (index < 0x0a)
		{
			entry = new CodeEntry();
			entry.kind = 2;
			entry.height = 8;
			// Band 0..9: secondary steps by 0x100 every two indices and sign marks even indices;
			// e.g. index 5 gives (5 / 2) * 0x100 = 512 with sign false.
			entry.secondary = TypeHelper.castToInt32((index / 2) * 0x100, 9);

			entry.sign = index % 2 == 0;
		}
		else if (index < 0x14)
		{
			entry = new CodeEntry();
			entry.kind = 2;
			entry.width = 8;
			// Band 10..19 mirrors the first band with width and primary in place of height and
			// secondary; e.g. index 13 gives (3 / 2) * 0x100 = 0x100.
			entry.primary = TypeHelper.castToInt32(((index - 10) / 2) * 0x100, 9);

			entry.even = index % 2 == 0;
		}
		else if (index < 0x54)
		{
			int e = index - 0x14;

			int primary = TypeHelper.castToInt32(((e / (16)) * 16) + 1, 9);

			entry = new CodeEntry();
			entry.kind = 2;
			entry.width = 4;
			entry.height = 4;
			entry.primary = primary;

			// r1 is e modulo 16; e.g. index 45 gives e 25, primary 17, r1 9 and secondary (9 / 4)
			// * 16 + 1 = 33, with even false and sign true because (25 / 2) % 2 is 0.
			int r1 = (e - (TypeHelper.castToUInt16(primary, 8) - 1));
			entry.secondary = TypeHelper.castToInt32(((r1 / 4) * 16) + 1, 9);

			entry.even = index % 2 == 0;
			entry.sign = ((e / 2) % 2) == 0;
		}
		else if (index < 0x78)
		{
			int e = index - 0x54;

			int primary = TypeHelper.castToInt32(((e / 12) * 0x100) + 1, 9);

			entry = new CodeEntry();
			entry.kind = 3;
			entry.width = 8;
			entry.height = 8;
			entry.primary = primary;
			// Same pattern in steps of 12 and 0x100: index 100 gives e 16, primary 257, r1 16 - 12
			// = 4 and secondary 257.
			int r1 = (e - ((TypeHelper.castToUInt16(primary, 8) - 1) / 0x100 * 12));
			entry.secondary = TypeHelper.castToInt32(((r1 / 4) * 0x100) + 1, 9);
			entry.even = index % 2 == 0;
			entry.sign = (e / 2) % 2 == 0;
		}
		else if (index < 0x7c)
		{
			// Bands 120..123 and 124..127 set no primary or secondary, and their flags come from
			// the offset e within the band.
			entry = new CodeEntry();
			entry.kind = 4;
			entry.width = 12;
			entry.height = 12;

			int e = index - 0x78;
			entry.even = index % 2 == 0;
			entry.sign = (e / 2) % 2 == 0;
		}
		else
		{
			entry = new CodeEntry();
			entry.kind = 5;
			entry.width = 16;
			entry.height = 16;

			int e = index - 0x7c;
			entry.even = index % 2 == 0;
			entry.sign = (e / 2) % 2 == 0;
		}

		return entry;
	}
}
