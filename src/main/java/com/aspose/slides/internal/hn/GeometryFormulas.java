package com.aspose.slides.internal.hn;

/**
 * An optional value held by value: whether it is set, and the value. copy and copyTo give
 * independent holders, as a value type would.
 */
public class GeometryFormulas {
	public boolean enabled;
	public Object value;

	public GeometryFormulas copy() {
		GeometryFormulas result = new GeometryFormulas();
		copyTo(result);
		return result;
	}

	public void copyTo(GeometryFormulas target) {
		target.enabled = enabled;
		target.value = value;
	}
}
