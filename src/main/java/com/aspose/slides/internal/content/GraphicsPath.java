package com.aspose.slides.internal.content;

/**
 * A recorded text path, passed as a run's bounding box to textlayout.TextRunSink.addRun.
 */
public class GraphicsPath
{
}
