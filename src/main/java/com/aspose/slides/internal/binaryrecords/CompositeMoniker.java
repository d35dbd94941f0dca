/*
 * Holds a composite moniker as an ordered list of child entries, each a class id plus a moniker
 * built by MonikerFactory, so composites can nest. read takes a 32-bit count and then that many
 * entries from the reader, write emits the count and each entry, and getSize adds up the same
 * parts. getDisplayName joins the child names in order.
 */
package com.aspose.slides.internal.binaryrecords;

public final class CompositeMoniker extends Moniker
{
	@Override
	public com.aspose.slides.ms.System.Guid getClassId()
	{
		return MonikerFactory.compositeClassId;
	}

	private long count;

	public final void setCount(long value)
	{
		count = value;
	}

	private GeometryPoint[] items;

	@Override
	public void read(com.aspose.slides.internal.io.BinaryReader reader)
	{
		count = reader.readUInt32();

		// Each item starts with a 16-byte class id, so the count cannot exceed what the stream still holds.
		long remaining = reader.getBaseStream().getLength() - reader.getBaseStream().getPosition();
		// Checks the count against the bytes left before allocating: with 40 bytes left, at most
		// 40 / 16 = 2 entries pass, so a count of 3 throws.
		if ((count & 0xFFFFFFFFL) > remaining / 16)
			throw new OleStreamException("Wrong Count field value in composite moniker.");

		items = new GeometryPoint[(int)(count & 0xFFFFFFFFL)];

		for (int i = 0; i < (count & 0xFFFFFFFFL); i++)
			items[i] = new GeometryPoint(reader);
	}

	@Override
	public void write(com.aspose.slides.internal.io.WriteStream writer)
	{
		// The count written is the stored field, set by read or setCount, not items.length, so
		// callers keep setItems and setCount in step.
		writer.writeUInt32(getCount());

		if (getItems() != null)
		{
			for (GeometryPoint item : getItems())
				item.write(writer);
		}
	}

	public final GeometryPoint[] getItems()
	{
		return items;
	}

	public final void setItems(GeometryPoint[] value)
	{
		items = value;
	}

	@Override
	public long getSize()
	{
		long size = 0x4;

		// A zero count returns 4 without touching items; otherwise each entry adds its own size,
		// e.g. two entries of 20 bytes give 4 + 20 + 20 = 44.
		if ((count & 0xFFFFFFFFL) == 0x0)
			return 0x4;

		for (GeometryPoint item : items)
			size = ((size & 0xFFFFFFFFL) + (item.getSize() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;

		return size;
	}

	public final long getCount()
	{
		return count;
	}

	@Override
	public String getDisplayName()
	{
		if ((getItems() == null) || (getItems().length == 0))
			return "";

		com.aspose.slides.internal.encoding.TextBuilder r = new com.aspose.slides.internal.encoding.TextBuilder();

		// Child names are concatenated with no separator; an item moniker's name already starts
		// with its delimiter.
		for (GeometryPoint item : getItems())
			r.append(item.getMoniker().getDisplayName());

		return r.toString();
	}
}
