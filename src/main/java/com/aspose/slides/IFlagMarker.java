/*
 * Declares no members; implementing it only tags a type.
 */
package com.aspose.slides;

public interface IFlagMarker
{
}
