/*
 * Two writable integers for a shred transition: direction and pattern.
 */
package com.aspose.slides;

public interface IShredTransition
{
	int getDirection();
	void setDirection(int value);
	int getPattern();
	void setPattern(int value);
}
