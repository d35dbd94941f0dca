package com.aspose.slides.internal.events;

/**
 * Receives the text messages an event producer makes of its events.
 */
public interface MessageHandler
{
    void handleMessage(String message);
}
