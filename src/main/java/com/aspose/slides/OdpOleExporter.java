/*
 * Writes one PowerPoint OLE object frame into an ODF frame element, either inlining the object and
 * its substitute picture as Base64 or pointing to them by href. exportOleObjectFrame first looks
 * up a class id for the frame's ProgID through classIdFromProgId and writes it on the draw object.
 * It then branches on the export context's suppress-output flag. The "object-ole" and "image"
 * child elements it fills are both fetched through the frame element's object factory.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.odf.DrawObject;
import com.aspose.slides.internal.odf.ImageElement2;
import com.aspose.slides.internal.odf.OdfFrameElement2;
import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringExtensions;

/**
 Реализует расширенный экспорт
*/
public class OdpOleExporter
{
    /**
     * Maps a ProgID to a fixed class id by comparing its lower-cased form, case-insensitively,
     * against a table of known names. Null or empty input and any unknown name give Guid.Empty.
     * For example "Excel.Sheet.8" lowercases to "excel.sheet.8" and matches the second branch. The
     * table matches progIdFromClassId in OdpOleImporter entry for entry, so a new entry here needs
     * its counterpart there for round trips.
     */
    private static Guid classIdFromProgId(String progId)
    {
        if (StringExtensions.isNullOrEmpty(progId))
        {
            return Guid.Empty;
        }
        
        // The result stays empty when none of the branches below matches.
        Guid clsid = Guid.Empty.Clone();
        
        if (StringExtensions.equalsIgnoreCase(StringExtensions.toLowerCase(progId), "paint.picture"))
        {
            clsid = new Guid("D3E34B21-9D75-101A-8c3d-00aa001a1652");
        }
        else if (StringExtensions.equalsIgnoreCase(StringExtensions.toLowerCase(progId), "excel.sheet.8"))
        {
            clsid = new Guid("00020820-0000-0000-C000-000000000046");
        }
        else if (StringExtensions.equalsIgnoreCase(StringExtensions.toLowerCase(progId), "excel.chart.8"))
        {
            clsid = new Guid("00020821-0000-0000-C000-000000000046");
        }
        else if (StringExtensions.equalsIgnoreCase(StringExtensions.toLowerCase(progId), "excel.sheet.12"))
        {
            clsid = new Guid("00020830-0000-0000-C000-000000000046");
        }
        else if (StringExtensions.equalsIgnoreCase(StringExtensions.toLowerCase(progId), "excel.sheetmacroenabled.12"))
        {
            clsid = new Guid("00020832-0000-0000-C000-000000000046");
        }
        else if (StringExtensions.equalsIgnoreCase(StringExtensions.toLowerCase(progId), "excel.sheetbinarymacroenabled.12"))
        {
            clsid = new Guid("00020833-0000-0000-C000-000000000046");
        }
        else if (StringExtensions.equalsIgnoreCase(StringExtensions.toLowerCase(progId), "word.document.8"))
        {
            clsid = new Guid("00020906-0000-0000-C000-000000000046");
        }
        else if (StringExtensions.equalsIgnoreCase(StringExtensions.toLowerCase(progId), "word.document.12"))
        {
            clsid = new Guid("F4754C9B-64F5-4B40-8AF4-679732AC0607");
        }
        else if (StringExtensions.equalsIgnoreCase(StringExtensions.toLowerCase(progId), "powerpoint.show.12"))
        {
            clsid = new Guid("CF4F55F4-8F87-4D47-80BB-5808164BB3F8");
        }
        else if (StringExtensions.equalsIgnoreCase(StringExtensions.toLowerCase(progId), "powerpoint.show.8"))
        {
            clsid = new Guid("64818D10-4F9B-11CF-86EA-00AA00B929E8");
        }
        else if (StringExtensions.equalsIgnoreCase(StringExtensions.toLowerCase(progId), "powerpoint.slide.12"))
        {
            clsid = new Guid("048EB43E-2059-422F-95E0-557DA96038AF");
        }
        else if (StringExtensions.equalsIgnoreCase(StringExtensions.toLowerCase(progId), "word.opendocumenttext.12"))
        {
            clsid = new Guid("1B261B22-AC6A-4E68-A870-AB5080E8687B");
        }
        else if (StringExtensions.equalsIgnoreCase(StringExtensions.toLowerCase(progId), "excel.opendocumentspreadsheet.12"))
        {
            clsid = new Guid("EABCECDB-CC1C-4A6F-B4E3-7F888A5ADFC8");
        }
        else if (StringExtensions.equalsIgnoreCase(StringExtensions.toLowerCase(progId), "powerpoint.opendocumentpresentation.12"))
        {
            clsid = new Guid("C282417B-2662-44B8-8A94-3BFF61C50900");
        }
        else if (StringExtensions.equalsIgnoreCase(StringExtensions.toLowerCase(progId), "msphotoed.3"))
        {
            clsid = new Guid("11943940-36DE-11CF-953E-00C0A84029E9");
        }
        
        return clsid;
    }
    
