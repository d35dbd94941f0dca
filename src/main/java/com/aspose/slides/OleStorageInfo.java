/*
 * Immutable holder pairing a storage's name, path and class name with its media-type object, all
 * fixed in the constructor.
 */
package com.aspose.slides;

public class OleStorageInfo
{
	private final String name;
	private final com.aspose.slides.internal.opc.MediaTypeBase storage;
	private final String path;
	private final String className;

	/**
	 * The values are stored as given, with no null or format checks.
	 */
	public OleStorageInfo(String aName, com.aspose.slides.internal.opc.MediaTypeBase aStorage, String aPath, String aClassName)
	{
		name = aName;
		storage = aStorage;
		path = aPath;
		className = aClassName;
	}

	public final String getName()
	{
		return name;
	}

	public final String getPath()
	{
		return path;
	}

	public final com.aspose.slides.internal.opc.MediaTypeBase getStorage()
	{
		return storage;
	}

	public final String getClassName()
	{
		return className;
	}
}
