/*
 * Reads a packaged presentation into a Presentation object. load builds a part set from the byte
 * source, creates the shared PresentationResources held in context, and then runs a fixed chain of
 * helpers; each reads one kind of content into the result: custom XML, document properties,
 * related images, audio, video, table styles, theme, the presentation part, VBA, sections,
 * presentation properties, view properties and signatures. Many helpers mark the parts they
 * consume as processed, and applySlideRelations then passes the remaining non-slide parts, and the
 * relationships of masters, slides, notes, layouts and handouts, to the presentation context. A
 * last pass walks the loaded shapes to derive audio and video playback settings from the slide
 * timing trees, link zoom frames to slides and bind hyperlink targets. Runtime failures anywhere
 * in the chain are rethrown as PptxUnsupportedFormatException or PptxReadException.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.common.ActionBase;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.packaging.CustomXmlPropertiesRelation;
import com.aspose.slides.internal.packaging.CustomXmlRelation;
import com.aspose.slides.internal.packaging.ImageRelation;
import com.aspose.slides.internal.packaging.ImplicitPart;
import com.aspose.slides.internal.opc.OdfPackageWriteException;
import com.aspose.slides.internal.packaging.OfficeDocumentRelation;
import com.aspose.slides.internal.opc.PackageItemBase;
import com.aspose.slides.internal.opc.PackagePart2;
import com.aspose.slides.internal.opc.PresentationPartSet;
import com.aspose.slides.internal.opc.Relationship;
import com.aspose.slides.internal.packaging.RelationshipTypes;
import com.aspose.slides.internal.opc.RelationshipsHolder;
import com.aspose.slides.internal.opc.RelationshipsPart;
import com.aspose.slides.internal.odf.CommonTimeNodeData;
import com.aspose.slides.internal.odf.CryptoSettings;
import com.aspose.slides.internal.presentationml.MediaNode;
import com.aspose.slides.internal.odf.MediaNodeFullScreen;
import com.aspose.slides.internal.odf.MediaNodeNarration;
import com.aspose.slides.internal.odf.AnimationChildNode;
import com.aspose.slides.internal.odf.SlideTimingElement;
import com.aspose.slides.internal.odf.TargetShape;
import com.aspose.slides.internal.odf.TimeNodeList;
import com.aspose.slides.internal.odf.TimeTarget;
import com.aspose.slides.internal.presentationml.ViewKind;
import com.aspose.slides.internal.presentationml.ViewPropertiesElement;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.EnumHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Per-load state lives in two instance fields, so one instance serves one load call at a time; the
 * static helpers use no instance fields and get everything through their arguments.
 */
public class PresentationLoader {
    /**
     * Shared resources for the current load, created by load before the helper chain starts; the
     * instance helpers pass it to the serializers they build.
     */
    private PresentationResources context;
    /**
     * Root part of the package, assigned inside load before the helper chain; applyRootRelation
     * reads its office-document relationships, so it must be set first.
     */
    private PackagePart2 mainPart;

    PresentationLoader() {
    }

    /**
     * Reads the root part into the presentation first, so the document properties and slide size
     * checked below already hold the loaded values. The size is reset with setSize(16, 0) only
     * when the presentation format property equals widescreen (compared case-insensitively) and
     * the slide size reports hasWidth(16). A null, empty or different format leaves the size as it
     * was read.
     */
    private void applySlideSize(PresentationPartSet source, IPresentation presentation) {
        new PresentationSerializer(source.getRootPart(), context).readPresentation(presentation);

        String format = presentation.getDocumentProperties().getPresentationFormat();
        if (!StringHelper.isNullOrEmpty(format) && StringHelper.equalsIgnoreCase(
                "widescreen", StringHelper.toLowerCase(format))) {
            if (((SlideSize) presentation.getSlideSize()).hasWidth(16)) {
                presentation.getSlideSize().setSize(16, 0);
            }
        }
    }

    /**
     * Does nothing without a VBA part. Otherwise it loads the project from the part bytes, then
     * keeps both the raw bytes and a copy of the loaded project in the presentation context. The
     * copy must follow loadVbaProject, because it is taken from presentation.getVbaProject().
     */
    private void applyVbaProject(PresentationPartSet source, IPresentation presentation) {
        if (source.getVbaPart() == null) {
            return;
        }

        new VbaProjectLoader().loadVbaProject(source.getVbaPart().getBytes(), presentation);
        ((Presentation) presentation).getPresentationContext().setVbaData(source.getVbaPart().getBytes());
        ((Presentation) presentation).getPresentationContext().setVbaProject(((VbaProject) presentation.getVbaProject()).copy());
        source.getVbaPart().setProcessed(true);
    }

