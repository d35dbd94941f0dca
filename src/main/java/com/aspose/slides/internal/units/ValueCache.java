package com.aspose.slides.internal.units;

public class ValueCache
{
	/**
	 * Never set to true here, so intern always returns its argument.
	 */
	private boolean disabled = false;

	// Returns the given value while caching is enabled, otherwise null.
	public final Object intern(Object value) {
		if (!disabled) {
			return value;
		}
		return null;
	}
}
