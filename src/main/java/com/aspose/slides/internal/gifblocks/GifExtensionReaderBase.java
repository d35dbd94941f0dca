package com.aspose.slides.internal.gifblocks;

import com.aspose.slides.internal.gif.BlockReader;

/**
 Base class for extension readers.
 The GifExtensionReaderBase class reading some Gif extension block from stream.

 */
public abstract class GifExtensionReaderBase implements BlockReader {
}
