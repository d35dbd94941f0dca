/*
 * A transition option that holds a single writable integer direction.
 */
package com.aspose.slides;

public interface ILeftRightDirectionTransition
{
	int getDirection();
	void setDirection(int value);
}
