/*
 * A transition setting that carries one integer direction, with a getter and a setter.
 */
package com.aspose.slides;

public interface IEightDirectionTransition
{
	int getDirection();
	void setDirection(int value);
}
