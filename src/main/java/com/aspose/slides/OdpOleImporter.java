/*
 * Rebuilds PowerPoint OLE object frames on a slide from ODF draw elements, the reverse of
 * OdpOleExporter. importObjectFrame handles an object element whose href names an embedded ODF
 * sub-document: extractEmbeddedPackage gathers the package parts under that path into a new zip
 * and guesses a class id from its content.xml. importOleObjectFrame handles draw objects that
 * carry inline Base64 data or an href to either an embedded object part or an external link. Both
 * place the frame at the SVG position and size of the frame element and attach any image child as
 * the substitute picture. The PresentationImageLoader supplies package parts, image lookup and
 * warnings.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.PathNormalizer;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.odf.DrawObject;
import com.aspose.slides.internal.odf.FileEntryElement;
import com.aspose.slides.internal.odf.ImageElement2;
import com.aspose.slides.internal.odf.ObjectElementData;
import com.aspose.slides.internal.odf.OdfFrameElement2;
import com.aspose.slides.internal.opc.OdfPackageBuilder;
import com.aspose.slides.internal.opc.PackagePart;
import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.internal.util.MetafileHelper;
import com.aspose.slides.internal.zip.ZipArchive;
import com.aspose.slides.internal.zip.ZipFormatException;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Uri;
import com.aspose.slides.ms.System.Xml.XmlDocument;

/**
 * Реализует расширенное извлечение
 */
public class OdpOleImporter
{
    /**
     Функция отображения OLE встраиваний в Microsoft PowerPoint/OpenOffice Impress.
     
     @param shapes Коллекция фигур слайда PowerPoint.
     @param frameElement Фрейм ODF
     @param objectElement Обьект ODF
     @param imageLoader Интерфейс загрузки изображений
     @return Возвращает figure рисунка PowerPoint.
    */
    public static OleObjectFrame importObjectFrame(ShapeCollection shapes, OdfFrameElement2 frameElement, ObjectElementData objectElement, PresentationImageLoader imageLoader)
    {
        if (shapes == null) { throw new ArgumentNullException("shapes"); }
        
        if (objectElement == null) { throw new ArgumentNullException("objectElement"); }
        
        // The geometry is computed before branching, so the embedded and the linked paths place
        // the frame the same way.
        GeometryMath geom = OdpHelpers.createFrameGeometry(frameElement.getSvgX(), frameElement.getSvgY(), frameElement.getSvgWidth(), frameElement.getSvgHeight()).getGeometry();
        if (OdpHelpers.hasText(objectElement.getHref()))
        {
            // Hrefs beginning with "./Object" are treated as embedded sub-documents inside this
            // package; any other href is stored as an external link.
            if (StringExtensions.startsWith(objectElement.getHref(), "./Object"))
            {
                Guid clsid = Guid.Empty.Clone();
                // The one-element array acts as an out parameter for the class id detected during
                // extraction.
                Guid[] clsids = new Guid[] { clsid };
                // Every "./" is turned into "/" so the href matches package part names, e.g.
                // "./Object 1" becomes "/Object 1".
                byte[] data = extractEmbeddedPackage(StringExtensions.replace(objectElement.getHref(), "./", "/"), shapes, imageLoader, clsids);
                clsids[0].Assign(clsid);
                OleObjectFrame oleFrame;
                // A null package falls through to the final return null, so no shape is added for
                // this element.
                if (data != null)
                {
                    // A recognised ODF document type gets a frame whose ProgID comes from the
                    // class id and whose object data is built by OleClassRegistry. Otherwise the
                    // zip is wrapped as a generic "package" object.
                    if (Guid.isNotEqual(clsid, Guid.Empty))
                    {
                        oleFrame = shapes.addEmptyOleObjectFrame();
                        oleFrame.setFrame(new ShapeFrame(geom.getX(), geom.getY(), geom.getWidth(), geom.getHeight(), (byte)0, (byte)0, 0.00f));
                        oleFrame.setObjectProgId(progIdFromClassId(clsid.Clone()));
                        oleFrame.setObjectData(OleClassRegistry.createObjectData(data, oleFrame.getObjectProgId(), clsid.Clone()));
                    }
                    else
                    {
                        
						OleEmbeddedDataInfo embeddedDataInfo = new  OleEmbeddedDataInfo(data, "package");
                        oleFrame = (OleObjectFrame)shapes.addOleObjectFrame(geom.getX(), geom.getY(), geom.getWidth(), geom.getHeight(), embeddedDataInfo);
                    }
                    
                    // In both branches the raw zip bytes are also kept as the frame's embedded
                    // file data.
                    oleFrame.setEmbeddedFileData(data);
                    
                    oleFrame.setObjectLink(false);
                    ImageElement2 imageElement = OdpHelpers.findChild(ImageElement2.class, "image", frameElement.getChildren());
                    if (imageElement != null)
                    {
                        applyImageSubstitute(oleFrame, imageElement, imageLoader);
                    }
                    
                    return oleFrame;
                }
            }
            else
            {
                // A link target creates an empty frame with the same geometry and stores the link
                // path as set by setLinkPath.
                OleObjectFrame oleFrame = shapes.addEmptyOleObjectFrame();
                oleFrame.setFrame(new ShapeFrame(geom.getX(), geom.getY(), geom.getWidth(), geom.getHeight(), (byte)0, (byte)0, 0.00f));
                setLinkPath(objectElement.getHref(), oleFrame);
                
                oleFrame.setObjectLink(true);
                return oleFrame;
            }
        }
        
        return null;
    }
    
