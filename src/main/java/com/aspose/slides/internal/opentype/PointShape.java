/*
 * A mutable 2D point: translate moves it in place, and copy and deepClone both build a new point
 * with the same coordinates. subPath is set only through setSubPath and is not carried over to
 * those copies.
 */
package com.aspose.slides.internal.opentype;

public class PointShape implements ShapeItem {
   private double x;
   private double y;
   private Cache subPath;

   public PointShape(double x, double y) {
      this.x = x;
      this.y = y;
   }

   @Override
   public final Object deepClone() {
      return new PointShape(this.x, this.y);
   }

   public final double getX() {
      return this.x;
   }

   public final void setX(double x) {
      this.x = x;
   }

   @Override
   public final void translate(double dx, double dy) {
      this.x += dx;
      this.y += dy;
   }

   final void setSubPath(Cache subPath) {
      this.subPath = subPath;
   }

   @Override
   public final ShapeItem copy() {
      return new PointShape(this.x, this.y);
   }

   public final double getY() {
      return this.y;
   }

   public final void setY(double y) {
      this.y = y;
   }
}
