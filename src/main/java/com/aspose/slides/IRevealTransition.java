/*
 * Reveal settings: an integer direction and a through-black flag, both writable.
 */
package com.aspose.slides;

public interface IRevealTransition
{
	int getDirection();
	void setDirection(int value);
	boolean getThroughBlack();
	void setThroughBlack(boolean value);
}