    /**
     Функция отображения OLE встраиваний в Microsoft PowerPoint/OpenOffice Impress.
     
     @param shapes Коллекция фигур слайда PowerPoint.
     @param frameElement Фрейм ODF
     @param oleObjectElement Обьект ODF
     @param imageLoader Интерфейс загрузки изображений
     @return Возвращает figure рисунка PowerPoint.
    */
    public static OleObjectFrame importOleObjectFrame(ShapeCollection shapes, OdfFrameElement2 frameElement, DrawObject oleObjectElement, PresentationImageLoader imageLoader)
    {
        if (shapes == null) { throw new ArgumentNullException("shapes"); }
        
        if (oleObjectElement == null) { throw new ArgumentNullException("oleObjectElement"); }
        
        GeometryMath geometry = OdpHelpers.createFrameGeometry(frameElement.getSvgX(), frameElement.getSvgY(), frameElement.getSvgWidth(), frameElement.getSvgHeight()).getGeometry();
        OleObjectFrame oleFrame = null;
        // Inline Base64 data takes precedence over an href. If neither has text, no frame is
        // created and null is returned.
        if (OdpHelpers.hasText(oleObjectElement.getBinaryData()))
        {
            oleFrame = shapes.addEmptyOleObjectFrame();
            oleFrame.setFrame(new ShapeFrame(geometry.getX(), geometry.getY(), geometry.getWidth(), geometry.getHeight(), (byte)0, (byte)0, 0.00f));
            oleFrame.setObjectLink(false);
            Guid clsid = Guid.Empty.Clone();
            // A class id, when present, sets the ProgID before the object data is applied, because
            // applyObjectData uses that ProgID to look up the label and extension. An unrecognised
            // id maps to "package".
            if (oleObjectElement.getClassId() != null)
            {
                clsid = new Guid(oleObjectElement.getClassId());
                oleFrame.setObjectProgId(progIdFromClassId(clsid.Clone()));
            }
            
            // Invalid Base64 fails before applyObjectData runs, so the frame stays in the
            // collection without object data and only a warning is emitted.
            try
            {
                applyObjectData(Convert.fromBase64String(oleObjectElement.getBinaryData()), oleFrame, imageLoader);
            }
            catch (FormatException e)
            {
                imageLoader.emitWarning(StringExtensions.format("Embedded OLE-object binary data is not valid."), 1);
            }
        }
        else if (OdpHelpers.hasText(oleObjectElement.getHref()))
        {
            oleFrame = shapes.addEmptyOleObjectFrame();
            oleFrame.setFrame(new ShapeFrame(geometry.getX(), geometry.getY(), geometry.getWidth(), geometry.getHeight(), (byte)0, (byte)0, 0.00f));
            Guid clsid = Guid.Empty.Clone();
            if (oleObjectElement.getClassId() != null)
            {
                clsid = new Guid(oleObjectElement.getClassId());
                oleFrame.setObjectProgId(progIdFromClassId(clsid.Clone()));
            }
            
            // Both the "./Object…" and "Object…" forms count as embedded, because
            // loadEmbeddedObject strips "./" before matching part names.
            if (StringExtensions.startsWith(oleObjectElement.getHref(), "./Object") || StringExtensions.startsWith(oleObjectElement.getHref(), "Object"))
            {
                loadEmbeddedObject(oleObjectElement.getHref(), oleFrame, clsid.Clone(), imageLoader);
                oleFrame.setObjectLink(false);
            }
            else
            {
                setLinkPath(oleObjectElement.getHref(), oleFrame);
                oleFrame.setObjectLink(true);
            }
            
            // An actuate code of 0 turns off automatic update; any other code leaves the frame's
            // existing setting.
            if (oleObjectElement.getActuate() == 0)
            {
                oleFrame.updateAutomatic = false;
            }
        }
        
        // The substitute image is looked up for a frame made by either branch above.
        if (oleFrame != null)
        {
            ImageElement2 imageElement = OdpHelpers.findChild(ImageElement2.class, "image", frameElement.getChildren());
            if (imageElement != null)
            {
                applyImageSubstitute(oleFrame, imageElement, imageLoader);
            }
        }
        
        return oleFrame;
    }
    
