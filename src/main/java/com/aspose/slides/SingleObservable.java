/*
 * Notification source that holds at most one listener: subscribe rejects a second, unsubscribe
 * accepts only the current one, and notifyObserver forwards each message to it or drops the
 * message when none is set.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentException;

public class SingleObservable implements INotificationSource {
	public void notifyObserver(Object msg) {
		// The field is read once into a local, so the check and the call use the same reference.
		INotificationListener observer = this.observer;
		if (observer != null) {
			observer.notify(msg);
		}
	}
	private INotificationListener observer;

	SingleObservable() {
	}

	@Override
	public void subscribe(INotificationListener observer) {
		if (this.observer != null) {
			throw new ArgumentException("This implementation of IObservable supports only " +
											"one IObserver");
		}
		this.observer = observer;
	}

	@Override
	public void unsubscribe(INotificationListener observer) {
		if (observer != this.observer) {
			throw new ArgumentException("This observer was not subscribed");
		}
		this.observer = null;
	}
}
