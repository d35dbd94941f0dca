/*
 * Converts ActiveX controls between the in-memory IControl model and a slide's AlternateContent
 * control element, in both directions. importControl picks the choice or fallback element,
 * registers the shape id, loads control properties from the related ActiveX part, and takes the
 * substitute picture and frame from the nested picture. exportControl may create and relate a
 * numbered ActiveX part, then fills a choice element with EMU sizes and the relationship id,
 * followed by a fallback element that carries a picture with the substitute image and frame. Both
 * methods cast the control to Control, so any other IControl implementation fails with
 * ClassCastException.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.exceptions.XmlException;
import com.aspose.slides.internal.markup.OoxmlNamespaces;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.odf.AlternateContent;
import com.aspose.slides.internal.odf.BlipFillProperties;
import com.aspose.slides.internal.odf.ControlElementData;
import com.aspose.slides.internal.odf.PictureElement2;
import com.aspose.slides.internal.odf.PresetGeometry3;
import com.aspose.slides.internal.odf.ShapeProperties;
import com.aspose.slides.internal.odf.XmlTokenTypeBase;
import com.aspose.slides.internal.opc.ActiveXContentType;
import com.aspose.slides.internal.opc.PackagePart2;
import com.aspose.slides.internal.opc.PartNameTemplate;
import com.aspose.slides.internal.opc.Relationship;
import com.aspose.slides.ms.System.ArrayUtil;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

public class ActiveXControlConverter {

    /**
     * Fills an empty control from one AlternateContent entry; the size from the chosen element is
     * applied last, after the name, properties, picture and frame.
     */
    public static void importControl(IControl control, AlternateContent alternateContent, OleSerializationContext context) {
        ControlElementData controlData;
        // The choice element is used only when the VML namespace is among the known namespaces and
        // a choice exists; in every other case the fallback is read.
        if (OoxmlNamespaces.knownNamespaces.contains("urn:schemas-microsoft-com:vml") && alternateContent.getChoice() != null) {
            controlData = alternateContent.getChoice();
        } else {
            controlData = alternateContent.getFallback();
        }

        ControlGeometry shapeData = ((Control) control).getShapeData();
        PresentationResources resources = context.getResources();

        java.lang.String spid = controlData.getSpid();
        // A non-empty shape id is registered with the context so the control can later be found by
        // that id; a null or empty id skips registration.
        if (!StringUtil.isNullOrEmpty(spid)) {
            context.registerControl(spid, control);
        }

        control.setName(controlData.getName());
        shapeData.setVisible(controlData.isShowAsIcon());

        java.lang.String relId = controlData.getRelId();
        if (!StringUtil.isNullOrEmpty(relId)) {
            // The relationship id is resolved against the presentation's relationships to reach
            // the ActiveX part that holds the control's properties.
            PackagePart2 olePart = resources.getRelationships().getRelationshipById(relId).getTargetPart();
            ControlsSerializer serializer = new ControlsSerializer(olePart, resources);
            try {
                serializer.readControls(control);
            } catch (XmlException xmlException) {
                // Malformed control XML does not abort the import; it becomes a level-1 warning
                // naming the part, and the control keeps whatever was read before the failure.
                context.getResources().warn(StringUtil.concat(olePart.getName(), " is not valid ActiveX control: ", xmlException.getMessage()), 1);
            }
        }

        // The substitute picture and frame are read only when the pic element and its inner
        // picture both exist.
        if (controlData.getPic() != null && controlData.getPic().getPictureElement() != null) {
            PictureElement2 pictureData = controlData.getPic().getPictureElement();
            BlipFillProperties blipFillData = pictureData.getBlipFill();
            SubstitutePictureWriter.read(control.getSubstitutePictureFormat(), blipFillData, resources);

            ShapeProperties shapePropertiesData = pictureData.getShapeProperties();
            // The frame is built from the picture's xfrm transform only when shape properties are
            // present; otherwise the control's frame is left unset.
            if (shapePropertiesData != null) {
                GeometryBuilder geometryBuilder = new GeometryBuilder();
                Transform2DPPTXSerialization.readTransform(geometryBuilder, shapePropertiesData.getXfrm());
                control.setFrame(new ShapeFrame(geometryBuilder.getX(), geometryBuilder.getY(), geometryBuilder.getWidth(), geometryBuilder.getHeight(),
                        geometryBuilder.getRotation(), geometryBuilder.isFlipHorizontal(), geometryBuilder.isFlipVertical()));
            }
        }

        shapeData.setHeight(controlData.getHeight());
        shapeData.setWidth(controlData.getWidth());
    }

    /**
     * Writes one control as a choice element and a fallback element inside the supplied
     * AlternateContent, creating the ActiveX part first so both elements can refer to its
     * relationship id.
     */
    public static void exportControl(final IControl control, AlternateContent alternateContent, OleSerializationContextV2 context) {
        Control activeXControl = (Control) control;
        ControlGeometry shapeData = activeXControl.getShapeData();
        PartRegistry registry = context.getPartRegistry();

        Relationship olePartRel;
        // An ActiveX part is created only when the control has binary data, at least one property,
        // or a class id matching the skipped names; otherwise no relationship exists.
        if (activeXControl.getActiveXControlBinary() != null || (control.getProperties() != null && control.getProperties().getCount() > 0) || ArrayUtil.matchesAny(activeXControl.getClassIdHolder(), ArrayUtil.skippedNames)) {
            PackagePart2 olePart =
                    registry
                            .getContext()
                            .createPart("/ppt/activeX/activeX{0}.xml", new PartNameTemplate.NumberProvider() {
                                @Override
                                public int nextNumber() {
                                    // Each new part takes the next number from the registry, so
                                    // the template's placeholder yields successive activeX file
                                    // names.
                                    return registry.nextStatic();
                                }

                                @Override
                                public java.lang.String getDelegateId() {
                                    // The delegate id joins the registry's identity hash with a
                                    // fixed text, so it differs between registry instances.
                                    return System.identityHashCode(registry) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextActiveXFileNumber()";
                                }
                            },
                            new ActiveXContentType());

            ControlsSerializer controlSerializer = new ControlsSerializer(olePart, registry);
            controlSerializer.writeControls(control);
            // The relationship from the current part to the new ActiveX part supplies the id
            // written into both elements.
            olePartRel = registry.getRelationships().addRelationship(olePart);
        } else {
            olePartRel = null;
        }

        // shouldEmbedBinary returns true, so the choice element is written on every call.
        boolean embedBinary = shouldEmbedBinary();
        if (embedBinary) {
            ControlElementData controlData = alternateContent.addChoiceDelegate.invoke();

            controlData.setName(control.getName());

            // points to EMUs
            double h = shapeData.getHeight() * 12700.0;
            // At 12700 EMUs per point, a height of 20.5 points becomes 260350.0, rounded half-even
            // and then to 14 decimals.
            controlData.setHeight(TypeHelper.roundToDecimals(MathUtil.roundHalfEven(h), 14));
            double w = shapeData.getWidth() * 12700.0;
            controlData.setWidth(TypeHelper.roundToDecimals(MathUtil.roundHalfEven(w), 14));

            // The choice element needs a relationship id, so a control that produced no ActiveX
            // part stops the export here.
            if (olePartRel == null) {
                throw new NullReferenceException("ActiveX couldn\'t be empty.");
            }
            controlData.setRelId(olePartRel.getId());
            controlData.setSpid(Int32Helper.normalize(context.getShapeId(control), ""));
        }

        // Unlike the choice element, the fallback stores the shape data's height and width without
        // the EMU factor.
        ControlElementData controlData = alternateContent.addFallbackDelegate.invoke();
        controlData.setName(control.getName());
        controlData.setHeight(shapeData.getHeight());
        controlData.setWidth(shapeData.getWidth());

        controlData.setRelId(olePartRel.getId());

        //pic
        BlipFillProperties blipFillData;
        ShapeProperties shapePropertiesData;

        XmlTokenTypeBase nvPicPrData = controlData.getAddPicDelegate().invoke().nvPicPr.invoke();

        // The picture's non-visual properties get id 0 and the control's name.
        nvPicPrData.getNonVisualProps().getCNvPr().setId(0);
        nvPicPrData.getNonVisualProps().getCNvPr().setName(control.getName());
        // Locks on aspect ratio and arrowheads are set on the picture's lock element.
        nvPicPrData.getNonVisualProps().getCNvPicPr().getPicLocksDelegate().invoke().setNoChangeAspect(true);
        nvPicPrData.getNonVisualProps().getCNvPicPr().getPicLocksFactory().setNoChangeArrowheads(true);

        blipFillData = nvPicPrData.getBlipFill();
        // The substitute picture is written into the blip fill through the registry.
        SubstitutePictureWriter.write(control.getSubstitutePictureFormat(), blipFillData, registry);

        //shape
        shapePropertiesData = nvPicPrData.getShapeProperties();

        // The control's frame is written into a newly created xfrm element.
        Transform2DPPTXSerialization.writeTransform(control.getFrame(), shapePropertiesData.getXfrmFactory().invoke());

        // The cast assumes the effect factory yields a PresetGeometry3; any other geometry type
        // raises ClassCastException.
        PresetGeometry3 geometryData = (PresetGeometry3) shapePropertiesData.getEffectFactory().invoke("").getGeometry();
        geometryData.setValue(5);

        // The picture gets no fill and an empty line element.
        shapePropertiesData.getFillFactory().invoke("noFill");
        shapePropertiesData.getLnFactory().invoke();
    }

    private static boolean shouldEmbedBinary() {
        return true;
    }

}
