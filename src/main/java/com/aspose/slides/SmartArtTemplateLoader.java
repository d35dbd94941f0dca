/*
 * Replaces one section of an existing SmartArt's context with a built-in template chosen by a
 * numeric type. The class offers four public entry points, one each for the data model, layout,
 * quick style and colors. Each one fetches the template string from a static template set and
 * throws ArgumentException when there is none. It then clears the matching context field and wraps
 * the string in a temporary package part inside a fresh part set. Finally, it runs the same
 * serializer that readSmartArt uses for that part type.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentException;

public class SmartArtTemplateLoader {
    /**
     * These four template sets are static and shared by every call and thread. Each entry point
     * reads from exactly one of them.
     */
    private static ListElement smartArtDataModelLoader = new ListElement();
    private static LayoutTemplateSet smartArtLayoutLoader = new LayoutTemplateSet();
    private static QuickStyleTemplateSet quickStyleLoader = new QuickStyleTemplateSet();
    private static ColorsTemplateSet colorsLoader = new ColorsTemplateSet();

    /**
     * The string returned by a template set becomes the part's content, encoded with
     * Encoding.getDefault(). The part name is built under /ppt/diagrams/, so "tempDataPart" gives
     * "/ppt/diagrams/tempDataPart.xml".
     */
    private static com.aspose.slides.internal.opc.PackagePart2 createTempPart(com.aspose.slides.internal.opc.PresentationPartSet presentation, String partName, String fileUri,
            com.aspose.slides.internal.opc.MediaTypeBase mediaType) {
        return presentation.createPart(
                com.aspose.slides.ms.System.StringUtil.concat("/ppt/diagrams/", partName, ".xml"), null, mediaType,
                com.aspose.slides.internal.encoding.Encoding.getDefault().getBytes(fileUri));
    }

    /**
     * Only the formatting field is cleared and reloaded. The layout, style and colors are left as
     * they are.
     */
    public static void applyDataModel(ISmartArt smartArt, int layoutType) {
        String fileUri = smartArtDataModelLoader.getTemplate(layoutType);

        // A layout type with no data model template fails before the context is touched, so the
        // SmartArt keeps its current model.
        if (fileUri == null) {
            throw new ArgumentException(
                    com.aspose.slides.ms.System.StringUtil.format(
                            "SmartArt data model for layoutType {0} does not exist",
                            com.aspose.slides.ms.System.EnumHelper.getName(SmartArtLayoutType.class, layoutType)),
                    "layoutType");
        }

        // The cast requires the concrete SmartArt class; any other ISmartArt implementation fails
        // here with a ClassCastException.
        SmartArtContext smartArtCtx = ((SmartArt) smartArt).getSmartArtContext();

        smartArtCtx.setFormatting(null);

        // A new part set per call keeps the fixed temporary part name from colliding between
        // calls.
        com.aspose.slides.internal.opc.PresentationPartSet partSet = new com.aspose.slides.internal.opc.PresentationPartSet();

        com.aspose.slides.internal.opc.PackagePart2 part = createTempPart(partSet, "tempDataPart", fileUri,
                new com.aspose.slides.internal.opc.DiagramDataContentType());
        // A fresh PresentationResources for the SmartArt's presentation is used, so the caller's
        // relationship state is not involved.
        DataModelSerializer dataContentLoader = new DataModelSerializer(part,
                new PresentationResources(smartArt.getPresentation(), InterruptionToken.getNone()));
        dataContentLoader.readDataModel(smartArtCtx);
    }

    public static void applyQuickStyle(ISmartArt smartArt, int quickStyleType) {
        String fileUri = quickStyleLoader.getTemplate(quickStyleType);

        if (fileUri == null) {
            throw new ArgumentException(com.aspose.slides.ms.System.StringUtil.format(
                    "SmartArt style for type {0} does not exist",
                    com.aspose.slides.ms.System.EnumHelper.getName(SmartArtQuickStyleType.class, quickStyleType)), "quickStyleType");
        }

        SmartArtContext smartArtCtx = ((SmartArt) smartArt).getSmartArtContext();

        // readQuickStyle only sets the style definition when it finds a styleDef element. Clearing
        // it first means a template without one leaves null rather than the previous style.
        smartArtCtx.setStyleDefinition(null);

        com.aspose.slides.internal.opc.PresentationPartSet partSet = new com.aspose.slides.internal.opc.PresentationPartSet();

        com.aspose.slides.internal.opc.PackagePart2 part = createTempPart(partSet, "tempQuickStylePart", fileUri,
                new com.aspose.slides.internal.opc.DiagramQuickStyleContentType());
        // This local shadows the static quickStyleLoader field, so inside this method the name
        // refers to the serializer, not the template set.
        QuickStyleSerializer quickStyleLoader = new QuickStyleSerializer(part,
                new PresentationResources(smartArt.getPresentation(), InterruptionToken.getNone()));
        quickStyleLoader.readQuickStyle(smartArtCtx);
    }

    public static void applyLayoutTemplate(ISmartArt smartArt, int layoutType) {
        String fileUri = smartArtLayoutLoader.getTemplate(layoutType);

        // Checked before any change, so an unknown layout type leaves the current layout
        // definition in place.
        if (fileUri == null) {
            throw new ArgumentException(
                    com.aspose.slides.ms.System.StringUtil.format(
                            "SmartArt layout template for layoutType {0} does not exist",
                            com.aspose.slides.ms.System.EnumHelper.getName(SmartArtLayoutType.class, layoutType)),
                    "layoutType");
        }

        SmartArtContext smartArtCtx = ((SmartArt) smartArt).getSmartArtContext();

        // Only the layout definition is replaced. The data model keeps its state unless
        // applyDataModel is called as well.
        smartArtCtx.setLayoutDef(null);
        com.aspose.slides.internal.opc.PresentationPartSet partSet = new com.aspose.slides.internal.opc.PresentationPartSet();
        com.aspose.slides.internal.opc.PackagePart2 part = createTempPart(partSet, "tempLayoutPart", fileUri,
                new com.aspose.slides.internal.opc.DiagramLayoutContentType());
        LayoutSerializer layoutLoader = new LayoutSerializer(part,
                new PresentationResources(smartArt.getPresentation(), InterruptionToken.getNone()));
        layoutLoader.readLayout(smartArtCtx);
    }

    public static void applyColors(ISmartArt smartArt, int colorType) {
        String fileUri = colorsLoader.getTemplate(colorType);

        if (fileUri == null) {
            // Unlike the other three messages, this one puts quotes around the type name.
            throw new ArgumentException(
                    com.aspose.slides.ms.System.StringUtil.format(
                            "SmartArt colors template for colorType '{0}' does not exist",
                            com.aspose.slides.ms.System.EnumHelper.getName(SmartArtColorType.class, colorType)),
                    "colorType");
        }

        SmartArtContext smartArtCtx = ((SmartArt) smartArt).getSmartArtContext();

        smartArtCtx.setColorsDef(null);

        com.aspose.slides.internal.opc.PresentationPartSet partSet = new com.aspose.slides.internal.opc.PresentationPartSet();

        com.aspose.slides.internal.opc.PackagePart2 part = createTempPart(partSet, "tempColorsPart", fileUri,
                new com.aspose.slides.internal.opc.DiagramColorsContentType());
        // As in applyQuickStyle, this local shadows the static field of the same name for the rest
        // of the method.
        ColorsSerializer colorsLoader = new ColorsSerializer(part,
                new PresentationResources(smartArt.getPresentation(), InterruptionToken.getNone()));
        colorsLoader.readColors(smartArtCtx);
    }

}
