package com.aspose.slides;

public class CacheKey {
	CacheKey() {
	}

	public final long getSize() {
		return size;
	}

	public final void setSize(long value) {
		size = value;
	}

	public final void setDescriptor(ColorSource value) {
		descriptor = value;
	}

	/** 
	 Compares specified value with another object.
	 
	 @param obj Another object.
	 @return True if objects are equal; otherwise, False.*/
	@Override
	public boolean equals(Object obj) {
		CacheKey cmp = com.aspose.slides.internal.runtime.Operators.castTo(obj, CacheKey.class);
		if (cmp == null) {
			return false;
		}
		// Equality uses size, version and descriptor, which are the same three fields hashCode
		// combines. A null descriptor on this key throws here.
		return com.aspose.slides.ms.System.UInt64Helper.areEqual(this.getSize(), cmp.getSize()) && com.aspose.slides.ms.System.UInt32Helper.areEqual(this.getVersion(), cmp.getVersion()) && this.getDescriptor().equals(cmp.getDescriptor());
	}

	public final ColorSource getDescriptor() {
		return descriptor;
	}

	@Override
	public int hashCode() {
		// The sum of the three hashes may overflow; it wraps, which keeps it consistent with
		// equals.
		return com.aspose.slides.ms.System.UInt64Helper.hash(this.getSize()) + com.aspose.slides.ms.System.UInt32Helper.hash(this.getVersion()) + this.getDescriptor().hashCode();
	}

	private long size;
	/** 
	 Returns version of key.
	 
	 @return Version of key.*/
	public final long getVersion() {
		return version;
	}

	/** 
	 Sets version of key.
	 
	 @param value Version of key.*/
	public final void setVersion(long value) {
		version = value;
	}

	private ColorSource descriptor;
	private long version;
}
