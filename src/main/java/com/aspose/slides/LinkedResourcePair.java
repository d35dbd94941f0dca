/*
 * Holds a container record and its external storage record, both assigned together by initialize;
 * the constructor only hands the slide record to the base class.
 */
package com.aspose.slides;

import com.aspose.slides.internal.binaryrecords.ContainerBase;
import com.aspose.slides.internal.binaryrecords.ExternalStorageRecord;

public class LinkedResourcePair extends BackgroundHolderBase
{
	private ContainerBase resource;
	private ExternalStorageRecord resourceKey;

	public LinkedResourcePair(SlideRecord frame)
	{
		super(frame);
	}

	final void initialize(ContainerBase resource,
		ExternalStorageRecord resourceKey)
	{
		this.resource = resource;
		this.resourceKey = resourceKey;
	}

	final ExternalStorageRecord getResourceKey()
	{
		return resourceKey;
	}

	/**
	 * Returns the container given to initialize, or null if initialize has not run.
	 */
	final ContainerBase loadPathData()
	{
		return resource;
	}
}
