/*
 * Draws one grid line of an axis, either as a straight segment or, for radar charts, as a closed
 * polygon around the plot center. For other charts, arrangeItems sizes the node as a full-width or
 * full-height strip one unit thick. For radar charts it makes a square twice the spacing, so the
 * polygon's radius equals the spacing. refreshLayout then draws through the axis data's major or
 * minor grid line method, starting from the node's absolute position.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.ms.System.MathUtil;

public class RadarGridLine extends LayoutNode2 {
    private boolean major;
    /**
     * Distance of this line from the axis origin; for radar charts it becomes the polygon radius
     * through the node size.
     */
    private float spacing;
    private AxisElementBase axis;

    public RadarGridLine(AxisElementBase axis, boolean major, float spacing) {
        this.axis = axis;
        this.major = major;
        this.spacing = spacing;
    }

    // Draws the grid line as a polygon whose vertices lie on the radar category directions.
    private void drawRadarPolygon() {
        // Starts at the top (π/2) and moves clockwise, because angle is decreased while Y is
        // subtracted. With zero labels angleDelta is infinite, but the loop never runs, so nothing
        // is drawn.
        double angle = Math.PI / 2.0;
        double angleDelta = Math.PI * 2 / axis.getCrossingAxis().labelItems.size();
        double midX = getOffsetX() / 2.0F;
        double midY = getOffsetY() / 2.0F;
        // Radius is half the width; arrangeItems makes the node a square of side 2·spacing, so
        // this equals the spacing.
        double maxRadius = getOffsetX() / 2.0F;

        Span prevRadarVertex = Span.EMPTY.copy();
        for (int i = 0; i < axis.getCrossingAxis().labelItems.size(); i++) {
            double radarVertexX = midX + maxRadius * MathUtil.cos(angle);
            double radarVertexY = midY - maxRadius * MathUtil.sin(angle);
            Span radarVertex = new Span((float) radarVertexX, (float) radarVertexY);
            if (i == 0) {
                // The first vertex is paired with the point one step counterclockwise, which is
                // where the last vertex falls, so the polygon closes. With 4 labels and spacing
                // 50: mid (50, 50), first vertex (50, 0), paired point (0, 50).
                double nextAngle = angle + angleDelta;
                double nextOffsetX = maxRadius * MathUtil.cos(nextAngle);
                double nextOffsetY = maxRadius * MathUtil.sin(nextAngle);
                prevRadarVertex = new Span((float) (midX + nextOffsetX), (float) (midY - nextOffsetY));
            }
            // A segment is drawn only when the two points differ by more than 1 unit on X or Y;
            // with spacing 0 every vertex sits on the center and nothing is drawn.
            if (MathUtil.abs(radarVertex.getX() - prevRadarVertex.getX()) > 1
                    || MathUtil.abs(radarVertex.getY() - prevRadarVertex.getY()) > 1) {

                if (major) {
                    axis.getAxisData().drawMajorGridLines(getAbsoluteX() + (float) radarVertexX, getAbsoluteY() + (float) radarVertexY,
                            getAbsoluteX() + prevRadarVertex.getX(), getAbsoluteY() + prevRadarVertex.getY());
                } else {
                    axis.getAxisData().drawMinorGridLines(getAbsoluteX() + (float) radarVertexX, getAbsoluteY() + (float) radarVertexY,
                            getAbsoluteX() + prevRadarVertex.getX(), getAbsoluteY() + prevRadarVertex.getY());
                }
                radarVertex.assign(prevRadarVertex);
            }
            angle -= angleDelta;
        }
    }

    private void drawStraightLine() {
        // Category layouts get a horizontal line across the node's width, others a vertical line
        // down its height, matching the strip sizes set in arrangeItems.
        if (axis.usesCategoryLayout()) {
            if (major) {
                axis.getAxisData().drawMajorGridLines(getAbsoluteX(), getAbsoluteY(),
                        getAbsoluteX() + getOffsetX(), getAbsoluteY());
            } else {
                axis.getAxisData().drawMinorGridLines(getAbsoluteX(), getAbsoluteY(),
                        getAbsoluteX() + getOffsetX(), getAbsoluteY());
            }
        } else {
            if (major) {
                axis.getAxisData().drawMajorGridLines(getAbsoluteX(), getAbsoluteY(),
                        getAbsoluteX(), getAbsoluteY() + getOffsetY());
            } else {
                axis.getAxisData().drawMinorGridLines(getAbsoluteX(), getAbsoluteY(),
                        getAbsoluteX(), getAbsoluteY() + getOffsetY());
            }
        }
    }

    private boolean isRadarChart() {
        // The chart type comes from the first series, so the axis needs at least one series.
        return ChartTypeCharacterizer.isChartTypeRadar(axis.seriesList.get_Item(0).getChartType().getType());
    }

    @Override
    public int getLevel() {
        return 2;
    }

    @Override
    protected void arrangeItems(ChartBounds bounds) {
        if (!isRadarChart()) {
            if (axis.usesCategoryLayout()) {
                setWidth(bounds.getWidth());
                setHeight(1);
            } else {
                setWidth(1);
                setHeight(bounds.getHeight());
            }
        } else {
            setWidth(getSpacing() * 2);
            setHeight(getSpacing() * 2);
        }
    }

    @Override
    protected void refreshLayout() {
        if (!isRadarChart()) {
            drawStraightLine();
        } else {
            drawRadarPolygon();
        }
    }

    public final float getSpacing() {
        return spacing;
    }

    @Override
    protected void clearState(ChartBounds bounds) {
    }
}
