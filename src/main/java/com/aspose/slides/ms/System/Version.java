/*
 * Version number of two to four non-negative parts, with build and revision held as -1 when not
 * given. Constructors reject negative parts. Comparison, equality and hashing all read the four
 * fields, and toString asks formatComponent for as many parts as are set. The static helpers add
 * null handling around equals and compareToVersion.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

public final class Version implements DeepCloneable, Comparable
{
	private int major;
	private int minor;
	/**
	 * -1 marks an absent part. The constructors never store a negative value, so -1 arises only
	 * from these defaults.
	 */
	private int build = -1;
	private int revision = -1;

	public Version()
	{
		this.major = 0;
		this.minor = 0;
	}
	public Version(int major, int minor)
	{
		if (major < 0)
		{
			throw new ArgumentOutOfRangeException("major");
		}
		if (minor < 0)
		{
			throw new ArgumentOutOfRangeException("minor");
		}
		this.major = major;
		this.minor = minor;
	}
	public Version(int major, int minor, int build)
	{
		if (major < 0)
		{
			throw new ArgumentOutOfRangeException("major");
		}
		if (minor < 0)
		{
			throw new ArgumentOutOfRangeException("minor");
		}
		if (build < 0)
		{
			throw new ArgumentOutOfRangeException("build");
		}
		this.major = major;
		this.minor = minor;
		this.build = build;
	}
	public Version(int major, int minor, int build, int revision)
	{
		if (major < 0)
		{
			throw new ArgumentOutOfRangeException("major");
		}
		if (minor < 0)
		{
			throw new ArgumentOutOfRangeException("minor");
		}
		if (build < 0)
		{
			throw new ArgumentOutOfRangeException("build");
		}
		if (revision < 0)
		{
			throw new ArgumentOutOfRangeException("revision");
		}
		this.major = major;
		this.minor = minor;
		this.build = build;
		this.revision = revision;
	}

	public static boolean isEqual(Version first, Version second)
	{
		// Two nulls are equal, while a null and a non-null are not.
		if (TypeHelper.referenceEquals(first, null))
		{
			return TypeHelper.referenceEquals(second, null);
		}
		return first.equals(second);
	}
	public static boolean isLessThan(Version first, Version second)
	{
		if (first == null)
		{
			throw new ArgumentNullException("v1");
		}
		else
		{
			// A null second argument compares as smaller, so the result is then false.
			return first.compareToVersion(second) < 0 == true;
		}
	}
	public static boolean isNotEqual(Version first, Version second)
	{
		return !isEqual(first, second);
	}

	@Override
	public int compareTo(Object value)
	{
		// A non-Version argument fails the cast with ClassCastException.
		return compareToVersion((Version)value);
	}

	@Override
	public Object deepClone()
	{
		// Copies the fields directly, keeping any -1 parts as they are.
		Version info = new Version();
		info.major = major;
		info.minor = minor;
		info.build = build;
		info.revision = revision;
		return info;
	}

	public int getMajor()
	{
		return major;
	}

	public int compareToVersion(Version value)
	{
		if (value == null)
		{
			return 1;
		}
		// Compares part by part and the first difference decides. An absent part's -1 sorts below
		// 0, so 1.2 is less than 1.2.0.
		if (major != value.major)
		{
			if (major > value.major)
			{
				return 1;
			}
			return -1;
		}
		if (minor != value.minor)
		{
			if (minor > value.minor)
			{
				return 1;
			}
			return -1;
		}
		if (build != value.build)
		{
			if (build > value.build)
			{
				return 1;
			}
			return -1;
		}
		if (revision != value.revision)
		{
			if (revision > value.revision)
			{
				return 1;
			}
			return -1;
		}
		return 0;
	}

	public String formatComponent(int component)
	{
		switch (component)
		{
			// component is how many parts to print, and asking for a part held as -1 throws
			// ArgumentException.
			case 0:
				return StringUtil.EMPTY;
			case 1:
				return Integer.toString(major);
			case 2:
				return Integer.toString(major) + "." + minor;
			case 3:
				if (build == -1)
				{
					throw new ArgumentException();
				}
				return StringUtil.concat(major, ".", minor, ".", build);
			case 4:
				if (build == -1)
				{
					throw new ArgumentException();
				}
				if (revision == -1)
				{
					throw new ArgumentException();
				}
				return StringUtil.concat(major, ".", minor, ".", build, ".", revision);
			default:
				throw new ArgumentException();
		}
	}

	@Override
	public boolean equals(Object other)
	{
		 if (this == other)
	            return true;

	        // Requires the exact Version class and all four parts equal, including -1 markers, so
	        // 1.2 and 1.2.0 differ.
	        if (null == other || Version.class != other.getClass())
	            return false;


	        Version version = (Version) other;

	        if (major != version.major) return false;
	        if (minor != version.minor) return false;
	        if (build != version.build) return false;
	        if (revision != version.revision) return false;

	        return true;
	}

	@Override
	public int hashCode()
	{
		// Packs the four components into the bits of one int.
		return (major & 0xF) << 28 | (minor & 0xFF) << 20 | (build & 0xFF) << 12 | revision & 0xFFF;
	}

	public int getMinor()
	{
		return minor;
	}

	@Override
	public String toString()
	{
		// new Version(1, 2) prints 1.2 and new Version(1, 2, 3) prints 1.2.3.
		return formatComponent(build == -1 ? 2 : (revision == -1 ? 3 : 4));
	}

}
