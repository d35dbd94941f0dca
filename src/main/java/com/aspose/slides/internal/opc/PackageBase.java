package com.aspose.slides.internal.opc;

/**
 * Owner of package items. Tells the parts how to read and write their XML: a package read from a
 * Strict OOXML file has its part namespaces replaced on reading and is written back Strict.
 */
public abstract class PackageBase {
    private boolean strict;
    private boolean indented;

    /**
     * True when the package was read from a Strict OOXML file.
     */
    public boolean isStrict() {
        return strict;
    }

    final void setStrict(boolean value) {
        strict = value;
    }

    /**
     * Parts of a Strict package are read with the Strict namespaces replaced by the transitional
     * ones the readers know.
     */
    public boolean requiresNamespaceReplacement() {
        return strict;
    }

    /**
     * Compliance given to OoxmlRelationshipWriter: 2 maps the written namespaces and relationship
     * types to Strict, 0 writes them as given.
     */
    public int getWriterContext() {
        return strict ? 2 : 0;
    }

    /**
     * True when the package's XML was read indented, so parts are written back indented.
     */
    public boolean isIndented() {
        return indented;
    }

    final void setIndented(boolean value) {
        indented = value;
    }
}
