/*
 * Reads and writes a package part that holds the document's custom properties.
 * readCustomProperties parses the part, scans the reader for Properties elements in the Open XML
 * custom-properties namespace, and copies each name and value into a DocumentProperties object.
 * save clears the part and then rebuilds it from the properties through writeCustomProperties.
 */
package com.aspose.slides;

import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.internal.odf.CustomProperty;
import com.aspose.slides.internal.odf.CustomPropertiesElement;
import com.aspose.slides.internal.opc.PackagePart2;
import com.aspose.slides.internal.opc.RelationshipsHolder;
import com.aspose.slides.internal.opc.RelationshipsOwner;
import com.aspose.slides.internal.opc.VmlDrawingPart;

public class CustomPropertiesPart extends VmlDrawingPart
{

	public CustomPropertiesPart(PackagePart2 partForOwner, RelationshipsHolder ownerRelationships)
	{
		super(partForOwner, ownerRelationships);
	}

	public CustomPropertiesPart(PackagePart2 pack, RelationshipsOwner owner)
	{
		super(pack, owner);
	}
	
	final void readCustomProperties(IDocumentProperties docProps)
	{
		// This must run before the reader loop, and finishPackage closes the sequence after the
		// loop.
		parseElements();
		while (getReader().read())
		{
			if ((getReader().getNodeType() == 1) && ("http://schemas.openxmlformats.org/officeDocument/2006/custom-properties".equals(getReader().getNamespaceURI())) && ("Properties".equals(getReader().getLocalName())))
			{
				CustomPropertiesElement el = new CustomPropertiesElement(getReader());
				CustomProperty[] cprops = el.getProperties();
				for (int i = 0; i < cprops.length; ++i)
				{
					// A RuntimeException from one property goes to ExceptionHandler.handle instead
					// of leaving this loop directly. That includes a failed cast of docProps or a
					// null property value.
					try
					{
						((DocumentProperties)docProps).putCustomProperty(cprops[i].getName(), cprops[i].getPropertyValue().getValue());
					}
					catch (RuntimeException e)
					{
						ExceptionHandler.handle(e);
					}
				}
			}
		}
		finishPackage();
	}

	final void save(IDocumentProperties docProps)
	{
		// Clearing first makes the new XML replace the old content, because writeCustomProperties
		// does not clear the part itself.
		getPart().clear();
		writeCustomProperties(docProps);
	}

	final void writeCustomProperties(IDocumentProperties properties)
	{
		beginWriting();
		CustomPropertiesElement cpelem = new CustomPropertiesElement();
		for (int i = 0; i < properties.getCountOfCustomProperties(); ++i)
		{
			CustomProperty cprop = cpelem.getPropertyList().addNew();
			cprop.setFormatId("");
			cprop.setPid(i + 2); // property ids start at 2
			cprop.setName(properties.getCustomPropertyName(i));
			// The raw value is looked up by the name just set, and the cast runs only when the
			// count is above 0. A null raw value leaves the property without a wrapped value.
			Object propvalue = ((DocumentProperties)properties).getCustomPropertyRaw(cprop.getName());
			if (propvalue != null)
				cprop.wrapValue(propvalue);
		}
		cpelem.write(null, getWriter(), "Properties");
		endWriting();
	}
}
