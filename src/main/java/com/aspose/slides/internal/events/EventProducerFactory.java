package com.aspose.slides.internal.events;

import com.aspose.slides.ms.System.TypeDescriptor;

/**
 * Hands out the event producer for a producer interface type.
 */
public interface EventProducerFactory
{
    EventProducer getEventProducer(TypeDescriptor tdClass);
}
