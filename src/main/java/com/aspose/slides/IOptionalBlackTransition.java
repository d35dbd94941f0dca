/*
 * A transition's from-black flag, which can be read and written.
 */
package com.aspose.slides;

public interface IOptionalBlackTransition
{
	boolean getFromBlack();
	void setFromBlack(boolean value);
}
