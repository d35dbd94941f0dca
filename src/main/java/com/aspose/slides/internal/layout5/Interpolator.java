/*
 * Interpolator moves a value toward a target and scales an accumulator and an extent, using the
 * time step passed to update. The Curve given to the constructor holds the extent and the target.
 * When the no-argument constructor was used, update does nothing, and setTarget throws because
 * there is no Curve. The change in extent from each step is added to the inherited growth.
 */
package com.aspose.slides.internal.layout5;

public abstract class Interpolator extends Group
{
    /**
     * The width, height and extent that update reads come from Extent; Curve only adds the target,
     * which starts at zero.
     */
    public static class Curve extends LayoutNode.Extent
	{
		public Curve(int max, int min, int size)
    	{
			super(max, min, size);

			this.target = 0;
		}

        public int target;
	}


	private int value = 0;
	private int accumulator = 0;

	private Curve state = null;

	private int delay = 0;


	public Interpolator()
	{
	}

	public Interpolator(int max, int min, int size)
	{
		state = new Curve(max, min, size);
	}


    public final void insertAt(int value)
    {
		this.value = value;
	}

    public final int getAccumulator()
    {
        return accumulator;
    }

	
    @Override
    public boolean update(double timeStep, int width, int height)
	{
		if (state != null)
		{
			double g = 1;

			// A negative step also corrects for the aspect ratio.
			if (timeStep < 0)
			{
				double f = 1;

				// The sign of value picks the ratio. For example, with a 200x100 curve, value -5
				// and a 300x150 area, f = 2 and g = 150/300 * 2 = 1.
				if (value < 0)
				{
					f *= ((double)state.width / state.height);
					g *= (((double)height / width));
				}
				else
				{
					f *= ((double)state.height / state.width);
					g *= (((double)width / height));
				}

				g *= f;
			}

			// Only the distance from the target is scaled. With target 10, value 30, step 0.5 and
			// g 1, the value becomes 10 + 10 = 20.
			value = com.aspose.slides.internal.runtime.TypeHelper.roundToInt((value - state.target) * timeStep * g, 14) + state.target;
			accumulator = com.aspose.slides.internal.runtime.TypeHelper.roundToInt(accumulator * timeStep, 14);

			int oldExtent;

			oldExtent = state.extent;
			state.extent = com.aspose.slides.internal.runtime.TypeHelper.roundToInt(state.extent * g * timeStep, 14);
			// If the extent shrinks, a negative amount is added, so growth can go down as well as
			// up.
			growth += state.extent - oldExtent;
		}

		// This never asks the caller for another pass, even when the value has not reached its
		// target.
		return false;
	}


    public final void setAccumulator(int value)
    {
		accumulator = value;
	}

    public final int getValue()
    {
        return value;
    }

    public final void setTarget(int value)
    {
		state.target = value;
	}


    public final void setDelay(int value)
    {
		this.delay = value;
	}

    public final int getDelay()
    {
        return delay;
    }

	
    @Override
    public int getMaxSize()
    {
        return getPosition();
    }

    @Override
    public int getMinSize()
    {
        return getDepth();
    }

}
