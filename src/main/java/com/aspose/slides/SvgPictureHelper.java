/*
 * Reads and writes the SVG form of a picture, which is kept as an svgBlip element inside one
 * extension of the picture's extension list. Writing stores the SVG bytes in a package part, links
 * that part through an image relationship and records the relationship id on svgBlip. Reading
 * follows svgBlip's embed reference to load the SVG part into the picture's image. Otherwise it
 * keeps a link target as the picture's embed id, which a later write turns back into a link
 * relationship.
 */
package com.aspose.slides;

import com.aspose.slides.internal.arrays.ArrayUtil;
import com.aspose.slides.internal.odf.DiagramExt;
import com.aspose.slides.internal.odf.ExtensionCollection;
import com.aspose.slides.internal.odf.ExtensionItem;
import com.aspose.slides.internal.odf.ExtensionList2;
import com.aspose.slides.internal.odf.ExtensionUtil;
import com.aspose.slides.internal.opc.ImageType;
import com.aspose.slides.internal.packaging.NumberDelegates;
import com.aspose.slides.internal.opc.PackageItemBase;
import com.aspose.slides.internal.opc.PackagePart2;
import com.aspose.slides.internal.opc.Relationship;
import com.aspose.slides.internal.opc.SvgImageType;
import com.aspose.slides.internal.runtime.RuntimeHelper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlAttribute;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlFragment;

public class SvgPictureHelper
{
    /**
     * Returns null when the extension list is missing or empty, or when no extension with this id
     * has a document element. Otherwise it returns the svgBlip element that XmlSelector finds in
     * the SVG namespace.
     */
    private static XmlElement findSvgBlip(final ExtensionCollection extensionCollection) {
        if (extensionCollection == null || extensionCollection.getExtensions().length == 0) {
            return null;
        }
        final XmlDocument findDocument = ExtensionUtil.findDocument(extensionCollection, "{96DAC541-7B7A-43D3-8B79-37D633B846F1}");
        if (findDocument == null || findDocument.getDocumentElement() == null) {
            return null;
        }
        return (XmlElement)XmlSelector.selectElement(findDocument.getDocumentElement(), "svgBlip", "http://schemas.microsoft.com/office/drawing/2016/SVG/main");
    }
    
    /**
     * Does nothing unless the picture has SVG data. The else branch below also casts the picture
     * to Picture.
     */
    public static void writeSvgImage(final ISlidesPicture slidesPicture, final PictureState pictureState, final PartRegistry partRegistry) {
        if (slidesPicture.getImage() == null || slidesPicture.getImage().getSvgImage() == null) {
            return;
        }
        String partName = null;
        // Parts are compared by raw bytes, so pictures with identical SVG data share one part.
        for (final PackagePart2 packagePart2 : partRegistry.getContext().getParts()) {
            if (RuntimeHelper.isInstanceOf(packagePart2.getContentType(), SvgImageType.class) && ArrayUtil.areEqual(packagePart2.getBytes(), slidesPicture.getImage().getSvgImage().getSvgData())) {
                partName = packagePart2.getPartName();
                break;
            }
        }
        if (partName == null) {
            // Only when no matching part exists: the new part's number comes from the registry's
            // nextPublic and fills {0} in the name pattern.
            final PackageItemBase createItem = partRegistry.getContext().createItem("/ppt/media/image{0}.svg", new NumberDelegates.NumberSource() {
                @Override
                public int nextNumber() {
                    return partRegistry.nextPublic();
                }
                
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(partRegistry) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextImageFileNumber()";
                }
            }, new SvgImageType());
            createItem.setBytes(slidesPicture.getImage().getSvgImage().getSvgData());
            partName = createItem.getName();
        }
        final Relationship orAddRelationship = partRegistry.getRelationships().getOrAddRelationship(ImageType.imageRelationshipType.getValue(), partName);
        // Created first so that findSvgBlip and getOrCreateExt always have a list to work on.
        if (pictureState.getExtensions() == null) {
            pictureState.setExtensions(new ExtensionList2());
        }
        final XmlElement svgBlip = findSvgBlip(pictureState.getExtensions());
        if (svgBlip == null) {
            // The extension's current inner XML is loaded into a fragment, and the new svgBlip is
            // appended to the fragment's first child node, so that XML must hold at least one
            // node. The fragment then replaces the extension's content.
            final ExtensionItem orCreateExt = DiagramExt.getOrCreateExt(pictureState.getExtensions(), "{96DAC541-7B7A-43D3-8B79-37D633B846F1}");
            final XmlDocument xmlDocument = new XmlDocument();
            final XmlFragment documentFragment = xmlDocument.createDocumentFragment();
            documentFragment.setInnerXml(orCreateExt.getInnerXml());
            final XmlElement xmlElement = documentFragment.getChildNodes().item(0).getOwnerDocument().createElement("asvg", "svgBlip", "http://schemas.microsoft.com/office/drawing/2016/SVG/main");
            final XmlAttribute createAttribute = xmlDocument.createAttribute("r", "embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
            createAttribute.setValue(orAddRelationship.getId());
            xmlElement.getAttributes().setNamedItem(createAttribute);
            documentFragment.getChildNodes().item(0).appendChild(xmlElement);
            orCreateExt.setContent(documentFragment.getOuterXml());
        }
        else {
            // An existing svgBlip gets its embed id refreshed only if it already has one; without
            // an embed attribute none is added.
            if (svgBlip.hasAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships")) {
                svgBlip.setAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships", orAddRelationship.getId());
            }
            final Picture picture = (Picture)slidesPicture;
            // A non-empty embed id here is a link target that readSvgImage stored. It is written
            // back as a new image relationship, whose id goes into the link attribute.
            if (!StringHelper.isNullOrEmpty(picture.getPictureState().getEmbedId())) {
                svgBlip.setAttribute("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships", partRegistry.getRelationships().addRelationship("http://schemas.openxmlformats.org/officeDocument/2006/relationships/image", picture.getPictureState().getEmbedId(), (byte)1).getId());
            }
        }
    }
    
