package com.zalsatec.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsatec.basecontroller.R;

/**
 * A list card that loads more when it is pushed up past its end: it holds a RecyclerView and,
 * below it, a "loading" line. When the list reaches its last row the listener is asked for more
 * (once, until finishLoadMore); a list scrolled back up off its end while loading ends the load
 * (onLoadFinished).
 */
public class PushCardLayout extends LinearLayout {

    /** What the card asks of its screen. */
    public interface LoadMoreListener {
        void onLoadMore();

        void onLoadFinished();
    }

    private LoadMoreListener listener;
    private TextView loadingText;
    private boolean loading;

    public PushCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setDataListener(LoadMoreListener listener) {
        this.listener = listener;
    }

    /** Ends the load: the loading line goes and the next push may ask again. */
    public void finishLoadMore() {
        loading = false;
        if (loadingText != null) {
            loadingText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        loadingText = new TextView(getContext());
        loadingText.setGravity(Gravity.CENTER);
        loadingText.setText(R.string.push_card_loading);
        loadingText.setVisibility(View.GONE);
        addView(loadingText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RecyclerView) {
                ((RecyclerView) getChildAt(i)).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        boolean atEnd = !recyclerView.canScrollVertically(1);
                        if (atEnd && dy > 0 && !loading && listener != null) {
                            loading = true;
                            loadingText.setVisibility(View.VISIBLE);
                            listener.onLoadMore();
                        } else if (!atEnd && dy < 0 && loading && listener != null) {
                            listener.onLoadFinished();
                        }
                    }
                });
            }
        }
    }
}
