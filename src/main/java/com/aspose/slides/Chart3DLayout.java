/*
 * Sizes and draws the three-dimensional plot box of a chart: the walls, the floor, the gridlines
 * and one extra axis line. layoutSeriesBars turns the plot bounds, the X and Y rotations and the
 * series and category counts into front-wall values. It writes the width, height, bar span, inner
 * left and inner bottom to the shared ChartRenderContext2. computeBoxCorners reads those values
 * back, so it must follow layoutSeriesBars to match the current bounds. It projects eight box
 * corners, fills and outlines the faces seen from the current view octant, runs drawGridLines for
 * each axis present and draws an axis line offset by computeDepthOffset.
 */
package com.aspose.slides;

/**
 * The type declares no instance fields; every layout step is a static method. The clone and
 * equality members below therefore treat any two instances as interchangeable.
 */
public class Chart3DLayout extends com.aspose.slides.internal.runtime.Struct
    {
        /**
         * Converts the cross axis's crossing value into a distance in drawing units along the
         * front wall, measured from the end where plotting starts. The distance is the crossing
         * value's share of the axis range, times the wall width when horizontal or the wall height
         * otherwise. Example: min 0, max 100, crossAt 25 and a wall 400 wide give 25 / 100 * 400 =
         * 100. computeBoxCorners uses the result to shift the primary axis line.
         */
        private static int computeDepthOffset(boolean horizontal, AxisRenderer axis)
        {
            ChartRenderContext2 context = axis.getChartContext();
            double crossAt = axis.getEffectiveCrossAt();
            double maxValue = axis.getEffectiveMaxValue();
            double minValue = axis.getEffectiveMinValue();
            double offset;
            // A reversed axis plots from its maximum, so the distance is measured back from max.
            // With the same numbers, a reversed axis gives (100 - 25) / 100 * 400 = 300.
            if (axis.getAxis().isPlotOrderReversed())
            {
                offset = maxValue - crossAt;
            }
            else
            {
                offset = crossAt - minValue;
            }
            // The height is read whether or not it is used; in horizontal layouts the product
            // below takes the wall width instead.
            float wallHeight = context.getFrontWall().getHeight();
            return com.aspose.slides.internal.runtime.TypeHelper.toInt((offset / (maxValue - minValue)) * (horizontal ? context.getFrontWall().getWidth() : wallHeight), 14);
        }

        /**
         * Builds a new Span holding only the x and y of the given point. drawGridLines starts its
         * moving line endpoints from these copies.
         */
        public static com.aspose.slides.internal.fn.Span copyPoint(com.aspose.slides.internal.fn.Span pt) { return new com.aspose.slides.internal.fn.Span(pt.getX(), pt.getY()); }

        /**
         * Outlines one face of the box on the floor pen, without filling it; computeBoxCorners
         * calls it after the gridlines, so the outline is drawn on top of them. In horizontal
         * layouts the face runs 0, 3, 7, 4: two floor corners and the raised corners above them.
         * Otherwise it is the floor quad 0, 1, 2, 3.
         */
        private static void addSideFace(ChartRenderContext2 context, com.aspose.slides.internal.fn.Span[] corners, boolean horizontal)
        {
            // A level or negative X rotation skips the outline entirely. The floor fill in
            // computeBoxCorners uses its own test: rotation >= 0 when horizontal, > 0 otherwise.
            // At exactly 0 in a horizontal layout the floor is therefore filled but not outlined.
            if (context.getClampedRotationX() <= 0)
            {
                return;
            }

            com.aspose.slides.internal.fo.Polygon polygon = new com.aspose.slides.internal.fo.Polygon();
            com.aspose.slides.internal.fn.Span lastPoint;
            com.aspose.slides.internal.fn.Span firstCorner;

            if (horizontal)
            {
                polygon.addEdge(corners[0].getPoint(), corners[3].getPoint());
                polygon.addEdge(corners[3].getPoint(), corners[7].getPoint());
                polygon.addEdge(corners[7].getPoint(), corners[4].getPoint());
                lastPoint = corners[4].getPoint();
                firstCorner = corners[0];
            }
            else
            {
                polygon.addEdge(corners[0].getPoint(), corners[1].getPoint());
                polygon.addEdge(corners[1].getPoint(), corners[2].getPoint());
                polygon.addEdge(corners[2].getPoint(), corners[3].getPoint());
                lastPoint = corners[3].getPoint();
                firstCorner = corners[0];
            }

            // The closing edge runs from the last corner back to corner 0, so the polygon forms a
            // closed loop of four edges.
            polygon.addEdge(lastPoint, firstCorner.getPoint());
            context.getPackageFloor().drawBorder(polygon);
        }

        /**
         * Fits the front wall of the box inside the given bounds. It derives a depth ratio from
         * the category, series and gap settings, then computes two candidate widths: one limited
         * by how far the depth pushes the box sideways (the Y rotation) and one by how far it
         * pushes it vertically (the X rotation). It keeps the candidate whose height is smaller,
         * applies a height factor, derives the bar span and centres the wall in the bounds. The
         * results are stored on the context's front wall.
         */
        static void layoutSeriesBars(com.aspose.slides.internal.fn.Rectangle bounds, boolean horizontal, ChartRenderContext2 context)
        {
            // Type codes 27 and 30, as tested by isPyramidType, leave the front wall untouched.
            // computeBoxCorners returns early for the same codes.
            if (isPyramidType(context.getChart().getType()))
            {
                return;
            }

            // The full-scale setting is a percentage, so 100 becomes a factor of 1.0 and 150
            // becomes 1.5.
            double depthScale = (double)context.getFullScale() / 100.0D;
            // Gap depth and gap width are read from the group of the first series, so at least one
            // series must exist. Each is masked to its low 16 bits and divided by 100; for
            // example, 150 becomes 1.5.
            double gapDepth = (context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF) / 100.0F;
            double gapWidth = (double) (context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth() & 0xFFFF) / 100.0D;
            // Starts from the largest category count found across all series; the branches below
            // may replace it.
            int categoryCount = ChartRenderContext2.maxCategoryCount(context.getAllSeries());
            int seriesCount = context.getAllSeries().size();

            // The type codes listed in isFlatChartType count as one series for depth, however many
            // series the chart holds.
            if (isFlatChartType(context.getChart().getType()))
            {
                seriesCount = 1;
            }

            // For category axis type 1 the count comes from ticks, not data points. Types matching
            // isPieLikeType use the axis's base-unit tick count. Others count ticks between the
            // integer-converted min and max and add one; a tick count of 6 gives 7 slots.
            if (context.getPrimaryAxis().getAxis().getCategoryAxisType() == 1)
            {
                if (isPieLikeType(context.getChart().getType()))
                {
                    categoryCount = context.getPrimaryAxis().getBaseUnitTicks();
                }
                else
                {
                    categoryCount = AxisMeasurer.countTicks(context.getPrimaryAxis().getAxis().getBaseUnitScale(), com.aspose.slides.internal.runtime.TypeHelper.toInt(context.getPrimaryAxis().getMaxValue(), 14), com.aspose.slides.internal.runtime.TypeHelper.toInt(context.getPrimaryAxis().getMinValue(), 14), false) + 1;
                }
            }
            else if (isPieLikeType(context.getChart().getType()))
            {
                // On other category axes, types matching isPieLikeType let
                // AxisRenderer.adjustTickCount revise the data-derived count.
                categoryCount = AxisRenderer.adjustTickCount(context.getPrimaryAxis(), categoryCount);
            }

            double depthRatio;
            // The depth ratio is the front extent measured in depth units. Outside isBarChartType
            // it is categories * (series + gap width) / (scale * (1 + gap depth)). For example, 4
            // categories, 3 series, gap width 1.5, scale 1.0 and gap depth 1.5 give 4 * 4.5 / 2.5
            // = 7.2.
            if (!isBarChartType(context.getChart().getType()))
            {
                depthRatio = ((double)categoryCount * ((double)seriesCount + gapWidth)) / (depthScale + (gapDepth * depthScale));
            }
            else
            {
                // For isBarChartType codes, gaps are ignored: 4 categories, 3 series and scale 1.0
                // give 4 / 3 ≈ 1.33.
                depthRatio = (double)categoryCount / ((double)seriesCount * depthScale);
            }

            // The absolute value makes tilting up or down by the same angle cost the same vertical
            // room; 30 degrees gives 0.5.
            double sinX = com.aspose.slides.ms.System.MathUtil.abs(com.aspose.slides.ms.System.MathUtil.sin((context.getClampedRotationX() * 3.1415926535897931D) / 180.0D));
            // The Y rotation is folded into 0 to 45 degrees, so the sideways push is symmetric
            // within each quarter turn. For example, 60 becomes 30 and 100 becomes 10.
            int angleY = context.getClampedRotationY() % 90;
            double sinY;
            if (angleY >= 45)
            {
                angleY = 90 - angleY;
            }

            // Because the angle is folded, sinY never exceeds sin 45 ≈ 0.707.
            sinY = com.aspose.slides.ms.System.MathUtil.sin((angleY * 3.1415926535897931D) / 180.0D);
            // view octant derived from the Y rotation
            int octant = context.getClampedRotationY() / 45;
            double widthByY = 0.0D;
            double widthByX = 0.0D;
            // The factor stays 1.0 unless there is exactly one series and the type code is 6, 10,
            // 14 or 18. In that case the final wall height is cut to 67 percent.
            float heightFactor = 1.0F;

            if ((context.getAllSeries().size() == 1)
                    && ((context.getChart().getType() == 6) || (context.getChart().getType() == 14)
                    || (context.getChart().getType() == 10) || (context.getChart().getType() == 18)))
            {
                heightFactor = 0.67F;
            }

            // The octant picks which formulas apply. A Y rotation of exactly 360 gives octant 8,
            // which is grouped with 0. An octant outside 0 to 8 matches no case, so both widths
            // stay 0.
            switch (octant)
            {
                case 0:
                case 3:
                case 4:
                case 7:
                case 8:
                    // Octants 0, 3, 4, 7 and 8 put the wall width across the screen and the depth
                    // behind it. Example, not horizontal: bounds 400 by 300, sinY 0.5, sinX 0.5
                    // and depth ratio 4 give widthByY = 400 / (0.125 + 1) ≈ 355.6 and widthByX =
                    // 120000 / (400 * 0.5 / 4 + 300) ≈ 342.9.
                    int boundsWidth = bounds.getWidth();

                    if (!horizontal)
                    {
                        widthByY = boundsWidth / ((sinY / depthRatio) + 1.0D);
                        widthByX = (bounds.getHeight() * bounds.getWidth()) / ((bounds.getWidth() * sinX) / depthRatio + bounds.getHeight());
                    }
                    else
                    {
                        // In horizontal layouts the roles of bounds width and height in the depth
                        // terms swap. The sideways push is then scaled by height over width, while
                        // the vertical push is measured against the width directly.
                        widthByY = (boundsWidth * bounds.getWidth()) / (bounds.getHeight() * sinY / depthRatio + bounds.getWidth());
                        widthByX = bounds.getWidth() / ((sinX / depthRatio) + 1.0D);
                    }

                    break;
                case 1:
                case 2:
                case 5:
                case 6:
                    // Octants 1, 2, 5 and 6 swap front and depth, so the depth ratio inverts in
                    // the sideways term and drops out of the vertical term. With the numbers
                    // above, widthByY = 400 / (0.25 + 0.5) ≈ 533.3.
                    widthByY = bounds.getWidth() / ((1.0D / depthRatio) + sinY);
                    widthByX = (bounds.getHeight() * bounds.getWidth()) / ((bounds.getWidth() * sinX) + bounds.getHeight());
                    break;
            }

            // Each candidate width gets a height with the same aspect ratio as the bounds. The
            // candidate with the smaller height fits both constraints. Continuing the example,
            // 355.6 gives ≈ 266.7 and 342.9 gives ≈ 257.1, so the second pair is stored.
            double heightByY = (bounds.getHeight() * widthByY) / bounds.getWidth();
            double heightByX = (bounds.getHeight() * widthByX) / bounds.getWidth();

            if (heightByY < heightByX)
            {
                context.getFrontWall().setWidth((float) widthByY);
                context.getFrontWall().setHeight((float) heightByY);
            }
            else
            {
                context.getFrontWall().setWidth((float) widthByX);
                context.getFrontWall().setHeight((float) heightByX);
            }

            // The height factor is applied only after the candidate is chosen, so it shrinks the
            // height without changing the chosen width.
            context.getFrontWall().setHeight(context.getFrontWall().getHeight() * heightFactor);

            // The bar span is the wall's front extent divided by the depth ratio: the width when
            // not horizontal, the height when horizontal. With the example, 342.9 / 4 ≈ 85.7.
            // computeBoxCorners uses it as one side of the floor.
            if (!horizontal)
            {
                context.getFrontWall().setBarSpan((float) (context.getFrontWall().getWidth() / depthRatio));
            }
            else
            {
                context.getFrontWall().setBarSpan((float) (context.getFrontWall().getHeight() / depthRatio));
            }

            // The wall is centred in the bounds. The inner bottom is the bottom edge of the
            // centred wall. Example: top 50, bounds height 300 and wall height 257.1 give 50 + 300
            // - 21.45 = 328.55.
            context.getFrontWall().setInnerLeft(bounds.getLeft() + (bounds.getWidth() - context.getFrontWall().getWidth()) / 2.0F);
            context.getFrontWall().setInnerBottom(bounds.getTop() + bounds.getHeight() - (bounds.getHeight() - context.getFrontWall().getHeight()) / 2.0F);
        }

        /**
         * Builds the eight projected corners of the plot box around the front wall's centre and
         * inner bottom. It fills the floor, side and back faces, then draws gridlines for each
         * present axis over the fills. Next come the face outlines, so borders overlay gridlines,
         * and finally the primary axis line shifted by the depth offset. All sizes come from the
         * front wall values stored by layoutSeriesBars.
         */
        static void computeBoxCorners(boolean horizontal, ChartRenderContext2 context)
        {
            if (isPyramidType(context.getChart().getType()))
            {
                return;
            }

            // The box is anchored at the wall's horizontal centre and its inner bottom. The floor
            // quad is then centred vertically on that bottom line.
            float centerX = context.getFrontWall().getCenterX();
            float bottomY = context.getFrontWall().getInnerBottom();
            com.aspose.slides.internal.fn.Span center = new com.aspose.slides.internal.fn.Span(centerX, bottomY);
            // The same quarter-turn folding as in layoutSeriesBars, so both methods agree on the
            // sideways push.
            int angleY = context.getClampedRotationY() % 90;

            if (angleY >= 45)
            {
                angleY = 90 - angleY;
            }

            int octant = context.getClampedRotationY() / 45;
            float sinY;
            float depthX;
            float depthY;
            float frontSize;
            float depthSize;

            // In octants 0, 3, 4, 7 and 8 the wall width runs across the front and the bar span
            // runs into depth. Every other octant swaps the two.
            switch (octant)
            {
                case 0:
                case 3:
                case 4:
                case 7:
                case 8:
                    frontSize = context.getFrontWall().getWidth();
                    depthSize = context.getFrontWall().getBarSpan();
                    break;
                default:
                    frontSize = context.getFrontWall().getBarSpan();
                    depthSize = context.getFrontWall().getWidth();
            }

            // The depth side is split into a sideways part and a vertical part. Unlike
            // layoutSeriesBars, the X sine is not made absolute here, so a negative X rotation
            // yields a negative depthY and flips the floor quad vertically. Example: depth 85.7 at
            // 30 degrees on both axes gives depthX = depthY ≈ 42.9.
            sinY = (float) com.aspose.slides.ms.System.MathUtil.sin((angleY * 3.1415926535897931D) / 180.0D);
            depthX = depthSize * sinY;
            depthY = depthSize * (float) com.aspose.slides.ms.System.MathUtil.sin((context.getClampedRotationX() * 3.1415926535897931D) / 180.0D);

            // corners 0-3 form the floor, 4-7 the same corners raised by the wall height
            com.aspose.slides.internal.fn.Span[] corners = (com.aspose.slides.internal.fn.Span[]) com.aspose.slides.ms.System.ArrayHelper.initializeElements(com.aspose.slides.ms.System.ArrayHelper.createInstance(com.aspose.slides.internal.runtime.TypeHelper.typeOf(com.aspose.slides.internal.fn.Span.class), 8));

            // Each octant lays out the floor corners 0 to 3 so that the quad spans frontSize +
            // depthX across and depthY vertically, centred on the anchor point. Octant 0 example:
            // anchor (500, 400), front 342.9 and depth 42.9 give x = 307.1, 650.0, 692.9 and
            // 350.0, with y = 421.45 for corners 0 and 1 and 378.55 for corners 2 and 3.
            switch (octant)
            {
                case 0:
                case 8:
                    corners[0].setX(center.getX() - ((frontSize + depthX) / 2.0F));
                    corners[1].setX(corners[0].getX() + frontSize);
                    corners[2].setX(corners[1].getX() + depthX);
                    corners[3].setX(corners[0].getX() + depthX);
                    corners[0].setY(center.getY() + depthY / 2.0F);
                    corners[1].setY(corners[0].getY());
                    corners[2].setY(corners[1].getY() - depthY);
                    corners[3].setY(corners[2].getY());
                    break;
                // Octant 1 runs the depth edge first, from corner 0 to corner 1, then the front
                // edge. Corner 0 starts half the depth above the anchor instead of below it.
                case 1:
                    corners[0].setX(center.getX() - ((frontSize + depthX) / 2.0F));
                    corners[1].setX(corners[0].getX() + depthX);
                    corners[2].setX(corners[1].getX() + frontSize);
                    corners[3].setX(corners[0].getX() + frontSize);
                    corners[0].setY(center.getY() - depthY / 2.0F);
                    corners[1].setY(corners[0].getY() + depthY);
                    corners[2].setY(corners[1].getY());
                    corners[3].setY(corners[0].getY());
                    break;
                // From octant 2 on, some cases start at corner 1 as the leftmost point, so the
                // corner indices keep the same faces as the view turns.
                case 2:
                    corners[1].setX(center.getX() - ((frontSize + depthX) / 2.0F));
                    corners[0].setX(corners[1].getX() + depthX);
                    corners[2].setX(corners[1].getX() + frontSize);
                    corners[3].setX(corners[0].getX() + frontSize);
                    corners[0].setY(center.getY() - depthY / 2.0F);
                    corners[1].setY(corners[0].getY() + depthY);
                    corners[2].setY(corners[1].getY());
                    corners[3].setY(corners[0].getY());
                    break;
                case 3:
                    corners[1].setX(center.getX() - ((frontSize + depthX) / 2.0F));
                    corners[0].setX(corners[1].getX() + frontSize);
                    corners[2].setX(corners[1].getX() + depthX);
                    corners[3].setX(corners[2].getX() + frontSize);
                    corners[0].setY(center.getY() - depthY / 2.0F);
                    corners[1].setY(corners[0].getY());
                    corners[2].setY(corners[1].getY() + depthY);
                    corners[3].setY(corners[2].getY());
                    break;
                // Octants 4 to 7 mirror the earlier layouts: they start from the right end of the
                // span, at the anchor plus half the total, and step leftward.
                case 4:
                    corners[0].setX(center.getX() + ((frontSize + depthX) / 2.0F));
                    corners[1].setX(corners[0].getX() - frontSize);
                    corners[2].setX(corners[1].getX() - depthX);
                    corners[3].setX(corners[2].getX() + frontSize);
                    corners[0].setY(center.getY() - depthY / 2.0F);
                    corners[1].setY(corners[0].getY());
                    corners[2].setY(corners[1].getY() + depthY);
                    corners[3].setY(corners[2].getY());
                    break;
                case 5:
                    corners[0].setX(center.getX() + ((frontSize + depthX) / 2.0F));
                    corners[1].setX(corners[0].getX() - depthX);
                    corners[2].setX(corners[1].getX() - frontSize);
                    corners[3].setX(corners[0].getX() - frontSize);
                    corners[0].setY(center.getY() + depthY / 2.0F);
                    corners[1].setY(corners[0].getY() - depthY);
                    corners[2].setY(corners[1].getY());
                    corners[3].setY(corners[0].getY());
                    break;
                case 6:
                    corners[1].setX(center.getX() + ((frontSize + depthX) / 2.0F));
                    corners[0].setX(corners[1].getX() - depthX);
                    corners[2].setX(corners[1].getX() - frontSize);
                    corners[3].setX(corners[0].getX() - frontSize);
                    corners[0].setY(center.getY() + depthY / 2.0F);
                    corners[1].setY(corners[0].getY() - depthY);
                    corners[2].setY(corners[1].getY());
                    corners[3].setY(corners[0].getY());
                    break;
                case 7:
                    corners[1].setX(center.getX() + ((frontSize + depthX) / 2.0F));
                    corners[0].setX(corners[1].getX() - frontSize);
                    corners[2].setX(corners[1].getX() - depthX);
                    corners[3].setX(corners[2].getX() - frontSize);
                    corners[0].setY(center.getY() + depthY / 2.0F);
                    corners[1].setY(corners[0].getY());
                    corners[2].setY(corners[1].getY() - depthY);
                    corners[3].setY(corners[2].getY());
                    break;
                // Octants outside 0 to 8 set no floor positions, so the corners keep their initial
                // values.
                default:
                    break;
            }

            // The top corners 4 to 7 reuse the X of floor corners 0 to 3 and are shifted by
            // subtracting the wall height from their Y. Corner n + 4 always sits straight above
            // corner n.
            corners[4].setX(corners[0].getX());
            corners[5].setX(corners[1].getX());
            corners[6].setX(corners[2].getX());
            corners[7].setX(corners[3].getX());
            corners[4].setY(corners[0].getY() - context.getFrontWall().getHeight());
            corners[5].setY(corners[1].getY() - context.getFrontWall().getHeight());
            corners[6].setY(corners[2].getY() - context.getFrontWall().getHeight());
            corners[7].setY(corners[3].getY() - context.getFrontWall().getHeight());

            // grid plane: two points along the axis, then two more pairs spanning the walls
            com.aspose.slides.internal.fn.Span[] gridCorners = (com.aspose.slides.internal.fn.Span[]) com.aspose.slides.ms.System.ArrayHelper.initializeElements(com.aspose.slides.ms.System.ArrayHelper.createInstance(com.aspose.slides.internal.runtime.TypeHelper.typeOf(com.aspose.slides.internal.fn.Span.class), 6));

            com.aspose.slides.internal.fo.Polygon sideFace;
            com.aspose.slides.internal.fo.Polygon backFace;

            // In horizontal layouts the floor fill uses face 0, 3, 7, 4, and the quad 0, 1, 2, 3
            // becomes the side wall. The floor and side use 0.7 as the fill argument, the back
            // wall 1.0.
            if (horizontal)
            {
                if (context.getClampedRotationX() >= 0)
                {
                    com.aspose.slides.internal.fo.Polygon floorFace = new com.aspose.slides.internal.fo.Polygon();
                    floorFace.setVertices(new com.aspose.slides.internal.fn.Span[]{corners[0], corners[3], corners[7], corners[4]});
                    context.getPackageFloor().drawFill(floorFace, 0.7F);
                }

                sideFace = new com.aspose.slides.internal.fo.Polygon();
                sideFace.setVertices(new com.aspose.slides.internal.fn.Span[]{corners[0], corners[1], corners[2], corners[3]});
                context.getSideWall().drawFill(sideFace, 0.7F);

                backFace = new com.aspose.slides.internal.fo.Polygon();
                backFace.setVertices(new com.aspose.slides.internal.fn.Span[]{corners[2], corners[3], corners[7], corners[6]});
                context.getBackWall().drawFill(backFace, 1.0F);

                // Each grid frame passes its corners in pairs: 0 and 1 set the direction the axis
                // values run, and 2 and 4 are the other corners the line is carried through.
                // Swapping the first pair for a reversed axis makes value steps start from the
                // opposite end.
                if (context.getPrimaryCrossAxis().getAxis() != null)
                {
                    if (context.getPrimaryCrossAxis().getAxis().isPlotOrderReversed())
                    {
                        corners[1].copyTo(gridCorners[0]);
                        corners[0].copyTo(gridCorners[1]);
                        corners[2].copyTo(gridCorners[2]);
                        corners[3].copyTo(gridCorners[3]);
                        corners[6].copyTo(gridCorners[4]);
                        corners[7].copyTo(gridCorners[5]);
                    }
                    else
                    {
                        corners[0].copyTo(gridCorners[0]);
                        corners[1].copyTo(gridCorners[1]);
                        corners[3].copyTo(gridCorners[2]);
                        corners[2].copyTo(gridCorners[3]);
                        corners[7].copyTo(gridCorners[4]);
                        corners[6].copyTo(gridCorners[5]);
                    }

                    // The cross axis grid follows the floor edge 0 to 1. Each line runs across the
                    // floor to the back edge, then up the back wall.
                    drawGridLines(gridCorners, context.getPrimaryCrossAxis());
                }

                // The primary axis grid in horizontal layouts runs up the vertical edge 0 to 4, so
                // its lines lie across the side wall and then the back wall.
                if (context.getPrimaryAxis().getAxis() != null)
                {
                    if (context.getPrimaryAxis().getAxis().isPlotOrderReversed())
                    {
                        corners[4].copyTo(gridCorners[0]);
                        corners[0].copyTo(gridCorners[1]);
                        corners[7].copyTo(gridCorners[2]);
                        corners[3].copyTo(gridCorners[3]);
                        corners[6].copyTo(gridCorners[4]);
                        corners[2].copyTo(gridCorners[5]);
                    }
                    else
                    {
                        corners[0].copyTo(gridCorners[0]);
                        corners[4].copyTo(gridCorners[1]);
                        corners[3].copyTo(gridCorners[2]);
                        corners[7].copyTo(gridCorners[3]);
                        corners[2].copyTo(gridCorners[4]);
                        corners[6].copyTo(gridCorners[5]);
                    }

                    drawGridLines(gridCorners, context.getPrimaryAxis());
                }

                // The outlines are drawn only after all gridlines, so the edges of the box stay
                // visible over them.
                addSideFace(context, corners, horizontal);
                context.getBackWall().drawBorder(backFace);
                context.getSideWall().drawBorder(sideFace);
            }
            else
            {
                // Outside horizontal layouts the floor is the quad 0, 1, 2, 3 itself. It is filled
                // only when the X rotation is strictly positive.
                if (context.getClampedRotationX() > 0)
                {
                    com.aspose.slides.internal.fo.Polygon floorFace = new com.aspose.slides.internal.fo.Polygon();
                    floorFace.setVertices(new com.aspose.slides.internal.fn.Span[]{corners[0], corners[1], corners[2], corners[3]});
                    context.getPackageFloor().drawFill(floorFace, 0.7F);
                }

                com.aspose.slides.internal.fo.Polygon altBackFace;

                // The view octant decides which two walls are drawn. An octant outside 0 to 8
                // matches no case, so the box then shows only the floor fill and the depth axis
                // line.
                switch (octant)
                {
                    // Octants 0, 1 and 8 show the side wall over edge 0 to 3 and the back wall
                    // over edge 2 to 3. Only this branch and the ones after it draw gridlines for
                    // the secondary axis.
                    case 0:
                    case 1:
                    case 8:
                        sideFace = new com.aspose.slides.internal.fo.Polygon();
                        sideFace.setVertices(new com.aspose.slides.internal.fn.Span[]{corners[0], corners[3], corners[7], corners[4]});
                        context.getSideWall().drawFill(sideFace, 0.7F);

                        backFace = new com.aspose.slides.internal.fo.Polygon();
                        backFace.setVertices(new com.aspose.slides.internal.fn.Span[]{corners[2], corners[3], corners[7], corners[6]});
                        context.getBackWall().drawFill(backFace, 1.0F);

                        if (context.getPrimaryCrossAxis().getAxis() != null)
                        {
                            if (context.getPrimaryCrossAxis().getAxis().isPlotOrderReversed())
                            {
                                corners[4].copyTo(gridCorners[0]);
                                corners[0].copyTo(gridCorners[1]);
                                corners[7].copyTo(gridCorners[2]);
                                corners[3].copyTo(gridCorners[3]);
                                corners[6].copyTo(gridCorners[4]);
                                corners[2].copyTo(gridCorners[5]);
                            }
                            else
                            {
                                corners[0].copyTo(gridCorners[0]);
                                corners[4].copyTo(gridCorners[1]);
                                corners[3].copyTo(gridCorners[2]);
                                corners[7].copyTo(gridCorners[3]);
                                corners[2].copyTo(gridCorners[4]);
                                corners[6].copyTo(gridCorners[5]);
                            }

                            drawGridLines(gridCorners, context.getPrimaryCrossAxis());
                        }

                        if (context.getPrimaryAxis().getAxis() != null)
                        {
                            if (context.getPrimaryAxis().getAxis().isPlotOrderReversed())
                            {
                                corners[1].copyTo(gridCorners[0]);
                                corners[0].copyTo(gridCorners[1]);
                                corners[2].copyTo(gridCorners[2]);
                                corners[3].copyTo(gridCorners[3]);
                                corners[6].copyTo(gridCorners[4]);
                                corners[7].copyTo(gridCorners[5]);
                            }
                            else
                            {
                                corners[0].copyTo(gridCorners[0]);
                                corners[1].copyTo(gridCorners[1]);
                                corners[3].copyTo(gridCorners[2]);
                                corners[2].copyTo(gridCorners[3]);
                                corners[7].copyTo(gridCorners[4]);
                                corners[6].copyTo(gridCorners[5]);
                            }

                            drawGridLines(gridCorners, context.getPrimaryAxis());
                        }

                        // The secondary axis grid runs along edge 1 to 2, or 2 to 1 when reversed.
                        // Its lines cross the floor and climb the wall above edge 0 to 3.
                        if (context.getSecondaryAxis().getAxis() != null)
                        {
                            if (context.getSecondaryAxis().getAxis().isPlotOrderReversed())
                            {
                                corners[2].copyTo(gridCorners[0]);
                                corners[1].copyTo(gridCorners[1]);
                                corners[3].copyTo(gridCorners[2]);
                                corners[0].copyTo(gridCorners[3]);
                                corners[7].copyTo(gridCorners[4]);
                                corners[4].copyTo(gridCorners[5]);
                            }
                            else
                            {
                                corners[1].copyTo(gridCorners[0]);
                                corners[2].copyTo(gridCorners[1]);
                                corners[0].copyTo(gridCorners[2]);
                                corners[3].copyTo(gridCorners[3]);
                                corners[4].copyTo(gridCorners[4]);
                                corners[7].copyTo(gridCorners[5]);
                            }

                            drawGridLines(gridCorners, context.getSecondaryAxis());
                        }

                        addSideFace(context, corners, horizontal);
                        context.getBackWall().drawBorder(backFace);
                        context.getSideWall().drawBorder(sideFace);
                        break;
                    // Octants 2 and 3 keep the side wall over edge 0 to 3 but move the back wall
                    // to edge 0 to 1, facing the other way.
                    case 2:
                    case 3:
                        sideFace = new com.aspose.slides.internal.fo.Polygon();
                        sideFace.setVertices(new com.aspose.slides.internal.fn.Span[]{corners[0], corners[3], corners[7], corners[4]});
                        context.getSideWall().drawFill(sideFace, 0.7F);

                        altBackFace = new com.aspose.slides.internal.fo.Polygon();
                        altBackFace.setVertices(new com.aspose.slides.internal.fn.Span[]{corners[0], corners[1], corners[5], corners[4]});
                        context.getBackWall().drawFill(altBackFace, 1.0F);

                        if (context.getPrimaryCrossAxis().getAxis() != null)
                        {
                            if (context.getPrimaryCrossAxis().getAxis().isPlotOrderReversed())
                            {
                                corners[5].copyTo(gridCorners[0]);
                                corners[1].copyTo(gridCorners[1]);
                                corners[4].copyTo(gridCorners[2]);
                                corners[0].copyTo(gridCorners[3]);
                                corners[7].copyTo(gridCorners[4]);
                                corners[3].copyTo(gridCorners[5]);
                            }
                            else
                            {
                                corners[1].copyTo(gridCorners[0]);
                                corners[5].copyTo(gridCorners[1]);
                                corners[0].copyTo(gridCorners[2]);
                                corners[4].copyTo(gridCorners[3]);
                                corners[3].copyTo(gridCorners[4]);
                                corners[7].copyTo(gridCorners[5]);
                            }

                            drawGridLines(gridCorners, context.getPrimaryCrossAxis());
                        }

                        if (context.getPrimaryAxis().getAxis() != null)
                        {
                            if (context.getPrimaryAxis().getAxis().isPlotOrderReversed())
                            {
                                corners[2].copyTo(gridCorners[0]);
                                corners[3].copyTo(gridCorners[1]);
                                corners[1].copyTo(gridCorners[2]);
                                corners[0].copyTo(gridCorners[3]);
                                corners[5].copyTo(gridCorners[4]);
                                corners[4].copyTo(gridCorners[5]);
                            }
                            else
                            {
                                corners[3].copyTo(gridCorners[0]);
                                corners[2].copyTo(gridCorners[1]);
                                corners[0].copyTo(gridCorners[2]);
                                corners[1].copyTo(gridCorners[3]);
                                corners[4].copyTo(gridCorners[4]);
                                corners[5].copyTo(gridCorners[5]);
                            }

                            drawGridLines(gridCorners, context.getPrimaryAxis());
                        }

                        if (context.getSecondaryAxis().getAxis() != null)
                        {
                            if (context.getSecondaryAxis().getAxis().isPlotOrderReversed())
                            {
                                corners[2].copyTo(gridCorners[0]);
                                corners[1].copyTo(gridCorners[1]);
                                corners[3].copyTo(gridCorners[2]);
                                corners[0].copyTo(gridCorners[3]);
                                corners[7].copyTo(gridCorners[4]);
                                corners[4].copyTo(gridCorners[5]);
                            }
                            else
                            {
                                corners[1].copyTo(gridCorners[0]);
                                corners[2].copyTo(gridCorners[1]);
                                corners[0].copyTo(gridCorners[2]);
                                corners[3].copyTo(gridCorners[3]);
                                corners[4].copyTo(gridCorners[4]);
                                corners[7].copyTo(gridCorners[5]);
                            }

                            drawGridLines(gridCorners, context.getSecondaryAxis());
                        }

                        addSideFace(context, corners, horizontal);
                        context.getBackWall().drawBorder(altBackFace);
                        context.getSideWall().drawBorder(sideFace);
                        break;
                    // Octants 4 and 5 show the back wall over edge 0 to 1 and the side wall over
                    // edge 1 to 2. Both faces are built fresh in this case.
                    case 4:
                    case 5:
                        altBackFace = new com.aspose.slides.internal.fo.Polygon();
                        altBackFace.setVertices(new com.aspose.slides.internal.fn.Span[]{corners[0], corners[1], corners[5], corners[4]});
                        context.getBackWall().drawFill(altBackFace, 1.0F);

                        com.aspose.slides.internal.fo.Polygon altSideFace = new com.aspose.slides.internal.fo.Polygon();
                        altSideFace.setVertices(new com.aspose.slides.internal.fn.Span[]{corners[1], corners[2], corners[6], corners[5]});
                        context.getSideWall().drawFill(altSideFace, 0.7F);

                        if (context.getPrimaryCrossAxis().getAxis() != null)
                        {
                            if (context.getPrimaryCrossAxis().getAxis().isPlotOrderReversed())
                            {
                                corners[4].copyTo(gridCorners[0]);
                                corners[0].copyTo(gridCorners[1]);
                                corners[5].copyTo(gridCorners[2]);
                                corners[1].copyTo(gridCorners[3]);
                                corners[6].copyTo(gridCorners[4]);
                                corners[2].copyTo(gridCorners[5]);
                            }
                            else
                            {
                                corners[0].copyTo(gridCorners[0]);
                                corners[4].copyTo(gridCorners[1]);
                                corners[1].copyTo(gridCorners[2]);
                                corners[5].copyTo(gridCorners[3]);
                                corners[2].copyTo(gridCorners[4]);
                                corners[6].copyTo(gridCorners[5]);
                            }

                            drawGridLines(gridCorners, context.getPrimaryCrossAxis());
                        }

                        if (context.getPrimaryAxis().getAxis() != null)
                        {
                            if (context.getPrimaryAxis().getAxis().isPlotOrderReversed())
                            {
                                corners[2].copyTo(gridCorners[0]);
                                corners[3].copyTo(gridCorners[1]);
                                corners[1].copyTo(gridCorners[2]);
                                corners[0].copyTo(gridCorners[3]);
                                corners[5].copyTo(gridCorners[4]);
                                corners[4].copyTo(gridCorners[5]);
                            }
                            else
                            {
                                corners[3].copyTo(gridCorners[0]);
                                corners[2].copyTo(gridCorners[1]);
                                corners[0].copyTo(gridCorners[2]);
                                corners[1].copyTo(gridCorners[3]);
                                corners[4].copyTo(gridCorners[4]);
                                corners[5].copyTo(gridCorners[5]);
                            }

                            drawGridLines(gridCorners, context.getPrimaryAxis());
                        }

                        if (context.getSecondaryAxis().getAxis() != null)
                        {
                            if (context.getSecondaryAxis().getAxis().isPlotOrderReversed())
                            {
                                corners[0].copyTo(gridCorners[0]);
                                corners[3].copyTo(gridCorners[1]);
                                corners[1].copyTo(gridCorners[2]);
                                corners[2].copyTo(gridCorners[3]);
                                corners[5].copyTo(gridCorners[4]);
                                corners[6].copyTo(gridCorners[5]);
                            }
                            else
                            {
                                corners[3].copyTo(gridCorners[0]);
                                corners[0].copyTo(gridCorners[1]);
                                corners[2].copyTo(gridCorners[2]);
                                corners[1].copyTo(gridCorners[3]);
                                corners[6].copyTo(gridCorners[4]);
                                corners[5].copyTo(gridCorners[5]);
                            }

                            drawGridLines(gridCorners, context.getSecondaryAxis());
                        }

                        addSideFace(context, corners, horizontal);
                        context.getBackWall().drawBorder(altBackFace);
                        context.getSideWall().drawBorder(altSideFace);
                        break;
                    // Octants 6 and 7 put the side wall over edge 1 to 2 and the back wall back on
                    // edge 2 to 3.
                    case 6:
                    case 7:
                        sideFace = new com.aspose.slides.internal.fo.Polygon();
                        sideFace.setVertices(new com.aspose.slides.internal.fn.Span[]{corners[1], corners[2], corners[6], corners[5]});
                        context.getSideWall().drawFill(sideFace, 0.7F);

                        backFace = new com.aspose.slides.internal.fo.Polygon();
                        backFace.setVertices(new com.aspose.slides.internal.fn.Span[]{corners[2], corners[3], corners[7], corners[6]});
                        context.getBackWall().drawFill(backFace, 1.0F);

                        if (context.getPrimaryCrossAxis().getAxis() != null)
                        {
                            if (context.getPrimaryCrossAxis().getAxis().isPlotOrderReversed())
                            {
                                corners[7].copyTo(gridCorners[0]);
                                corners[3].copyTo(gridCorners[1]);
                                corners[6].copyTo(gridCorners[2]);
                                corners[2].copyTo(gridCorners[3]);
                                corners[5].copyTo(gridCorners[4]);
                                corners[1].copyTo(gridCorners[5]);
                            }
                            else
                            {
                                corners[3].copyTo(gridCorners[0]);
                                corners[7].copyTo(gridCorners[1]);
                                corners[2].copyTo(gridCorners[2]);
                                corners[6].copyTo(gridCorners[3]);
                                corners[1].copyTo(gridCorners[4]);
                                corners[5].copyTo(gridCorners[5]);
                            }

                            drawGridLines(gridCorners, context.getPrimaryCrossAxis());
                        }

                        if (context.getPrimaryAxis().getAxis() != null)
                        {
                            if (context.getPrimaryAxis().getAxis().isPlotOrderReversed())
                            {
                                corners[1].copyTo(gridCorners[0]);
                                corners[0].copyTo(gridCorners[1]);
                                corners[2].copyTo(gridCorners[2]);
                                corners[3].copyTo(gridCorners[3]);
                                corners[6].copyTo(gridCorners[4]);
                                corners[7].copyTo(gridCorners[5]);
                            }
                            else
                            {
                                corners[0].copyTo(gridCorners[0]);
                                corners[1].copyTo(gridCorners[1]);
                                corners[3].copyTo(gridCorners[2]);
                                corners[2].copyTo(gridCorners[3]);
                                corners[7].copyTo(gridCorners[4]);
                                corners[6].copyTo(gridCorners[5]);
                            }

                            drawGridLines(gridCorners, context.getPrimaryAxis());
                        }

                        if (context.getSecondaryAxis().getAxis() != null)
                        {
                            if (context.getSecondaryAxis().getAxis().isPlotOrderReversed())
                            {
                                corners[0].copyTo(gridCorners[0]);
                                corners[3].copyTo(gridCorners[1]);
                                corners[1].copyTo(gridCorners[2]);
                                corners[2].copyTo(gridCorners[3]);
                                corners[5].copyTo(gridCorners[4]);
                                corners[6].copyTo(gridCorners[5]);
                            }
                            else
                            {
                                corners[3].copyTo(gridCorners[0]);
                                corners[0].copyTo(gridCorners[1]);
                                corners[2].copyTo(gridCorners[2]);
                                corners[1].copyTo(gridCorners[3]);
                                corners[6].copyTo(gridCorners[4]);
                                corners[5].copyTo(gridCorners[5]);
                            }

                            drawGridLines(gridCorners, context.getSecondaryAxis());
                        }

                        addSideFace(context, corners, horizontal);
                        context.getBackWall().drawBorder(backFace);
                        context.getSideWall().drawBorder(sideFace);
                        break;
                }
            }

            // The offset is measured along the primary cross axis. It is zero when that axis
            // crosses at the end where plotting starts.
            int depthOffset = computeDepthOffset(horizontal, context.getPrimaryCrossAxis());

            if (depthOffset != 0)
            {
                // Points 2 and 3 of the series bounds give the base positions for the extra axis
                // line.
                com.aspose.slides.internal.fn.Span[] seriesBounds = ChartLabelPlacer.getSeriesBounds(context);

                if (horizontal)
                {
                    // Horizontal layouts draw a line shifted right by the offset, rising the full
                    // wall height. For example, an offset of 100 moves it 100 units from point 2.
                    context.getPrimaryAxis().drawAxisLine(seriesBounds[2].getX() + (float) depthOffset, seriesBounds[2].getY(), seriesBounds[2].getX() + (float) depthOffset, seriesBounds[2].getY() - context.getFrontWall().getHeight());
                }
                else
                {
                    // Otherwise the line joins points 2 and 3 of the series bounds, both lifted by
                    // the offset.
                    context.getPrimaryAxis().drawAxisLine(seriesBounds[2].getX(), seriesBounds[2].getY() - (float) depthOffset, seriesBounds[3].getX(), seriesBounds[3].getY() - (float) depthOffset);
                }
            }
        }

        /**
         * Draws the major and then minor gridlines of one axis inside a grid frame. Corners 0 and
         * 1 set the step per axis value; each tick's offset moves corners 0, 2 and 4 together. Two
         * segments are drawn per tick: from moved corner 0 to moved corner 2, then on to moved
         * corner 4.
         */
        private static void drawGridLines(com.aspose.slides.internal.fn.Span[] corners, AxisRenderer axis)
        {
            int baseUnitScale = axis.getAxis().getBaseUnitScale();
            double maxValue = axis.getEffectiveMaxValue();
            double minValue = axis.getEffectiveMinValue();
            double majorUnit;
            double minorUnit;

            // On a logarithmic axis the units pass through toLogScale, so they step in the same
            // scale as the effective min and max.
            if (axis.getAxis().isLogarithmic())
            {
                majorUnit = axis.toLogScale(axis.getMajorUnit());
            }
            else
            {
                majorUnit = axis.getMajorUnit();
            }

            if (axis.getAxis().isLogarithmic())
            {
                minorUnit = axis.toLogScale(axis.getMinorUnit());
            }
            else
            {
                minorUnit = axis.getMinorUnit();
            }

            // Category axis type 1 uses a range counted in base-unit ticks plus one. Every other
            // axis uses the plain value span.
            double range;

            // date category axes are measured in ticks of the base unit
            if (axis.getAxisKind() == 0 && axis.getAxis().getCategoryAxisType() == 1)
            {
                range = (double) AxisMeasurer.countTicks(baseUnitScale, com.aspose.slides.internal.runtime.TypeHelper.toInt(maxValue, 14), com.aspose.slides.internal.runtime.TypeHelper.toInt(minValue, 14), false) + 1.0D;
            }
            else
            {
                range = maxValue - minValue;
            }

            // The step is the frame edge length per unit of range. Example: an edge from x 307 to
            // 650 over a range of 100 gives 3.43 per unit, so a tick at 25 lands 85.7 to the right
            // of corner 0.
            double stepX = (corners[1].getX() - corners[0].getX()) / range;
            double stepY = (corners[1].getY() - corners[0].getY()) / range;

            // The positive-unit test matters: a zero or negative major unit would never move the
            // tick past the maximum, and the loop would not end.
            if (axis.getAxis().getShowMajorGridLines() && majorUnit > 0.0D)
            {
                double tick;

                if (axis.getAxisKind() == 0 && axis.getAxis().getCategoryAxisType() == 1)
                {
                    // For category axis type 1 the first major tick is the next tick value after
                    // the minimum, at the major unit and its scale.
                    tick = AxisMeasurer.nextTickValue(axis.getAxis().getBaseUnitScale(), axis.getMajorUnitScale(), com.aspose.slides.internal.runtime.TypeHelper.toInt(majorUnit, 14), com.aspose.slides.internal.runtime.TypeHelper.toInt(minValue, 14), false);
                }
                else
                {
                    // On other axes the first major line sits exactly at the minimum, on the
                    // frame's starting edge.
                    tick = minValue;
                }

                // The moving endpoints start from copies of corners 0, 2 and 4. Every pass sets
                // them again from the corners plus the offset, so no drift carries between ticks.
                com.aspose.slides.internal.fn.Span lineStart = copyPoint(corners[0].getPoint()).getPoint();
                com.aspose.slides.internal.fn.Span lineMiddle = copyPoint(corners[2].getPoint()).getPoint();
                com.aspose.slides.internal.fn.Span lineEnd = copyPoint(corners[4].getPoint()).getPoint();

                // Lines are drawn while the tick does not pass the effective maximum, so a tick
                // landing exactly on the maximum is still drawn.
                while ((tick <= maxValue) || ((axis.getAxisKind() == 0) && (axis.getAxis().getCategoryAxisType() == 1) && (tick <= maxValue)))
                {
                    double offset;

                    if (axis.getAxisKind() == 0 && axis.getAxis().getCategoryAxisType() == 1)
                    {
                        // For category axis type 1 the offset is the number of base-unit ticks
                        // from the minimum to this tick, not a raw value difference.
                        offset = AxisMeasurer.countTicks(baseUnitScale, com.aspose.slides.internal.runtime.TypeHelper.toInt(tick, 14), com.aspose.slides.internal.runtime.TypeHelper.toInt(minValue, 14), false);
                    }
                    else
                    {
                        offset = tick - minValue;
                    }

                    lineStart.setX(corners[0].getX() + (float) (stepX * offset));
                    lineStart.setY(corners[0].getY() + (float) (stepY * offset));
                    lineMiddle.setX(corners[2].getX() + (float) (stepX * offset));
                    lineMiddle.setY(corners[2].getY() + (float) (stepY * offset));
                    lineEnd.setX(corners[4].getX() + (float) (stepX * offset));
                    lineEnd.setY(corners[4].getY() + (float) (stepY * offset));
                    // Each gridline is a two-segment path: along the first face to the shared
                    // edge, then along the second face.
                    axis.drawMajorGridLines(lineStart.getX(), lineStart.getY(), lineMiddle.getX(), lineMiddle.getY());
                    axis.drawMajorGridLines(lineMiddle.getX(), lineMiddle.getY(), lineEnd.getX(), lineEnd.getY());

                    if (axis.getAxisKind() == 0 && axis.getAxis().getCategoryAxisType() == 1)
                    {
                        // Category axis type 1 advances by asking for the next tick after the
                        // current one. Other axes add the major unit.
                        tick = AxisMeasurer.nextTickValue(axis.getAxis().getBaseUnitScale(), axis.getMajorUnitScale(), com.aspose.slides.internal.runtime.TypeHelper.toInt(majorUnit, 14), com.aspose.slides.internal.runtime.TypeHelper.toInt(tick, 14), false);
                    }
                    else
                    {
                        tick += majorUnit;
                    }
                }
            }

            // Minor lines follow the same path as major lines but use the minor unit and its
            // scale. Like the major loop, they are skipped when the minor unit is not positive.
            if (axis.getAxis().getShowMinorGridLines() && minorUnit > 0.0D)
            {
                double minorTick;

                if (axis.getAxisKind() == 0 && axis.getAxis().getCategoryAxisType() == 1)
                {
                    minorTick = AxisMeasurer.nextTickValue(axis.getAxis().getBaseUnitScale(), axis.getMinorUnitScale(), com.aspose.slides.internal.runtime.TypeHelper.toInt(minorUnit, 14), com.aspose.slides.internal.runtime.TypeHelper.toInt(minValue, 14), false);
                }
                else
                {
                    // Minor ticks start one unit past the minimum, so no minor line is drawn on
                    // the starting edge. With min 0 and minor unit 5, the first is at 5.
                    minorTick = minValue + minorUnit;
                }

                // Fresh working points for the minor pass, built the same way as in the major
                // pass.
                com.aspose.slides.internal.fn.Span lineStart = copyPoint(corners[0].getPoint()).getPoint();
                com.aspose.slides.internal.fn.Span lineMiddle = copyPoint(corners[2].getPoint()).getPoint();
                com.aspose.slides.internal.fn.Span lineEnd = copyPoint(corners[4].getPoint()).getPoint();

                while ((minorTick <= maxValue) || ((axis.getAxisKind() == 0) && (axis.getAxis().getCategoryAxisType() == 1) && (minorTick <= maxValue)))
                {
                    double offset;

                    if (axis.getAxisKind() == 0 && axis.getAxis().getCategoryAxisType() == 1)
                    {
                        // Same tick-count offset as the major pass, measured from the minimum.
                        offset = AxisMeasurer.countTicks(baseUnitScale, com.aspose.slides.internal.runtime.TypeHelper.toInt(minorTick, 14), com.aspose.slides.internal.runtime.TypeHelper.toInt(minValue, 14), false);
                    }
                    else
                    {
                        offset = minorTick - minValue;
                    }

                    lineStart.setX(corners[0].getX() + (float) (stepX * offset));
                    lineStart.setY(corners[0].getY() + (float) (stepY * offset));
                    lineMiddle.setX(corners[2].getX() + (float) (stepX * offset));
                    lineMiddle.setY(corners[2].getY() + (float) (stepY * offset));
                    lineEnd.setX(corners[4].getX() + (float) (stepX * offset));
                    lineEnd.setY(corners[4].getY() + (float) (stepY * offset));
                    axis.drawMinorGridLines(lineStart.getX(), lineStart.getY(), lineMiddle.getX(), lineMiddle.getY());
                    axis.drawMinorGridLines(lineMiddle.getX(), lineMiddle.getY(), lineEnd.getX(), lineEnd.getY());

                    if (axis.getAxisKind() == 0 && axis.getAxis().getCategoryAxisType() == 1)
                    {
                        minorTick = AxisMeasurer.nextTickValue(axis.getAxis().getBaseUnitScale(), axis.getMinorUnitScale(), com.aspose.slides.internal.runtime.TypeHelper.toInt(minorUnit, 14), com.aspose.slides.internal.runtime.TypeHelper.toInt(minorTick, 14), false);
                    }
                    else
                    {
                        minorTick += minorUnit;
                    }
                }
            }
        }


        /**
         * Codes 6, 10, 14, 18, 25 and 50 select the simpler depth-ratio formula in
         * layoutSeriesBars, the one that ignores gap settings.
         */
        static boolean isBarChartType(int chartType)
        {
            return ((chartType == 6) || (chartType == 10) || (chartType == 14) || (chartType == 18)
                    || (chartType == 25) || (chartType == 50));
        }

        /**
         * Codes 25, 50, 51 and 52 switch how layoutSeriesBars counts categories. Codes 25 and 50
         * also pass isBarChartType.
         */
        private static boolean isPieLikeType(int chartType)
        {
            switch (chartType)
            {
                case 50:
                case 51:
                case 52:
                case 25:
                    return true;
            }

            return false;
        }

        /**
         * These 16 codes make layoutSeriesBars treat the chart as one series when it computes
         * depth.
         */
        private static boolean isFlatChartType(int chartType)
        {
            return ((chartType == 4) || (chartType == 5) || (chartType == 8) || (chartType == 9) || (chartType == 12) || (chartType == 13)
                    || (chartType == 16) || (chartType == 17) || (chartType == 36) || (chartType == 37) || (chartType == 39) || (chartType == 40)
                    || (chartType == 42) || (chartType == 43) || (chartType == 45) || (chartType == 46));
        }

        /**
         * Takes no field into account and returns true for every argument. As a result, equals
         * reports any two instances of this type as equal.
         */
        private boolean isSameLayout(Chart3DLayout other)
        {
            return true;
        }

        /**
         * Codes 27 and 30 make both layoutSeriesBars and computeBoxCorners return without doing
         * anything.
         */
        private static boolean isPyramidType(int chartType) { return (chartType == 27) || (chartType == 30); }

        /**
         * Same result as clone(): a new instance produced by cloneLayout.
         */
        @Override
        public Object Clone()
        {
            return cloneLayout();
        }

        /**
         * The target is cast to this type, so any other type raises a ClassCastException. A null
         * target passes the cast, and copyLayoutTo then does nothing with it.
         */
        @Override
        public void CloneTo(Object target)
        {
            copyLayoutTo((Chart3DLayout) target);
        }

        /**
         * Delegates to cloneLayout, like Clone.
         */
        @Override
        public Object clone() { return cloneLayout(); }

        /**
         * Creates a default instance and runs copyLayoutTo on it. Since the type holds no state,
         * the copy equals the original.
         */
        public Chart3DLayout cloneLayout()
        {
            Chart3DLayout copy = new Chart3DLayout();
            copyLayoutTo(copy);
            return copy;
        }

        /**
         * Has no state to transfer: the type declares no fields, and the body is empty.
         */
        public void copyLayoutTo(Chart3DLayout target)
        {
        }


        /**
         * Null gives false, the same reference gives true, and a different type gives false. Any
         * other instance of this type goes to isSameLayout, which returns true.
         */
        @Override
        public boolean equals(Object other)
        {
            if (com.aspose.slides.ms.System.ObjectHelper.referenceEquals(null, other))
            {
                return false;
            }
            else if (com.aspose.slides.ms.System.ObjectHelper.referenceEquals(this, other))
            {
                return true;
            }
            else
            {
                return (!(other instanceof Chart3DLayout)) ? false : isSameLayout((Chart3DLayout) other);
            }
        }
    }
