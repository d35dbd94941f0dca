package com.aspose.slides.internal.binaryrecords;

/**
 * External CD audio container (type 4110): a media atom (PropertyRecord) and the track atom.
 */
public class AudioCdRecord extends ContainerBase
{
	private static final int[] ids = {4100, 0x7fffffff, 4114, 0x7fffffff};

	public AudioCdRecord()
	{
		getRecordHeader().setRecordType(4110);
	}

	public final PropertyRecord getHeader()
	{
		return (PropertyRecord)findChild(4100);
	}

	@Override
	protected int[] getIdArray()
	{
		return ids;
	}
}