    /**
     * Known class ids map to their lower-case ProgID and Guid.Empty maps to an empty string. Any
     * other id maps to "package".
     */
    private static String progIdFromClassId(Guid clsid)
    {
        if (Guid.isEqual(Guid.Empty, clsid))
        {
            return StringExtensions.Empty;
        }
        
        if (Guid.isEqual(clsid, new Guid("D3E34B21-9D75-101A-8c3d-00aa001a1652")))
        {
            return "paint.picture";
        }
        else if (Guid.isEqual(clsid, new Guid("00020820-0000-0000-C000-000000000046")))
        {
            return "excel.sheet.8";
        }
        else if (Guid.isEqual(clsid, new Guid("00020821-0000-0000-C000-000000000046")))
        {
            return "excel.chart.8";
        }
        else if (Guid.isEqual(clsid, new Guid("00020830-0000-0000-C000-000000000046")))
        {
            return "excel.sheet.12";
        }
        else if (Guid.isEqual(clsid, new Guid("00020832-0000-0000-C000-000000000046")))
        {
            return "excel.sheetmacroenabled.12";
        }
        else if (Guid.isEqual(clsid, new Guid("00020833-0000-0000-C000-000000000046")))
        {
            return "excel.sheetbinarymacroenabled.12";
        }
        else if (Guid.isEqual(clsid, new Guid("00020906-0000-0000-C000-000000000046")))
        {
            return "word.document.8";
        }
        else if (Guid.isEqual(clsid, new Guid("F4754C9B-64F5-4B40-8AF4-679732AC0607")))
        {
            return "word.document.12";
        }
        else if (Guid.isEqual(clsid, new Guid("CF4F55F4-8F87-4D47-80BB-5808164BB3F8")))
        {
            return "powerpoint.show.12";
        }
        else if (Guid.isEqual(clsid, new Guid("64818D10-4F9B-11CF-86EA-00AA00B929E8")))
        {
            return "powerpoint.show.8";
        }
        else if (Guid.isEqual(clsid, new Guid("048EB43E-2059-422F-95E0-557DA96038AF")))
        {
            return "powerpoint.slide.12";
        }
        else if (Guid.isEqual(clsid, new Guid("1B261B22-AC6A-4E68-A870-AB5080E8687B")))
        {
            return "word.opendocumenttext.12";
        }
        else if (Guid.isEqual(clsid, new Guid("EABCECDB-CC1C-4A6F-B4E3-7F888A5ADFC8")))
        {
            return "excel.opendocumentspreadsheet.12";
        }
        else if (Guid.isEqual(clsid, new Guid("C282417B-2662-44B8-8A94-3BFF61C50900")))
        {
            return "powerpoint.opendocumentpresentation.12";
        }
        else if (Guid.isEqual(clsid, new Guid("11943940-36DE-11CF-953E-00C0A84029E9")))
        {
            return "msphotoed.3";
        }
        else
        {
            return "package";
        }
    }
    
