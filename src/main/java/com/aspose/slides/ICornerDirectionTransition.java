/*
 * A transition option with one readable and writable integer direction.
 */
package com.aspose.slides;

public interface ICornerDirectionTransition
{
	int getDirection();
	void setDirection(int value);
}
