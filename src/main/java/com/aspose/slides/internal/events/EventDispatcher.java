package com.aspose.slides.internal.events;

/**
 * The default event handler an EventProducerRegistry holds for its subclasses; no member of it
 * is used.
 */
public class EventDispatcher
{
}
