/*
 * Moves videos between PresentationML picture elements and the shape model. On read, addVideoFrame
 * looks first at the media extension's embed relationship, then at a link id, and creates either
 * an embedded video or an externally linked frame. On export, exportVideoFrame writes the frame
 * timing and registers the main video relationship. A linked path that exists on disk is embedded
 * instead. It then writes the embed and link pair into the p14 media extension and builds or
 * reuses the slide's media time node. All relationship ids come from the same PartRegistry
 * relationship map.
 */
package com.aspose.slides;

import com.aspose.slides.internal.io.PathUtil;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.opc.MediaRelType;
import com.aspose.slides.internal.opc.Relationship;
import com.aspose.slides.internal.odf.ConditionList;
import com.aspose.slides.internal.odf.ExtensionCollection;
import com.aspose.slides.internal.odf.ExtensionItem;
import com.aspose.slides.internal.odf.ExtensionList;
import com.aspose.slides.internal.odf.ExtensionUtil;
import com.aspose.slides.internal.odf.ImagePart;
import com.aspose.slides.internal.odf.MediaNodeFullScreen;
import com.aspose.slides.internal.odf.AnimationChildNode;
import com.aspose.slides.internal.odf.PictureElement2;
import com.aspose.slides.internal.odf.SlideTimingElement;
import com.aspose.slides.internal.odf.TargetShape;
import com.aspose.slides.internal.odf.TimeConditionElement;
import com.aspose.slides.internal.odf.TimeNodeList;
import com.aspose.slides.internal.odf.TimeTarget;
import com.aspose.slides.internal.odf.XmlTokenTypeBase;
import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.UriBuilder;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlFragment;

/**
 * Reads and writes video frames in PresentationML.
 */
public class VideoFrameExporter {
    private static float[] volumeSteps = { 0.0f, 0.2f, 0.5f, 0.8f };

    /**
     * Creates a video frame in the given group shape from a picture element.
     *
     * @param slide         Target group shape.
     * @param childFrame    The source picture element.
     * @param imageFrame    The video file element of the picture.
     * @param resources     Presentation resources.
     */
    static IVideoFrame addVideoFrame(IGroupShape slide,
                                     XmlTokenTypeBase childFrame, ImagePart imageFrame,
                                     PresentationResources resources) {

        // The picture's own link path is the fallback relationship id, used when the media
        // extension is missing or has no usable embed.
        String id = imageFrame.getLinkPath();
        IVideoFrame frame = null;
        // Returns null when no media extension exists; reading then goes straight to the fallback
        // id.
        XmlElement node = AudioFramePPTXSerialization.findMediaElement(childFrame.getNonVisualProps().getNvPr().getExtensions());

        if (node != null) {
            // A non-empty embed id wins: the video is loaded from the target part, and the
            // non-null frame skips the fallback below.
            if (node.hasAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships")) {
                String attribute = node.getAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
                if (!StringUtil.isNullOrEmpty(attribute)) {
                    Relationship relationship = resources.getRelationshipsHolder().getById(attribute);
                    frame = ((ShapeCollection) slide.getShapes()).addVideo(resources.loadVideo(relationship.getTargetPart()));
                }
            }

            // The link attribute replaces the fallback id even after a successful embed, but it is
            // only used while frame is still null.
            if (node.hasAttribute("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships")) {
                id = node.getAttribute("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
            }
        }

        // For example, an embed of "rId3" that resolves leaves the link unused, while a missing
        // embed with link "rId5" resolves rId5 here.
        if (frame == null && !StringUtil.isNullOrEmpty(id)) {
            Relationship relationship = resources.getRelationshipsHolder().getById(id);
            // target mode 1: external link
            if (relationship.getTargetMode() == 1) {
                String s;
                try {
                    UriBuilder uri = new UriBuilder(relationship.getTarget());
                    // For http and https the absolute URI is kept; any other scheme is reduced to
                    // a local path.
                    if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
                        s = uri.getAbsoluteUri();
                    } else {
                        s = uri.getLocalPath();
                    }
                } catch (RuntimeException e) {
                    // If the target cannot be parsed as a URI, the raw target string is kept and
                    // the exception goes to the handler, so a malformed link still produces a
                    // frame.
                    s = relationship.getTarget();
                    ExceptionHandler.handle(e);
                }

                // A linked frame carries no video data, only the link path set next.
                frame = ((ShapeCollection) slide.getShapes()).addVideoFrame();
                frame.setLinkPathLong(s);
            } else if (relationship.getTargetPart() != null) {
                // An internal relationship without a target part leaves frame null.
                frame = ((ShapeCollection) slide.getShapes()).addVideo(resources.loadVideo(relationship.getTargetPart()));
            }
        }
        // The result is null when neither an embed nor a link resolved to a video.
        return frame;
    }

