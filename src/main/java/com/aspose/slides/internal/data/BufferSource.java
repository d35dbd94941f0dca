package com.aspose.slides.internal.data;

import com.aspose.slides.ms.System.IDisposable;

/**
 * The source an OffsetItemBuffer owns and releases with its streams.
 */
public interface BufferSource extends IDisposable {
}
