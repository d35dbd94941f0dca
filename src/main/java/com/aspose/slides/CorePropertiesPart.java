/*
 * Moves document properties between an IDocumentProperties object and the core-properties XML
 * part. Reading walks the reader between parseElements and finishPackage and passes the matching
 * coreProperties element to a CorePropertiesAccessor, whose values are copied field by field.
 * Writing clears the part, fills an accessor from the properties and writes it between
 * beginWriting and endWriting. Both directions cast to DocumentProperties for the three
 * timestamps, so any other IDocumentProperties implementation fails at that cast.
 */
package com.aspose.slides;

public class CorePropertiesPart extends com.aspose.slides.internal.opc.VmlDrawingPart
{
    public CorePropertiesPart(com.aspose.slides.internal.opc.PackagePart2 part, com.aspose.slides.internal.opc.RelationshipsHolder reader)
    {
        super(part, reader);
    }

    public CorePropertiesPart(com.aspose.slides.internal.opc.PackagePart2 part, com.aspose.slides.internal.opc.RelationshipsOwner owner)
    {
        super(part, owner);
    }

    void readCoreProperties(IDocumentProperties properties)
    {
        parseElements();
        // Every node is scanned, but only nodes of type 1 in the core-properties namespace named
        // coreProperties are read; a second such element would overwrite the values copied from
        // the first.
        while (getReader().read())
        {
            if (getReader().getNodeType() == 1 && "http://schemas.openxmlformats.org/package/2006/metadata/core-properties".equals(getReader().getNamespaceUri()))
            {
                if (getReader().getLocalName().equals("coreProperties"))
                {
                    com.aspose.slides.internal.ooxml.CorePropertiesAccessor corePropAccessor = new com.aspose.slides.internal.ooxml.CorePropertiesAccessor(getReader());
                    properties.setTitle(corePropAccessor.getTitle());
                    properties.setAuthor(corePropAccessor.getAuthor());
                    properties.setSubject(corePropAccessor.getSubject());
                    properties.setKeywords(corePropAccessor.getKeywords());
                    properties.setComments(com.aspose.slides.ms.System.StringUtil.coalesce(corePropAccessor.getDescription(), "", ""));
                    properties.setCategory(corePropAccessor.getCategory());
                    properties.setContentStatus(corePropAccessor.getContentStatus());
                    properties.setContentType(corePropAccessor.getContentType());
                    ((DocumentProperties)properties).copyCreatedTimeTo(corePropAccessor.getCreated().getValue());
                    ((DocumentProperties)properties).copyLastSavedTimeTo(corePropAccessor.getModified().getValue());
                    ((DocumentProperties)properties).copyLastPrintedTo(corePropAccessor.getLastPrinted().getValue());
                    properties.setLastSavedBy(corePropAccessor.getLastSavedBy());
                    // The revision number is set only when the text parses as an int, so
                    // unparseable text leaves the previous value in place.
                    int[] revNum = {0};
                    if (com.aspose.slides.ms.System.Int32Helper.tryParse(corePropAccessor.getRevisionText(), revNum))
                        properties.setRevisionNumber(revNum[0]);
                }
            }
        }
        // Runs only after the loop has consumed every node the reader returns.
        finishPackage();
    }

    final void writeCoreProperties(IDocumentProperties properties)
    {
        // Clearing first makes the write replace the part's content rather than add to it.
        getPart().clearContent();
        writeCorePropertiesContent(properties);
    }

    void writeCorePropertiesContent(IDocumentProperties properties)
    {
        beginWriting();
        com.aspose.slides.internal.ooxml.CorePropertiesAccessor corePropAccessor = new com.aspose.slides.internal.ooxml.CorePropertiesAccessor();
        corePropAccessor.setTitle(properties.getTitle());
        corePropAccessor.setAuthor(properties.getAuthor());
        corePropAccessor.setSubject(properties.getSubject());
        corePropAccessor.setKeywords(properties.getKeywords());
        corePropAccessor.setDescription(properties.getComments());
        corePropAccessor.setCategory(properties.getCategory());
        corePropAccessor.setContentStatus(properties.getContentStatus());
        corePropAccessor.setContentType(properties.getContentType());
        corePropAccessor.setCreated(((DocumentProperties)properties).getCreatedTimeValue().getValue());
        corePropAccessor.setModified(((DocumentProperties)properties).getLastSavedTimeValue().getValue());
        corePropAccessor.setLastPrinted(((DocumentProperties)properties).getLastPrintedValue().getValue());
        corePropAccessor.setLastSavedBy(properties.getLastSavedBy());
        // Formatted with the current culture, so the written text follows that culture's integer
        // format.
        corePropAccessor.setRevisionText(com.aspose.slides.ms.System.Int32Helper.toStringWithCulture(properties.getRevisionNumber(), com.aspose.slides.internal.calendars.CultureHelper.getCurrentCulture()));
        // Written under the name coreProperties, the same local name readCoreProperties looks for.
        corePropAccessor.writeContent(null, getXmlWriter(), "coreProperties");
        endWriting();
    }
}
