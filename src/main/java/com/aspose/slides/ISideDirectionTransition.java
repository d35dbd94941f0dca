/*
 * A transition option that holds one readable and writable integer direction.
 */
package com.aspose.slides;

public interface ISideDirectionTransition
{
	int getDirection();
	void setDirection(int value);
}
