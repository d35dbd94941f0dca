/*
 * Holds the fields of a profile header as a value type. copy and copyTo produce a header whose
 * creationDate and illuminant are separate objects filled by their own copyTo, while the profileId
 * and reserved arrays are shared by both headers. equals returns true only for another
 * ProfileHeader whose fields all match, and toString formats the fields into one bracketed line.
 */
package com.aspose.slides.internal.color;

import com.aspose.slides.internal.primitives.Converter;
import com.aspose.slides.internal.runtime.StructBase;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.ms.System.ByteConverter;
import com.aspose.slides.ms.System.TypeHelper;

public class ProfileHeader extends StructBase
{
	public long size;
	public long cmmType;
	public long version;
	public int deviceClass;
	public int colorSpace;
	public int pcs;
	/**
	 * creationDate and illuminant start as fresh objects so copyTo can write into the target's
	 * instances instead of replacing them; a target with null instances there would fail.
	 */
	public DateTime creationDate = new DateTime();
	public long magic;
	public long platform;
	public long flags;
	public long manufacturer;
	public long model;
	public long attributes;
	public int renderingIntent;
	public XyzValue illuminant = new XyzValue();
	public long creator;
	/**
	 * Unlike the nested values, these arrays are handed over by reference in copyTo, so a change
	 * to one header's bytes shows in its copies.
	 */
	public byte [] profileId;
	public byte [] reserved;

	/**
	 * Primitive fields are compared with ==, while the nested values and both arrays go through
	 * TypeHelper.objectsEqual.
	 */
	private boolean sameFields(ProfileHeader other)
	{
		return other.size == size &&
		other.cmmType == cmmType &&
		other.version == version &&
		other.deviceClass == deviceClass &&
		other.colorSpace == colorSpace &&
		other.pcs == pcs &&
		TypeHelper.objectsEqual(other.creationDate, creationDate) &&
		other.magic == magic &&
		other.platform == platform &&
		other.flags == flags &&
		other.manufacturer == manufacturer &&
		other.model == model &&
		other.attributes == attributes &&
		other.renderingIntent == renderingIntent &&
		TypeHelper.objectsEqual(other.illuminant, illuminant) &&
		other.creator == creator &&
		TypeHelper.objectsEqual(other.profileId, profileId) &&
		TypeHelper.objectsEqual(other.reserved, reserved);
	}

	@Override
	public Object Clone() { return copy(); }

	@Override
	public void CloneTo(Object obj) { copyTo((ProfileHeader)obj); }

	@Override
	public Object clone() { return copy(); }

	public ProfileHeader copy()
	{
		ProfileHeader value = new ProfileHeader();
		copyTo(value);
		return value;
	}

	public void copyTo(ProfileHeader value)
	{
		value.size = size;
		value.cmmType = cmmType;
		value.version = version;
		value.deviceClass = deviceClass;
		value.colorSpace = colorSpace;
		value.pcs = pcs;
		creationDate.copyTo(value.creationDate);
		value.magic = magic;
		value.platform = platform;
		value.flags = flags;
		value.manufacturer = manufacturer;
		value.model = model;
		value.attributes = attributes;
		value.renderingIntent = renderingIntent;
		illuminant.copyTo(value.illuminant);
		value.creator = creator;
		value.profileId = profileId;
		value.reserved = reserved;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (TypeHelper.referenceEquals(null, obj))
			return false;
		if (TypeHelper.referenceEquals(this, obj))
			return true;
		if (!(obj instanceof ProfileHeader))
			return false;
		return sameFields((ProfileHeader)obj);
	}



	@Override
	public String toString()
	{
		TextBuilder sb = new TextBuilder();
		sb.appendFormat("[Size={0};", Converter.boxLong(size));
		sb.appendFormat(" CmmId={0};", Converter.boxLong(cmmType));
		// The version is split into four bytes, which are printed in hex from the last array
		// element to the first.
		byte[] dt = ByteConverter.uintToBytes(version);
		sb.appendFormat(" Version={0:x}.{1:x}.{2:x}.{3:x};",
			Converter.boxByte(dt[3]),
			Converter.boxByte(dt[2]),
			Converter.boxByte(dt[1]),
			Converter.boxByte(dt[0]));
		sb.appendFormat(" DeviceClass={0};", IccUtils.getProfileClassName(deviceClass));
		sb.appendFormat(" ColorSpace={0};", Converter.boxInt(colorSpace));
		sb.appendFormat(" Pcs={0};", Converter.boxInt(pcs));
		sb.appendFormat(" Date={0};", Converter.boxStruct(creationDate));
		// Each magic byte is cast straight to char, so a byte above 0x7F is sign-extended and
		// becomes a char from U+FF80 to U+FFFF.
		dt = ByteConverter.uintToBytes(magic);
		sb.appendFormat(" Magic={0}{1}{2}{3};",
			Converter.boxChar((char)dt[3]),
			Converter.boxChar((char)dt[2]),
			Converter.boxChar((char)dt[1]),
			Converter.boxChar((char)dt[0]));
		sb.appendFormat(" Platform={0};", Converter.boxLong(platform));
		sb.appendFormat(" Flags={0};", Converter.boxLong(flags));
		sb.appendFormat(" Manufacturer={0};", Converter.boxLong(manufacturer));
		sb.appendFormat(" Model={0};", Converter.boxLong(model));
		sb.appendFormat(" Attributes={0};", Converter.boxLong(attributes));
		sb.appendFormat(" RenderingIntent={0};", Converter.boxInt(renderingIntent));
		sb.appendFormat(" Illuminant={0};", Converter.boxStruct(illuminant));
		sb.appendFormat(" Creator={0};", Converter.boxLong(creator));
		// The profile ID bytes are joined as hex digits in a separate builder, so profileId must
		// be set here.
		TextBuilder sp = new TextBuilder();
		for(byte n : profileId)
		{
			sp.appendFormat("{0:x}", Converter.boxByte(n));
		}
		sb.appendFormat(" ProfileID={0};", sp);
		// Only the first reserved byte is printed, so reserved must hold at least one element.
		sb.appendFormat(" Reserved={0}]", Converter.boxByte(reserved[0]));
		return sb.toString();
	}
}
