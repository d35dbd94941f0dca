/*
 * Moves animation build lists between the slide timing model and binary records, in both
 * directions. writeBuildList walks the model's build items and dispatches each by its element name
 * ("bldP", "bldDgm" or "bldOleChart") to the matching AnimationBuildConverter method, collecting
 * the output under a new BuildListRecord. writeBuildElements goes the other way: it reads the
 * build nodes of a slide's TimingRecord and creates model nodes of the same three kinds through
 * the build list's node factory. The private mappers undo the zero-based codes written by the
 * converter, turning them back into one-based model values.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.BuildParagraph;
import com.aspose.slides.internal.records.BuildNode;
import com.aspose.slides.internal.records.DiagramBuildRecord;
import com.aspose.slides.internal.binaryrecords.ExtendedHeaderRecord;
import com.aspose.slides.internal.records.ShapeBuildContainer;

public class AnimationBuildWriter {
    /**
     * Each name's position in this index (0, 1, 2) selects its branch in writeBuildList's switch,
     * so reordering the names changes which converter handles each one.
     */
    private static final com.aspose.slides.internal.util.NameIndex BUILD_TYPE_KEYS =
            new com.aspose.slides.internal.util.NameIndex(
                    "bldP",
                    "bldDgm",
                    "bldOleChart"
            );

    /**
     * Inverse of the paragraph build conversion: codes 0–3 become 1–4, so 2 becomes 3, and any
     * other code becomes 0.
     */
    private static int mapBuildType(long rawBuildType) {
        switch ((int) rawBuildType) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            default:
                return 0;
        }
    }

    /**
     * Nothing is appended when there is no timing element or its build list is missing or empty,
     * so an empty BuildListRecord is never created.
     */
    public static void writeBuildList(com.aspose.slides.internal.odf.SlideTimingElement slideTimingElement, com.aspose.slides.internal.runtime.AnyElementData slideListRecord, BuildContext context) {
        if (slideTimingElement == null)
            return;

        if (slideTimingElement.getBuildList() == null || slideTimingElement.getBuildList().getItems().length == 0)
            return;

        final com.aspose.slides.internal.records.BuildListRecord buildListRecord = new com.aspose.slides.internal.records.BuildListRecord();
        // The list record is attached to the slide record before any builds are written into it.
        slideListRecord.getChildren().addItem(buildListRecord);

        long groupId = 0;

        for (final com.aspose.slides.internal.odf.AnimationChildNode item : slideTimingElement.getBuildList().getItems()) {
            switch (BUILD_TYPE_KEYS.indexOf(item.getName())) {
                case 0: {
                    final com.aspose.slides.internal.odf.BuildParagraph paragraphBuild = (com.aspose.slides.internal.odf.BuildParagraph) item.getValueAsExtends();
                    // groupId is handed over in a one-element array and read back after the call,
                    // so whatever value the callee leaves there is what the next paragraph build
                    // receives.
                    final long[] lastGroupId = {groupId};
                    AnimationBuildConverter.writeShapeBuild(paragraphBuild, buildListRecord, lastGroupId, context);
                    groupId = lastGroupId[0];
                    break;
                }
                case 1:
                    AnimationBuildConverter.writeDiagramBuild((com.aspose.slides.internal.odf.OleBuild) item.getValueAsExtends(), buildListRecord, context);
                    break;
                case 2:
                    AnimationBuildConverter.writeChartBuild((com.aspose.slides.internal.odf.ShapeBuildProperties) item.getValueAsExtends(), buildListRecord, context);
                    break;
                default:
                    // Any index outside 0–2, meaning a name not in BUILD_TYPE_KEYS, is logged and
                    // skipped, and the loop continues with the next item.
                    context.log("Writing of the animation build list failed.", 1);
                    break;
            }
        }
    }

    /**
     * Does nothing unless the slide holder has properties whose root node carries a non-empty
     * build set. The properties are cast to TimingRecord, so a different type fails at the cast
     * with a ClassCastException.
     */
    public static void writeBuildElements(com.aspose.slides.internal.odf.SlideData slideData, SlideHolder slideHolder) {
        if (slideHolder.getSlideProperties() == null)
            return;

        final com.aspose.slides.internal.records.TimingRecord timingRecord =
                (com.aspose.slides.internal.records.TimingRecord) slideHolder.getSlideProperties();

        if (timingRecord.getRootNode() == null || timingRecord.getRootNode().getBuildSet() == null || timingRecord.getRootNode().getBuildSet().getBuildNodes() == null || timingRecord.getRootNode().getBuildSet().getBuildNodes().length == 0)
            return;

        // One model build list is created, and each matching record below adds a node to it
        // through its node factory.
        final com.aspose.slides.internal.odf.BuildList buildList = slideData.getTiming().getBuildListFactory().create();
        for (final BuildNode item : timingRecord.getRootNode().getBuildSet().getBuildNodes()) {
            {
                // Each record is tried as all three record types in turn; a block runs only when
                // its cast yields a non-null node.
                final ShapeBuildContainer node = com.aspose.slides.internal.runtime.Operators.cast(item, ShapeBuildContainer.class);
                // Paragraph builds are carried over only when the referenced shape id is in the
                // holder's record map; the diagram and chart blocks below have no such check.
                if (node != null && slideHolder.getRecordsById().containsKey(node.getShapeRef().getId())) {
                    final BuildParagraph p = (com.aspose.slides.internal.odf.BuildParagraph) buildList.getNodeFactory().createNode("bldP").getElement();
                    p.setBuild(mapBuildType(node.getBuildInfo().getBuildType()));
                    // Record ids pass through NameValidator.normalizeName before being stored as
                    // model shape ids.
                    p.setShapeId(com.aspose.slides.ms.System.Xml.NameValidator.normalizeName(node.getShapeRef().getId()));
                    // The flags byte is masked to unsigned before comparing, so only the exact
                    // value 1 counts as true.
                    p.setAnimBg((node.getBuildInfo().getFlagsByte() & 0xFF) == 1);
                    p.setBldLvl(node.getBuildInfo().getBldLvl());
                    p.setRev((node.getBuildInfo().getRevFlag() & 0xFF) == 1);
                    p.setGroupId(node.getShapeRef().getGroupId());
                }
            }
            {
                final DiagramBuildRecord node = com.aspose.slides.internal.runtime.Operators.cast(item, DiagramBuildRecord.class);
                if (node != null) {
                    final com.aspose.slides.internal.odf.OleBuild b = (com.aspose.slides.internal.odf.OleBuild) buildList.getNodeFactory().createNode("bldDgm").getElement();
                    b.setShapeId(com.aspose.slides.ms.System.Xml.NameValidator.normalizeName(node.getShapeRef().getId()));
                    b.setBuild(toOneBasedIndex(node.getBuildInfo().getDiagramType()));
                }
            }
            {
                final ExtendedHeaderRecord node = com.aspose.slides.internal.runtime.Operators.cast(item, ExtendedHeaderRecord.class);
                if (node != null) {
                    final com.aspose.slides.internal.odf.ShapeBuildProperties c = (com.aspose.slides.internal.odf.ShapeBuildProperties) buildList.getNodeFactory().createNode("bldOleChart").getElement();
                    c.setShapeId(com.aspose.slides.ms.System.Xml.NameValidator.normalizeName(node.getShapeRef().getId()));
                    c.setBuild(mapChartBuildType(node.getClassRecord().getBuildType()));
                }
            }
        }
    }

    /**
     * Inverse of the chart build conversion: codes 0–4 become 1–5, so 3 becomes 4; any other code
     * becomes 0.
     */
    private static int mapChartBuildType(long rawBuildType) {
        switch ((int) rawBuildType) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            default:
                return 0;
        }
    }

    /**
     * Adds one to values 0–16, so 16 becomes 17, which reverses the diagram build conversion;
     * values outside that range give 0.
     */
    private static int toOneBasedIndex(long indexValue) {
        switch ((int) indexValue) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            case 7:
                return 8;
            case 8:
                return 9;
            case 9:
                return 10;
            case 10:
                return 11;
            case 11:
                return 12;
            case 12:
                return 13;
            case 13:
                return 14;
            case 14:
                return 15;
            case 15:
                return 16;
            case 16:
                return 17;
            default:
                return 0;
        }
    }
}
