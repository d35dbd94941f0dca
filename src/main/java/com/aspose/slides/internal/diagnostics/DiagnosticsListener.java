package com.aspose.slides.internal.diagnostics;

import com.aspose.slides.internal.events.EventProducer;

/**
 * Told of diagnostic messages (an event type character and a text) and of diagnostic events with
 * the error event that goes with them.
 */
public interface DiagnosticsListener extends EventProducer
{
	void onDiagnostic(Object source, char eventType, String message);

	void onDiagnosticEvents(Object source, DiagnosticsEvent diagnosticsEventArgs, DiagnosticsEvent errorEventArgs);
}
