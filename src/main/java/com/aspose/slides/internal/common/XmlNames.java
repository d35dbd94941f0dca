/*
 * Mutable holder for pieces of an XML document: identifiers, name parts, value, version, language,
 * encoding and comment as strings, plus three DateTime slots. The DateTime setters write into
 * instances this object already owns, and the getters hand those same instances back.
 */
package com.aspose.slides.internal.common;

import com.aspose.slides.ms.System.DateTime;

public class XmlNames {
    private String publicId;
    private String systemId;
    private String name;
    private String encoding;
    private String localPart;
    private String namespacePrefix;
    /**
     * Each slot gets its own copy of DateTime.MinValue, so the copyTo writes in the setters land
     * in this object's instance and not in the shared MinValue.
     */
    private DateTime xmlnsAttr = DateTime.MinValue.copy();
    private DateTime xmlSpaceAttr = DateTime.MinValue.copy();
    private DateTime xmlLangAttr = DateTime.MinValue.copy();
    private String value;
    private String version;
    private String lang;
    private String comment;

    public final String getPublicId() {
        return this.publicId;
    }

    public final void setPublicId(String publicId) {
        this.publicId = publicId;
    }

    public final String getSystemId() {
        return this.systemId;
    }

    public final void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public final String getLang() {
        return this.lang;
    }

    public final void setLang(String lang) {
        this.lang = lang;
    }

    public final String getNamespacePrefix() {
        return this.namespacePrefix;
    }

    /**
     * Writes value's state into the instance that getXmlnsAttr returns, rather than keeping the
     * caller's reference.
     */
    public final void writeXmlnsAttribute(DateTime value) {
        value.copyTo(this.xmlnsAttr);
    }

    public final void setNamespacePrefix(String namespacePrefix) {
        this.namespacePrefix = namespacePrefix;
    }

    public final String getVersion() {
        return this.version;
    }

    public final void setVersion(String version) {
        this.version = version;
    }

    public final String getEncoding() {
        return this.encoding;
    }

    /**
     * Writes into the instance that getXmlLangAttr returns; the same rule as writeXmlnsAttribute
     * applies.
     */
    public final void writeXmlLangAttribute(DateTime value) {
        value.copyTo(this.xmlLangAttr);
    }

    public final void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    /**
     * Returns the held instance itself, so a caller that keeps it sees later writeXmlnsAttribute
     * calls.
     */
    public final DateTime getXmlnsAttr() {
        return this.xmlnsAttr;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Writes into the instance that getXmlSpaceAttr returns, in the same way as the other two
     * DateTime setters.
     */
    public final void writeXmlSpaceAttribute(DateTime value) {
        value.copyTo(this.xmlSpaceAttr);
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final DateTime getXmlSpaceAttr() {
        return this.xmlSpaceAttr;
    }

    public final String getComment() {
        return this.comment;
    }

    public final void setComment(String comment) {
        this.comment = comment;
    }

    public final DateTime getXmlLangAttr() {
        return this.xmlLangAttr;
    }

    public final String getLocalPart() {
        return this.localPart;
    }

    public final void setLocalPart(String localPart) {
        this.localPart = localPart;
    }
}
