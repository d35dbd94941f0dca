package com.aspose.slides.internal.color;

/**
 * A one-channel tone curve tag ('curv' table or 'para' parametric): maps a value in 0..1 to a
 * value in 0..1. values holds the table entries or the function parameters, as each kind reads
 * them. prepare samples the curve once so apply can look values up instead of evaluating.
 */
public abstract class Curve extends Tag
{
	/** Samples kept by prepare; apply interpolates between them. */
	private static final int LOOKUP_SIZE = 4096;

	protected float[] values = new float[0];
	private float[] lookupTable;

	Curve()
	{
	}

	/** The curve's value at t; t is held to 0..1. */
	public abstract float evaluate(float t);

	/** Whether the curve maps every value to itself. */
	public abstract boolean isIdentity();

	public float[] getValues()
	{
		return values;
	}

	public void setValues(float[] value)
	{
		values = value;
		lookupTable = null;
	}

	/** The table entries of a table curve: the same array as getValues. */
	public float[] getTable()
	{
		return values;
	}

	public void setTable(float[] value)
	{
		setValues(value);
	}

	/** The curve's value at t, evaluated directly. */
	public float lookup(float t)
	{
		return evaluate(t);
	}

	/** Samples the curve into a lookup table for apply; an identity curve needs none. */
	public void prepare()
	{
		if (isIdentity())
		{
			lookupTable = null;
			return;
		}

		float[] table = new float[LOOKUP_SIZE];
		for (int i = 0; i < LOOKUP_SIZE; i++)
			table[i] = evaluate(i / (float) (LOOKUP_SIZE - 1));
		lookupTable = table;
	}

	/**
	 * The curve's value at v: interpolated from the table prepare made, or evaluated when the
	 * curve is not prepared.
	 */
	public float apply(float v)
	{
		if (lookupTable == null)
			return evaluate(v);

		float t = IccUtils.clamp01(v) * (LOOKUP_SIZE - 1);
		int i = (int) t;
		if (i >= LOOKUP_SIZE - 1)
			return lookupTable[LOOKUP_SIZE - 1];
		float d = t - i;
		return lookupTable[i] + (lookupTable[i + 1] - lookupTable[i]) * d;
	}
}
