package com.aspose.slides.internal.foevents;

import com.aspose.slides.internal.events.EventProducer;

/**
 * The producer kind for formatting-object events (EventProducerRegistry hands out its
 * FoEventProducerImpl); it declares no event of its own.
 */
public interface FoEventProducer extends EventProducer
{
}
