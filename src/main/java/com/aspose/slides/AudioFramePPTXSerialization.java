/*
 * Reads audio frames from PPTX shape markup into a group's shape collection and writes them back
 * into picture markup. On reading, one entry point serves each source kind: an audio file, an
 * audio CD track range, or an embedded wav reference. Each resolves relationship ids through the
 * presentation resources and adds a frame to the group. On writing, writeAudioFrame applies
 * timing, chooses a media type, rebuilds the picture's extension list, registers relationships in
 * the part registry, and finally makes sure the slide's timing tree holds an audio node for the
 * frame. Reading and writing find the media extension by the same key string.
 */
package com.aspose.slides;

import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.internal.odf.AudioCdMedia;
import com.aspose.slides.internal.odf.AudioFileMedia;
import com.aspose.slides.internal.odf.EmbedReference;
import com.aspose.slides.internal.odf.ExtensionCollection;
import com.aspose.slides.internal.odf.ExtensionItem;
import com.aspose.slides.internal.odf.ExtensionList;
import com.aspose.slides.internal.odf.ExtensionUtil;
import com.aspose.slides.internal.odf.MediaNodeNarration;
import com.aspose.slides.internal.odf.AnimationChildNode;
import com.aspose.slides.internal.odf.PictureElement2;
import com.aspose.slides.internal.odf.SlideTimingElement;
import com.aspose.slides.internal.odf.TimeNodeList;
import com.aspose.slides.internal.odf.XmlTokenTypeBase;
import com.aspose.slides.internal.opc.PackagePart2;
import com.aspose.slides.internal.opc.Relationship;
import com.aspose.slides.internal.opc.RelationshipTypes;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.UriBuilder;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlFragment;

/**
 * <p> pptx-specific (de)serialization logic for audio frames.</p>
 */
public class AudioFramePPTXSerialization {
    final static float[] offsetValues = {0, 20, 50, 80};

