package com.aspose.slides;

/**
 * Receives a change object; observers are registered through INotificationSource.
 */
public interface INotificationListener
{
	void notify(Object change);
}
