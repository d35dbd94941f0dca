/*
 * Reads a count followed by that many (index, offset) pairs. Each pair becomes a SubtableItem
 * holding the index and a CoverageTable read at this table's offset plus the pair's offset. Items
 * stay in file order for getItem and getCount.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.charstring.FontDataReader;

import com.aspose.slides.Collections.Generic.List;

public class PairOffsetTable extends FontTable2
{
	public static class IndexOffset
	{
		public int index = 0;
		public int offset = 0;

		public IndexOffset(int index, int offset)
		{
			this.index = index;
			this.offset = offset;
		}
	}

	private List<SubtableItem> items = new List<SubtableItem>();

	public PairOffsetTable(long position)
	{
		super(position);
	}

	public final SubtableItem getItem(int index)
	{
		return items.get_Item(index);
	}

	@Override
	public void readContents(FontDataReader reader)
	{
		reader.seek(offset & 0xFFFFFFFFL);

		int count = (int)reader.readShort();

		List<IndexOffset> offsets = new List<IndexOffset>();

		// count is masked to unsigned, so a raw short of -1 means 65535 pairs.
		for (int i = 0; i < (count & 0xFFFF); i++)
		{
			int index = (int)(reader.readShort());
			int offset = (int)(reader.readShort());

			offsets.addItem(new IndexOffset(index, offset));
		}

		for (int i = 0; i < offsets.size(); i++)
		{
			items.addItem(new SubtableItem(offsets.get_Item(i).index & 0xFFFF, 
				FontTable2.readTable(
					new CoverageTable(
						(offset & 0xFFFFFFFFL) + (offsets.get_Item(i).offset & 0xFFFF)& 0xFFFFFFFFL), reader)));
		}
	}

	public final int getCount()
	{
		return items.size();
	}
}
