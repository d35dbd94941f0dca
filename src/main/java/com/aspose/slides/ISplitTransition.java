/*
 * Split settings: an integer direction and a byte orientation, each readable and writable.
 */
package com.aspose.slides;

public interface ISplitTransition
{
	int getDirection();
	void setDirection(int value);
	byte getOrientation();
	void setOrientation(byte value);
}
