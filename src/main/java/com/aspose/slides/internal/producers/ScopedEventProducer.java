package com.aspose.slides.internal.producers;

import com.aspose.slides.internal.events.EventProducer;

/**
 * The producer kind for scoped events (EventProducerRegistry hands out its
 * ScopedEventProducerImpl); it declares no event of its own.
 */
public interface ScopedEventProducer extends EventProducer
{
}
