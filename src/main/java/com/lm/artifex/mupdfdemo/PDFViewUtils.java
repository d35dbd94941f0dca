/*
 * Opens a PDF with MuPDFCore, builds a MuPDFReaderView with a page slider, a page-number label and
 * a thumbnail grid, and keeps them in step with the displayed page. initialize must run first,
 * because it opens the document, inflates the controls, sets sliderStep and adds the views to the
 * layout. Page changes arrive from the reader's onPageChanged, the slider's stop-tracking callback
 * or goToPage. The shared barsVisible flag is toggled by taps and document motion to slide the
 * page bar in or out, and BarController is told to match. release frees the page views, the core
 * and the thumbnail adapter.
 */
package com.lm.artifex.mupdfdemo;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.artifex.mupdfdemo.MuPDFCore;

public class PDFViewUtils {
    private MuPDFCore muPDFCore;
    private MuPDFReaderView readerView;
    private View buttonsView;
    /**
     * Starts true, so the bar is taken as shown; the hide and show methods animate only when this
     * flag differs, which makes repeated calls no-ops.
     */
    private boolean barsVisible = true;

    private SeekBar pageSlider;
    /**
     * Page p maps to progress p * sliderStep, and a progress value maps back to the nearest page.
     */
    private int sliderStep;
    private TextView pageNumber;
    private TextView info;
    private GridView thumbnailGrid;
    private ThumbnailAdapter thumbnailAdapter;
    private ThumbnailItem[] thumbnailItems;

    private void updatePageIndicator(int pageIndex) {
        if (muPDFCore == null)
            return;
        // Indexes are zero-based, so index 0 of a 12-page document shows "1 / 12".
        pageNumber.setText(String.format("%d / %d", pageIndex + 1, muPDFCore.countPages()));
        if (thumbnailAdapter != null)
            thumbnailAdapter.setCurrentPage(pageIndex);
    }

