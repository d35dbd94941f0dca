package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.internal.runtime.Event;
import java.util.function.Consumer;

/**
 * The listeners an ObservableBuffer tells, each handed the buffer, whenever its data is replaced.
 */
public class SinkHelper extends Event<Consumer<ObservableBuffer>>
{
	private final ObservableBuffer source;

	public SinkHelper(ObservableBuffer source)
	{
		this.source = source;
	}

	final void notifyListeners()
	{
		for (Consumer<ObservableBuffer> listener : this)
		{
			listener.accept(source);
		}
	}
}
