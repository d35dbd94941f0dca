package com.aspose.slides.internal.geometry2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeUtil;
import com.aspose.slides.ms.System.ArrayBase;

/**
 * Base for shapes whose paths are combined into groups, one group per pair of
 * guides. When there is more than one group, every group box is padded to a
 * common height and to a width proportional to the group's guide value.
 */
public abstract class PresetShapeBase extends GeometryBase2 {
    // Computes an axis mapper for each path group.
    private AxisMapper[] layoutChildren(PathArgs[] paths, double[] guideValues) {
        // One box per cell; each cell's frame writes its box into boxes[i] through getBox.
        Box2D[] boxes = (Box2D[]) ArrayBase.unbox(ArrayBase.createInstance(TypeUtil.typeOf(Box2D.class), paths.length));
        for (int i = 0; i < boxes.length; i++) {
            paths[i].getFrame().getBox(boxes[i]);
        }

        // With a single cell the frame box is used unpadded, since padding needs at least two
        // cells to compare.
        if (paths.length > 1) {
            double maxHeight = boxes[0].getHeight();
            // The guide values are divisors here and below, so they must be nonzero for a finite
            // ratio.
            double maxWidthPerGuide = boxes[0].getWidth() / guideValues[0];
            for (int i = 1; i < boxes.length; i++) {
                Box2D box = boxes[i].copy();
                if (box.getHeight() > maxHeight)
                    maxHeight = box.getHeight();

                double widthPerGuide = box.getWidth() / guideValues[i];
                if (widthPerGuide > maxWidthPerGuide)
                    maxWidthPerGuide = widthPerGuide;
            }

            // Example: heights 10 and 20, widths 30 and 20, guide values 1 and 2 give maxHeight 20
            // and maxWidthPerGuide max(30, 10) = 30. Cell 0 then grows by 10 in height and 0 in
            // width, and cell 1 by 0 in height and 60 - 20 = 40 in width.
            for (int i = 0; i < boxes.length; i++) {
                Box2D box = boxes[i].copy();
                double deltaHeight = maxHeight - box.getHeight();
                double deltaWidth = (maxWidthPerGuide * guideValues[i]) - box.getWidth();
                // Alignment 1 splits the extra width between both sides, 2 puts it all on the left
                // by lowering x1, and any other value adds it on the right; the extra height is
                // always split evenly above and below.
                if (paths[i].getAlignment() == 1) {
                    boxes[i] = new Box2D(
                        box.getX1() - (deltaWidth / 2),
                        box.getY1() - (deltaHeight / 2),
                        box.getX2() + (deltaWidth / 2),
                        box.getY2() + (deltaHeight / 2));
                } else if (paths[i].getAlignment() == 2) {
                    boxes[i] = new Box2D(
                        box.getX1() - deltaWidth,
                        box.getY1() - (deltaHeight / 2),
                        box.getX2(),
                        box.getY2() + (deltaHeight / 2));
                } else {
                    boxes[i] = new Box2D(
                        box.getX1(),
                        box.getY1() - (deltaHeight / 2),
                        box.getX2() + deltaWidth,
                        box.getY2() + (deltaHeight / 2));
                }
            }
        }

        // Each mapper gets its own copy of the final box.
        AxisMapper[] axisMappers = new AxisMapper[boxes.length];
        for (int i = 0; i < boxes.length; i++)
            axisMappers[i] = new AxisMapper(boxes[i].copy());

        return axisMappers;
    }

    @Override
    PathFigure[] createPaths(List<PathArgs> paths) {
        PathGuide[] guides = getGuides();
        // Cell i uses guides 2i and 2i+1; with an odd count, integer division drops the last
        // guide.
        int cellCount = guides.length / 2;

        paths = PathArgs.fromList(paths);

        // distribute gives the path count for each cell. Paths are taken in order, so cell 0 gets
        // the first run; the counts must not add up to more than paths.size(), or get_Item reads
        // past the end.
        int[] pathsDistribution = distribute(paths.size(), cellCount);
        PathArgs[] cellPaths = new PathArgs[cellCount];
        double[] guideValues = new double[cellCount];

        int pathIndex = 0;
        for (int cellIndex = 0; cellIndex < cellCount; cellIndex++) {
            int pathPerCell = pathsDistribution[cellIndex];
            PathArgs[] list = new PathArgs[pathPerCell];
            for (int i = 0; i < list.length; i++, pathIndex++) {
                list[i] = paths.get_Item(pathIndex);
            }
            cellPaths[cellIndex] = PathArgs.combine(ArrayBase.asList(list));

            PathGuide guideMin = guides[cellIndex * 2];
            PathGuide guideMax = guides[cellIndex * 2 + 1];
            // The cell value is the mean of its two guide lengths: lengths 4 and 8 give 6, which
            // layoutChildren uses to weight the cell's width.
            guideValues[cellIndex] = (guideMin.getLength() + guideMax.getLength()) / 2;
        }

        AxisMapper[] axisMappers = layoutChildren(cellPaths, guideValues);

        List<PathFigure> result = new List<PathFigure>();
        for (int cellIndex = 0; cellIndex < cellCount; cellIndex++) {
            PathShapePair[] pairs = cellPaths[cellIndex].getPairs();
            AxisMapper axisMapper = axisMappers[cellIndex];
            PathGuide guideMin = guides[cellIndex * 2];
            PathGuide guideMax = guides[cellIndex * 2 + 1];
            // scalePaths maps the cell's pairs through its axis mapper between the min and max
            // guides.
            PathFigure[] paths2 = scalePaths(pairs, axisMapper, guideMin, guideMax);
            result.addRange(ArrayBase.asList(paths2));
        }

        // Figures come out in cell order, each cell's figures in the order scalePaths returned
        // them.
        return result.toArray(new PathFigure[0]);
    }
}