    /**
     * Prefers the embed id found in the media extension; the link id is used only when that yields
     * no frame. A link target of "NULL" gives a frame with no audio, an external target gives a
     * linked frame, and an internal part is loaded as embedded audio. Returns null when nothing
     * resolves, for example an empty link with no media extension.
     */
    static IAudioFrame addAudioFrame(IGroupShape groupShape, XmlTokenTypeBase shape, AudioFileMedia audioFileMedia, PresentationResources resources) {
        String link = audioFileMedia.getLinkPath();
        AudioFrame af = null;
        ShapeCollection slideShapes = (ShapeCollection) groupShape.getShapes();
        // Null when the shape has no extensions or no media element in the keyed extension, so the
        // link path from audioFileMedia is used.
        XmlElement media = findMediaElement(shape.getNvPr().getExtensionsHolder().getExtensionCollection());
        if (media != null) {
            if (media.hasAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships")) {
                String rId = media.getAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
                if (rId != null && rId.length() > 0) {
                    Relationship rel = resources.getRelationships().findRelationship(rId);
                    af = slideShapes.addAudioFrame(resources.loadAudio(rel.getTargetPart()));
                    // Marks the frame as an audio file, media type 0 by the legend in
                    // writeAudioFrame.
                    af.getMediaData().setMediaType(0);
                }
            }
            // The extension's link id replaces the one from audioFileMedia, but it is used below
            // only when the embed id produced no frame.
            if (media.hasAttribute("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships")) {
                link = media.getAttribute("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
            }
        }
        if (af == null && link != null && link.length() > 0) {
            Relationship rel = resources.getRelationships().findRelationship(link);
            // "NULL" is the target writeAudioFrame writes for a frame with neither embedded audio
            // nor a link path, so it reads back as an empty frame.
            if (StringUtil.isEqual("NULL", rel.getTarget())) {
                af = slideShapes.addAudioFrame(null);
            } else if (rel.getTargetMode() == 1) {
                // external target
                String fileName;
                // An external target is turned into a local file path; if it cannot be parsed as a
                // URI, the raw target string is kept and the exception goes to the handler instead
                // of propagating.
                try {
                    fileName = new UriBuilder(rel.getTarget()).getLocalPath();
                } catch (RuntimeException exc) {
                    fileName = rel.getTarget();
                    ExceptionHandler.handle(exc);
                }
                af = slideShapes.addLinkedAudioFrame(fileName);
            } else if (rel.getTargetPart() != null) {
                af = slideShapes.addAudioFrame(resources.loadAudio(rel.getTargetPart()));
                af.getMediaData().setMediaType(0);
            }
        }
        return af;
    }

    /**
     * The masks and casts undo those in writeAudioFrame: a stored track byte of -1 becomes 255,
     * and a time of 4000000000 becomes the int -294967296, which is written back as 4000000000
     * after the unsigned mask.
     */
    static IAudioFrame addAudioCdFrame(IGroupShape groupShape, AudioCdMedia audioCdMedia) {
        ShapeCollection slideShapes = (ShapeCollection) groupShape.getShapes();
        IAudioFrame af = slideShapes.addEmptyAudioFrame();
        af.setAudioCdStartTrack(audioCdMedia.getStart().getTrack() & 0xFF);
        af.setAudioCdStartTrackTime((int) audioCdMedia.getStart().getTime());
        af.setAudioCdEndTrack(audioCdMedia.getEnd().getTrack() & 0xFF);
        af.setAudioCdEndTrackTime((int) audioCdMedia.getEnd().getTime());
        return af;
    }

    /**
     * Reads a wav embed reference; a null or empty id returns null without touching the shape
     * collection.
     */
    static IAudioFrame addAudioFileFrame(IGroupShape groupShape, EmbedReference audioFileMedia, PresentationResources resources) {
        String rId = audioFileMedia.getEmbedId();
        AudioFrame af = null;
        if (rId != null && rId.length() > 0) {
            Relationship rel = resources.getRelationships().findRelationship(rId);

            boolean isNull = StringUtil.isEqual("NULL", rel.getTarget());
            ShapeCollection slideShapes = (ShapeCollection) groupShape.getShapes();
            af = isNull ? slideShapes.addAudioFrame(null) : slideShapes.addAudioFrame(resources.loadAudio(rel.getTargetPart()));
        }
        return af;
    }

    /**
     * Returns the media element from the keyed extension, or null when the collection is null or
     * empty, the extension is absent, or it has no media child.
     */
    static XmlElement findMediaElement(ExtensionCollection extensionCollection) {
        if (extensionCollection != null && extensionCollection.getExtensions().length != 0) {
            XmlDocument extension = ExtensionUtil.findDocument(extensionCollection, "{DAA4B4D4-6D71-4841-9C94-3DE7FCFB9230}");
            XmlElement extensionElement = extension == null ? null : extension.getDocumentElement();

            return extensionElement != null ? (XmlElement) XmlSelector.selectElement(extensionElement, "media", "http://schemas.microsoft.com/office/powerpoint/2010/main") : null;
        }
        return null;
    }

    static void writeAudioFrame(AudioFrame sourceAudioFrame, PictureElement2 target, PartRegistry partRegistry) {
        MediaNodeNarration narration = null;
        AnimationChildNode[] effects;

        MediaData mediaData = sourceAudioFrame.getMediaData();
        // Creates the list so the find and getOrCreateExt calls below always have a collection to
        // work on.
        if (mediaData.getExtensions() == null)
            mediaData.setExtensions(new ExtensionList());

        XmlDocument extensionDoc = ExtensionUtil.findDocument(mediaData.getExtensions(), "{DAA4B4D4-6D71-4841-9C94-3DE7FCFB9230}");
        XmlElement audioRefExt = extensionDoc == null ? null : extensionDoc.getDocumentElement();

        AudioFrameTiming.apply(sourceAudioFrame, target, partRegistry);

        // media types: 0 - audio file, 1 - embedded wav, 2 - audio CD
        if (mediaData.getMediaType() != 2) {
            // The effective rule: type 1 only when there is embedded audio with content type
            // "audio/wav" and no media extension; any other non-CD frame, such as an embedded mp3
            // or a linked file, becomes type 0. Type 2 is never changed here.
            if (sourceAudioFrame.getEmbeddedAudio() != null && (sourceAudioFrame.getEmbeddedAudio() == null
                    || "audio/wav".equals(sourceAudioFrame.getEmbeddedAudio().getContentType()) && audioRefExt == null)) {
                mediaData.setMediaType(1);
            } else {
                mediaData.setMediaType(0);
            }
        }

        // Drops any previously written extension list before the factory below adds the element
        // for the chosen media type.
        target.getNvPr().getExtensionsHolder().setExtLst(null);
        AnimationChildNode.NamedValueFactory val = target.getNvPr().getExtensionsHolder().getExtensionFactory();

        switch (mediaData.getMediaType()) {
            case 0:
                AudioFileMedia audioFile = (AudioFileMedia) val.create("audioFile").getValueAsExtends();
                Relationship rel;

                if (sourceAudioFrame.getEmbeddedAudio() != null) {
                    PackagePart2 audioPart = partRegistry.getAudioPart(sourceAudioFrame.getEmbeddedAudio());
                    // Chooses between a media relationship to the part name and a plain part
                    // relationship, depending on whether the audio part's content type name
                    // carries a target.
                    if (audioPart.getContentType().getName().getTarget() == null) {
                        rel = partRegistry.imageKeyMap().addRelationship("http://schemas.microsoft.com/office/2007/relationships/media", audioPart.getPartName());
                    } else {
                        rel = partRegistry.imageKeyMap().addPartRelationship(audioPart);
                    }
                } else {
                    // With no link path, the relationship target is "NULL"; otherwise an external
                    // relationship (mode 1) to the relative path is added, which addAudioFrame
                    // reads back as a linked frame.
                    if (sourceAudioFrame.getLinkPathLong() == null || sourceAudioFrame.getLinkPathLong().length() == 0) {
                        rel = partRegistry.imageKeyMap().addRelationship(RelationshipTypes.Media.get(), "NULL");
                    } else {
                        rel = partRegistry.imageKeyMap().addRelationshipWithMode(RelationshipTypes.Media.get(), ExceptionHandler.toRelativePath(sourceAudioFrame.getLinkPathLong()), (byte) 1);
                    }
                }
                audioFile.setLinkId(rel.getId());

                // The embed id is written into the keyed extension by parsing its content as a
                // fragment, setting the attribute on the media element, and storing the outer XML
                // back as the new content.
                if (sourceAudioFrame.getEmbeddedAudio() != null) {
                    ExtensionItem ext1 = ExtensionUtil.getOrCreateExt(mediaData.getExtensions(), "{DAA4B4D4-6D71-4841-9C94-3DE7FCFB9230}");

                    Relationship media = partRegistry.imageKeyMap().addRelationshipWithMode("http://schemas.microsoft.com/office/2007/relationships/media", partRegistry.getAudioPart(sourceAudioFrame.getEmbeddedAudio()).getPartName(), (byte) 0);

                    XmlDocument document = new XmlDocument();
                    XmlFragment parent = document.createDocumentFragment();
                    parent.setInnerXml(ext1.getContent());

                    // The selected media element is expected to exist in the extension's first
                    // child node.
                    XmlElement extelement = (XmlElement) XmlSelector.selectElementFrom(parent.getChildNodes().get(0), "media", "http://schemas.microsoft.com/office/powerpoint/2010/main");
                    extelement.setAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships", media.getId());
                    ext1.setContent(parent.getOuterXml());
                } else {
                    // Without embedded audio, a stale embed attribute is removed so a later read
                    // does not load audio from it.
                    ExtensionItem audioRefExtItem = ExtensionUtil.findExt(mediaData.getExtensions(), "{DAA4B4D4-6D71-4841-9C94-3DE7FCFB9230}");
                    if (audioRefExtItem != null) {
                        XmlElement audioRefExtItemRoot = (XmlElement) XmlSelector.selectElement(audioRefExtItem.getDocument().getDocumentElement(),
                                "media", "http://schemas.microsoft.com/office/powerpoint/2010/main");
                        if (audioRefExtItemRoot != null) {
                            audioRefExtItemRoot.removeAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
                        }
                    }
                }

                // Sets the link attribute when a link path exists, adding another external
                // relationship, and removes it otherwise, so the extension matches the frame's
                // current link state.
                ExtensionItem audioRefExtItem = ExtensionUtil.findExt(mediaData.getExtensions(), "{DAA4B4D4-6D71-4841-9C94-3DE7FCFB9230}");
                if (audioRefExtItem != null) {
                    XmlElement audioRefExtItemRoot = (XmlElement) XmlSelector.selectElement(audioRefExtItem.getDocument().getDocumentElement(),
                            "media", "http://schemas.microsoft.com/office/powerpoint/2010/main");
                    if (audioRefExtItemRoot != null) {
                        if (sourceAudioFrame.getLinkPathLong() != null && sourceAudioFrame.getLinkPathLong().length() > 0) {
                            audioRefExtItemRoot.setAttribute("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships",
                                    partRegistry.imageKeyMap().addRelationshipWithMode("http://schemas.microsoft.com/office/2007/relationships/media",
                                            ExceptionHandler.toRelativePath(sourceAudioFrame.getLinkPathLong()), (byte) 1).getId());
                        } else {
                            audioRefExtItemRoot.removeAttribute("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
                        }
                    }
                }
                break;
            // Handles type 1, and any other value besides 0 and 2, as an embedded wav, which needs
            // the frame's embedded audio for its part relationship.
            default:
                ((EmbedReference) val.create("wavAudioFile").getValueAsExtends()).setEmbedId(partRegistry.imageKeyMap().addPartRelationship(partRegistry.getAudioPart(sourceAudioFrame.getEmbeddedAudio())).getId());
                break;
            case 2:
                // The byte cast keeps the low 8 bits of each track, and the times are masked to
                // unsigned 32-bit values.
                AudioCdMedia audioCdMedia = (AudioCdMedia) val.create("audioCd").getValueAsExtends();
                audioCdMedia.getStart().setTrack((byte) sourceAudioFrame.getAudioCdStartTrack());
                audioCdMedia.getStart().setTime((long) sourceAudioFrame.getAudioCdStartTrackTime() & 0xFFFFFFFFL);
                audioCdMedia.getEnd().setTrack((byte) sourceAudioFrame.getAudioCdEndTrack());
                audioCdMedia.getEnd().setTime((long) sourceAudioFrame.getAudioCdEndTrackTime() & 0xFFFFFFFFL);
                break;
        }

        // The timing node is added only for frames on a regular slide; frames on other slide types
        // get no audio timing entry.
        if (TypeHelper.isInstanceOf(sourceAudioFrame.getSlide(), ISlide.class)) {
            Slide slide = (Slide) sourceAudioFrame.getSlide();
            // The new audio node is numbered one above the highest node id currently on the slide.
            long shapeId = TimeLineConverter.getMaxNodeId(slide);

            // The timing element and its time node list are created on demand.
            if (slide.getTimingHolder().getTiming() == null) {
                slide.getTimingHolder().setTiming(new SlideTimingElement());
            }
            TimeNodeList list = slide.getTimingHolder().getTiming().getTimeNodeList();
            if (list == null) {
                list = slide.getTimingHolder().getTiming().getTimeNodeListFactory().create();
            }

            // Reuses the first audio node already attached to this shape, so writing the same
            // frame again does not add a second one.
            effects = PresentationLoader.collectShapeEffects(list, sourceAudioFrame);
            for (AnimationChildNode val2 : effects) {
                if (TypeHelper.isInstanceOf(val2.getValueAsExtends(), MediaNodeNarration.class)) {
                    narration = (MediaNodeNarration) val2.getValueAsExtends();
                    break;
                }
            }

            if (narration == null) {
                narration = (MediaNodeNarration) list.getChildFactory().create("audio").getValueAsExtends();
            }
            // Play-across-slides is stored as a media node duration of 999.
            if (sourceAudioFrame.getPlayAcrossSlides()) {
                narration.getMediaNode().setDuration(999L);
            }
            AnimationAudioHelper.configureAudioBehavior(narration, sourceAudioFrame, (int) (shapeId + 1), sourceAudioFrame.getDuration());
        }
    }

}
