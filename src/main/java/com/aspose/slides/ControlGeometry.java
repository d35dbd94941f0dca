/*
 * Holds a control's height, width, name and visible flag; importControl writes height and width
 * into it, and exportControl reads them back in the same units.
 */
package com.aspose.slides;

public class ControlGeometry extends ChartLayoutBase {
    private double height;
    private double width;
    private java.lang.String name;
    private boolean visible;

    
    public final java.lang.String getName(){
		return name;
    }
        public final void setName(java.lang.String value){
		name = value;
    }
    
        public final void setVisible(boolean value){
		visible = value;
    }

    public final double getHeight() { return (height); }

    public final void setHeight(double value) { height = value; }

    public final double getWidth() { return (width); }

    public final void setWidth(double value) { width = value; }

    }
