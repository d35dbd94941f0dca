/*
 * One integer direction value for a transition, with a getter and a setter.
 */
package com.aspose.slides;

public interface IInOutTransition
{
	int getDirection();
	void setDirection(int value);
}
