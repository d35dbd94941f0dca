/*
 * A mutable value with level, name and flags, plus copy, clone and equality over all three fields.
 * Decoder.readToken returns one per call, holding the chunk status in level, the chunk message in
 * name and the read bits in flags.
 */
package com.aspose.slides.internal.h7;

import com.aspose.slides.internal.runtime.AnyElementData;
import com.aspose.slides.ms.System.TypeHelper;

public class TableEntry extends AnyElementData {
	public int level;
	public String name;
	public int flags;

	@Override
	public Object Clone() {
		return copy();
	}

	@Override
	public void CloneTo(Object dst) {
		copyTo((TableEntry) dst);
	}

	private boolean sameAs(TableEntry other) {
		return other.level == level && TypeHelper.objectsEqual(other.name, name) && other.flags == flags;
	}


	@Override
	public Object clone() {
		return copy();
	}

	public TableEntry copy() {
		TableEntry obj = new TableEntry();
		copyTo(obj);
		return obj;
	}

	public void copyTo(TableEntry dst) {
		dst.level = level;
		dst.name = name;
		dst.flags = flags;
	}

	@Override
	public boolean equals(Object obj) {
		assert obj != null;
		if (TypeHelper.referenceEquals(null, obj))
			return false;
		if (TypeHelper.referenceEquals(this, obj))
			return true;
		if (!(obj instanceof TableEntry))
			return false;
		return sameAs((TableEntry) obj);
	}

	@Override
	public int hashCode() {
		// Hashes the same three fields that sameAs compares, so equal entries get equal hashes; a
		// null name adds 0.
		int result = level;
		result = 31 * result + (name != null ? name.hashCode() : 0);
		result = 31 * result + flags;
		return result;
	}
}
