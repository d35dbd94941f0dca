package com.aspose.slides.internal.schema;

import com.aspose.slides.internal.runtime.DelegateList;

import java.util.List;

/**
 * The validation handlers added to a schema reader or set; a DelegatingListener passes each event
 * on to all of them.
 */
public class SchemaEventSource extends DelegateList<ValidationEventHandler> {
    final List<ValidationEventHandler> handlers = items;
}
