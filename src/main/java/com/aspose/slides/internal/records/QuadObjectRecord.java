package com.aspose.slides.internal.records;

/**
 * A record of four signed 32-bit edges (left, top, right, bottom) after the header.
 */
public class QuadObjectRecord extends DataRecord
{
	private final int left;

	private final int top;

	private final int right;

	private final int bottom;

	public QuadObjectRecord(int recordType, int left, int top, int right, int bottom)
	{
		super(recordType);
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	public int getLeft()
	{
		return left;
	}

	public int getTop()
	{
		return top;
	}

	public int getRight()
	{
		return right;
	}

	public int getBottom()
	{
		return bottom;
	}

	@Override
	public long getRecordSize()
	{
		return 24;
	}
}
