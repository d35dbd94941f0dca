package com.aspose.slides.internal.color;

/**
 * Base of the tag types that are read as one unit (XYZ values and the LUT-based transforms). A
 * LUT tag is a chain of elements between its input and output channels: the first curves (one a
 * input channel), an optional 3x3 or 3x4 matrix with its curves, a CLUT and the last curves (one
 * an output channel). A forward tag (lut8, lut16, A-to-B) runs them first to last; a reversed one
 * (B-to-A) runs them last to first.
 */
public abstract class TagBase extends Tag
{
	protected byte inputChannels;
	protected byte outputChannels;
	/** False for tags whose elements are stored in B-to-A order. */
	protected boolean forward = true;
	/** The first curves, one an input channel. */
	protected Curve[] primaryCurves;
	/** The curves that go with the matrix, one an output channel. */
	protected Curve[] secondaryCurves;
	private Curve[] lastCurves;
	private MatrixTransform matrix;
	private ClutTransform clut;
	private int pcs;
	private long version;

	TagBase()
	{
	}

	/**
	 * Called once the profile's header is known, with the profile connection space signature and
	 * the profile version; tags whose reading depends on them override it.
	 */
	public void initialize(int pcs, int version)
	{
		this.pcs = pcs;
		this.version = version & 0xffffffffL;
	}

	/** The profile version the tag was initialized with. */
	public long getVersion()
	{
		return version;
	}

	/**
	 * Whether the tag's elements fit its channel counts: at least one channel on each side, and
	 * every curve set sized to its channels.
	 */
	public boolean isValid()
	{
		if (inputChannels <= 0 || outputChannels <= 0)
			return false;
		if (primaryCurves != null && primaryCurves.length != inputChannels)
			return false;
		if (secondaryCurves != null && secondaryCurves.length != outputChannels)
			return false;
		return lastCurves == null || lastCurves.length == outputChannels;
	}

	/** The first curves, created empty (one an input channel) on the first call. */
	public Curve[] getFirstCurves()
	{
		if (primaryCurves == null)
			primaryCurves = new Curve[inputChannels];
		return primaryCurves;
	}

	/** The curves of the matrix element, created empty (one an output channel) on the first call. */
	public Curve[] getMiddleCurves()
	{
		if (secondaryCurves == null)
			secondaryCurves = new Curve[outputChannels];
		return secondaryCurves;
	}

	/** The last curves, created empty (one an output channel) on the first call. */
	public Curve[] getLastCurves()
	{
		if (lastCurves == null)
			lastCurves = new Curve[outputChannels];
		return lastCurves;
	}

	/** The curves a transform runs first: the first curves, or the last ones of a reversed tag. */
	public Curve[] getInputCurves()
	{
		return forward ? primaryCurves : lastCurves;
	}

	/** The curves a transform runs last. */
	public Curve[] getOutputCurves()
	{
		return forward ? lastCurves : primaryCurves;
	}

	public Curve[] getMatrixCurves()
	{
		return secondaryCurves;
	}

	public MatrixTransform getMatrix()
	{
		return matrix;
	}

	/** Sets the matrix element from its 9 (3x3) or 12 (3x3 and offsets) values. */
	public void setMatrix(float[] values)
	{
		matrix = values == null ? null : new MatrixTransform(values);
	}

	public ClutTransform getClut()
	{
		return clut;
	}

	/** Creates the tag's CLUT over its channels, with gridSize points a dimension and the given entry format. */
	public ClutTransform createClut(byte gridSize, byte format)
	{
		clut = ClutTransform.create(inputChannels, outputChannels, gridSize, format);
		return clut;
	}

	public boolean isReversed()
	{
		return !forward;
	}

	/**
	 * Which of the matrix element's parts are present: 1 for the matrix, 2 for its curves, so 3
	 * when both are.
	 */
	public byte getElementLayout()
	{
		return (byte) ((matrix != null ? 1 : 0) | (secondaryCurves != null ? 2 : 0));
	}

	/**
	 * Whether the tag maps linearly: no CLUT and no matrix, and every curve an identity.
	 */
	public boolean isLinearTag()
	{
		return clut == null && matrix == null && identity(primaryCurves) && identity(secondaryCurves) && identity(lastCurves);
	}

	private static boolean identity(Curve[] curves)
	{
		if (curves != null)
			for (Curve curve : curves)
				if (curve != null && !curve.isIdentity())
					return false;
		return true;
	}
}
