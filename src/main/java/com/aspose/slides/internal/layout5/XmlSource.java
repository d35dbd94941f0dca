/*
 * XmlSource is a model node that carries an XML document, a name and settings, all given to the
 * constructor. The document and name can only be read afterwards, while settings is a public field
 * that any code can replace.
 */
package com.aspose.slides.internal.layout5;

import com.aspose.slides.internal.settings.Settings;

public class XmlSource extends com.aspose.slides.internal.model.Node
{
	private com.aspose.slides.ms.System.Xml.XmlDocument document;
	private String name;

    public Settings settings = null;
	

    public XmlSource(com.aspose.slides.ms.System.Xml.XmlDocument document, String name, Settings settings)
    {
		super();

		this.document = document;
		this.name = name;
		this.settings = settings;
	}

	
    public final com.aspose.slides.ms.System.Xml.XmlDocument getDocument()
    {
        return document;
    }

    public final String getName()
    {
        return name;
	}


}
