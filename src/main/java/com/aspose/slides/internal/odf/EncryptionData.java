/*
 * Holds the algorithm name and initialisation vector of a manifest encryption element, read from
 * XML attributes and written back as attributes. The reader constructor hands the reader to
 * parseElement from ElementBase, and parseContent reads both attributes through readAttributes and
 * then walks the element's children only to skip them. The setters and getters share the same two
 * fields, so a value set in code replaces the parsed one before writeContent emits it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class EncryptionData extends ElementBase
{
	private static final com.aspose.slides.internal.util.NameIndex attributeNames = new com.aspose.slides.internal.util.NameIndex("manifest:algorithm-name", "manifest:initialisation-vector");
	
	private String algorithmName;
	private String initialisationVector;
	
	public EncryptionData()
	{
		init();
	}
	
	/**
	 * Visits every attribute except one named exactly xmlns and keeps the value of each recognised
	 * one in its field.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributeName()))
                continue;

            boolean processed = true;
            // The lookup first uses the local name; only when no case matches does the second
            // switch retry with resolveName(reader), and an attribute that neither lookup knows is
            // ignored.
            switch (attributeNames.indexOf(reader.getLocalName()))
            {
                case 0: /*manifest:algorithm-name*/
                    this.algorithmName = reader.getValue();
                    break;
                case 1: /*manifest:initialisation-vector*/
                    this.initialisationVector = reader.getValue();
                    break;
                default:
                    processed = false;
                    break;
            }
            if (processed)
                continue;

            switch (attributeNames.indexOf(resolveName(reader)))
            {
                case 0: /*manifest:algorithm-name*/
                    this.algorithmName = reader.getValue();
                    break;
                case 1: /*manifest:initialisation-vector*/
                    this.initialisationVector = reader.getValue();
                    break;
            }
        }
        // Returns the reader from the last attribute to the element itself, so parseContent can
        // test isEmptyElement and go on reading its content.
        reader.moveToElement();
	}
	
	/**
	 * Nothing is reset here, so both strings stay null until an attribute or a setter assigns
	 * them.
	 */
	@Override
	protected void resetFields()
	{
	}

	public EncryptionData(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseElement(reader);
	}
	
	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String localName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;

        // after a skip the reader already stands on the next node; 1 is an element, 15 an end element
        boolean skipRead = false;
        while ((skipRead && !reader.isEndOfStream() || reader.read()) &&
            (reader.getNodeType() != XmlNodeKind.EndElement ||
            !com.aspose.slides.ms.System.StringUtil.namesEqual(reader.getName(), localName)))
        {
            if (reader.getNodeType() != XmlNodeKind.Element)
            {
                skipRead = false;
                continue;
            }

            // The switch has only a default branch, so every child element is skipped and none is
            // stored.
            switch (attributeNames.indexOf(reader.getName()))
            {
                default:
                    reader.skip();
                    skipRead = true;
                    break;
            }
        }
	}

	public final void setAlgorithmName(String value)
	{
		this.algorithmName = value;
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	public void writeContent(String ns, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(ns, name, null);
		
		// Both attributes are written on every call; no default value suppresses either of them.
		writer.writeUriAttribute("manifest:algorithm-name", this.algorithmName);
        writer.writeUriAttribute("manifest:initialisation-vector", this.initialisationVector);

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
	}

	public final String getAlgorithmName()
	{
		return this.algorithmName;
	}

	public final void setInitialisationVector(String value)
	{
		this.initialisationVector = value;
	}

	public final String getInitialisationVector()
	{
		return this.initialisationVector;
	}
}
