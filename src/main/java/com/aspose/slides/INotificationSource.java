package com.aspose.slides;

/**
 * Registers and removes INotificationListener observers.
 */
public interface INotificationSource
{
	void subscribe(INotificationListener observer);

	void unsubscribe(INotificationListener observer);
}
