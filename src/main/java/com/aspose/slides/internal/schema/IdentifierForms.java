package com.aspose.slides.internal.schema;

import com.aspose.slides.NameValuePair;
import com.aspose.slides.ms.System.Xml.NameTable;

/**
 * The namespace names schema reading and validation compare against, atomized in a name table:
 * the XDR datatypes namespace (canonicalForm) and its two older forms, the XDR namespace
 * (fallbackForm) and its uuid form, xmlns (wildcard), XML Schema instance (terminator) and the
 * XDR dt:dt attribute (pair: namespace, local name). The uuid forms are held as
 * XsdType.normalizeIdentifier writes them, their uuid part in lower case.
 */
public class IdentifierForms {
    public final String canonicalForm;
    public final String firstForm;
    public final String secondForm;
    public final String fallbackForm;
    public final String thirdForm;
    public final String wildcard;
    public final String terminator;
    public final NameValuePair pair;
    private final String xsd;

    public IdentifierForms(NameTable nameTable) {
        canonicalForm = nameTable.add(XdrBuilder.DT_NAMESPACE);
        firstForm = nameTable.add("uuid:c2f41010-65b3-11d1-a29f-00aa00c14882");
        secondForm = nameTable.add("urn:uuid:c2f41010-65b3-11d1-a29f-00aa00c14882/");
        fallbackForm = nameTable.add(XdrBuilder.XDR_NAMESPACE);
        thirdForm = nameTable.add("uuid:bdc6e3f0-6da3-11d1-a2a3-00aa00c14882");
        wildcard = nameTable.add("http://www.w3.org/2000/xmlns/");
        terminator = nameTable.add("http://www.w3.org/2001/XMLSchema-instance");
        pair = new NameValuePair(canonicalForm, nameTable.add("dt"));
        xsd = nameTable.add(XsdBuilder.XSD_NAMESPACE);
    }

    /** The kind of schema a root element of this name starts: 3 XML Schema, 2 XDR, 0 none. */
    public int match(String name, String ns) {
        if ("schema".equals(name) && xsd.equals(ns))
            return 3;
        return "Schema".equals(name) && fallbackForm.equals(ns) ? 2 : 0;
    }
}