    /**
     * Takes the substitute picture from inline Base64 first, then from the href looked up among
     * the loader's images. Decoding or adding failures go to ExceptionHandler.handle; if that
     * returns, the image is still null and the href is tried.
     */
    private static void applyImageSubstitute(OleObjectFrame oleFrame, ImageElement2 imageElement, PresentationImageLoader imageLoader)
    {
        IPPImage image = null;
        
        if (OdpHelpers.hasText(imageElement.getBinaryData()))
        {
            try
            {
                byte[] imageData = Convert.fromBase64String(imageElement.getBinaryData());
                // Empty decoded data adds no image, so the href fallback is used.
                if (imageData != null && imageData.length > 0)
                {
                    image = imageLoader.getPresentation().getImages().addImage(imageData);
                }
            }
            catch (RuntimeException e2)
            {
                ExceptionHandler.handle(e2);
            }
        }
        
        if (image == null && OdpHelpers.hasText(imageElement.getHref()))
        {
            image = imageLoader.findImageByName(StringExtensions.replace(imageElement.getHref(), "./", "/"));
        }
        
        if (image != null)
        {
            oleFrame.getSubstitutePictureFormat().getPicture().setImage(image);
            PPImage img = (PPImage)image;
            // For an icon-style frame showing a vector image, the title is read from the WMF or
            // EMF metafile and stored with the image hash. Any other content type leaves the title
            // empty.
            if (oleFrame.isObjectIcon() && img != null && img.isVectorImage())
            {
                String ttl = "";
                if ("image/x-wmf".equals(img.getContentType()))
                {
                    String[] title = new String[] { ttl };
                    MetafileHelper.extractWmfTitle(img.getBinaryData(), title);
                    ttl = title[0];
                }
                else if ("image/x-emf".equals(img.getContentType()))
                {
                    String[] title = new String[] { ttl };
                    MetafileHelper.extractEmfTitle(img.getBinaryData(), title);
                    ttl = title[0];
                }
                
                oleFrame.substitutePictureTitle = ttl;
                oleFrame.substituteImageHash = img.getHash();
            }
        }
    }
    
    /**
     * Stores the link as the string form of a parsed Uri once PathNormalizer.validatePath accepts
     * it. If parsing or validation throws, the raw href is kept unchanged and the exception goes
     * to ExceptionHandler.handle.
     */
    private static void setLinkPath(String linkPath, OleObjectFrame oleFrame)
    {
        try
        {
            Uri uri = new Uri(linkPath);
            PathNormalizer.validatePath(uri.getUriString());
            oleFrame.setLinkPathLong(uri.getUriString());
        }
        catch (RuntimeException e)
        {
            oleFrame.setLinkPathLong(linkPath);
            ExceptionHandler.handle(e);
        }
    }
    
