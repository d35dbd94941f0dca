/*
 * Keeps one decoded Movie and a start time: the two setters store the Movie, reset the start and
 * ask for a new layout and draw. onMeasure sizes the view to the GIF. Each onDraw works out the
 * frame from the time since the first draw, draws it centred, and asks for the next draw while the
 * view is visible.
 */
package com.zalreren.previewmudule.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.util.AttributeSet;
import android.view.View;

import java.io.InputStream;

/**
 * Plays an animated GIF resource in a loop (the preview screens' loading animation), centred in
 * the view.
 */
public class GifView extends View {
    private Movie movie;
    /**
     * Uptime in ms when play began. 0 means not started, so the next onDraw takes that moment as
     * the start.
     */
    private long movieStart;

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Decodes the GIF behind resId and starts playing it from its first frame.
     */
    public void setMovieResource(int resId) {
        // If the resource does not decode, movie stays null and onDraw draws nothing.
        InputStream in = getResources().openRawResource(resId);
        movie = Movie.decodeStream(in);
        movieStart = 0;
        requestLayout();
        invalidate();
    }

    /**
     * Plays an already decoded GIF from its first frame.
     */
    public void setMovie(Movie movie) {
        this.movie = movie;
        movieStart = 0;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Asks for the GIF's own size, cut down by resolveSize where the parent's spec allows
        // less.
        setMeasuredDimension(resolveSize(movie.width(), widthMeasureSpec), resolveSize(movie.height(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (movie == null) {
            return;
        }
        long now = android.os.SystemClock.uptimeMillis();
        if (movieStart == 0) {
            movieStart = now;
        }
        int duration = movie.duration();
        // Position in the loop is elapsed time modulo duration. For example, 2500 ms after the
        // start of a 1000 ms GIF gives 500 ms. A GIF reporting zero duration stays on its first
        // frame.
        movie.setTime(duration > 0 ? (int) ((now - movieStart) % duration) : 0);
        movie.draw(canvas, (getWidth() - movie.width()) / 2f, (getHeight() - movie.height()) / 2f);
        // Asking for another draw from inside onDraw is what keeps the animation running. The loop
        // stops once the view is no longer VISIBLE.
        if (getVisibility() == View.VISIBLE) {
            invalidate();
        }
    }
}
