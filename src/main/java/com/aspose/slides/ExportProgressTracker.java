/*
 * Converts slide drawing progress into percentages for an IProgressCallback. apply sets the work
 * total to one plus the progress weight of each listed slide and installs a handler on those
 * slides. Each slide notification then adds one unit and reports done over total as a percentage,
 * while refresh adds one unit and reports 100.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.runtime.TypeHelper;

/**
 * Handles the progress notification of presentation update process.
 */
public class ExportProgressTracker implements IPresentationUpdater
{
    /**
     * Required; a null callback makes the constructor throw.
     */
    final private IProgressCallback progressCallback;
	private int totalWork;
	private int doneWork;

	public ExportProgressTracker(IProgressCallback value)
	{
		if (value == null)
			throw new NullReferenceException("progressCallback");
		progressCallback = value;
	}

	/**
	 * Example: two slides with weights 3 and 2 give a total of 6, so the first notification
	 * reports 1*100/6, about 16.7. totalWork is set only by apply.
	 */
	private void notifyProgress()
	{
		doneWork++;
		double current = (double)doneWork * 100.0 / (double)totalWork;
		progressCallback.reporting(current);
	}

	@Override
	public final void refresh()
	{
		doneWork++;
		progressCallback.reporting(100.0);

	}

	@Override
	public final void apply(IPresentation presentation, int[] slideIndices)
	{
		if (presentation == null)
			throw new NullReferenceException("presentation");

		if (slideIndices == null)
			throw new NullReferenceException("slideIndices");

		doneWork = 0;
        totalWork = 1; // Updating the presentation

		// Calculating total work
		for (int slideIndex : slideIndices)
		{
			// Indices are 1-based, so 0, or any value above the slide count, is skipped and adds
			// no weight and no handler.
			if (slideIndex < 1 || slideIndex > presentation.getSlides().size())
				continue;

			// The castTo result is used without a null check, so each slide in range must be a
			// Slide.
			Slide slide = TypeHelper.castTo(presentation.getSlides().get_Item(slideIndex - 1), Slide.class);
			totalWork += slide.getProgressWeight();
			slide.setProgressHandler(new Slide.ProgressHandler()
			{
				@Override
				public void onProgress()
				{
					notifyProgress();
				}

				@Override
				public String getDelegateId()
				{
					return "Aspose.Slides.Export.DrawingProgressNotifier.NotifyProgress()";
				}
			});
		}

		progressCallback.reporting(0.0); // Nothing is done yet
	}
}