    private static void loadEmbeddedObject(String href, OleObjectFrame oleFrame, Guid clsid, PresentationImageLoader imageLoader)
    {
        // Removing "./" and adding a leading "/" makes "./Object 1" and "Object 1" both become
        // "/Object 1". That name is then matched against part names case-insensitively.
        String dataName =  StringExtensions.concat("/", StringExtensions.replace(href, "./", ""));
        byte[] data = null;
        try
        {
            List.Enumerator<PackagePart> enumerator = imageLoader.getImageKeys().iterator();
            try
            {
                while (enumerator.hasNext())
                {
                    PackagePart part = enumerator.next();
                    if (!StringExtensions.equalsIgnoreCase(part.getName(), dataName))
                    {
                        continue;
                    }
                    
                    data = part.getBytes();
                    
                    // The embedded file name drops "/Object " from the part name: "/Object 1"
                    // gives "/ppt/embeddings/oleObject1.bin".
                    oleFrame.setEmbeddedFileName(StringExtensions.concat("/ppt/embeddings", "/oleObject", StringExtensions.replace(dataName, "/Object ", ""), ".bin"));
                    break;
                }
            }
            finally
            {
                // The enumerator is disposed whether or not a match was found.
                if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
                {
                    enumerator.dispose();
                }
            }
            
            if (data == null)
            {
                // A missing part only warns and returns, leaving the frame without object data.
                imageLoader.emitWarning(StringExtensions.format("Embedded OLE-object data not found: {0}", dataName), 1);
                return;
            }
        }
        catch (ZipFormatException e)
        {
            // A zip format error while reading the parts marks the frame as corrupted and stops
            // before any data is applied.
            imageLoader.emitWarning(StringExtensions.format("Embedded OLE-object is corrupted: {0}", dataName), 1);
            oleFrame.getOleFrameProperties().setCorrupted(true);
            return;
        }
        
        applyObjectData(data, oleFrame, imageLoader);
    }
    
    /**
     * Stores the raw bytes as object data, then lets OleObjectSerializer try to extract native
     * data from a stream over them. If that reports failure, the label and extension come from the
     * registry entry for the normalised ProgID, when one exists.
     */
    private static void applyObjectData(byte[] data, OleObjectFrame oleFrame, PresentationImageLoader imageLoader)
    {
        oleFrame.setObjectData(data);
        MemoryStream stream = new MemoryStream(data);
        try
        {
            if (!OleObjectSerializer.extractOleNativeData(stream, oleFrame, imageLoader))
            {
                String key = StringExtensions.normalizeKey(oleFrame.getObjectProgId());
				if(OleClassRegistry.getKnownClasses().containsKey(key))
				{
                oleFrame.setEmbeddedFileLabel(((OleClassInfo)OleClassRegistry.getKnownClasses().get_Item(key)).getClassName());
                oleFrame.setEmbeddedFileExtension(((OleClassInfo)OleClassRegistry.getKnownClasses().get_Item(key)).getName());
			}
            }
        }
        finally
        {
			if(stream != null)
			stream.dispose();
        }
        
        // The embedded data info is rebuilt from whatever embedded file data and extension the
        // frame holds now, whichever step set them.
        oleFrame.assignEmbeddedData(new OleEmbeddedDataInfo(oleFrame.getEmbeddedFileData(), oleFrame.getEmbeddedFileExtension()));
    }
    
