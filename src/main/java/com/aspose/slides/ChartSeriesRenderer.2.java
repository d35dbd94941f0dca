/*
 * Wraps one chart series for rendering within the chart reached through its CategoryHelper owner.
 * The constructor prepares the series when its type needs it. It then builds a marker renderer,
 * one ChartContext per trendline, and the point list. Each data point is kept or skipped according
 * to the chart's data source kind and the coordinates the series type uses, and points with absent
 * values are flagged as missing. The draw methods pass the series format, the owner and a color
 * taken from the chart style or palette to ChartPainter or AreaPainter. getIndex and the default
 * series name both depend on this renderer being in the owner's series list.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

public class ChartSeriesRenderer {
  private ChartSeries series;
  private double offset;
  /**
   * Holds point formatters in data-point order. A point that passes more than one of the
   * constructor's checks is added once per passing check, so this list can be longer than the
   * series' data points. Missing flags are always set on the formatter that was just appended.
   */
  private List<DataPointFormatter> points = new List<DataPointFormatter>();
  private List<ChartContext> trendlines = new List<ChartContext>();
  private CategoryHelper owner;
  /**
   * Starts true; setVisible copies later changes into the owner's default-layout flag.
   */
  private boolean visible = true;
  private ChartMarkerRenderer markers;
  /**
   * Built with a null data point, separately from the per-point list.
   */
  private DataPointFormatter seriesDataPoint;

  ChartSeriesRenderer(ChartSeries series, CategoryHelper owner) {
    // Preparation happens before any data point or trendline is read below.
    if (ChartTypeCharacterizer.needsPreparation(series.getType()))
      series.prepare();

    this.series = series;
    this.owner = owner;
    markers = new ChartMarkerRenderer(owner, series.getMarker(), this);

    // A null trendline collection leaves the list empty instead of failing.
    if (series.getTrendLines() != null) {
      for (int t = 0; t < series.getTrendLines().getCount(); t++) {
        trendlines.addItem(new ChartContext((Trendline) series.getTrendLines().get_Item(t), this));
      }
    }

    int count = series.getDataPoints().size();
    seriesDataPoint = new DataPointFormatter(null, this);

    // Every source kind except 2 takes the internal-data branches below; kind 2 takes the
    // cell-based branches.
    boolean isInternalDataSource = ((ChartData) owner.getChart().getChartData()).getDataSourceInfo().getSourceKind() != 2;

    for (int i = 0; i < count; i++) {

      ChartDataPoint p = (ChartDataPoint) series.getDataPoints().get_Item(i);

      if (ChartTypeCharacterizer.isSeriesUsesValueCoordinate(series.getType())) {

        if (isInternalDataSource) {
          // For internal data, a point with the color-varied flag is skipped altogether, because
          // continue also bypasses the Y-coordinate and type checks further down for that point.
          if (p.getColorVariedFlag()) {
            continue;
          }

          points.addItem(new DataPointFormatter((ChartDataPoint) series.getDataPoints().get_Item(i), this));

          // A value of source type 0 whose import holder is null marks the formatter just added as
          // missing. The point stays in the list, so its position is kept.
          if (series.getDataPoints().get_Item(i).getValue().getDataSourceType() == 0)
          {
            if (p.getImportHolder().getValue() == null) {
              points.get_Item(points.size() - 1).setMissing(true);
            }
          }
        } else {
          // With kind 2, a value of source type 0 that has no backing cell drops the point, and
          // continue bypasses the later checks for it too.
          if (series.getDataPoints().get_Item(i).getValue().getDataSourceType() == 0 && series.getDataPoints().get_Item(i).getValue().getAsCell() == null) {
            continue;
          }

          points.addItem(new DataPointFormatter((ChartDataPoint) series.getDataPoints().get_Item(i), this));
        }
      }

      // This check is independent of the value check above, so a type that uses both coordinates
      // adds the same point twice.
      if (ChartTypeCharacterizer.isSeriesUsesYValueCoordinate(series.getType())) {

        if (series.getDataPoints().get_Item(i).getYValue().getDataSourceType() == 0) {
          if (isInternalDataSource) {
            points.addItem(new DataPointFormatter((ChartDataPoint) series.getDataPoints().get_Item(i), this));

            // The point is missing when the public holder is null or holds a Double that is NaN; a
            // non-Double value is never treated as NaN here.
            if ((p.getPublicHolder().getValue() == null) || (com.aspose.slides.internal.runtime.TypeHelper.isInstance(p.getPublicHolder().getValue(), Double.class) && com.aspose.slides.ms.System.DoubleUtil.isNaN(com.aspose.slides.internal.runtime.TypeHelper.unbox(p.getPublicHolder().getValue(), double.class).doubleValue()))) {
              points.get_Item(points.size() - 1).setMissing(true);
            }

            // A null native holder counts as missing only when the point's collection is enabled.
            if (p.getCollection().isEnabled() && p.getNativeHolder().getValue() == null) {
              points.get_Item(points.size() - 1).setMissing(true);
            }

            // The point is also missing when the native holder's text form is empty or it holds a
            // NaN Double; the null check comes first so toString is never called on null.
            if ((p.getNativeHolder().getValue() != null && "".equals(p.getNativeHolder().getValue().toString())) || (com.aspose.slides.internal.runtime.TypeHelper.isInstance(p.getNativeHolder().getValue(), Double.class) && com.aspose.slides.ms.System.DoubleUtil.isNaN(com.aspose.slides.internal.runtime.TypeHelper.unbox(p.getNativeHolder().getValue(), double.class).doubleValue()))) {
              points.get_Item(points.size() - 1).setMissing(true);
            }

          } else {
            // The source-type test repeats the enclosing condition, so in effect only a missing
            // cell drops the point here.
            if (series.getDataPoints().get_Item(i).getYValue().getDataSourceType() == 0 && series.getDataPoints().get_Item(i).getYValue().getAsCell() == null) {
              continue;
            }

            points.addItem(new DataPointFormatter((ChartDataPoint) series.getDataPoints().get_Item(i), this));
          }
        } else {
          // Y values of any other source type are added with no missing checks.
          points.addItem(new DataPointFormatter((ChartDataPoint) series.getDataPoints().get_Item(i), this));
        }
      }

      // Types 74 and 75 add each point again, whatever the checks above decided.
      if ((series.getType() == 74) || (series.getType() == 75)) {
        points.addItem(new DataPointFormatter((ChartDataPoint) series.getDataPoints().get_Item(i), this));
      }
    }
  }

  /**
   * Picks the up/down bar outline color from the 1-based chart style, which runs in blocks of
   * eight. In a normal call the first style of a block shades style color 0 by 0.85, the second
   * shades it by 0.95, and the other six tint a style color by 0.25. Inverted calls use shades of
   * 0.25, 0.05 and 0.25 instead. A few styles break this pattern; they are noted below. Every
   * non-empty result gets alpha 255.
   */
  private com.aspose.slides.internal.fn.ColorValue resolveFillColor(boolean isInverted) {
    com.aspose.slides.internal.fn.ColorValue result = com.aspose.slides.internal.fn.ColorValue.EMPTY.copy();
    // The chart style is stored zero-based; adding 1 gives the 1-based number that the branches
    // test.
    int styleId = owner.getChart().getStyle() + 1;
    com.aspose.slides.internal.fn.ColorValue plotColor = owner.getChart().getStyleColor((byte) 0).copy();

    if (!isInverted) {
      if (styleId == 1) {
        ColorMath.applyShade(plotColor.copy(), 0.85).copyTo(result);
        return com.aspose.slides.internal.fn.ColorValue.fromArgb(255, result.copy());
      } else if (styleId == 2) {
        ColorMath.applyShade(plotColor.copy(), 0.95).copyTo(result);
        return com.aspose.slides.internal.fn.ColorValue.fromArgb(255, result.copy());
      } else if (styleId <= 8) {
        // The first block indexes the style color by the style itself, so styles 3 to 8 read
        // colors 3 to 8.
        owner.getChart().getStyleColor((byte) (styleId)).copyTo(result);

        ColorMath.applyTint(result.copy(), 0.25).copyTo(result);
        return com.aspose.slides.internal.fn.ColorValue.fromArgb(255, result.copy());
      } else if (styleId == 9) {
        ColorMath.applyShade(plotColor.copy(), 0.85).copyTo(result);
        return com.aspose.slides.internal.fn.ColorValue.fromArgb(255, result.copy());
      } else if (styleId == 10) {
        ColorMath.applyShade(plotColor.copy(), 0.95).copyTo(result);
        return com.aspose.slides.internal.fn.ColorValue.fromArgb(255, result.copy());
      } else if (styleId <= 16) {
        // Later blocks subtract an offset so their third to eighth styles read colors 4 to 9. For
        // example, style 12 reads color 12 - 7 = 5.
        owner.getChart().getStyleColor((byte) (styleId - 7)).copyTo(result);
        ColorMath.applyTint(result.copy(), 0.25).copyTo(result);
        return com.aspose.slides.internal.fn.ColorValue.fromArgb(255, result.copy());
      } else if (styleId == 17) {
        ColorMath.applyShade(plotColor.copy(), 0.85).copyTo(result);
        return com.aspose.slides.internal.fn.ColorValue.fromArgb(255, result.copy());
      } else if (styleId == 18) {
        ColorMath.applyShade(plotColor.copy(), 0.95).copyTo(result);
        return com.aspose.slides.internal.fn.ColorValue.fromArgb(255, result.copy());
      } else if (styleId <= 24) {
        owner.getChart().getStyleColor((byte) (styleId - 15)).copyTo(result);
        ColorMath.applyTint(result.copy(), 0.25).copyTo(result);
        return com.aspose.slides.internal.fn.ColorValue.fromArgb(255, result.copy());
      } else if (styleId == 25) {
        ColorMath.applyShade(plotColor.copy(), 0.85).copyTo(result);
        return com.aspose.slides.internal.fn.ColorValue.fromArgb(255, result.copy());
      } else if (styleId == 26) {
        ColorMath.applyShade(plotColor.copy(), 0.95).copyTo(result);
        return com.aspose.slides.internal.fn.ColorValue.fromArgb(255, result.copy());
      } else if (styleId <= 32) {
        owner.getChart().getStyleColor((byte) (styleId - 23)).copyTo(result);
        ColorMath.applyTint(result.copy(), 0.25).copyTo(result);
        return com.aspose.slides.internal.fn.ColorValue.fromArgb(255, result.copy());
      } else if (styleId == 33) {
        ColorMath.applyShade(plotColor.copy(), 0.85).copyTo(result);
        return com.aspose.slides.internal.fn.ColorValue.fromArgb(255, result.copy());
      } else if (styleId == 34) {
        ColorMath.applyShade(plotColor.copy(), 0.95).copyTo(result);
        return com.aspose.slides.internal.fn.ColorValue.fromArgb(255, result.copy());
      } else if (styleId <= 40) {
        owner.getChart().getStyleColor((byte) (styleId - 31)).copyTo(result);
        ColorMath.applyTint(result.copy(), 0.25).copyTo(result);
        return com.aspose.slides.internal.fn.ColorValue.fromArgb(255, result.copy());
      } else if (styleId == 41) {
        ColorMath.applyShade(plotColor.copy(), 0.85).copyTo(result);
        return com.aspose.slides.internal.fn.ColorValue.fromArgb(255, result.copy());
      } else if (styleId == 42) {
        // Style 42 is the only second-of-block case that uses color 0 unshaded.
        plotColor.copyTo(result);
        return com.aspose.slides.internal.fn.ColorValue.fromArgb(255, result.copy());
      } else if (styleId <= 48) {
        owner.getChart().getStyleColor((byte) (styleId - 39)).copyTo(result);
        ColorMath.applyTint(result.copy(), 0.25).copyTo(result);
        return com.aspose.slides.internal.fn.ColorValue.fromArgb(255, result.copy());
      }
    } else {
      if (styleId == 1) {
        ColorMath.applyShade(plotColor.copy(), 0.25).copyTo(result);
        return com.aspose.slides.internal.fn.ColorValue.fromArgb(255, result.copy());
      } else if (styleId == 2) {
        ColorMath.applyShade(plotColor.copy(), 0.05).copyTo(result);
        return com.aspose.slides.internal.fn.ColorValue.fromArgb(255, result.copy());
      } else if (styleId <= 8) {
        owner.getChart().getStyleColor((byte) (styleId)).copyTo(result);

        ColorMath.applyShade(result.copy(), 0.25).copyTo(result);
        return com.aspose.slides.internal.fn.ColorValue.fromArgb(255, result.copy());
      } else if (styleId == 9) {
        ColorMath.applyShade(plotColor.copy(), 0.25).copyTo(result);
        return com.aspose.slides.internal.fn.ColorValue.fromArgb(255, result.copy());
      } else if (styleId == 10) {
        ColorMath.applyShade(plotColor.copy(), 0.05).copyTo(result);
        return com.aspose.slides.internal.fn.ColorValue.fromArgb(255, result.copy());
      } else if (styleId <= 16) {
        owner.getChart().getStyleColor((byte) (styleId - 7)).copyTo(result);
        ColorMath.applyShade(result.copy(), 0.25).copyTo(result);
        return com.aspose.slides.internal.fn.ColorValue.fromArgb(255, result.copy());
      } else if (styleId == 17) {
        ColorMath.applyShade(plotColor.copy(), 0.25).copyTo(result);
        return com.aspose.slides.internal.fn.ColorValue.fromArgb(255, result.copy());
      } else if (styleId == 18) {
        ColorMath.applyShade(plotColor.copy(), 0.05).copyTo(result);
        return com.aspose.slides.internal.fn.ColorValue.fromArgb(255, result.copy());
      } else if (styleId <= 24) {
        owner.getChart().getStyleColor((byte) (styleId - 15)).copyTo(result);
        ColorMath.applyShade(result.copy(), 0.25).copyTo(result);
        return com.aspose.slides.internal.fn.ColorValue.fromArgb(255, result.copy());
      } else if (styleId == 25) {
        ColorMath.applyShade(plotColor.copy(), 0.25).copyTo(result);
        return com.aspose.slides.internal.fn.ColorValue.fromArgb(255, result.copy());
      } else if (styleId == 26) {
        ColorMath.applyShade(plotColor.copy(), 0.05).copyTo(result);
        return com.aspose.slides.internal.fn.ColorValue.fromArgb(255, result.copy());
      } else if (styleId <= 32) {
        owner.getChart().getStyleColor((byte) (styleId - 23)).copyTo(result);
        ColorMath.applyShade(result.copy(), 0.25).copyTo(result);
        return com.aspose.slides.internal.fn.ColorValue.fromArgb(255, result.copy());
      } else if (styleId <= 40) {
        // Inverted styles 33 to 40, including the first two of that block, take style color 1 as
        // it is, with no shade.
        owner.getChart().getStyleColor((byte) 1).copyTo(result);
        return com.aspose.slides.internal.fn.ColorValue.fromArgb(255, result.copy());
      } else if (styleId == 41) {
        ColorMath.applyShade(plotColor.copy(), 0.25).copyTo(result);
        return com.aspose.slides.internal.fn.ColorValue.fromArgb(255, result.copy());
      } else if (styleId == 42) {
        // Inverted style 42 also uses style color 1 unchanged.
        owner.getChart().getStyleColor((byte) 1).copyTo(result);
        return com.aspose.slides.internal.fn.ColorValue.fromArgb(255, result.copy());
      } else if (styleId <= 48) {
        owner.getChart().getStyleColor((byte) (styleId - 39)).copyTo(result);
        ColorMath.applyShade(result.copy(), 0.25).copyTo(result);
        return com.aspose.slides.internal.fn.ColorValue.fromArgb(255, result.copy());
      }
    }
    // Only 1-based styles above 48 reach this point, in either branch.
    return com.aspose.slides.internal.fn.ColorValue.EMPTY;
  }

  public final com.aspose.slides.internal.fn.ColorValue getPointColor() {
    // The series palette index selects an entry in the chart's series color array; an index
    // outside the array throws.
    int series = (int) this.series.getPaletteIndex().getValue();
    return owner.getChart().getSeriesColors()[series];
  }

  public final List<DataPointFormatter> getPoints() {
    return points;
  }

  public final CategoryHelper getOwner() {
    return owner;
  }

  public final void setOffset(double value) {
    offset = value;

  }

  public final void drawSeriesLine(com.aspose.slides.internal.fn.Span fromPoint, com.aspose.slides.internal.fn.Span toPoint) {
    // Draws with the palette color from getPointColor and the series line format.
    ChartPainter.drawLine(fromPoint.getPoint(), toPoint.getPoint(), getPointColor().copy(), (LineFormat) series.getFormat().getLine(), getOwner());
  }

  public final void drawOutline(com.aspose.slides.internal.fn.GeometryMath shape) {
    ChartPainter.drawPathOutline(com.aspose.slides.internal.fn.ColorValue.EMPTY.copy(), owner, shape.getPath(), (LineFormat) series.getFormat().getLine(), series.getFormat().getEffect());
  }

  /**
   * Draws one up or down bar in two passes. The fill pass runs only when the selected format's
   * line fill type is nonzero. The outline pass then takes its color from resolveFillColor. Up
   * bars use the inverted branch of resolveFillColor and down bars the normal one.
   */
  public final void drawUpDownBars(com.aspose.slides.internal.fn.GeometryMath shape, boolean isUpBar) {
    com.aspose.slides.internal.fn.ColorValue result = com.aspose.slides.internal.fn.ColorValue.EMPTY.copy(), outline = com.aspose.slides.internal.fn.ColorValue.EMPTY.copy();

    int style = owner.getChart().getStyle() + 1;
    IUpDownBarsManager downbars = series.getParentSeriesGroup().getUpDownBars();
    Format format = (Format) (isUpBar ? downbars.getUpBarsFormat() : downbars.getDownBarsFormat());
    if (format.getLine().getFillFormat().getFillType() != 0) {
      // Narrows the bar by half the line width only when it is wider than that, so the width stays
      // positive. For example, width 10 with a line width of 2 becomes 9.
      if (shape.getWidth() > format.getLine().getWidth() / 2.0) {
        shape.setWidth(shape.getWidth() - (float) format.getLine().getWidth() / 2f);
      }

      // A bar flatter than 1 is raised to height 1.
      if (shape.getHeight() < 1f) {
        shape.setHeight(1f);
      }

      // The fill color depends on the 1-based style: 1 to 16 and 33 to 34 use style color 0, while
      // 17 to 32 and everything above 40 keep EMPTY.
      if (style <= 16) {
        owner.getChart().getStyleColor((byte) 0).copyTo(result);
      } else if (style <= 32) {
        // these styles keep the empty color
      } else if (style <= 34) {
        owner.getChart().getStyleColor((byte) 0).copyTo(result);
      } else if (style <= 40) {
        // getStyle() - 30 equals the 1-based style minus 31, so style 36 reads color 5, which is
        // then tinted by 0.25 and given alpha 255.
        com.aspose.slides.internal.fn.ColorValue plotColor = owner.getChart().getStyleColor((byte) (owner.getChart().getStyle() - 30)).copy();
        ColorMath.applyTint(plotColor.copy(), 0.25).copyTo(plotColor);
        com.aspose.slides.internal.fn.ColorValue.fromArgb(255, plotColor.copy()).copyTo(result);
      }

      ChartPainter.drawPath(result.copy(), com.aspose.slides.internal.fn.ColorValue.EMPTY.copy(), getOwner(), shape.getPath(), format);
    }

    // When the fill pass ran, the outline uses the shape it already narrowed and heightened.
    resolveFillColor(isUpBar).copyTo(outline);

    ChartPainter.drawPath(com.aspose.slides.internal.fn.ColorValue.EMPTY.copy(), outline.copy(), getOwner(), shape.getPath(), format);
  }

  public final void drawFilledShape(com.aspose.slides.internal.fn.ColorValue fillColor, com.aspose.slides.internal.fo.PathShape shape, LineFormat outlineFormat, float width) {
    // Passes the caller's fill color, EMPTY as the second color, the series effect and the given
    // width.
    ChartPainter.drawShapeWithEffect(fillColor.copy(), com.aspose.slides.internal.fn.ColorValue.EMPTY.copy(), getOwner(), shape, outlineFormat, series.getFormat().getEffect(), width);
  }

  public final void drawRegion(com.aspose.slides.internal.fo.PathShape shape) {
    // Passes EMPTY for both colors together with the full series format.
    ChartPainter.drawShape(com.aspose.slides.internal.fn.ColorValue.EMPTY.copy(), com.aspose.slides.internal.fn.ColorValue.EMPTY.copy(), getOwner(), shape, (Format) series.getFormat());
  }

  public final void drawFilledArea(com.aspose.slides.internal.fo.PathShape shape, float width) {
    // Unlike drawPattern, this passes the series default color as the second color, along with the
    // series line and fill formats and a factor of 1.
    AreaPainter.fillShape(com.aspose.slides.internal.fn.ColorValue.EMPTY.copy(), getSeries().getDefaultColor().copy(), owner, shape, (LineFormat) series.getFormat().getLine(), (FillFormat) series.getFormat().getFill(), 1f, width);
  }

  final void setVisible(boolean value) {
    // Only a real change is propagated. The owner's default layout is set to the new value when it
    // differs, and a null owner is skipped.
    if (visible != value) {
      visible = value;
      if (owner != null && owner.isDefaultLayout() != visible)
        owner.setDefaultLayout(value);
    }
  }

  final boolean isVisible() {
    return visible;
  }

  /**
   * Matches the series type against each entry in turn; an empty array returns false.
   */
  final boolean isSeriesType(int[] types) {
    for (int type : types) {
      if (series.getType() == type)
        return true;
    }
    return false;
  }

  public final ChartMarkerRenderer getMarkers() {
    return markers;
  }

  /**
   * Returns the display name. For internal data with a name of source type 0, it returns the name
   * text if set. If neither text nor formula is set, it returns "Series" plus the 1-based index,
   * so the third series gives "Series3". If only a formula exists, it returns an empty string.
   */
  public final String getSeriesName() {
    boolean isInternalDataSource = ((ChartData) owner.getChart().getChartData()).getDataSourceInfo().getSourceKind() != 2;

    if (series.getName().getDataSourceType() == 0 && isInternalDataSource) {
      if (com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(series.getNameText()))
        if (com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(series.getNameFormula()))
          return com.aspose.slides.ms.System.StringUtil.concat("Series", com.aspose.slides.ms.System.IntegerUtil.toString(getIndex() + 1));
        else
          return "";
      else
        return series.getNameText();
    }

    // The other cases read the name as a StringChartValue; seriesCells is null unless its data is
    // a cell collection.
    ChartCellCollection seriesCells = com.aspose.slides.internal.runtime.TypeHelper.asType(((StringChartValue) series.getName()).getData(), ChartCellCollection.class);

    // The default name is used only when the name text is empty and is backed by an empty cell
    // collection.
    if (com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(series.getName().toString()) && seriesCells != null && seriesCells.getCount() == 0)
      return com.aspose.slides.ms.System.StringUtil.concat("Series", com.aspose.slides.ms.System.IntegerUtil.toString(getIndex() + 1));

    return series.getName().toString();
  }

  public final void drawBorderLine(com.aspose.slides.internal.fn.Span fromPoint, com.aspose.slides.internal.fn.Span toPoint) {
    int chartStyle = owner.getChart().getStyle() + 1;
    // Uses style color 0 for 1-based styles up to 40 and color 1 above that, with the parent
    // series group's border-line format.
    com.aspose.slides.internal.fn.ColorValue result = owner.getChart().getStyleColor((byte) ((chartStyle <= 40) ? 0 : 1)).copy();
    ChartPainter.drawLine(fromPoint.getPoint(), toPoint.getPoint(), result.copy(), (LineFormat) com.aspose.slides.internal.runtime.TypeHelper.asType(series.getParentSeriesGroup(), ChartSeriesGroup.class).getBorderLinesFormat().getLine(), getOwner());
  }

  public final DataPointFormatter getSeriesDataPoint() {
    return seriesDataPoint;
  }

  public final int getIndex() {
    // Searches the owner's list on every call, so the result reflects the current order of that
    // list.
    return owner.getAllSeries().indexOf(this);
  }

  public final void drawDropLines(com.aspose.slides.internal.fn.Span fromPoint, com.aspose.slides.internal.fn.Span toPoint) {
    int chartStyle = owner.getChart().getStyle() + 1;
    com.aspose.slides.internal.fn.ColorValue result = owner.getChart().getStyleColor((byte) ((chartStyle <= 40) ? 0 : 1)).copy();
    // Uses the same color rule as drawBorderLine, but with the group's drop-line format.
    ChartPainter.drawLine(fromPoint.getPoint(), toPoint.getPoint(), result.copy(), (LineFormat) com.aspose.slides.internal.runtime.TypeHelper.asType(series.getParentSeriesGroup(), ChartSeriesGroup.class).getDropLinesFormat().getLine(), getOwner());
  }

  public final void drawDataLabel(com.aspose.slides.internal.fn.GeometryMath shape) {
    // Passes the series default color as the second color, with the series format.
    ChartPainter.drawPath(com.aspose.slides.internal.fn.ColorValue.EMPTY.copy(), getSeries().getDefaultColor().copy(), getOwner(), shape.getPath(), (Format) series.getFormat());
  }

  public final void drawMarker(com.aspose.slides.internal.fn.ColorValue color, com.aspose.slides.internal.fo.PathShape shape, LineFormat borderFormat, float width) {
    // Passes the given color, the border format, the series effect and a fixed factor of 1.
    ChartPainter.drawMarkerShape(color.copy(), com.aspose.slides.internal.fn.ColorValue.EMPTY.copy(), getOwner(), shape, borderFormat, null, series.getFormat().getEffect(), 1f);
  }

  public final void drawBackground(com.aspose.slides.internal.fo.PathShape shape) {
    // Same as drawRegion, except that the series default color is passed as the second color.
    ChartPainter.drawShape(com.aspose.slides.internal.fn.ColorValue.EMPTY.copy(), getSeries().getDefaultColor().copy(), getOwner(), shape, (Format) series.getFormat());
  }

  public final void drawPattern(com.aspose.slides.internal.fo.PathShape shape, float width) {
    // Both colors are EMPTY, unlike drawFilledArea.
    AreaPainter.fillShape(com.aspose.slides.internal.fn.ColorValue.EMPTY.copy(), com.aspose.slides.internal.fn.ColorValue.EMPTY.copy(), owner, shape, (LineFormat) series.getFormat().getLine(), (FillFormat) series.getFormat().getFill(), 1f, width);
  }

  public final void drawHiLowLines(com.aspose.slides.internal.fn.Span fromPoint, com.aspose.slides.internal.fn.Span toPoint) {
    int chartStyle = owner.getChart().getStyle() + 1;
    com.aspose.slides.internal.fn.ColorValue result = owner.getChart().getStyleColor((byte) ((chartStyle <= 40) ? 0 : 1)).copy();
    // Uses the same color rule as drawBorderLine, with the group's high-low line format.
    ChartPainter.drawLine(fromPoint.getPoint(), toPoint.getPoint(), result.copy(), (LineFormat) com.aspose.slides.internal.runtime.TypeHelper.asType(series.getParentSeriesGroup(), ChartSeriesGroup.class).getHiLowLinesFormat().getLine(), getOwner());
  }

  public final boolean isSupported() {
    return true;
  }

  public final List<ChartContext> getTrendlines() {
    return trendlines;
  }

  public final ChartSeries getSeries() {
    return series;
  }
}
