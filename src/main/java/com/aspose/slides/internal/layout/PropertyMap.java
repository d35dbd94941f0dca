package com.aspose.slides.internal.layout;

import com.aspose.slides.internal.units.MeasureValue;

/**
 * The property values set on one element, by property id, under the map of its parent element.
 */
public class PropertyMap
{
	private final java.util.HashMap<Integer, MeasureValue> values = new java.util.HashMap<Integer, MeasureValue>();
	private final PropertyMap parent;
	private final LayoutContext context;

	public PropertyMap(PropertyMap parent, LayoutContext context) {
		this.parent = parent;
		this.context = context;
	}

	public final LayoutContext getContext() {
		return context;
	}

	public final void set(int id, MeasureValue value) {
		values.put(id, value);
	}

	/** The value set on this element itself; null when none. */
	public final MeasureValue find(int id) {
		return values.get(id);
	}

	/** The value set here, else the nearest ancestor's; null when none is set. */
	public final MeasureValue get(int id) {
		MeasureValue value = values.get(id);
		return value != null || parent == null ? value : parent.get(id);
	}
}
