/*
 * Accepts diagnostics and diagnostic events and discards them, since both methods are empty;
 * EventProducerRegistry returns it for DiagnosticsListener requests.
 */
package com.aspose.slides.internal.events;

import com.aspose.slides.internal.diagnostics.DiagnosticsEvent;
import com.aspose.slides.internal.diagnostics.DiagnosticsListener;

public class NullDiagnostics implements DiagnosticsListener {
    @Override
    public final void onDiagnostic(Object source, char eventType, String message) {
    }

    @Override
    public final void onDiagnosticEvents(Object source, DiagnosticsEvent diagnosticsEventArgs, DiagnosticsEvent errorEventArgs) {
    }
}
