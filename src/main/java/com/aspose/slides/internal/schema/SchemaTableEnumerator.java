package com.aspose.slides.internal.schema;

import com.aspose.slides.Collections.DictionaryEntry;
import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.Collections.IDictionaryEnumerator;
import com.aspose.slides.Collections.IEnumerator;

/**
 * Yields XsdSchema objects from a Hashtable whose values must be SchemaTableEntry instances.
 */
public final class SchemaTableEnumerator implements IEnumerator {

    /**
     Enumerator over the schema table.
    */
    private IDictionaryEnumerator enumerator;

    /**
     Initializes a new instance of class.

     @param table Schema's hashtable.
    */
    public SchemaTableEnumerator(Hashtable table)
    {
        // One iterator is taken here, and reset() rewinds it rather than creating a new one.
        this.enumerator = table.iterator();
    }

    /**
     Property gets current table's entry.

     @return Current table entry.
    */
    public final SchemaTableEntry getCurrentEntry() {
        // A value of another type throws ClassCastException.
        return (SchemaTableEntry) enumerator.getValue();
    }

    /**
     Returns whether the underlying enumerator has another entry.

     @return <b>true</b> if there is another entry; otherwise <b>false</b>.
    */
    @Override
    public final boolean hasNext() {
        return enumerator.hasNext();
    }

    /**
     Moves past the current entry and returns its schema.
    */
    @Override
    public final Object next() {

        // Moves past the current entry and reads its value.
        SchemaTableEntry entry = (SchemaTableEntry) ((DictionaryEntry) enumerator.next()).getValue();

        if (entry != null) {
            return entry.getContext();
        }

        return null;
    }

    /**
     Removal is not supported.
    */
    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    /**
     Method sets enumerator to it's original position.
    */
    @Override
    public final void reset()
    {
        enumerator.reset();
    }
}
