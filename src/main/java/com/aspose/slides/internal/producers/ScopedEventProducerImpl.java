package com.aspose.slides.internal.producers;

/**
 * The scoped event producer EventProducerRegistry creates.
 */
public class ScopedEventProducerImpl implements ScopedEventProducer
{
}