    public static void exportOleObjectFrame(OleObjectFrame oleFrame, OdfFrameElement2 frameElement, OdpExportContext exportContext)
    {
        if (oleFrame == null)
        {
            throw new ArgumentNullException("oleFrame");
        }
        
        if (frameElement == null)
        {
            throw new ArgumentNullException("frameElement");
        }
        
        DrawObject drawObject = (DrawObject)frameElement.getFrameObjectFactory().getChildElement("object-ole").getElement();
        Guid clsid = classIdFromProgId(oleFrame.getObjectProgId()).Clone();
        
        // An unknown or missing ProgID yields Guid.Empty, and then no class id attribute is
        // written at all.
        if (Guid.isNotEqual(clsid, Guid.Empty))
        {
            // The class id is written in its upper-case text form.
            drawObject.setClassId(StringExtensions.toUpperCase(clsid.toString()));
        }
        
        // With output suppressed, the object bytes and the picture go inline as Base64 in the XML
        // instead of the href paths used in the other branch.
        if (exportContext.getSuppressOutput())
        {
            drawObject.setBinaryData(Convert.toBase64String(oleFrame.getObjectData()));
            ISlidesPicture picture = oleFrame.getSubstitutePictureFormat().getPicture();
            // A picture that is only linked (it has a long link path but no image) is first loaded
            // from that path through the presentation's image collection. The loaded image stays
            // on the picture, so it can be inlined below.
            if (!StringExtensions.isNullOrEmpty(picture.getLinkPathLong()) && picture.getImage() == null)
            {
                picture.setImage(((ImageCollection)picture.getPresentation().getImages()).loadImageFromUri(picture.getLinkPathLong(), null));
            }
            // If there is still no image, no image child element is filled and only the object
            // data is inlined.
            if (picture.getImage() != null)
            {
                ImageElement2 imageElement = (ImageElement2)frameElement.getFrameObjectFactory().getChildElement("image").getElement();
                imageElement.setBinaryData(Convert.toBase64String(picture.getImage().getBinaryData()));
            }
        }
        else
        {
            // Outside suppressed mode the draw object refers to its data by href, and type,
            // actuate and show are set as numeric codes on the element.
            drawObject.setType(1);
            // Actuate is set only when the frame updates automatically; the importer turns
            // updateAutomatic off when it reads actuate 0.
            if (oleFrame.updateAutomatic)
            {
                drawObject.setActuate(1);
            }
            
            // Linked objects keep their external path, encoded through
            // ExceptionHandler.encodeLinkPath. Embedded objects get a package path from the export
            // context for their object data, plus the show code.
            if (oleFrame.isObjectLink())
            {
                drawObject.setHref(ExceptionHandler.encodeLinkPath(oleFrame.getLinkPathLong()));
            }
            else
            {
                drawObject.setHref(exportContext.getOleObjectPath(oleFrame.getObjectData()));
                drawObject.setShow(1);
            }
            
            // When the substitute picture has an image, the context supplies its replacement path,
            // and the image element references it by href with the same actuate and show codes as
            // the object.
            PPImage image = (PPImage)oleFrame.getSubstitutePictureFormat().getPicture().getImage();
            if (image != null)
            {
                
                ImageElement2 imageElement = (ImageElement2)frameElement.getFrameObjectFactory().getChildElement("image").getElement();
                imageElement.setHref( exportContext.getObjectReplacementPath(image));
                imageElement.setActuate(1);
                imageElement.setShow(1);
            }
        }
    }
}