    /**
     * Parses content.xml and sets the out class id from the first office body element found,
     * checking text, then spreadsheet, then presentation. Returns whether the root element has
     * child nodes. Any runtime failure is handed to ExceptionHandler.handle and counts as false.
     */
    private static boolean detectOdfDocumentType(PackagePart part, Guid[] clsid)
    {
        try
        {
            ByteSource stream = part.loadData();
            try
            {
                XmlDocument dom = new XmlDocument();
                // A null resolver stops the parser from fetching external entities or DTDs that
                // the document references.
                dom.setXmlResolver(null);
                dom.load(stream);
                if (dom.getElementsByTagName("office:text").getCount() > 0)
                {
                    clsid[0] = new Guid("1B261B22-AC6A-4E68-A870-AB5080E8687B");
                }
                else if (dom.getElementsByTagName("office:spreadsheet").getCount() > 0)
                {
                    clsid[0] = new Guid("EABCECDB-CC1C-4A6F-B4E3-7F888A5ADFC8");
                }
                else if (dom.getElementsByTagName("office:presentation").getCount() > 0)
                {
                    clsid[0] = new Guid("C282417B-2662-44B8-8A94-3BFF61C50900");
                }
                else
                {
                    Guid.Empty.Assign(clsid[0]);
                }
                
                return dom.getDocumentElement().hasChildNodes();
            }
            finally
            {
                if (stream != null)
                {
                    stream.dispose();
                }
            }
        }
        catch (RuntimeException e)
        {
            ExceptionHandler.handle(e);
            Guid.Empty.Assign(clsid[0]);
            return false;
        }
    }
    
    /**
     * Copies each package part whose name starts with href plus "/" into a new ODF package, with
     * the href prefix removed. It then writes a manifest listing those parts and returns the
     * zipped bytes.
     */
    private static byte[] extractEmbeddedPackage(String href, ShapeCollection shapes, PresentationImageLoader imageLoader, Guid[] clsid)
    {
        Guid.Empty.Assign(clsid[0]);
        OdfPackageBuilder packageBuilder = new OdfPackageBuilder();
        List<FileEntryElement> mediaTypeEntries = new List<FileEntryElement> ();
        List.Enumerator<PackagePart> enumerator = imageLoader.getImageKeys().iterator();
        boolean contentExists = false;
        // The trailing slash keeps "/Object 1" from also matching parts of "/Object 10".
        String hrefPrefix = StringExtensions.endsWith(href, "/") ? href : StringExtensions.concat(href, "/");
        
        try
        {
            while (enumerator.hasNext())
            {
                PackagePart part = enumerator.next();
                if (StringExtensions.startsWith(part.getName(), hrefPrefix))
                {
                    if (StringExtensions.endsWith(part.getName(), "content.xml"))
                    {
                        contentExists = detectOdfDocumentType(part, clsid);
                    }
                    
                    // Parts are checked in enumeration order. Any matching part reached while
                    // contentExists is false makes the whole extraction return null, so
                    // content.xml must come before every other matching part and must have a
                    // non-empty root.
                    if (!contentExists)
                    {
                        return null;
                    }
                    
                    // Removing href turns "/Object 1/content.xml" into "/content.xml".
                    String strippedName = StringExtensions.replace(part.getName(), href, "");
                    packageBuilder.addPartWithData(strippedName, part.getMediaType(), part.getBytes());
                    FileEntryElement entry = new FileEntryElement();
                    // The manifest entry uses the stored part's stripped name without its leading
                    // '/', so "/styles.xml" is listed as "styles.xml".
                    entry.setFullPath(StringExtensions.trimStart(strippedName, '/'));
                    entry.setMediaType(part.getMediaType());
                    mediaTypeEntries.addItem(entry);
                }
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }
        
        // The manifest part is added after all copied parts. It is written from the collected
        // entries, with no export context.
        PackagePart manifestPart = packageBuilder.addPart("/META-INF/manifest.xml", "text/xml");
        OdpManifest manifest = new OdpManifest(manifestPart, (OdpExportContext)null, (IGenericList)mediaTypeEntries);
        manifest.writeManifest((Presentation)shapes.getParentGroup().getPresentation(), false);
        ZipArchive archive = new ZipArchive();
        try
        {
            packageBuilder.writeToArchive(archive);
			MemoryStream stm = new MemoryStream();
            try
            {
                archive.writeTo(stm);
                // The stream is rewound before its full contents are copied out as the returned
                // byte array.
                stm.setPosition(0);
                return stm.toArray();
            }
            finally
            {
				if(stm != null)
                stm.dispose();
            }
        }
        finally
        {
			if(archive != null)
            archive.dispose();
        }
    }
}
