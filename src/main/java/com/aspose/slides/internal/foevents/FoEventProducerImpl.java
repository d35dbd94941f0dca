package com.aspose.slides.internal.foevents;

/**
 * The formatting-object event producer EventProducerRegistry creates.
 */
public class FoEventProducerImpl implements FoEventProducer
{
}
