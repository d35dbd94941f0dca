package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.WriteStream;

/**
 * A record whose data is a sequence of child records (header version 0xF). A subclass may list
 * its known children as pairs of record type and instance (Integer.MAX_VALUE matches any
 * instance); children are written in that order, the unlisted ones after them in their own
 * order.
 */
public class ContainerBase extends RecordBase
{
	private final List<RecordBase> children = new List<RecordBase>();
	private boolean isNew;

	public ContainerBase()
	{
		getRecordHeader().setVersion((byte)0x0F);
	}

	public ContainerBase(int type)
	{
		this();
		getRecordHeader().setRecordType(type);
	}

	public final List<RecordBase> getChildren()
	{
		return children;
	}

	/**
	 * Marks a container made for writing: such a container creates its missing children.
	 */
	public final void setNew(boolean value)
	{
		isNew = value;
	}

	protected final boolean shouldCreateMissing()
	{
		return isNew;
	}

	public final void addChild(RecordBase child)
	{
		children.addItem(child);
	}

	protected int[] getIdArray()
	{
		return null;
	}

	public final RecordBase findChild(int type)
	{
		for (int i = 0; i < children.size(); i++)
		{
			if (children.get_Item(i).getRecordHeader().getRecordType() == type)
			{
				return children.get_Item(i);
			}
		}
		return null;
	}

	public final TextRecord findText(short instance)
	{
		for (int i = 0; i < children.size(); i++)
		{
			RecordBase child = children.get_Item(i);
			if (child instanceof TextRecord && child.getRecordHeader().getInstance() == instance)
			{
				return (TextRecord)child;
			}
		}
		return null;
	}

	@Override
	public int getDataSize()
	{
		int size = 0;
		for (int i = 0; i < children.size(); i++)
		{
			size += 8 + children.get_Item(i).getDataSize();
		}
		return size;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		long end = reader.getBaseStream().getPosition() + getRecordHeader().getLength();
		while (reader.getBaseStream().getPosition() + 8 <= end)
		{
			RecordFactory.readRecord(reader, this);
		}
	}

	@Override
	public void writeData(WriteStream writer)
	{
		int[] ids = getIdArray();
		boolean[] written = new boolean[children.size()];
		if (ids != null)
		{
			for (int p = 0; p + 1 < ids.length; p += 2)
			{
				for (int i = 0; i < children.size(); i++)
				{
					com.aspose.slides.internal.records.RecordHeader h = children.get_Item(i).getRecordHeader();
					if (!written[i] && h.getRecordType() == ids[p]
						&& (ids[p + 1] == Integer.MAX_VALUE || h.getInstance() == ids[p + 1]))
					{
						children.get_Item(i).writeTo(writer);
						written[i] = true;
					}
				}
			}
		}
		for (int i = 0; i < children.size(); i++)
		{
			if (!written[i])
			{
				children.get_Item(i).writeTo(writer);
			}
		}
	}
}
