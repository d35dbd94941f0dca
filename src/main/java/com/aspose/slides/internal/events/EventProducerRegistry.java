/*
 * Hands out one event producer per requested type descriptor, creating it on first request and
 * returning the cached instance afterwards. getEventProducer checks that the type is an
 * EventProducer and looks it up in this instance's cache. On a miss it builds the producer through
 * createProducer, with a context from createContext, and caches it. createProducer maps five exact
 * interface types to fixed implementations, and only the validation reporter receives the context.
 */
package com.aspose.slides.internal.events;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.diagnostics.DiagnosticsListener;
import com.aspose.slides.internal.foevents.FoEventProducer;
import com.aspose.slides.internal.foevents.FoEventProducerImpl;
import com.aspose.slides.internal.parsing.ParserListener;
import com.aspose.slides.internal.producers.ScopedEventProducer;
import com.aspose.slides.internal.producers.ScopedEventProducerImpl;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.validation.ValidationEventProducer;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.TypeDescriptor;

public class EventProducerRegistry implements EventProducerFactory {
	@Override
	public final EventProducer getEventProducer(TypeDescriptor tdClass) {
		// isAssignableFrom requires tdClass to be EventProducer or a subtype; anything else fails
		// with an ArgumentException naming the class, before the cache is consulted.
		if (!TypeHelper.getType(EventProducer.class).isAssignableFrom(tdClass)) {
			throw new ArgumentException(StringUtil.concat(("Class must be an implementation of the EventProducer interface: "), tdClass.getName()));
		}

		EventProducer[] holder = {null};
		boolean producerMissing = !producerCache.tryGetValue(tdClass, holder);
		EventProducer eventProducer = holder[0];
		if (producerMissing) {
			// createContext runs only on a miss, so a subclass context is built once per producer
			// type rather than once per request.
			eventProducer = createProducer(tdClass, createContext());
			//add newly created producer into cache
			producerCache.addItem(tdClass, eventProducer);
		}
		return eventProducer;
	}

	/**
	 * Matches by identity against the exact interface descriptors, so a subinterface or any other
	 * EventProducer type passes the check in getEventProducer but ends here in the generic
	 * exception.
	 */
	protected final EventProducer createProducer(TypeDescriptor desiredClass, MessageHandler producerContext) {
		if (desiredClass == TypeHelper.getType(ParserListener.class)) {
            return new NullListener();
		} else if (desiredClass == TypeHelper.getType(DiagnosticsListener.class)) {
            return new NullDiagnostics();
		} else if (desiredClass == TypeHelper.getType(ValidationEventProducer.class)) {
			//ValidationErrorReporter needs extra data
            return new ValidationErrorReporter(producerContext);
		} else if (desiredClass == TypeHelper.getType(FoEventProducer.class)) {
            return new FoEventProducerImpl();
		} else if (desiredClass == TypeHelper.getType(ScopedEventProducer.class)) {
            return new ScopedEventProducerImpl();
		} else {
			throw new com.aspose.slides.exceptions.Exception(("Unspecified event producer"));
		}
	}

	/**
	 * The base registry supplies null, so its ValidationErrorReporter drops every message; a
	 * subclass overrides this to route validation text to a real handler.
	 */
	protected MessageHandler createContext() {
		return null;
	}

	private Dictionary<TypeDescriptor, EventProducer> producerCache;

	protected EventDispatcher defaultHandler = new EventDispatcher();

	private static List<Object> registry = new List<Object>();

	/**
		Creates a new EventProducer factory.
	*/
	public EventProducerRegistry() {
		producerCache = new Dictionary<TypeDescriptor, EventProducer>();
	}
}
