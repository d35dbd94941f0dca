/*
 * Base for builders that hold a PathSink, a style, a material and a count fixed at construction,
 * with subclasses supplying the createVertex and createEdge conversions. reset ends the current
 * path on the sink and then calls onBeforeReset; update begins a path and then calls onReset, so
 * subclass hooks run right after the sink's path boundaries. PathVertex and PathEdge are mutable
 * value types whose copy, clone and equals work field by field.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.runtime.StructBase;
import com.aspose.slides.ms.System.ObjectHelper;

public abstract class PathBuilderBase
{
	protected PathSink bounds;
	protected TransformState style;
	protected Material geometry;
	protected int count;
	public PathBuilderBase(PathSink bounds, TransformState style, Material geometry, int count)
	{
		this.bounds = bounds;
		// Style and material are kept as deepClone results; the material is stored as returned by
		// normalizeLightDirection on its clone.
		this.style = (TransformState)style.deepClone();
		this.geometry = ((Material)geometry.deepClone()).normalizeLightDirection();
		this.count = count;
	}

	/** Called by reset() after the path has been ended. */
	protected void onBeforeReset()
	{
	}

	public abstract Vector4 createVertex(PathVertex value);

	public abstract PathVertex createEdge(PathEdge value);

	/** Called by update() after the path has been begun. */
	protected void onReset()
	{
	}

	public final void reset()
	{
		bounds.endPath();
		onBeforeReset();
	}

	public final void update()
	{
		bounds.beginPath();
		onReset();
	}

	/** Gets the style. */
	public final TransformState getStyle()
	{
		return style;
	}

	public final PathSink getBounds()
	{
		return bounds;
	}

	public final int getCount()
	{
		return count;
	}

	public static class PathVertex extends StructBase
	{
		public Vector4 position = new Vector4();
		public Vector3 normal = new Vector3();
		public Vector2 uv = new Vector2();
		public Vector3 tangent = new Vector3();
		private boolean fieldsEqual(PathVertex item)
		{
			// Equal only when all four vectors match under ObjectHelper.objectsEqual.
			return (ObjectHelper.objectsEqual(item.position, this.position) && ObjectHelper.objectsEqual(item.normal, this.normal) && ObjectHelper.objectsEqual(item.uv, this.uv) && ObjectHelper.objectsEqual(item.tangent, this.tangent));
		}
		@Override
		public Object Clone()
		{
			// Both clone spellings return a fresh copy.
			return this.copy();
		}
		@Override
		public void CloneTo(Object target)
		{
			this.copyTo((PathVertex)target);
		}
		@Override
		public Object clone()
		{
			return this.copy();
		}
		
		/**
		 * Fills a new instance through copyTo, so the result's vector fields are its own objects
		 * rather than shared with this one.
		 */
		public PathVertex copy()
		{
			PathVertex result = new PathVertex();
			this.copyTo(result);
			return result;
		}
		public void copyTo(PathVertex dest)
		{
			this.position.copyTo(dest.position);
			this.normal.copyTo(dest.normal);
			this.uv.copyTo(dest.uv);
			this.tangent.copyTo(dest.tangent);
		}
		@Override
		public boolean equals(Object obj)
		{
			if (ObjectHelper.referenceEquals(null, obj))
				return false;
			if (ObjectHelper.referenceEquals(this, obj))
				return true;
			if (!(obj instanceof PathVertex))
				return false;
			return fieldsEqual((PathVertex)(obj));
		}
	}

	public static class PathEdge extends StructBase
	{
		public Vector3 startPoint = new Vector3();
		public Vector3 endPoint = new Vector3();
		public Vector2 curve = new Vector2();
		private boolean fieldsEqual(PathEdge item)
		{
			// Equal only when both points and the curve match under ObjectHelper.objectsEqual.
			return ObjectHelper.objectsEqual(item.startPoint, this.startPoint) && ObjectHelper.objectsEqual(item.endPoint, this.endPoint) && ObjectHelper.objectsEqual(item.curve, this.curve);
		}
		@Override
		public Object Clone()
		{
			return this.copy();
		}
		@Override
		public void CloneTo(Object target)
		{
			this.copyTo((PathEdge)target );
		}
		@Override
		public Object clone()
		{
			return this.copy();
		}
		
		/**
		 * Same copy scheme as PathVertex: new vectors filled field by field.
		 */
		public PathEdge copy()
		{
			PathEdge result = new PathEdge();
			this.copyTo(result);
			return result;
		}
		public void copyTo(PathEdge dest)
		{
			this.startPoint.copyTo(dest.startPoint);
			this.endPoint.copyTo(dest.endPoint);
			this.curve.copyTo(dest.curve);
		}
		@Override
		public boolean equals(Object obj)
		{
			if (ObjectHelper.referenceEquals(null, obj))
				return false;
			if (ObjectHelper.referenceEquals(this, obj))
				return true;
			if (!(obj instanceof PathEdge))
				return false;
			return fieldsEqual((PathEdge)(obj));
		}
	}
}
