/*
 * Declares no members; ITimeline extends it, which tags timelines by type.
 */
package com.aspose.slides;

public interface IMarker
{
}
