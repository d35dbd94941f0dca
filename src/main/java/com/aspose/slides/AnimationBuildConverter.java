/*
 * Converts three kinds of animation build entries into binary build records appended under a
 * BuildListRecord: paragraph, diagram and chart builds. Each write method skips null input and
 * entries whose shape id the BuildContext cannot resolve. Otherwise it adds a container record
 * whose first child is a BuildTargetRecord, carrying a build index (1, 2 or 3) and the resolved
 * shape target, followed by a record holding the build type. The private mappers turn one-based
 * model build values into zero-based record codes, falling back to 0 for unrecognised values.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.records.BuildParagraphRecord;
import com.aspose.slides.internal.records.BuildTargetRecord;
import com.aspose.slides.internal.records.DiagramBuildRecord;
import com.aspose.slides.internal.binaryrecords.ExtendedHeaderRecord;
import com.aspose.slides.internal.binaryrecords.LongValueRecord;
import com.aspose.slides.internal.records.ShapeBuildContainer;

public class AnimationBuildConverter {
    /**
     * Appends one chart build: an ExtendedHeaderRecord holding a BuildTargetRecord with build
     * index 2, then a LongValueRecord with the chart build code.
     */
    public static void writeChartBuild(com.aspose.slides.internal.odf.ShapeBuildProperties chartBuild, com.aspose.slides.internal.records.BuildListRecord buildList, BuildContext context) {
        if (chartBuild == null)
            return;

        // An unresolvable shape id drops the entry silently; a null id skips this check and leaves
        // the target unset below.
        if (chartBuild.getShapeId() != null) {
            if (!AnimationTargetWriter2.containsShapeName(chartBuild.getShapeId(), context))
                return;
        }

        // The null list is reported only after the early returns, so null or unresolvable builds
        // never throw.
        if (buildList == null)
            throw new InvalidOperationException();

        final ExtendedHeaderRecord extendedHeader = new com.aspose.slides.internal.binaryrecords.ExtendedHeaderRecord();
        // Children are attached before they are filled in, and the order of the addItem calls
        // fixes the child order: target record first, type record second.
        buildList.getChildren().addItem(extendedHeader);

        final BuildTargetRecord shapeBuildTarget = new com.aspose.slides.internal.records.BuildTargetRecord();
        extendedHeader.getChildren().addItem(shapeBuildTarget);
        shapeBuildTarget.setBuildIndex(2);
        shapeBuildTarget.setFlag((byte) 1);
        if (chartBuild.getShapeId() != null)
            shapeBuildTarget.setTarget(AnimationTargetWriter2.getShapeId(chartBuild.getShapeId(), context));

        final LongValueRecord buildTypeLong = new com.aspose.slides.internal.binaryrecords.LongValueRecord();
        extendedHeader.getChildren().addItem(buildTypeLong);
        buildTypeLong.setValue(toChartBuildCode(chartBuild.getBuild()));
    }

    /**
     * Shifts chart build values 1–5 down by one, so 4 becomes 3; 0, negatives and anything above 5
     * map to 0, the same code as 1.
     */
    private static long toChartBuildCode(int buildType) {
        switch (buildType) {
            case 1:
                return 0;
            case 4:
                return 3;
            case 3:
                return 2;
            case 2:
                return 1;
            case 5:
                return 4;
            default:
                return 0;
        }
    }

    /**
     * Same pattern as the chart case, but with a DiagramBuildRecord container and build index 3.
     */
    public static void writeDiagramBuild(com.aspose.slides.internal.odf.OleBuild diagramBuild, com.aspose.slides.internal.records.BuildListRecord buildList, BuildContext context) {
        if (diagramBuild == null)
            return;

        if (diagramBuild.getShapeId() != null) {
            if (!AnimationTargetWriter2.containsShapeName(diagramBuild.getShapeId(), context))
                return;
        }

        if (buildList == null)
            throw new InvalidOperationException();

        final DiagramBuildRecord dgm = new com.aspose.slides.internal.records.DiagramBuildRecord();
        buildList.getChildren().addItem(dgm);

        final BuildTargetRecord btg = new com.aspose.slides.internal.records.BuildTargetRecord();
        dgm.getChildren().addItem(btg);
        btg.setBuildIndex(3);
        btg.setFlag((byte) 1);
        if (diagramBuild.getShapeId() != null)
            btg.setTarget(AnimationTargetWriter2.getShapeId(diagramBuild.getShapeId(), context));

        final LongValueRecord bld = new com.aspose.slides.internal.binaryrecords.LongValueRecord();
        dgm.getChildren().addItem(bld);
        bld.setValue(toDiagramBuildCode(diagramBuild.getBuild()));
    }

    /**
     * Maps diagram build values 2–17 to 1–16 by subtracting one, so 17 becomes 16; 1 and any other
     * value give 0.
     */
    private static long toDiagramBuildCode(int buildType) {
        switch (buildType) {
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 4;
            case 6:
                return 5;
            case 7:
                return 6;
            case 8:
                return 7;
            case 9:
                return 8;
            case 10:
                return 9;
            case 11:
                return 10;
            case 12:
                return 11;
            case 13:
                return 12;
            case 14:
                return 13;
            case 15:
                return 14;
            case 17:
                return 16;
            case 16:
                return 15;
            default:
                return 0;
        }
    }

    /**
     * Appends a ShapeBuildContainer holding two records. The first is a BuildTargetRecord with
     * build index 1, whose group id and animBg come from the paragraph build. The second is a
     * BuildParagraphRecord describing build type, level and flags.
     */
    public static void writeShapeBuild(com.aspose.slides.internal.odf.BuildParagraph paragraphBuild, com.aspose.slides.internal.records.BuildListRecord buildList, long[] lastGroupId, BuildContext context) {
        if (paragraphBuild == null)
            return;

        if (paragraphBuild.getShapeId() != null) {
            if (!AnimationTargetWriter2.containsShapeName(paragraphBuild.getShapeId(), context))
                return;
        }

        if (buildList == null)
            throw new InvalidOperationException();

        final ShapeBuildContainer shapeBuild = new com.aspose.slides.internal.records.ShapeBuildContainer();
        buildList.getChildren().addItem(shapeBuild);

        final BuildTargetRecord shapeBuildTarget = new com.aspose.slides.internal.records.BuildTargetRecord();
        shapeBuild.getChildren().addItem(shapeBuildTarget);
        shapeBuildTarget.setGroupId(paragraphBuild.getGroupId());
        shapeBuildTarget.setBuildIndex(1);
        if (paragraphBuild.getShapeId() != null)
            shapeBuildTarget.setTarget(AnimationTargetWriter2.getShapeId(paragraphBuild.getShapeId(), context));
        shapeBuildTarget.setFlag((byte) 1);
        // The target's animBg byte follows getUiExpand: 1 when it is true and 0 otherwise.
        shapeBuildTarget.setAnimBg((byte) (paragraphBuild.getUiExpand() ? 1 : 0));

        final BuildParagraphRecord buildParagraph = new com.aspose.slides.internal.records.BuildParagraphRecord();
        shapeBuild.getChildren().addItem(buildParagraph);
        buildParagraph.getBuildFlags().setValue((byte) 1);
        // A build value of 0 is written as 0 without mapping; other values go through
        // toLongBuildType, so 3 becomes 2.
        buildParagraph.setBuildType(paragraphBuild.getBuild() != 0 ? toLongBuildType(paragraphBuild.getBuild()) : 0);
        buildParagraph.setBuildLevel(paragraphBuild.getBldLvl());
        // The animBg and autoUpdate bytes are written inverted (true gives 0), while the rev byte
        // is direct (true gives 1).
        buildParagraph.setFlag((byte) (paragraphBuild.getAnimBg() ? 0 : 1));
        buildParagraph.setAnimBackground((byte) (paragraphBuild.getRev() ? 1 : 0));
        buildParagraph.setAutoUpdate((byte) (paragraphBuild.getAutoUpdateAnimBg() ? 0 : 1));
        buildParagraph.setReserved((byte) 0);
    }

    /**
     * Values 1–4 become 0–3; anything else falls out of the switch and also yields 0.
     */
    private static long toLongBuildType(int buildType) {
        switch (buildType) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
        }

        return 0;
    }
}
