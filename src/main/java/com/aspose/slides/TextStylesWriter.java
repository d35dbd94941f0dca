/*
 * Writes a TextStylesElement as a p:txStyles XML document into one package part. The root declares
 * the a, r and p namespaces. The title, body and other styles and the extension list follow in
 * that order, each written only when it is present. beginWriting and endWriting wrap the whole
 * output.
 */
package com.aspose.slides;

import com.aspose.slides.internal.model.TextStylesElement;
import com.aspose.slides.internal.packaging.PackagePart;

@SuppressWarnings({"java:S1192", "java:S1192"})
public class TextStylesWriter extends BaseSerializer
{

    
    public TextStylesWriter(PackagePart _OutputPart, PartRegistry _OutputContext)
    {
        
        super(_OutputPart, _OutputContext);
    }

    
    final void writeTextStyles(TextStylesElement textStyles)
    {
        beginWriting();
        //<p:txStyles>
        (getWriter()).writeStartElement("p:txStyles");
        // The prefixes are declared once on the root so that every nested style element can use
        // the a: and p: names.
        getWriter().writeAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
        getWriter().writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        getWriter().writeAttribute("xmlns", "p", null, "http://schemas.openxmlformats.org/presentationml/2006/main");

        if (textStyles.getTitleStyle() != null)
        { //<p:titleStyle>
            textStyles.getTitleStyle().write("p", getWriter(), "titleStyle");
        } //</p:titleStyle>

        if (textStyles.getBodyStyle() != null)
        { //<p:bodyStyle>
            textStyles.getBodyStyle().write("p", getWriter(), "bodyStyle");
        } //</p:bodyStyle>

        if (textStyles.getOtherStyle() != null)
        { //<p:otherStyle>
            textStyles.getOtherStyle().write("p", getWriter(), "otherStyle");
        } //</p:otherStyle>

        if (textStyles.getExtensionList() != null)
        { //<p:extLst>
            textStyles.getExtensionList().write("p", getWriter(), "extLst");
        } //</p:extLst>

        // Closes p:txStyles before endWriting so the document is complete when the writer
        // finishes.
        getWriter().writeEndElement();
        endWriting();

        
    }

}
