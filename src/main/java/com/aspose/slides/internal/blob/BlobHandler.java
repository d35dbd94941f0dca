/*
 * Contract for a disposable blob whose content can be read as bytes, a length or a stream.
 */
package com.aspose.slides.internal.blob;

import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.ms.System.IDisposable;

public interface BlobHandler extends IDisposable {
    byte[] toBytes();
    long getLength();
    ByteSource getStream();
}
