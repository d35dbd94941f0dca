package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;

public class Geometry2DStep 
{
	
	/**
	 Initializes a new instance of the Geometry2DStep class.
	 @param firstStartPoint The 'importPath - variable A' value.
	 @param secondStartPoint The 'importPath - variable B' value.
	 @param adjVal The adjustment value.
	*/
	public Geometry2DStep(long firstStartPoint, long secondStartPoint, long adjVal) 
	{
		this.importPath = new GuidePair(firstStartPoint, secondStartPoint);
		this.adjustment = adjVal;
	}
	
	/**
	 Initializes a new instance of the Geometry2DStep class.
	 @param firstStartPoint The 'importPath - variable A'.
	 @param secondStartPoint The 'importPath - variable B' value.
	 @param adjVal The adjustment value.
	 @param names The names of PPTX guides.
	 @param frmls The PPTX formulas.
	*/
	public Geometry2DStep(String firstStartPoint, String secondStartPoint, String adjVal, Dictionary<String, Integer> names, List<GeometryFormula> frmls)
	{
		this.importPath = new GuidePair(firstStartPoint, secondStartPoint, names, frmls);
		this.adjustment = Geometry2DPPTXUnsupportedProps.parseGuide(adjVal, names, frmls);
	}

	private GuidePair importPath;

	/**
	 Gets the ImportPath.
	 @return The value of 'ImportPath' property.
	*/
	public GuidePair getImportPath() { return importPath; }

	private long adjustment;

	/**
	 Sets the Adjustment.
	 @param value The value of 'Adjustment' property.
	*/
	public void setAdjustment(long value) { adjustment = value; }
	/**
	 Gets the Adjustment.
	 @return The value of 'Adjustment' property.
	*/
	public long getAdjustment() { return adjustment; }
}
