/*
 * Mutable bevel settings (width, height, type and an effective flag) tied to a parent container,
 * with a version counter that every setter raises. defaultBevel holds NaN sizes and type -1, which
 * the package constructor copies as starting values. copyFrom and copyFromEffective load values
 * from another bevel or from effective data without touching the version. equals compares all four
 * fields and treats two NaN sizes as equal. The parent presentation component is resolved on first
 * request and cached.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.runtime.Operators;

public class ShapeBevelImpl implements IShapeBevel, IVersionedComponent
{
	/**
	 * Built by the private constructor during class initialization, before any instance can copy
	 * its NaN, NaN and -1 values.
	 */
	static final ShapeBevelImpl defaultBevel = new ShapeBevelImpl();

	private IPresentationComponent parentComponent;

	private long version;

	private ParentContainer parent;

	private double width;

	private double height;

	private int bevelType;

	private boolean effective;

	private ShapeBevelImpl()
	{
		width = Double.NaN;
		height = Double.NaN;
		bevelType = -1;
		effective = false;
	}

	ShapeBevelImpl(boolean effective)
	{
		this.effective = effective;
		width = defaultBevel.getWidth();
		height = defaultBevel.getHeight();
		bevelType = defaultBevel.getBevelType();
	}

	private void incrementVersion()
	{
		version++;
	}

	final void copyFrom(IShapeBevel bevel)
	{
		width = bevel.getWidth();
		height = bevel.getHeight();
		bevelType = bevel.getBevelType();
		// Any IShapeBevel other than ShapeBevel is cast to ShapeBevelImpl, so another
		// implementation throws ClassCastException.
		effective = Operators.isInstanceOf(bevel, ShapeBevel.class) ? ((ShapeBevel)bevel).isEnabled() : ((ShapeBevelImpl)bevel).hasEffective();
	}

	final void copyFromEffective(IShapeBevelEffectiveData bevel)
	{
		width = bevel.getWidth();
		height = bevel.getHeight();
		bevelType = bevel.getBevelType();
		// The three values are already overwritten when the type check fails, so a
		// NotImplementedException leaves a partial copy.
		if (Operators.isInstanceOf(bevel, ShapeBevelData.class))
		{
			effective = ((ShapeBevelData)bevel).enabled;
			return;
		}
		throw new NotImplementedException();
	}

	final boolean hasEffective()
	{
		return effective;
	}

	/**
	 * NaN == NaN is false in Java, so NaN is matched explicitly: sameSize(NaN, NaN) is true and
	 * sameSize(NaN, 6.0) is false.
	 */
	private static boolean sameSize(double a, double b)
	{
		return a == b || (Double.isNaN(a) && Double.isNaN(b));
	}

	@Override
	public boolean equals(Object obj)
	{
		IShapeBevel shapeBevel = Operators.asType(obj, IShapeBevel.class);
		if (shapeBevel == null)
		{
			// A non-bevel argument falls back to identity equality.
			return super.equals(obj);
		}
		boolean flag = Operators.isInstanceOf(obj, ShapeBevel.class) ? ((ShapeBevel)obj).isEnabled() : ((ShapeBevelImpl)obj).hasEffective();
		return sameSize(width, shapeBevel.getWidth()) && sameSize(height, shapeBevel.getHeight()) && bevelType == shapeBevel.getBevelType() && effective == flag;
	}

	@Override
	public final int getBevelType()
	{
		return bevelType;
	}

	@Override
	public final double getHeight()
	{
		return height;
	}

	@Override
	public final IPresentationComponent getParent_IPresentationComponent()
	{
		// The result is cached only when it is non-null; a null result is resolved again on the
		// next call.
		if (parentComponent == null)
		{
			IPresentationComponent[] array = new IPresentationComponent[1];
			ComponentResolver.resolve(IPresentationComponent.class, parent, array);
			parentComponent = array[0];
		}
		return parentComponent;
	}

	@Override
	public final ParentContainer getParent_Immediate()
	{
		return parent;
	}

	@Override
	public final long getVersion()
	{
		return version;
	}

	@Override
	public final double getWidth()
	{
		return width;
	}

	@Override
	public int hashCode()
	{
		throw new NotImplementedException();
	}

	@Override
	public final void setBevelType(int value)
	{
		// The version rises on every call, even when the value does not change.
		bevelType = value;
		incrementVersion();
	}

	@Override
	public final void setHeight(double value)
	{
		height = value;
		incrementVersion();
	}

	@Override
	public final void setWidth(double value)
	{
		width = value;
		incrementVersion();
	}
}
