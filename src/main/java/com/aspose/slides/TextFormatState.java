/*
 * Holds a text frame format's guide adjustment values and a kind byte. Setting kind or copying the
 * state raises a change count and, when the owning format is a PVIObject, marks its change
 * tracker.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.StringUtil;

public class TextFormatState implements IHasParent {

	GuideAdjustment[] values;
	Dictionary<String, Integer> lookup;

	private long changeCount;
	private ITextFrameFormat frameFormat;
	private byte kind;

	TextFormatState(ITextFrameFormat frameFormat) {
		this.frameFormat = frameFormat;
		// Starts at -1, which isOutsideRange reports as outside.
		kind = -1;
	}

	private void notifyChanged() {
		++changeCount;
		if (TypeHelper.isInstanceOf(frameFormat, PVIObject.class)) {
			((PVIObject) frameFormat).getChangeTracker().markChanged();
		}
	}

	public final byte getKind() {
		return kind;
	}

	public final void setKind(byte value) {
		kind = value;
		notifyChanged();
	}

	/**
	 * Copies each adjustment through the GuideAdjustment copy constructor, so the two states share
	 * no elements; lookup is left as it was.
	 */
	final void copyFrom(TextFormatState source) {
		if (source.values != null) {
			values = new GuideAdjustment[source.values.length];
			for (int i = 0; i < values.length; ++i) {
				values[i] = new GuideAdjustment(source.values[i]);
			}
		} else {
			values = null;
		}

		kind = source.kind;

		notifyChanged();
	}

	@Override
	public boolean equals(Object obj) {
		TextFormatState other = TypeHelper.safeCast(obj, TextFormatState.class);
		if (other == null) {
			return false;
		}
		if ((values == null && other.values != null) || (values != null && other.values == null)) {
			return false;
		}

		// Reached only when both arrays are non-null, since a one-sided null already returned
		// false above.
		if (values != null || other.values != null) {

			if (values.length != other.values.length) {
				return false;
			}

			for (int i = 0; i < values.length; ++i) {
				if (values[i].getRawValue() != other.values[i].getRawValue()
						|| !StringUtil.areEqual(values[i].getName(), other.values[i].getName())) {
					return false;
				}
			}
		}

		return kind == other.kind;
	}

	final long getChangeCount() {
		return changeCount;
	}

	@Override
	public final IHasParent getParent_Immediate() {
		return (IHasParent) frameFormat;
	}

	@Override
	public int hashCode() {
		// A constant keeps hashCode consistent with equals, because every instance hashes alike.
		return 23454;
	}

	public final boolean isOutsideRange() {
		// True for every kind except 9 to 12.
		return !(kind == 9 || kind == 10 || kind == 11 || kind == 12);
	}
}
