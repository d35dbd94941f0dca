/*
 * Lays a list of shape arguments out along the subclass's guide paths and returns the placed
 * figures. createPaths splits the shapes among guides with distribute and finds the smallest ratio
 * of guide length to shape size. When that ratio is below 1, it shrinks every shape about the
 * common center of their bounds. For each guide it then computes a starting offset from the
 * shapes' heights, shifts the guide by a running offset per shape, and calls buildSegments, which
 * maps every figure point into the frame given by the guide's point and normal. minScale and
 * createPaths walk the list with one running index, so the per-guide counts decide which shapes
 * land on which guide.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.IDisposable;

/**
 * Abstract geometry that lays shapes out along its guide paths, scaling them down to fit.
 */
public abstract class ScaledPathGeometry extends GeometryBase2 {

  /**
   * Computes the smallest ratio of guide length to shape size, never above 1.
   */
  private double minScale(IGenericList<PathArgs> shape, PathGuide[] guide, int[] count) {
    // Starting at 1 caps the result. For guide lengths 50 and 200 against shape sizes of 100 each,
    // the ratios are 0.5 and 2, so 0.5 is returned. If every shape fits, 1 comes back and no
    // scaling is applied.
    double m = 1.0d;
    // i runs across all guides, in the same order createPaths consumes the list.
    int i = 0;

    for (int w = 0; w < guide.length; w++) {
      PathGuide g = guide[w];
      int x = count[w];
      for (int q = 0; q < x; q++) {
        PathArgs pathArgs = shape.get_Item(i);
        // A zero size with a positive length gives infinity, and a zero length gives NaN. Neither
        // passes the comparison, so m keeps its value.
        final double scale = g.getLength() / pathArgs.getSize();
        if (scale < m) {
          m = scale;
        }
        i++;
      }
    }
    return m;
  }

  /**
   * Applies the uniform scale to multiple shapes around the same center.
   */
  private void applyScale(List<PathArgs> shape, double scale) {
    // The center is taken once from the bounds of all shapes, so they shrink together around one
    // point rather than each around its own. Each place call gets its own copy of that point.
    Point2D k = PathArgs.getBoundsOf(shape).getBounds().getCenter()
        .copy();
    List.Enumerator<PathArgs> iterator = shape.iterator();
    try {
      while (iterator.hasNext()) {
        PathArgs pathArgs = iterator.next();
        pathArgs.place(k.copy(), scale);
      }
    }
    finally {
      if (TypeHelper.isInstanceOf(iterator, IDisposable.class)) {
        iterator.dispose();
      }
    }

  }

  /**
   * Places the figures of the shapes along the guide, mapping each point into the
   * frame given by the guide's point and normal at the shape's position.
   */
  private PathFigure[] buildSegments(PathArgs t, PathGuide guide, double maxWidth) {
    List<PathFigure> items = new List<PathFigure>();
    double offset;
    // Alignment 1 centers the run of shapes on the guide and 2 pushes it to the guide's end; any
    // other value starts at 0. For a guide of length 100 and size 60, the offset is 20 or 40
    // respectively.
    if (t.getAlignment() == 1) {
      offset = (guide.getLength() - t.getSize()) / 2.0d;
    } else {
      if (t.getAlignment() == 2) {
        offset = guide.getLength() - t.getSize();
      } else {
        offset = 0.0d;
      }
    }
    // The context origin is added to each guide point, so the figures land in that coordinate
    // space.
    Vector2D shapeCenter = new Vector2D(getContext().getOrigin()
        .getX(), getContext().getOrigin().getY());
    for (final PathShapePair item : t.getPairs()) {
      guide.getLength();
      // param is the fraction of the guide length at the shape's horizontal middle. For example,
      // offset 20 and width 30 on a guide of length 100 give 0.35.
      final double param = (item.getShape().getWidth() / 2.0d + offset)
          / guide.getLength();

      Point2D centerPoint = guide.pointAt(param).copy();
      Vector2D normal = guide.normalAt(param, 1.0d, true).copy();
      // orthogonal is the negated unit perpendicular of the normal. perpendicular throws
      // DivideByZeroException when the normal is shorter than 1e-6.
      Vector2D orthogonal = Vector2D.negate(normal
          .perpendicular()).copy();

      Vector2D.offset(centerPoint, shapeCenter).copyTo(centerPoint);
      final Subpath[] subpaths = item.getFigure().getPath().toArray();
      for (int j = 0; j < subpaths.length; j++) {
        Subpath g = subpaths[j];
        // The anchor is the shape's horizontal center with y at y2 minus 63.5 times maxWidth, and
        // every point is measured from it.
        Point2D l = new Point2D((item.getShape().getX1() + item.getShape()
            .getWidth() / 2.0d),
            (item.getShape().getY2() - (127.0d * maxWidth) * 0.5d));

        for (int i = 0; i < (g).getPointCount(); i++) {
          Point2D f = g.getPoint(i);
          // d is anchor minus point, so offsets are reversed. d.dx then scales orthogonal and d.dy
          // scales normal.
          Vector2D d = Point2D.subtract(l, f).copy();
          // Points are rewritten in place, so the figures held by t are modified and then
          // returned.
          g.setPoint(i, Vector2D
              .offset(
                  centerPoint,
                  Vector2D.add(Vector2D.scale(orthogonal, d.getDx()),
                      Vector2D.scale(normal, d.getDy())).copy()).copy());
        }
      }

      items.addItem(item.getFigure());
      // Advancing by the width places the next shape directly after this one along the guide.
      offset += item.getShape().getWidth();
    }
    return items.toArray(new PathFigure[0]);
  }

