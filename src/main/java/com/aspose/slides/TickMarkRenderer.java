/*
 * Builds the tick marks of one chart axis as child nodes. arrangeTicks clears the children and
 * sizes this node as a strip one unit thick along the axis. updateBounds passes the two ends of
 * that strip to the axis data as its line coordinates. drawTicks adds one
 * ChartAxisElementAnimation per major tick value and per minor grid value. Category layout decides
 * which coordinate carries the value and which carries the side offset from getTickOffset, which
 * relies on resolveTickDirection.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

public class TickMarkRenderer extends LayoutNode2 {
  protected AxisElementBase axisElement;

  TickMarkRenderer(AxisElementBase axisElement) {
    this.axisElement = axisElement;
    // Visibility follows the axis only once, here at construction.
    if (!axisElement.getAxisData().getAxis().isVisible()) {
      this.setVisible(false);
    }

  }

  // Picks the side of the axis line a tick is drawn on, taking the crossing axis's plot order and cross type into account.
  private void resolveTickDirection(int tickMark, boolean[] inside, boolean[] outside) {
    // z is true only when a crossing axis exists and its plot order is reversed; in both cases it
    // swaps the default side.
    boolean z = this.getAxisElement().getCrossingAxis() != null && this.getAxisElement().getCrossingAxis().getAxisData().getAxis().isPlotOrderReversed();
    // Only mark values 3 and 1 set a flag; any other value leaves both flags false.
    switch (tickMark) {
      case 3:
        outside[0] = true;
        if (z) {
          outside[0] = false;
          inside[0] = true;
        }

        // When the crossing axis has cross type 1, the side is set again from z alone and the flip
        // above no longer counts: not reversed gives inside, reversed gives outside.
        if (this.getAxisElement().getCrossingAxis() == null || this.getAxisElement().getCrossingAxis().getAxisData().getAxis().getCrossType() != 1) {
          break;
        }

        if (!z) {
          inside[0] = true;
          outside[0] = false;
        } else {
          inside[0] = false;
          outside[0] = true;
        }

        break;
      case 1:
        inside[0] = true;
        if (z) {
          inside[0] = false;
          outside[0] = true;
        }

        // This is the mirror of case 3 under cross type 1: reversed gives inside, not reversed
        // gives outside.
        if (this.getAxisElement().getCrossingAxis() != null && this.getAxisElement().getCrossingAxis().getAxisData().getAxis().getCrossType() == 1) {
          if (z) {
            inside[0] = true;
            outside[0] = false;
          } else {
            inside[0] = false;
            outside[0] = true;
          }
        }
    }

  }
  @Override
  public int getLevel() {
    return 3;
  }

  public final AxisElementBase getAxisElement() {
    return this.axisElement;
  }

  protected final float getTickOffset(ChartAxisElementAnimation tick) {
    int tickMark;
    // A tick whose flag is true reads the major mark, otherwise the minor one; drawTicks passes
    // true only in its major pass.
    if (tick.isReversed()) {
      tickMark = this.axisElement.getAxisData().getAxis().getMajorTickMark();
    } else {
      tickMark = this.axisElement.getAxisData().getAxis().getMinorTickMark();
    }

    boolean inside = false;
    boolean[] insideRef = new boolean[]{inside};
    boolean outside = false;
    boolean[] outsideRef = new boolean[]{outside};
    this.resolveTickDirection(tickMark, insideRef, outsideRef);
    inside = insideRef[0];
    outside = outsideRef[0];
    float size;
    // Tick length comes from the tick's X offset in category layout and its Y offset otherwise.
    if (this.axisElement.usesCategoryLayout()) {
      size = tick.getOffsetX();
    } else {
      size = tick.getOffsetY();
    }

    // Mark 0 centres the tick on the line, so a size of 6 returns -3. Outside and inside pick
    // opposite ends, and which of them is negative swaps between the two layouts.
    if (tickMark == 0) {
      return -size / 2.0F;
    } else if (outside) {
      if (this.axisElement.usesCategoryLayout()) {
        return -size;
      } else {
        return 0.0F;
      }
    } else if (inside) {
      if (this.axisElement.usesCategoryLayout()) {
        return 0.0F;
      } else {
        return -size;
      }
    } else {
      return 0.0F;
    }
  }
  @Override
  protected void arrangeTicks(ChartBounds bounds) {
    // Children are removed only here; drawTicks only appends, so ticks pile up unless this runs
    // before it.
    this.clearChildren();
    // In category layout the strip is 1 wide by the bounds height; otherwise it is the bounds
    // width by 1 tall.
    float offsetX = this.axisElement.usesCategoryLayout() ? 1.0F : bounds.getWidth();
    float offsetY = this.axisElement.usesCategoryLayout() ? bounds.getHeight() : 1.0F;
    this.setOffsetX(offsetX);
    this.setOffsetY(offsetY);
  }
  @Override
  protected void updateBounds() {
    AxisRenderer axisData;
    float startX;
    float startY;
    float endX;
    float endY;
    // The line starts at the node's absolute position and runs down the strip's height in category
    // layout, or across its width otherwise.
    if (this.axisElement.usesCategoryLayout()) {
      axisData = this.axisElement.getAxisData();
      startX = this.getAbsoluteX();
      startY = this.getAbsoluteY();
      endX = this.getAbsoluteX();
      endY = this.getAbsoluteY() + this.getOffsetY();
    } else {
      axisData = this.axisElement.getAxisData();
      startX = this.getAbsoluteX();
      startY = this.getAbsoluteY();
      endX = this.getAbsoluteX() + this.getOffsetX();
      endY = this.getAbsoluteY();
    }

    axisData.setLineCoordinates(startX, startY, endX, endY);
  }
  @Override
  protected void drawTicks(ChartBounds bounds) {
    // Mark value 2 skips a pass. Each tick is placed at its value along the axis and at
    // getTickOffset across it.
    if (this.getAxisElement().getAxisData().getAxis().getMajorTickMark() != 2) {
      List<Float> tickValues = this.axisElement.getTickValues();

      for(int i = 0; i < tickValues.size(); ++i) {
        ChartAxisElementAnimation tick = new ChartAxisElementAnimation(this.getAxisElement(), true);
        tick.setContainerBounds(bounds);
        float positionY;
        if (this.axisElement.usesCategoryLayout()) {
          tick.setPositionX(this.getTickOffset(tick));
          positionY = tickValues.get_Item(i).floatValue();
        } else {
          tick.setPositionX(tickValues.get_Item(i).floatValue());
          positionY = this.getTickOffset(tick);
        }

        tick.setPositionY(positionY);
        this.addChild(tick);
      }
    }

    if (this.getAxisElement().getAxisData().getAxis().getMinorTickMark() != 2) {
      List<Float> gridValues = this.axisElement.getGridValues();

      for(int i = 0; i < gridValues.size(); ++i) {
        ChartAxisElementAnimation tick = new ChartAxisElementAnimation(this.getAxisElement(), false);
        tick.setContainerBounds(bounds);
        float positionY;
        if (this.axisElement.usesCategoryLayout()) {
          tick.setPositionX(this.getTickOffset(tick));
          positionY = gridValues.get_Item(i).floatValue();
        } else {
          tick.setPositionX(gridValues.get_Item(i).floatValue());
          positionY = this.getTickOffset(tick);
        }

        tick.setPositionY(positionY);
        this.addChild(tick);
      }
    }

    // Every child, whether new in this call or not, is marked dirty after both passes.
    for(LayoutNode2 child : this.toChildArray()) {
      child.markDirty();
    }

  }
  @Override
  protected void afterDraw(ChartBounds bounds) {
  }
}
