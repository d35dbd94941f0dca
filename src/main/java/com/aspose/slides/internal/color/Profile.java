package com.aspose.slides.internal.color;

import com.aspose.slides.internal.runtime.TypeHelper;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An ICC profile: its 128-byte header and its tag table, read from a ProfileReader. A tag's data
 * is read when getTag first asks for it, so tags of types no transform uses are never parsed.
 */
public class Profile
{
	private final ProfileReader reader;
	private final ProfileHeader header = new ProfileHeader();
	private final Map<Integer, TagEntry> entries = new LinkedHashMap<Integer, TagEntry>();
	private final Map<Integer, Tag> tags = new HashMap<Integer, Tag>();

	public Profile(ProfileReader reader)
	{
		this.reader = reader;
		reader.seek(0);
		header.size = reader.readUInt32();
		header.cmmType = reader.readUInt32();
		header.version = reader.readUInt32();
		header.deviceClass = (int) reader.readUInt32();
		header.colorSpace = (int) reader.readUInt32();
		header.pcs = (int) reader.readUInt32();
		header.creationDate.year = reader.readUInt16();
		header.creationDate.month = reader.readUInt16();
		header.creationDate.day = reader.readUInt16();
		header.creationDate.hours = reader.readUInt16();
		header.creationDate.minutes = reader.readUInt16();
		header.creationDate.seconds = reader.readUInt16();
		header.magic = reader.readUInt32();
		header.platform = reader.readUInt32();
		header.flags = reader.readUInt32();
		header.manufacturer = reader.readUInt32();
		header.model = reader.readUInt32();
		header.attributes = reader.readUInt32() << 32 | reader.readUInt32();
		header.renderingIntent = (int) reader.readUInt32();
		float[] illuminant = reader.readS15Fixed16Array(3);
		header.illuminant.x = illuminant[0];
		header.illuminant.y = illuminant[1];
		header.illuminant.z = illuminant[2];
		header.creator = reader.readUInt32();
		header.profileId = reader.readBytes(16);
		header.reserved = reader.readBytes(28);

		long count = reader.readUInt32();
		for (long i = 0; i < count; i++)
		{
			TagEntry entry = new TagEntry();
			entry.tagSignature = (int) reader.readUInt32();
			entry.offset = reader.readUInt32();
			entry.size = reader.readUInt32();
			entries.put(entry.tagSignature, entry);
		}
	}

	public ProfileHeader getHeader()
	{
		return header;
	}

	/**
	 * The tag stored under the signature ('A2B0', 'wtpt' ...), read on the first call; null when
	 * the profile has no such tag.
	 */
	public Tag getTag(int tagSignature)
	{
		Tag tag = tags.get(tagSignature);
		if (tag != null)
			return tag;
		TagEntry entry = entries.get(tagSignature);
		if (entry == null)
			return null;

		reader.seek(entry.offset);
		int typeSignature = (int) reader.readUInt32();
		reader.seek(entry.offset);
		tag = Tag.create(typeSignature);
		tag.read(reader);
		if (TypeHelper.isInstanceOf(tag, TagBase.class))
			((TagBase) tag).initialize(header.pcs, (int) header.version);
		tags.put(tagSignature, tag);
		return tag;
	}
}