    /**
     * Parses the stored extension XML, points embed at the video part, adds or strips the link,
     * and writes the same serialized XML into both the timing extension and the picture's first
     * non-visual extension.
     */
    private static void writeEmbeddedVideoXml(VideoFrame videoFrame, VideoTiming timing, PictureElement2 pictFrame, boolean linkAux, PartRegistry registry) {
        // The extension list is created lazily so that getOrCreateExt always has a container to
        // search.
        if (timing.getExtensionList() == null) timing.setExtensionList(new ExtensionList());

        // extension holding the p14:media element
        ExtensionItem extItem = ExtensionUtil.getOrCreateExt(timing.getExtensionList(), "{DAA4B4D4-6D71-4841-9C94-3DE7FCFB9230}");

        XmlFragment fragment = new XmlDocument().createDocumentFragment();
        // The extension content is parsed into a DOM fragment so its attributes can be edited, and
        // the media element is looked up under the fragment's first child node.
        fragment.setInnerXml(extItem.getContent());

        XmlElement media = (XmlElement)XmlSelector.selectChildElement(fragment.getChildNodes().item(0), "media",
                "http://schemas.microsoft.com/office/powerpoint/2010/main");

        // The embed relationship targets the internal video part with mode -1, the same mode
        // exportVideoFrame uses for part names.
        media.setAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships",
                registry.imageKeyMap().addRelationship("http://schemas.microsoft.com/office/2007/relationships/media", registry.getVideoPart(videoFrame.getEmbeddedVideo()).getPartName(), (byte) -1).getId());

