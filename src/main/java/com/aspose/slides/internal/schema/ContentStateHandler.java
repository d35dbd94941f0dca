package com.aspose.slides.internal.schema;

import com.aspose.slides.ms.System.Xml.NameTable;
import com.aspose.slides.ms.System.Xml.ValidationState;
import com.aspose.slides.ms.System.Xml.ValueSettings;

/**
 * A validator of a validating reader: validates the element the reader stands on against its
 * schemas and reports through the reader's event handling.
 */
public abstract class ContentStateHandler {
    private static final IdentifierForms keywords = new IdentifierForms(new NameTable());
    protected final ValidationState state;
    protected final SchemaSource source;
    protected final ValueSettings settings;
    protected ContentRule rule;

    protected ContentStateHandler(ValidationState state, SchemaSource source, ValueSettings settings) {
        this.state = state;
        this.source = source;
        this.settings = settings;
    }

    /** A validator that takes over from another on the same reader, schemas and handling. */
    protected ContentStateHandler(ContentStateHandler other) {
        this(other.state, other.source, other.settings);
        rule = other.rule;
    }

    public IdentifierForms getKeywords() {
        return keywords;
    }

    public abstract void applyOutcome();

    /** Ends validation of the document; a validator that keeps no references has nothing left. */
    public void clearState() {
    }

    /** Whether whitespace-only text must be kept (mixed content). */
    public boolean hasPendingContent() {
        return false;
    }

    /** The node an ID names; a validator that keeps no ID table finds none. */
    public Object findObject(String id) {
        return null;
    }
}