    /**
     * Does nothing without svgBlip. embed takes priority: when that attribute exists, link is
     * never read, even if embed is empty.
     */
    public static void readSvgImage(final ISlidesPicture slidesPicture, final ExtensionCollection extensionCollection, final PresentationResources presentationResources) {
        final XmlElement svgBlip = findSvgBlip(extensionCollection);
        if (svgBlip == null) {
            return;
        }
        if (svgBlip.hasAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships")) {
            final String attribute = svgBlip.getAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
            if (attribute != null && attribute.length() > 0) {
                final Relationship findRelationship = presentationResources.getRelationships().findRelationship(attribute);
                final Relationship relationship = findRelationship;
                if (findRelationship != null && relationship.getTargetPart() != null) {
                    final Relationship relationship2 = findRelationship;
                    // Only a target part whose content type is image/svg+xml or image/svg is
                    // loaded; any other target leaves the picture unchanged.
                    if ("image/svg+xml".equals(relationship2.getTargetPart().getContentType().getContentType()) || "image/svg".equals(relationship2.getTargetPart().getContentType().getContentType())) {
                        ((Picture)slidesPicture).getPictureState().setImageHash(relationship2.getTargetPart().getBytes());
                        final SvgImage svgImage = new SvgImage(relationship2.getTargetPart().getBytes());
                        ((ImageCollection)slidesPicture.getPresentation().getImages()).removeImage(slidesPicture.getImage());
                        slidesPicture.setImage(slidesPicture.getPresentation().getImages().addImage(svgImage));
                        relationship2.getTargetPart().setDirty(true);
                    }
                }
            }
        }
        else if (svgBlip.hasAttribute("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships")) {
            // For a link, only the relationship's target string is kept, as the embed id; no bytes
            // are loaded.
            final String attribute2 = svgBlip.getAttribute("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
            if (!StringHelper.isNullOrEmpty(attribute2)) {
                final Relationship findRelationship2 = presentationResources.getRelationships().findRelationship(attribute2);
                final Relationship relationship3 = findRelationship2;
                if (findRelationship2 != null) {
                    if (!StringHelper.isNullOrEmpty(relationship3.getTarget())) {
                        ((Picture)slidesPicture).getPictureState().setEmbedId(relationship3.getTarget());
                    }
                }
            }
        }
    }
}