    private void hideSliderBar() {
        if (barsVisible) {
            barsVisible = false;

            // Slides the bar down by its own height over 200 ms. The label hides at the start, but
            // the slider hides only at the end, so it stays visible while it moves.
            Animation anim = new TranslateAnimation(0, 0, 0, pageSlider.getHeight());
            anim.setDuration(200);
            anim.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {
                    pageNumber.setVisibility(View.INVISIBLE);
                }

                public void onAnimationRepeat(Animation animation) {
                }

                public void onAnimationEnd(Animation animation) {
                    pageSlider.setVisibility(View.INVISIBLE);
                }
            });
            pageSlider.startAnimation(anim);
        }
    }

    private void showSliderBar() {
        if (muPDFCore == null)
            return;
        if (!barsVisible) {
            barsVisible = true;

            int index = readerView.getDisplayedViewIndex();
            updatePageIndicator(index);

            // Recomputed before showing so the thumb matches the page reached while the bar was
            // hidden.
            pageSlider.setMax((muPDFCore.countPages() - 1) * sliderStep);
            pageSlider.setProgress(index * sliderStep);

            Animation anim = new TranslateAnimation(0, 0, pageSlider.getHeight(), 0);
            anim.setDuration(200);
            anim.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {
                    pageSlider.setVisibility(View.VISIBLE);
                }

                public void onAnimationRepeat(Animation animation) {
                }

                public void onAnimationEnd(Animation animation) {
                    pageNumber.setVisibility(View.VISIBLE);
                }
            });
            pageSlider.startAnimation(anim);
        }
    }

    public int getCurrentPage() {
        // Relies on initialize having succeeded and release not having run, since thumbnailAdapter
        // is null otherwise.
        return thumbnailAdapter.getCurrentPage();
    }

    public void showThumbnailGrid() {
        int currentPage = getCurrentPage();
        // Checking the current page's cell makes the grid highlight it when shown.
        thumbnailGrid.setItemChecked(currentPage, true);
        thumbnailGrid.invalidate();
        thumbnailGrid.setVisibility(View.VISIBLE);
    }

    private MuPDFCore openDocument(String path, Context context) {
        // Any failure is printed and turned into a null return, which initialize checks before
        // building any views.
        try {
            muPDFCore = new MuPDFCore(context, path);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return muPDFCore;
    }


    public void initialize(RelativeLayout layout, GridView thumbnail, String path, final Activity activity, final BarController barCtrl) {
        muPDFCore = openDocument(path, activity);
        // Stored before the null check, so the grid show and hide methods still have a grid when
        // opening fails.
        this.thumbnailGrid = thumbnail;
        if (muPDFCore == null)
            return;
        readerView = new MuPDFReaderView(activity) {
            @Override
            protected void onPageSettled(DisplayedPage viewAnchor) {
                // Once a page settles, the displayed page view is refreshed; it is null when no
                // view is displayed.
                PageView pageView = (PageView) PDFViewUtils.this.readerView.getDisplayedView();
                if (pageView != null)
                    pageView.refreshPage();
            }

            @Override
            protected void onPageChanged(int pageNumber) {
                PDFViewUtils.this.pageNumber.setText(String.format("%d / %d", pageNumber + 1,
                        muPDFCore.countPages()));
                if (thumbnailAdapter != null)
                    thumbnailAdapter.setCurrentPage(pageNumber);
                pageSlider.setMax((muPDFCore.countPages() - 1) * sliderStep);
                pageSlider.setProgress(pageNumber * sliderStep);
                super.onPageChanged(pageNumber);
            }

            @Override
            protected void onDocumentMotion() {
                hideSliderBar();
                barCtrl.dismissHeaderFooterBar();
            }

            @Override
            protected void onTapMainArea() {
                // A tap toggles the bar and the header/footer together, based on the shared flag.
                if (!barsVisible) {
                    showSliderBar();
                    barCtrl.showHeaderFooterBar();
                } else {
                    hideSliderBar();
                    barCtrl.dismissHeaderFooterBar();
                }
            }
        };
        readerView.setAdapter(new PageAdapter(activity, null, muPDFCore));
        // Must run before the slider listener below, because it assigns pageSlider.
        inflateControls(activity);

        // number of slider units per page
        int smax = Math.max(muPDFCore.countPages() - 1, 1);
        // Integer division shrinks the step as pages grow: 1 or 2 pages give smax 1, so (1+9)/1*2
        // = 20. Five pages give smax 4, so 13/4*2 = 6 and the max is 24. Eleven or more pages give
        // 2.
        sliderStep = (smax + 10 - 1) / smax * 2;
        pageSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Adding half a step rounds to the nearest page: with step 6, progress 10 gives
                // (10+3)/6 = 2. While dragging only the label changes; the reader moves when
                // tracking stops.
                updatePageIndicator((progress + sliderStep / 2) / sliderStep);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                readerView.setDisplayedViewIndex((seekBar.getProgress() + sliderStep / 2) / sliderStep);
            }
        });
        // The reader is added before the buttons so the controls draw on top of the page.
        readerView.setDisplayedViewIndex(0);
        layout.addView(readerView);
        layout.addView(buttonsView);
    }

    private void inflateControls(Activity activity) {
        buttonsView = View.inflate(activity, R.layout.buttons, null);
        pageSlider = (SeekBar) buttonsView.findViewById(R.id.pageSlider);
        pageNumber = (TextView) buttonsView.findViewById(R.id.pageNumber);
        info = (TextView) buttonsView.findViewById(R.id.info);
        info.setVisibility(View.INVISIBLE);

        // Builds one grid item per page, labelled with its one-based number.
        int numItems = muPDFCore.countPages();
        thumbnailItems = new ThumbnailItem[numItems];

        for (int i = 0; i < numItems; i++) {
            thumbnailItems[i] = new ThumbnailItem(Integer.toString(i + 1));
        }
        setupThumbnailGrid(activity);
    }

    public void hideThumbnailGrid() {
        thumbnailGrid.setVisibility(View.GONE);
    }

    private void setupThumbnailGrid(Activity activity) {
        thumbnailAdapter = new ThumbnailAdapter(activity, thumbnailItems, muPDFCore);
        thumbnailGrid.setAdapter(thumbnailAdapter);

        thumbnailGrid.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // While flinging, thumbnail loading is paused. At any other scroll state it
                // resumes, and notifyDataSetChanged rebinds the visible cells so the thumbnails
                // skipped during the fling get loaded.
                if (scrollState == SCROLL_STATE_FLING) {
                    thumbnailAdapter.setLoadingEnabled(false);
                } else {
                    // not flinging: load thumbnails again
                    thumbnailAdapter.setLoadingEnabled(true);
                    thumbnailAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
            }
        });
    }

    public void goToPage(int pageNumber) {
        if (thumbnailAdapter != null)
            thumbnailAdapter.setCurrentPage(pageNumber);
        // Scrolls the grid to the page, then makes the reader show it.
        thumbnailGrid.setSelection(pageNumber);
        thumbnailGrid.invalidate();
        readerView.setDisplayedViewIndex(pageNumber);
    }

    public void release() {
        if (readerView != null) {
            // Each child of the reader is cast to PageView and told to release its resources.
            readerView.applyToChildren(new ReaderView.ViewVisitor() {
                @Override
                void apply(View v) {
                    ((PageView) v).releaseResources();
                }
            });
        }

        if (muPDFCore != null)
            muPDFCore.onDestroy();
        // Once null, updatePageIndicator and showSliderBar return early instead of using a
        // destroyed core.
        muPDFCore = null;

        if (thumbnailAdapter != null) {
            thumbnailAdapter.release();
            thumbnailAdapter = null;
        }
    }

}
