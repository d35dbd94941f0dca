package com.zalreren.previewmudule.view;

import android.content.Context;
import android.graphics.Movie;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.nio.ByteBuffer;

/**
 * The photo viewer's page for a GIF: plays the GIF's bytes in a GifView, and a tap on it shows or
 * hides the screen's header and footer.
 */
public class GifViewLayout extends FrameLayout {
    private final GifView gifView;
    private View header;
    private View footer;

    public GifViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gifView = new GifView(context);
        addView(gifView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int visibility = header != null && header.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE;
                if (header != null) {
                    header.setVisibility(visibility);
                }
                if (footer != null) {
                    footer.setVisibility(visibility);
                }
            }
        });
    }

    public void setHeader(View header) {
        this.header = header;
    }

    public void setFooter(View footer) {
        this.footer = footer;
    }

    /**
     * Plays the GIF held in buffer (from its start); false when it does not decode as a GIF.
     */
    public boolean showGif(ByteBuffer buffer) {
        if (buffer == null) {
            return false;
        }
        ByteBuffer data = buffer.duplicate();
        data.rewind();
        byte[] bytes = new byte[data.remaining()];
        data.get(bytes);
        Movie movie = Movie.decodeByteArray(bytes, 0, bytes.length);
        if (movie == null) {
            return false;
        }
        gifView.setMovie(movie);
        return true;
    }
}
