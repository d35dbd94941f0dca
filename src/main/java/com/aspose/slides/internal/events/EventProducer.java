package com.aspose.slides.internal.events;

/**
 * An object that reports events of one kind through the methods of its interface
 * (ParserListener, DiagnosticsListener, ValidationEventProducer ...); EventProducerRegistry
 * hands one out for each such interface.
 */
public interface EventProducer
{
}