  @Override
  PathFigure[] createPaths(List<PathArgs> shape) {
    PathGuide[] guides = getGuides();
    int[] count = GeometryBase2.distribute(shape.size(), guides.length);

    double scale = minScale(shape, guides, count);

    // Shapes are scaled only when at least one of them does not fit its guide.
    if (scale < 1.0d) {
      applyScale(shape, scale);
    }

    List<PathFigure> active = new List<PathFigure>();
    int i = 0;

    for (int w = 0; w < guides.length; w++) {
      PathGuide guide = guides[w];
      int shapeCount = count[w];

      // The maxima are taken over this guide's own slice of shapes, starting at i.
      double maxWidth = 0.0d;
      double maxHeight = 0.0d;
      for (int q = 0; q < shapeCount; q++) {
        PathArgs cp = shape.get_Item(i + q);
        if (cp.getWidth() > maxWidth) {
          maxWidth = cp.getWidth();
        }
        if (cp.getHeight() > maxHeight) {
          maxHeight = cp.getHeight();
        }
      }

      double offset = 0.0d;
      // With a single guide, several shapes and shape type 10, the starting offset is just the
      // tallest height.
      if ((guides.length == 1) && (shapeCount > 1)
          && (getShapeType() == 10)) {
        offset = maxHeight;
      } else {
        // Shapes without a height count with the largest height.
        for (int q = 0; q < shapeCount; q++) {
          PathArgs a = shape.get_Item(i + q);

          offset += a.getHeight();

          if (a.getHeight() == 0.0d) {
            offset += maxHeight;
          }
        }
      }

      // The third guide negates the offset, and the second reduces it to 75% when it has several
      // shapes. For example, heights 10 and 20 give 30, or 22.5 on guide 1.
      if (w == 2) {
        offset *= -1.0d;
      } else {
        if ((w == 1) && (shapeCount > 1)) {
          offset *= 0.75d;
        }
      }

      for (int q = 0; q < shapeCount; q++) {
        PathArgs arg = shape.get_Item(i);
        double a1;

        if (arg.getHeight() == 0.0d) {
          a1 = maxHeight;
        } else {
          a1 = arg.getHeight();
        }
        // Except on the third guide, each height is subtracted from the running offset. On guide 0
        // with heights 10 and 20, the first shape is placed at 30 - 10 = 20 and the next at 0; on
        // guide 2, the same heights go from -30 to -20 and then 0.
        if (w != 2) {
          a1 = -a1;
        }

        offset += a1;

        // The guide is shifted by the updated offset before buildSegments. i advances per shape,
        // so the next guide continues where this one stopped.
        active.addRange(ArrayBase.asList(buildSegments(arg, guide
            .shift(offset), maxWidth)));
        i += 1;
      }
    }
    return active.toArray(new PathFigure[0]);
  }
}
