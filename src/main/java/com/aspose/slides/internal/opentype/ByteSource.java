/*
 * Keeps a typed value stack that push fills with doubles and that pop and getDouble read back as
 * doubles, converting ints (type 1) and rejecting any other type. Each value lives in a per-type
 * array, while types, indexed by the shared top counter, records which array holds each stack
 * slot, so top and the per-type tops must move together. reset only rewinds the counters and
 * leaves old contents to be overwritten.
 */
package com.aspose.slides.internal.opentype;

public class ByteSource {
   private int top;
   private int doubleTop;
   private int intTop;
   private int stringTop;
   private String[] strings;
   private double[] doubles;
   private int[] ints;
   private int[] types;

   public ByteSource() {
      this.strings = new String[10];
      this.doubles = new double[100];
      this.ints = new int[100];
      this.types = new int[100];
      this.reset();
   }

   private void growDoubles() {
      // Grows once the next free slot would be the last one, so push never writes past the end.
      // For example, 100 doubles become 200, and types grows to match so types[top] stays in
      // range.
      if (this.doubleTop + 1 >= this.doubles.length) {
         double[] grown = new double[this.doubles.length * 2];

         for(int i = 0; i < this.doubles.length; ++i) {
            grown[i] = this.doubles[i];
         }

         this.doubles = grown;
         this.growTypes(grown.length);
      }

   }

   private void growTypes(int length) {
      if (length > this.types.length) {
         int[] grown = new int[length];

         for(int i = 0; i < this.types.length; ++i) {
            grown[i] = this.types[i];
         }

         this.types = grown;
      }

   }

   /**
    * The top slot's type picks the array, and depth counts back from that array's newest entry:
    * after pushing 1.5 and then 2.5, getDouble(1) returns 1.5.
    */
   public final double getDouble(int depth) {
      switch(this.getType()) {
      case 1:
         return (double)this.ints[this.intTop - depth];
      case 2:
         return this.doubles[this.doubleTop - depth];
      default:
         throw new FontParseException("Unexpected PS object type in PS program.");
      }
   }

   public final int size() {
      return this.top + 1;
   }

   public final void push(double value) {
      this.growDoubles();
      ++this.top;
      ++this.doubleTop;
      this.doubles[this.doubleTop] = value;
      this.types[this.top] = 2;
   }

   /**
    * Reads types[top], so the stack must not be empty when this, pop or getDouble is called.
    */
   public final int getType() {
      return this.types[this.top];
   }

   public final void reset() {
      this.doubleTop = -1;
      this.intTop = -1;
      this.stringTop = -1;
      this.top = -1;
   }

   public final double pop() {
      switch(this.getType()) {
      case 1:
         return (double)this.popInt();
      case 2:
         return this.popDouble();
      default:
         throw new FontParseException("Unexpected PS object type in PS program.");
      }
   }

   public final int popInt() {
      --this.top;
      return this.ints[this.intTop--];
   }

   public final double popDouble() {
      --this.top;
      return this.doubles[this.doubleTop--];
   }
}
