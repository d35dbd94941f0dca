/*
 * Merges several glyph outlines, each placed by its own matrix, into one outline that is built on
 * the first getSource call. Entries must be added to the collection before that call. getSource
 * sums their point and contour counts, sizes the merged arrays, then copies the transformed
 * points, their flags and the shifted contour ends. copy makes a plain transformer that shares the
 * same shape items and bounds.
 */
package com.aspose.slides.internal.opentype;

import java.util.Iterator;

public class GlyphEntryBuilder extends ShapeTransformer
{
	/**
	 * Checked once outside and once inside the lock, so the merge runs only once.
	 */
	private boolean built = false;
	private Object buildLock = new Object();
	private EntryCollection entries = new EntryCollection();
	public final ShapeTransformer copy()
	{
		ShapeTransformer commonTransformer = new ShapeTransformer();
		for (ShapeItem shape : (Iterable<ShapeItem>)getShapes().getItems())
		{
			commonTransformer.getShapes().getItems().add(shape);
		}
		commonTransformer.setMinX(getMinX());
		commonTransformer.setMinY(getMinY());
		commonTransformer.setBounds(getBounds());
		commonTransformer.setFlags(getFlags());
		commonTransformer.setMaxX(getMaxX());
		commonTransformer.setMaxY(getMaxY());
		return commonTransformer;
	}
	
	@Override
	public void setSource(ShapeSource value)
	{
		// A value set before the first getSource is replaced by the built outline; a value set
		// after it is returned unchanged.
		source = value;
	}
	@Override
	public ShapeSource getSource()
	{
		if (!built)
		{
			synchronized (buildLock)
			{
				if (!built)
				{
					// Compute total points and contours
					Iterator iterator = getEntries().iterator();
					int totalPoints = 0;
					int totalContours = 0;
					while (iterator.hasNext())
					{
						GlyphEntry glyph = (GlyphEntry)iterator.next();
						totalPoints += ((GlyphOutline)glyph.getShape().getSource()).pointCount;
						// glyphType is summed as the contour count and sizes contourEnds.
						totalContours += ((GlyphOutline)glyph.getShape().getSource()).glyphType;
					}
					
					// Create outline
					GlyphOutline outline = GlyphOutline.create();
					outline.xCoords = new double[totalPoints];
					outline.yCoords = new double[totalPoints];
					outline.onCurveFlags = new byte[totalPoints];
					outline.dropoutFlags = new boolean[totalPoints];
					outline.hintFlags = new boolean[totalPoints];
					outline.contourEnds = new int[totalContours];
					
					// Fill values
					for (GlyphEntry glyph : (Iterable<GlyphEntry>)getEntries())
					{
						Matrix2D matrix = glyph.getTransform();
						GlyphOutline glyphOutline = (GlyphOutline)glyph.getShape().getSource();
						for (int i = 0; i < glyphOutline.pointCount; i++)
						{
							double[] value_ref = new double[1];
							double[] value_ref0 = new double[1];
							matrix.transformPoint(glyphOutline.xCoords[i], glyphOutline.yCoords[i], value_ref, value_ref0);
							double x = value_ref[0];
							double y = value_ref0[0];
							// The merged pointCount is the write offset, because it counts the
							// points copied so far.
							outline.xCoords[outline.pointCount + i] = x;
							outline.yCoords[outline.pointCount + i] = y;
							outline.onCurveFlags[outline.pointCount + i] = glyphOutline.onCurveFlags[i];
							outline.dropoutFlags[outline.pointCount + i] = glyphOutline.dropoutFlags[i];
							outline.hintFlags[outline.pointCount + i] = glyphOutline.hintFlags[i];
						}
						for (int i = 0; i < glyphOutline.contourEnds.length; i++)
						{
							// Each end is shifted by the points already copied and kept to 16
							// bits. If the first glyph had 10 points, an end of 2 in the second
							// glyph becomes 12.
							outline.contourEnds[outline.glyphType + i] = (outline.pointCount + (glyphOutline.contourEnds[i] & 0xffff)) & 0xffff;
						}
						outline.pointCount += glyphOutline.pointCount;
						outline.glyphType += glyphOutline.glyphType;
					}
					source = outline;
					built = true;
				}
			}
		}
		return source;
	}
	
	public final EntryCollection getEntries()
	{
		return entries;
	}
	
	public GlyphEntryBuilder()
	{
	}
}
