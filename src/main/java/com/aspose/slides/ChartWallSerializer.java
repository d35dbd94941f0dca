/*
 * Moves chart wall settings between the IChartWall model and a SurfaceElement. writeWall skips
 * walls for which hasContent finds nothing. Otherwise it creates the element, writes thickness and
 * the stored picture options, and sets a pictureFormat child for a picture type. It ends by
 * writing the fill format and the extension list. readWall does the reverse, keeping picture
 * options and extension list in ChartWallOptions so a later write reproduces them.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.FillModeType;
import com.aspose.slides.internal.odf.SurfaceElement;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;

public class ChartWallSerializer {
    static void writeWall(IChartWall wall, SurfaceElement.Creator parent, PartRegistry packages) {
        // A wall with thickness 0 or less, no format and picture type -1 adds no element to the
        // parent.
        if (!hasContent(wall)) {
            return;
        }

        SurfaceElement wallElement = parent.create();
        ChartWallOptions options = ((ChartWall) wall).getWallOptions();

        wallElement.getThicknessAdder().add().setValue(wall.getThickness());
        // Stored options go in first, so the pictureFormat edit below works on their document when
        // they exist.
        wallElement.getPictureOptionsSetter().set(options.getFormatData());
        if (wall.getPictureType() != -1) {
            // Without stored options a new document is built whose root is an empty pictureOptions
            // element in the chart namespace.
            if (wallElement.getPictureOptions() == null) {
                wallElement.getPictureOptionsAdder().add();
                wallElement.getPictureOptions().setDocument(new XmlDocument());
                wallElement.getPictureOptions().getDocument().appendChild(wallElement.getPictureOptions().getDocument().createElement("c", "pictureOptions", "http://schemas.openxmlformats.org/drawingml/2006/chart"));
            }

            // An existing pictureFormat child is reused, so repeated writes update one val
            // attribute instead of adding further children.
            XmlElement pictureType = (XmlElement) XmlSelector.findChild(wallElement.getPictureOptions().getDocument().getDocumentElement(), "pictureFormat", "http://schemas.openxmlformats.org/drawingml/2006/chart");
            if (pictureType == null) {
                pictureType = wallElement.getPictureOptions().getDocument().createElement("c", "pictureFormat", "http://schemas.openxmlformats.org/drawingml/2006/chart");
                wallElement.getPictureOptions().getDocument().getDocumentElement().appendChild(pictureType);
            }

            pictureType.setAttribute("val", FillModeType.format(wall.getPictureType()));
        }

        ChartFormatUtil.writeFormat(wall.getFormat(), wallElement.getSpPrAdder(), packages, null, false);
        wallElement.getExtLstSetter().set(options.getExtraOptions());
    }

    static void readWall(IChartWall wall, SurfaceElement element, PresentationResources packages) {
        if (element == null) {
            return;
        }

        ChartWallOptions options = ((ChartWall) wall).getWallOptions();
        if (element.getThickness() != null) {
            wall.setThickness((int)((long)element.getThickness().getValue() & 4294967295L));
        }

        if (element.getPictureOptions() != null) {
            options.setFormatData(element.getPictureOptions());
            XmlElement pictureType = (XmlElement) XmlSelector.findChild(element.getPictureOptions().getDocument().getDocumentElement(), "pictureFormat", "http://schemas.openxmlformats.org/drawingml/2006/chart");
            if (pictureType != null) {
                String typeStr = pictureType.getAttribute("val");
                // A missing or empty val attribute leaves the wall's picture type unchanged.
                if (typeStr != null && !"".equals(typeStr)) {
                    wall.setPictureType(FillModeType.names.parse(typeStr));
                }
            }
        }

        // Format and extension list are read even when thickness and picture options are absent.
        ChartFormatUtil.readFormat(wall.getFormat(), element.getSpPr(), packages);
        options.setExtraOptions(element.getExtLst());
    }

    static boolean hasContent(IChartWall item) {
        return item.getThickness() > 0 || ChartFormatUtil.hasFormat(item.getFormat(), null) || item.getPictureType() != -1;
    }
}