        // The link relationship uses mode 1, the external mode that addVideoFrame checks; without
        // a link, removing the attribute clears a link left by an earlier export.
        if (linkAux) {
            media.setAttribute("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships",
                    registry.imageKeyMap().addRelationship("http://schemas.microsoft.com/office/2007/relationships/media", ExceptionHandler.normalizeLink(videoFrame.getLinkPathLong()), (byte) 1).getId());
        } else {
            media.removeAttribute("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }

        extItem.setContent(fragment.getOuterXml());

        // Reuses the picture's extension collection or creates one, and then its first extension
        // receives the content.
        ExtensionCollection extensions = pictFrame.getNonVisualProps().getNvPr().getExtensions() != null
                ? pictFrame.getNonVisualProps().getNvPr().getExtensions()
                : pictFrame.getNonVisualProps().getNvPr().getExtensionsCreator().create();

        (extensions.getExtensions().length > 0 ? extensions.getExtensions()[0] : extensions.getExtensionFactory().create()).setContent(fragment.getOuterXml());
    }

    /**
     * For frames with no embedded video, only the link attribute is touched, and it is edited in
     * place on the extension's document.
     */
    private static void updateVideoLink(VideoFrame videoFrame, VideoTiming timing, boolean linkAux, PartRegistry registry) {
        if (timing.getExtensionList() == null) timing.setExtensionList(new ExtensionList());

        ExtensionItem extItem = ExtensionUtil.getOrCreateExt(timing.getExtensionList(), "{DAA4B4D4-6D71-4841-9C94-3DE7FCFB9230}");

        if (extItem != null) {
            XmlElement media = (XmlElement)XmlSelector.selectElement(extItem.getDocument().getDocumentElement(),
                    "media", "http://schemas.microsoft.com/office/powerpoint/2010/main");

            if (media != null) {
                if (linkAux) {
                    media.setAttribute("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships",
                            registry.imageKeyMap().addRelationship("http://schemas.microsoft.com/office/2007/relationships/media",
                                    ExceptionHandler.normalizeLink(videoFrame.getLinkPathLong()), (byte) 1).getId());
                } else {
                    media.removeAttribute("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
                }
            }
        }
    }

    /**
     * Writes the video frame's media relationships and timing into the picture element.
     * 
     * @param videoFrame    Source video frame.
     * @param pictFrame     Destination picture element.
     * @param registry      Current presentation registry.
     */
    static void exportVideoFrame(VideoFrame videoFrame, PictureElement2 pictFrame, PartRegistry registry) {
        VideoTiming timing = videoFrame.getTiming();

        // Frame timing is written before the media relationships and the time node are added.
        FrameTimingWriter.writeFrameTiming(videoFrame, pictFrame, registry);

        // A non-empty link path means the frame should be written as an external link.
        boolean linkAux = !StringUtil.isNullOrEmpty(videoFrame.getLinkPathLong());

        MediaNodeFullScreen mediaNode = null;

        // A frame with neither a link nor an embedded video gets no relationships but still gets a
        // time node.
        if (linkAux || videoFrame.getEmbeddedVideo() != null) {
            // a linked file that exists locally gets embedded instead
            if (videoFrame.getEmbeddedVideo() == null && PathUtil.isFileExists(videoFrame.getLinkPathLong()))
            {
                // The file bytes go through getOrAddVideo, and clearing linkAux makes the frame
                // export as embedded-only with its link attribute removed. A path that does not
                // exist as a file stays linked.
                videoFrame.setEmbeddedVideo(((VideoCollection)registry.getPresentation().getVideos())
                        .getOrAddVideo(PathUtil.readFileBytes(videoFrame.getLinkPathLong()), null, null));
                linkAux = false;
            }

            ((ImagePart)pictFrame.getNonVisualProps().getNvPr()
                    .getNamedMedia().get("videoFile").getValueAsExtends())
                    .setRelationshipId(registry.imageKeyMap().addRelationship(MediaRelType.video
                            .getRelType(), linkAux ? ExceptionHandler.normalizeLink(videoFrame.getLinkPathLong()) : registry
                            .getVideoPart(videoFrame.getEmbeddedVideo()).getPartName(), linkAux ? (byte) 1 : (byte) -1).getId());

            // The extension writer depends on whether video data exists after the possible
            // embedding above.
            if (videoFrame.getEmbeddedVideo() != null) {
                writeEmbeddedVideoXml(videoFrame, timing, pictFrame, linkAux, registry);
            } else {
                updateVideoLink(videoFrame, timing, linkAux, registry);
            }
        }

        // Time nodes are written only when the frame's parent is an ISlide.
        if (TypeHelper.isInstance(videoFrame.getSlide(), ISlide.class)) {
            Slide slide = (Slide) videoFrame.getSlide();

            // The maximum is read before any node is created, so the id max+1 set later doesn't
            // clash; for example, existing ids 1 to 4 make the media node id 5.
            long maxNodeId = TimeLineConverter.getMaxNodeId(slide);

            // Timing containers are created on demand so that a slide without animations can still
            // receive the media node.
            if (slide.getTimingHolder().getValue() == null) slide.getTimingHolder().setValue(new SlideTimingElement());

            TimeNodeList timingContainer = slide.getTimingHolder().getValue().getTimeNodeList();
            if (timingContainer == null)
                timingContainer = slide.getTimingHolder().getValue().getTimeNodeListFactory().create();

            // An existing full-screen media node for this frame is reused, so exporting again
            // doesn't add a second node.
            for (AnimationChildNode effect : PresentationLoader.collectShapeEffects(timingContainer, videoFrame)){
                if (TypeHelper.isInstance(effect.getValueAsExtends(), MediaNodeFullScreen.class)) {
                    mediaNode = (MediaNodeFullScreen)effect.getValueAsExtends();
                    break;
                }
            }

            // If none is found, a new "video" child is created in the container.
            if (mediaNode == null)
                mediaNode = (MediaNodeFullScreen)timingContainer.getChildFactory().create("video").getValueAsExtends();

            // Preset type 2 also sets the media node duration to 999.
            if (timing.getPresetType() == 2)
                mediaNode.getMediaNode().setDuration(999L);

            // The node id is reassigned on every export, including for reused nodes.
            mediaNode.getMediaNode().getCommonTimeNode().setNodeId((int) (maxNodeId + 1L));
            mediaNode.getMediaNode().getCommonTimeNode().setAccelerate(0.0F);
            mediaNode.getMediaNode().getCommonTimeNode().setDecelerate(0.0F);
            // Rewind selects restart value 0; otherwise 2 is used.
            mediaNode.getMediaNode().getCommonTimeNode().setRestart(videoFrame.getRewindVideo() ? (byte) 0 : (byte) 2);

            mediaNode.setFullScreen(videoFrame.getFullScreenMode());

            // Muting happens only at volume 0, and the volume below is still written.
            if (videoFrame.getVolume() == 0)
                mediaNode.getMediaNode().setMuted(true);

            // The volume level is converted to a fraction by levelToFraction and then scaled by
            // 100.
            mediaNode.getMediaNode().setVolume(PresentationLoader.levelToFraction(videoFrame.getVolume()) * 100.0F);

            mediaNode.getMediaNode().getCommonTimeNode().setNodeType((byte) 0);

            // The shape target is set only when the node has none yet, using the shape id passed
            // through toValidName.
            if (mediaNode.getMediaNode().getTimeTarget().getTarget() == null)
                ((TargetShape)mediaNode.getMediaNode().getTimeTarget().getTargetCreator().create("spTgt")
                        .getValueAsExtends()).setShapeId(NameValidator.toValidName(videoFrame.getShapeId()));

            // Hiding the frame during the show disables the media node.
            mediaNode.getMediaNode().setEnabled(!videoFrame.getHideAtShowing());
            // Looping gives an infinite duration; otherwise the duration is 1.
            mediaNode.getMediaNode().getCommonTimeNode().setDuration(TimeLineConverter.formatTimeValue(videoFrame.getPlayLoopMode()
                            ? Float.POSITIVE_INFINITY
                            : 1.0F));

            // An end condition with infinite delay is added only when none exists.
            if (mediaNode.getMediaNode().getCommonTimeNode().getEndCondition() == null)
                mediaNode.getMediaNode().getCommonTimeNode().getConditionCreator().create().getConditionCreator().create()
                        .setDelay(TimeLineConverter.formatTimeValue(Float.POSITIVE_INFINITY));

            // Start conditions are built once; an existing list is kept as it is.
            if (mediaNode.getMediaNode().getCommonTimeNode().getCondition() == null) {
                ConditionList cndLst = mediaNode.getMediaNode().getCommonTimeNode().getStartConditionCreator().create();
                TimeConditionElement cnd1;

                // For any preset type but 2, a slide-targeted condition with event 8 and delay 0
                // comes first, followed by a second condition finished below; preset type 2
                // creates only one condition.
                if (timing.getPresetType() != 2) {
                    cnd1 = cndLst.getConditionCreator().create();
                    cnd1.setDelay(TimeLineConverter.formatTimeValue(0.0F));

                    TimeTarget tgtEl = (TimeTarget)cnd1.getAddTriggerDelegate().create("tgtEl").getValueAsExtends();
                    tgtEl.getTargetCreator().create("sldTgt");
                    cnd1.setEvent((byte) 8);

                    cnd1 = cndLst.getConditionCreator().create();
                    cnd1.setDelay(TimeLineConverter.formatTimeValue(0.0F));
                } else {
                    cnd1 = cndLst.getConditionCreator().create();
                    cnd1.setDelay(TimeLineConverter.formatTimeValue(0.0F));
                }

                // In both branches, the last condition created gets the slide target and event 9.
                TimeTarget tgtElement = (TimeTarget)cnd1.getAddTriggerDelegate().create("tgtEl").getValueAsExtends();

                tgtElement.getTargetCreator().create("sldTgt");
                cnd1.setEvent((byte) 9);
            }
        }
    }
}
