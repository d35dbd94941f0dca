package com.aspose.slides.internal.serialization;

/**
 * Where a serialized object goes to or comes from; passed along with a SerializationInfo to
 * getObjectData. Nothing reads it yet.
 */
public final class StreamingContext {
}