    /**
     * Stores the bytes of the sections part unchanged as the context's preview data and marks the
     * part processed; without such a part nothing changes.
     */
    private void applySections(PresentationPartSet source, IPresentation presentation) {
        if (source.getSectionsPart() == null) {
            return;
        }

        ((Presentation) presentation).getPresentationContext().setPreviewData(source.getSectionsPart().getBytes());
        source.getSectionsPart().setProcessed(true);
    }

    /**
     * Maps a level to a fraction: 3 gives 0.8, 2 gives 0.5 and 1 gives 0.2. Every other value,
     * including 0, negatives and values above 3, gives 0. The bands match percentToLevel's lower
     * bounds as fractions, e.g. percentToLevel(50) is 2 and levelToFraction(2) is 0.5.
     */
    static float levelToFraction(int level) {
        if (level == 3) {
            return 0.8F;
        }

        if (level == 2) {
            return 0.5F;
        }

        if (level == 1) {
            return 0.2F;
        }

        return 0;
    }

    /**
     * Buckets a percentage into a level by lower bounds: 80 and above gives 3, 50 up to 80 gives
     * 2, and 20 up to 50 gives 1. Anything lower, including negatives and NaN (all comparisons
     * fail), gives 0. For example, 65 gives 2 and 19.9 gives 0.
     */
    static int percentToLevel(float percent) {
        if (percent >= 80) {
            return 3;
        } else if (percent >= 50) {
            return 2;
        } else if (percent >= 20) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Walks a time node list depth-first and appends to container every node that points at the
     * given shape, in document order with each parent before its descendants. A null list adds
     * nothing, which is also what ends the recursion.
     */
    private static void collectEffectsForShape(List<AnimationChildNode> container, TimeNodeList list, IShape shape) {
        if (list == null) {
            return;
        }

        for (int i = 0; i < list.getChildren().length; i++) {
            AnimationChildNode named = list.getChildren()[i];
            // Three node kinds carry a target: a plain time target, and the media node of a
            // narration or a full-screen node. Only these are passed on for matching.
            if (TypeHelper.isInstanceOf(named.getValueAsExtends(), TimeTarget.class)) {
                AnimationChildNode el = ((TimeTarget) named.getValueAsExtends()).getTarget();
                addMatchingTarget(container, el, named, shape);
            } else if (TypeHelper.isInstanceOf(named.getValueAsExtends(), MediaNodeNarration.class)) {
                MediaNode node = ((MediaNodeNarration) named.getValueAsExtends()).getMediaNode();
                TimeTarget el = node.getTargetElement();
                addMatchingTarget(container, el.getTarget(), named, shape);
            } else if (TypeHelper.isInstanceOf(named.getValueAsExtends(), MediaNodeFullScreen.class)) {
                MediaNode node = ((MediaNodeFullScreen) named.getValueAsExtends()).getMediaNode();
                TimeTarget el = node.getTargetElement();
                addMatchingTarget(container, el.getTarget(), named, shape);
            }

            // Independently of the match above, any node of a known type is descended into through
            // both its child list and its sub list, so targets nested at any depth are found.
            if (TimeLineConverter.isKnownNodeType(named.getName())) {
                CommonTimeNodeData node = TimeLineConverter.getCommonTimeNode(named);
                if (node != null) {
                    if (node.getChildTnLst() != null) {
                        collectEffectsForShape(container, node.getChildTnLst(), shape);
                    }

                    if (node.getSubTnLst() != null) {
                        collectEffectsForShape(container, node.getSubTnLst(), shape);
                    }
                }
            }
        }
    }

    /**
     * Adds node only when target is a shape target (named spTgt) and the shape is a Shape whose
     * normalized id value equals the target's shape id, ignoring case. A null target, another
     * target kind or a shape of another class adds nothing.
     */
    private static void addMatchingTarget(List<AnimationChildNode> container, AnimationChildNode target, AnimationChildNode node, IShape shape) {
        if (target != null && "spTgt".equals(target.getName())) {
            Shape shapeElement = TypeHelper.tryCast(shape, Shape.class);
            if (shapeElement == null) {
                return;
            }

            if (StringHelper.equalsIgnoreCase(
                    ((TargetShape) target.getValueAsExtends()).getShapeId(),
                    NameValidator.normalizeName(shapeElement.getShapeIdValue()))) {
                container.addItem(node);
            }
        }
    }

    /**
     * Derives an audio frame's playback settings from the slide timing tree and the slide's
     * effects. Unlike the video variant, it creates an empty slide timing element when the slide
     * has none. The slide then always has one afterwards, and the search simply finds nothing in
     * it.
     */
    private static void applyAudioFrameTiming(IAudioFrame audio) {
        SlideInfo info = ((BaseSlide) audio.getSlide()).getSlideInfo();
        if (info.getSlideContext() == null) {
            info.setSlideContext(new SlideTimingElement());
        }

        AnimationChildNode[] nodes = collectShapeEffects(info.getSlideContext().getTimeNodeList(), audio);
        MediaNode node = null;
        int defaultPlayMode = 0;
        MediaNodeNarration narration = null;
        MediaNodeFullScreen fullScreenNode = null;

        // When several nodes match, the last one decides node. A narration node sets narration,
        // while a full-screen node sets fullScreenNode and is also removed from the main
        // sequence's effect list.
        for (AnimationChildNode val : nodes) {
            if (TypeHelper.isInstanceOf(val.getValueAsExtends(), MediaNodeNarration.class)) {
                narration = (MediaNodeNarration) val.getValueAsExtends();
                node = narration.getMediaNode();
            } else if (TypeHelper.isInstanceOf(val.getValueAsExtends(), MediaNodeFullScreen.class)) {
                fullScreenNode = (MediaNodeFullScreen) val.getValueAsExtends();
                node = fullScreenNode.getMediaNode();
                ((Sequence) audio.getSlide().getTimeline().getMainSequence()).getEffectCollection().getItemList().removeItem(val);
            }
        }

        // Looping is turned on only when the repeat count parses to positive infinity, and rewind
        // only when fill is 0. A volume below 20 that is not muted leaves the current volume
        // untouched: for example, 65 gives level 2, while 15 keeps the old value.
        if (node != null) {
            audio.setHideAtShowing(!node.getShowWhenStopped());
            audio.setPlayLoopMode(TimeLineConverter.parseDuration(node.getCommonTimeNode().getRepeatCount()) == Float.POSITIVE_INFINITY);
            ((AudioFrame) audio).setRewindAudio((node.getCommonTimeNode().getFill() == 0));

            if (node.isMute()) {
                audio.setVolume(0);
            } else if (node.getVolume() >= 80) {
                audio.setVolume(3);
            } else if (node.getVolume() >= 50) {
                audio.setVolume(2);
            } else if (node.getVolume() >= 20) {
                audio.setVolume(1);
            }
        }

        // Gathers every effect that targets this frame across all interactive sequences. The
        // enumerator is disposed in finally when it is disposable, even if a sequence throws.
        List<IEffect> interactiveEffects = new List<IEffect>();
        IGenericEnumerator<ISequence> enumerator = audio.getSlide().getTimeline().getInteractiveSequences().iterator();
        try {
            while (enumerator.hasNext()) {
                for (IEffect effect : enumerator.next().getEffectsByShape(audio)) {
                    interactiveEffects.addItem(effect);
                }
            }
        } finally {
            if (TypeHelper.isAssignableTo(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        IEffect[] baseEffect = audio.getSlide().getTimeline().getMainSequence().getEffectsByShape(audio);
        // Play mode defaults to -1 and stays so unless one of two cases applies. With exactly one
        // main-sequence effect and no interactive effect, trigger type 1 gives 3 and any other
        // trigger gives 0. Otherwise, exactly one interactive effect gives 1. Two main effects
        // with no interactive effect, or two interactive effects, keep -1.
        audio.setPlayMode(-1);

        if (baseEffect.length == 1 && interactiveEffects.size() == 0) {
            TypeHelper.tryCast(audio, AudioFrame.class).playMode = (baseEffect[0].getTiming().getTriggerType() == 1) ? 3 : defaultPlayMode;
        } else if (interactiveEffects.size() == 1) {
            TypeHelper.tryCast(audio, AudioFrame.class).playMode = 1;
        }

        // Narration volume is copied only when a narration node matched.
        if (narration != null) {
            TypeHelper.tryCast(audio, AudioFrame.class).getPlaybackSettings().setNarrationVolume(narration.getNarration());
            // a slide count of 999 means playback continues across slides
            if (node != null && node.getNumSlides() == 999) {
                audio.setPlayAcrossSlides(true);
            }
        }

        // With neither a narration nor a full-screen node, node is still null and no volume was
        // set above, so volume becomes -1.
        if (narration == null && fullScreenNode == null) {
            audio.setVolume(-1);
        }
    }

    /**
     * Reads comment authors from the first part reached through the root part's office-document
     * relationship; when there is none, nothing is read. It needs mainPart, which load sets before
     * calling this.
     */
    private void applyRootRelation(IPresentation presentation) {
        PackagePart2[] parts = mainPart.getPartsByRelation(new OfficeDocumentRelation());
        if (parts.length > 0) {
            new CommentAuthorList(parts[0], context).readAuthors(presentation);
        }
    }

    /**
     * Derives a video frame's playback and preset settings. It returns without any change when the
     * slide has no timing element; the preset type is reset to -1 only after that check. With no
     * matching nodes the loop never runs, so the preset stays -1 and the volume is left as it was.
     */
    private static void applyVideoFrameTiming(IVideoFrame video) {
        VideoTiming timing = ((VideoFrame) video).getVideoTiming();
        SlideTimingElement timeline = ((BaseSlide) video.getSlide()).getSlideInfo().getSlideContext();
        if (timeline == null) {
            return;
        }

        MediaNodeFullScreen node = null;
        AnimationChildNode[] nodes = collectShapeEffects(timeline.getTimeNodeList(), video);
        timing.setPresetType(-1);

        // Each pass collects the interactive effects again and recomputes the preset. node keeps
        // the last full-screen node seen so far, so a later node of another kind reuses it.
        for (AnimationChildNode v : nodes) {
            if (TypeHelper.isInstanceOf(v.getValueAsExtends(), MediaNodeFullScreen.class)) {
                node = (MediaNodeFullScreen) v.getValueAsExtends();
                video.setHideAtShowing(!node.getMediaNode().getShowWhenStopped());
                video.setPlayLoopMode(TimeLineConverter.parseDuration(node.getMediaNode().getCommonTimeNode().getRepeatCount()) == Float.POSITIVE_INFINITY);
                video.setFullScreenMode(node.getFullScreen());
                video.setRewindVideo(node.getMediaNode().getCommonTimeNode().getFill() == 0);

                // Mute gives volume 0; otherwise the percent is bucketed by percentToLevel, e.g.
                // 55 becomes 2.
                if (node.getMediaNode().isMute()) {
                    video.setVolume(0);
                } else {
                    video.setVolume(percentToLevel(node.getMediaNode().getVolume()));
                }
            }

            List<IEffect> interactiveEffects = new List<IEffect>();
            IGenericEnumerator<ISequence> enumerator = video.getSlide().getTimeline().getInteractiveSequences()
                    .iterator();
            try {
                while (enumerator.hasNext()) {
                    for (IEffect effect : enumerator.next().getEffectsByShape(video)) {
                        interactiveEffects.addItem(effect);
                    }
                }
            } finally {
                if (TypeHelper.isAssignableTo(enumerator, IDisposable.class)) {
                    enumerator.dispose();
                }
            }

            IEffect[] baseEffect = video.getSlide().getTimeline().getMainSequence().getEffectsByShape(video);
            // With one main and no interactive effect, the preset type is 2 when the media node
            // spans 999 slides, else 3 for trigger type 1, else 0. Without a node it is 0. With
            // exactly one interactive effect otherwise, it is 1.
            if (baseEffect.length == 1 && interactiveEffects.size() == 0) {
                if (node != null) {
                    timing.setPresetType((node.getMediaNode().getNumSlides() == 999) ? 2 : ((baseEffect[0].getTiming().getTriggerType() == 1 ? 3 : 0)));

                } else {
                    timing.setPresetType(0);
                }
            } else if (interactiveEffects.size() == 1) {
                timing.setPresetType(1);
            }

            // Volume -1 is set on any pass in which no full-screen node has been seen yet.
            if (node == null) {
                video.setVolume(-1);
            }
        }
    }

    /**
     * Scans every slide and sets the frame's target slide to each slide whose id equals the
     * frame's target id. With several matches the last one wins; with none, the target slide is
     * left unchanged.
     */
    private static void linkZoomToSlide(IZoomFrame frame, Presentation presentation) {
        IGenericEnumerator<ISlide> enumerator = presentation.getSlides().iterator();
        try {
            while (enumerator.hasNext()) {
                ISlide slide = enumerator.next();
                if (((ZoomFrame) frame).getTargetSlideId() == ((Slide) slide).getSlideId()) {
                    ((ZoomFrame) frame).setTargetSlide(slide);
                }
            }
        } finally {
            if (TypeHelper.isAssignableTo(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
    }

    /**
     * Records a relationship in container as a RelationshipInfo holding its id, type, target and
     * target mode; both branches build the same entry, so one is always added. When the color
     * scheme holds an item for the target and that item has no relationship id yet, the item also
     * takes the relationship's type.
     */
    private static void addShapeEntry(ViewProperties2 d, List<RelationshipInfo> container, Relationship rel) {
        RelationshipInfo ri;
        ChartSeriesItem item = d.getColorScheme().lookupItem(rel.getTarget());
        if (item != null) {
            if (StringHelper.isNullOrEmpty(item.getRelationshipId())) {
                item.setRelationshipType(rel.getType());
            }

            ri = new RelationshipInfo(rel.getId(), rel.getType(), rel.getTarget(), rel.getTargetMode());
        } else {
            ri = new RelationshipInfo(rel.getId(), rel.getType(), rel.getTarget(), rel.getTargetMode());
        }

        container.addItem(ri);
    }

    /**
     * Reads the core properties part and then the app properties part, skipping each one that is
     * absent; the same holder is passed to both readers.
     */
    static void applyDocumentProperties(PresentationPartSet source, IDocumentProperties properties, RelationshipsHolder holder) {
        if (source.getCorePropertiesPart() != null) {
            new CorePropertiesPart(source.getCorePropertiesPart(), holder).readCoreProperties(properties);
        }

        if (source.getAppPropertiesPart() != null) {
            new AppPropertiesWriter(source.getAppPropertiesPart(), holder).writeAppProperties(properties);
        }
    }

    /**
     * Copies package content into the presentation context in three steps. Eligible parts go into
     * the color scheme, package-level relationships are recorded according to the link scope, and
     * the relationships of slide-like parts are recorded on their loaded slides.
     */
    static void applySlideRelations(PresentationPartSet source, IPresentation presentation, PresentationResources resources) {
        ViewProperties2 d = ((Presentation) presentation).getPresentationContext();
        for (PackagePart2 part : source.getAllParts()) {
            // Skips implicit parts, external parts, relationship parts and any part whose URI
            // starts with ppt/slide; that prefix test also excludes paths such as ppt/slideMasters
            // and ppt/slideLayouts. Each remaining part is stored with its bytes, content type,
            // relationships and content-type name value, or an empty string when there is no name,
            // and is then marked processed.
            if (!TypeHelper.isInstanceOf(part.getContentType(), ImplicitPart.class) && !part.isExternal() && !TypeHelper.isInstanceOf(part.getContentType(), RelationshipsPart.class) && !StringHelper.startsWith(part.getUri(), "ppt/slide")) {
                d.getColorScheme().addEntry(part.getPartName(), part.getBytes(), part.getContentType().getContentType(), ((part.getContentType().getName() != null) ? part.getContentType().getName().getValue() : ""), part.getRelationships());
                part.setProcessed(true);
            }
        }

        // Only link scope 0 records relationships here. The root part's relationships go through
        // addShapeEntry, which always adds, and the package's go through addSharedShapeEntry,
        // which adds only targets known to the color scheme. Scopes 1 to 3 skip this step, and any
        // other value throws ArgumentOutOfRangeException.
        switch (resources.getLinkScope()) {
            case 0:
                for (Relationship rel : source.getRootPart().getRelationships().getAll()) {
                    addShapeEntry(d, d.getRecentColors(), rel);
                }

                for (Relationship rel : source.getPackageRelationships().getAll()) {
                    addSharedShapeEntry(d, d.getRecentColors(), rel);
                }

                break;
            case 1:
            case 2:
            case 3:
                break;
            default:
                throw new ArgumentOutOfRangeException();
        }

        // Collects masters, slides, notes, notes masters, layouts and handouts, in that order.
        // Only parts registered by name in resources are used below; each of their relationships
        // is added to that slide's info items, and unregistered parts are skipped.
        List<PackagePart2> all = new List<PackagePart2>();
        for (PackagePart2 p : source.getMasterParts()) {
            all.addItem(p);
        }
        for (PackagePart2 p : source.getSlideParts()) {
            all.addItem(p);
        }
        for (PackagePart2 p : source.getNotesParts()) {
            all.addItem(p);
        }
        for (PackagePart2 p : source.getNotesMasterParts()) {
            all.addItem(p);
        }
        for (PackagePart2 p : source.getLayoutParts()) {
            all.addItem(p);
        }
        for (PackagePart2 p : source.getHandoutParts()) {
            all.addItem(p);
        }

        List.Enumerator<PackagePart2> enumerator = all.iterator();
        try {
            while (enumerator.hasNext()) {
                PackagePart2 ch = enumerator.next();
                if (resources.getSlidesByName().containsKey(ch.getPartName())) {
                    SlideInfo info = ((BaseSlide) resources.getSlidesByName().get_Item(ch.getPartName())).getSlideInfo();
                    for (Relationship rel : ch.getRelationships().getAll()) {
                        addShapeEntry(d, info.getItems(), rel);
                    }
                }
            }
        } finally {
            if (TypeHelper.isAssignableTo(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
    }

    /**
     * Groups slide parts by the target of their first slide-master-type relationship; each target
     * maps to a sorted list from part name to part, created on first use. Parts without such a
     * relationship are skipped. Adding through good after inserting through getHyperlinkTargets
     * relies on both calls returning the same map.
     */
    static void indexPartsByName(PresentationPartSet source, PresentationResources resources) {
        for (PackagePart2 part : source.getSlideParts()) {
            Relationship[] rel = part.getRelationships().getRelationshipsByType(RelationshipTypes.slideMasterType);
            if (rel != null && rel.length > 0) {
                SortedList<String, SortedList<String, PackagePart2>> good = resources.getHyperlinkTargets();
                if (!good.containsKey(rel[0].getTarget())) {
                    resources.getHyperlinkTargets().addItem(rel[0].getTarget(), new SortedList<String, PackagePart2>());
                }

                good.get_Item(rel[0].getTarget()).addItem(part.getPartName(), part);
            }
        }
    }

    /**
     * Copies the root part's bytes into a memory stream and rewinds it to position 0, so the XML
     * reader starts at the beginning. It then reports whether a p:modifyVerifier element exists.
     */
    public static boolean hasModifyVerifier(PresentationPartSet source) {
        MemoryStream stream = new MemoryStream();
        stream.write(source.getRootPart().getBytes(), 0, source.getRootPart().getBytes().length);
        stream.seek(0L, 0);

        XmlReader reader = XmlReader.open(stream);
        return reader.hasElement("p:modifyVerifier");
    }

    /**
     * Returns false when the root part has no p:modifyVerifier element. Otherwise it builds crypto
     * settings from the same reader, after the element search, and lets PasswordHasher check the
     * password against them.
     */
    public static boolean verifyModifyPassword(PresentationPartSet source, String password) {
        MemoryStream stream = new MemoryStream();
        stream.write(source.getRootPart().getBytes(), 0, source.getRootPart().getBytes().length);
        stream.seek(0L, 0);

        XmlReader reader = XmlReader.open(stream);
        if (!reader.hasElement("p:modifyVerifier")) {
            return false;
        }

        return PasswordHasher.verifyPassword(password, new CryptoSettings(reader));
    }

    /**
     * Wraps collectEffectsForShape and returns the matching nodes as an array in traversal order;
     * the array is empty when timeline is null or nothing targets the shape.
     */
    static AnimationChildNode[] collectShapeEffects(TimeNodeList timeline, IShape shape) {
        List<AnimationChildNode> container = new List<AnimationChildNode>();
        collectEffectsForShape(container, timeline, shape);
        return container.toArray(new AnimationChildNode[0]);
    }

    /**
     * Reads the presentation properties part, when present, through
     * PresentationPropertiesSerializer and marks it processed; without that part nothing changes.
     */
    private void applyNotesMaster(PresentationPartSet source, IPresentation presentation) {
        if (source.getPresentationPropsPart() == null) {
            return;
        }

        new PresentationPropertiesSerializer(source.getPresentationPropsPart(), context).readPresentationProperties(presentation);
        source.getPresentationPropsPart().setProcessed(true);
    }

    /**
     * Hands every part whose content type starts with audio/, for example audio/mpeg, to
     * context.loadAudio; all parts of the package are checked.
     */
    private void loadAudioParts(PresentationPartSet source, IPresentation presentation) {
        for (PackagePart2 part : source.getAllParts()) {
            if (StringHelper.startsWith(part.getContentType().getContentType(), "audio/")) {
                context.loadAudio(part);
            }
        }
    }

    /**
     * Final pass over every shape gathered in resources. Audio and video frames get their timing,
     * zoom frames get their target slide, and other AutoShape instances get onChanged; shapes of
     * any other kind are skipped. Because the tests run in this order, a shape matching several
     * types takes only the first branch that fits.
     */
    static void applyInteractiveShapes(PresentationPartSet source, IPresentation presentation, PresentationResources resources) {
        List.Enumerator<IShape> enumerator = resources.getShapes().iterator();
        try {
            while (enumerator.hasNext()) {
                IShape shape = enumerator.next();
                if (TypeHelper.isInstanceOf(shape, IAudioFrame.class)) {
                    applyAudioFrameTiming((IAudioFrame) shape);
                } else if (TypeHelper.isInstanceOf(shape, IVideoFrame.class)) {
                    applyVideoFrameTiming((IVideoFrame) shape);
                } else if (TypeHelper.isInstanceOf(shape, IZoomFrame.class)) {
                    linkZoomToSlide((IZoomFrame) shape, resources.getPresentation());
                } else if (TypeHelper.isInstanceOf(shape, AutoShape.class)) {
                    ((Shape) shape).onChanged();
                }
            }
        } finally {
            if (TypeHelper.isAssignableTo(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        // Runs once, only after every shape above has been handled.
        resources.bindHyperlinkTargets();
    }

    /**
     * Reads the view properties part into the presentation, then copies its last view, comments
     * flag and sub-view settings into presentation.getViewProperties(). It returns early when the
     * part is missing or when reading left no view settings or view properties.
     */
    private void applyViewProperties(PresentationPartSet source, IPresentation presentation) {
        if (source.getViewPropsPart() == null) {
            return;
        }

        new ViewPropertiesSerializer(source.getViewPropsPart(), context).readViewProperties(presentation);
        PresentationViewState viewState = ((Presentation) presentation).getPresentationContext().getViewSettings();
        if (viewState == null || viewState.getViewProperties() == null) {
            return;
        }

        ViewPropertiesElement viewPr = viewState.getViewProperties();
        IViewProperties viewProps = presentation.getViewProperties();

        // Values 0 to 8 are copied unchanged; any other value throws PptxReadException, naming the
        // value through ViewKind.
        switch (viewPr.getLastView()) {
            case 0:
                viewProps.setLastView(0);
                break;
            case 1:
                viewProps.setLastView(1);
                break;
            case 2:
                viewProps.setLastView(2);
                break;
            case 3:
                viewProps.setLastView(3);
                break;
            case 4:
                viewProps.setLastView(4);
                break;
            case 5:
                viewProps.setLastView(5);
                break;
            case 6:
                viewProps.setLastView(6);
                break;
            case 7:
                viewProps.setLastView(7);
                break;
            case 8:
                viewProps.setLastView(8);
                break;
            default:
                throw new PptxReadException(StringHelper.concat("Unknown view type: ", EnumHelper.getName(ViewKind.class, viewPr.getLastView())));
        }

        // The comments flag is stored as byte 1 for true and 0 for false; each sub-view block is
        // loaded only when it is present in the part.
        viewProps.setShowComments(viewPr.getShowComments() ? (byte) 0x01 : (byte) 0x00);
        if (viewPr.getNormalViewPr() != null) {
            ViewPropertiesConverter.readNormalViewProperties(((ViewProperties) viewProps).getNormalViewProperties(), viewPr.getNormalViewPr());
        }

        if (viewPr.getSlideViewPr() != null) {
            ViewPropertiesSerializer2.loadViewProperties(viewProps.getSlideViewProperties(), viewPr.getSlideViewPr().getCommonViewPr().getCommonViewProperties());
        }

        if (viewPr.getNotesViewPr() != null) {
            ViewPropertiesSerializer2.loadViewProperties(viewProps.getNotesViewProperties(), viewPr.getNotesViewPr().getCommonViewPr().getCommonViewProperties());
        }
    }

    /**
     * Works like addShapeEntry but adds an entry only when the color scheme knows the target, and
     * marks it with the extra true flag; unknown targets are dropped.
     */
    private static void addSharedShapeEntry(ViewProperties2 d, List<RelationshipInfo> container, Relationship rel) {
        ChartSeriesItem item = d.getColorScheme().lookupItem(rel.getTarget());
        if (item != null) {
            if (StringHelper.isNullOrEmpty(item.getRelationshipId())) {
                item.setRelationshipType(rel.getType());
            }

            container.addItem(new RelationshipInfo(rel.getId(), rel.getType(), rel.getTarget(), rel.getTargetMode(), true));
        }
    }

    /**
     * Reads the custom properties part into properties when it exists; otherwise nothing changes.
     */
    static void applyCustomProperties(PresentationPartSet source, IDocumentProperties properties, RelationshipsHolder holder) {
        if (source.getCustomPropertiesPart() != null) {
            new CustomPropertiesPart(source.getCustomPropertiesPart(), holder).readCustomProperties(properties);
        }
    }

    /**
     * For each image part, fetches into context every part it relates to through the image
     * relation. The interruption check before each fetch lets a cancelled load stop inside this
     * loop.
     */
    private void loadRelatedParts(PresentationPartSet source, IPresentation presentation) {
        PackagePart2[] imageParts = source.getImageParts();
        for (PackagePart2 source1 : imageParts) {
            for (PackagePart2 relatedPart : source1.getRelatedParts(ImageRelation.type)) {
                context.getInterruptionToken().throwIfInterruptionRequested();
                context.getImage(relatedPart);
            }
        }
    }

    /**
     * Reads each signature part into a new DigitalSignature, adds it to the presentation and marks
     * the part processed. When the presentation then holds at least one signature, the origin.sigs
     * part is marked processed if it exists, and the load options, if any, get release().
     */
    static void applyDigitalSignatures(PresentationPartSet source, IPresentation presentation, PresentationResources resources) {
        for (PackagePart2 part : source.getSignatureParts()) {
            DigitalSignature sign = new DigitalSignature();
            new DigitalSignaturePart(part, resources).readSignature(sign);
            ((Presentation) presentation).getDigitalSignatures().add(sign);
            part.setProcessed(true);
        }

        Presentation r = ((Presentation) presentation);
        if (r.getDigitalSignatures().size() > 0) {
            PackageItemBase root = source.getPartByName("/_xmlsignatures/origin.sigs");
            if (root != null) {
                root.setProcessed(true);
            }

            LoadOptions options = r.getLoadOptions();
            if (options != null) {
                options.release();
            }
        }
    }

    /**
     * Hands every part whose content type starts with video/, for example video/mp4, to
     * context.loadVideo; all parts of the package are checked.
     */
    private void loadVideoParts(PresentationPartSet source, IPresentation presentation) {
        for (PackagePart2 part : source.getAllParts()) {
            if (StringHelper.startsWith(part.getContentType().getContentType(), "video/")) {
                context.loadVideo(part);
            }
        }
    }

    /**
     * Loads each custom XML part linked from the root part. A part that has relationships is
     * loaded into context; if it also has a properties relationship, its first properties part is
     * read into the loaded item when that part is non-empty. Which part gets marked processed
     * depends on the path: the custom part itself when it has no relationships, the properties
     * part when one exists, and none when relationships exist without a properties relationship,
     * since continue skips the marking.
     */
    private void applyCustomXmlParts(PresentationPartSet source, IPresentation presentation) {
        for (Relationship rel : source.getRootPart().getRelationships().getRelationshipsByType(CustomXmlRelation.type)) {
            PackagePart2 part = rel.getTargetPart();
            if (part.getRelationships() != null) {
                ICustomXmlPart customXmlPart = context.loadCustomXmlPart(part);
                Relationship[] rels = part.getRelationships().getRelationshipsByType(CustomXmlPropertiesRelation.type);
                if (rels.length <= 0) {
                    continue;
                }

                // From here on, part refers to the properties part, so the marking below applies
                // to that part.
                part = rels[0].getTargetPart();
                if (part.getBytes().length > 0) {
                    new CustomXmlPartSerializer(part, context).readDatastoreItems(customXmlPart);
                }
            }

            part.setProcessed(true);
        }
    }

    /**
     * Reads the table styles part, when present, into the context's presentation props through
     * TableStyleListSerializer; without that part nothing changes.
     */
    private void applyCommentAuthors(PresentationPartSet source, IPresentation presentation) {
        if (source.getTableStylesPart() == null) {
            return;
        }

        new TableStyleListSerializer(source.getTableStylesPart(), context).readTableStyles(((Presentation) presentation).getPresentationContext().getPresentationProps());
    }

    /**
     * Applies the theme part to the presentation through ThemeApplier, using context.
     */
    private void applyTags(PresentationPartSet source, IPresentation presentation) {
        new ThemeApplier(source.getThemePart(), context).applyTo(presentation);
    }

    /**
     * Loads source into result. The part set receives a callback that checks interruptionToken, so
     * the token can cancel the load while parts are being read; the callback's delegate id
     * combines the token's identity hash with a fixed name. Any RuntimeException from the chain is
     * rethrown with its message and cause: OdfPackageWriteException becomes
     * PptxUnsupportedFormatException, and anything else becomes PptxReadException.
     */
    public final void load(final Presentation result, ByteSource source, final InterruptionToken interruptionToken) {
        try {
            PresentationPartSet parts = new PresentationPartSet(source, false, new ActionBase() {
                @Override
                public void invoke() {
                    interruptionToken.throwIfInterruptionRequested();
                }

                @Override
                public String getDelegateId() {
                    return System.identityHashCode(interruptionToken) + "Aspose.Slides.InterruptionToken.ThrowIfInterruptionRequested()";
                }
            });

            // context must exist before the chain starts, since most helpers read through it.
            context = new PresentationResources(result, interruptionToken);
            // mainPart is assigned inside this expression, before applyRootRelation needs it. The
            // first slide number comes from NumericHelper.clampToInt, applied to the root part's
            // content type string with 0 as the second argument.
            result.getPresentationContext().setFirstSlideNumber(NumericHelper.clampToInt((mainPart = parts.getRootPart()).getContentType().getContentType(), 0));
            applyCustomXmlParts(parts, result);
            applyDocumentSecurity(parts, result);
            applyRootRelation(result);
            loadRelatedParts(parts, result);
            loadAudioParts(parts, result);
            loadVideoParts(parts, result);
            applyCommentAuthors(parts, result);
            applyTags(parts, result);
            // Builds the slide grouping in resources here, well before applyInteractiveShapes
            // calls bindHyperlinkTargets at the end of the chain.
            indexPartsByName(parts, context);
            applySlideSize(parts, result);
            applyVbaProject(parts, result);
            applySections(parts, result);
            applyNotesMaster(parts, result);
            applyViewProperties(parts, result);
            applyDigitalSignatures(parts, result, context);
            applySlideRelations(parts, result, context);
            applyInteractiveShapes(parts, result, context);
        } catch (RuntimeException e) {
            if (TypeHelper.isInstanceOf(e, OdfPackageWriteException.class)) {
                throw new PptxUnsupportedFormatException(e.getMessage(), e);
            }

            throw new PptxReadException(e.getMessage(), e);
        }
    }

    /**
     * Reads core and app properties only when the protection manager reports that document
     * properties are encrypted, yet marks both parts processed in every case. Custom properties
     * are always read.
     */
    final void applyDocumentSecurity(PresentationPartSet source, IPresentation presentation) {
        if (presentation.getProtectionManager().getEncryptDocumentProperties()) {
            applyDocumentProperties(source, presentation.getDocumentProperties(), context);
        }

        if (source.getCorePropertiesPart() != null) {
            source.getCorePropertiesPart().setProcessed(true);
        }

        if (source.getAppPropertiesPart() != null) {
            source.getAppPropertiesPart().setProcessed(true);
        }

        applyCustomProperties(source, presentation.getDocumentProperties(), context);
    }
}
