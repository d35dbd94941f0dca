/*
 * Read-only effect attributes: type, subtype, visibility, enabled state and delay.
 */
package com.aspose.slides;

public interface IEffectAttributes
{
	int getType();

	boolean isVisible();

	boolean isEnabled();

	int getSubtype();

	long getDelay();
}
