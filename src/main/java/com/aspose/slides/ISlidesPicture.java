/*
 * A marker interface with no members; implementers only declare the type.
 */
package com.aspose.slides;

public interface ISlidesPicture
{
}
