/*
 * Footer view for a load-more list that switches among three looks: an idle prompt, a progress
 * spinner while loading, and hidden when there is nothing more or the network failed. Each library
 * callback funnels into setState, which lazily inflates the loading view from a ViewStub the first
 * time it is needed. Construction inflates the footer layout and enters the idle state; tapping
 * the footer here only switches it to the loading look. The state methods and init first offer the
 * call to PatchProxy and return early when it reports isSupported.
 */
package com.zalsatec.commonview.recyclerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.jdsjlzx.view.LoadingFooter;
import com.zalsatec.commonview.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CustomLoadingFooter extends RelativeLayout implements com.github.jdsjlzx.interfaces.ILoadMoreFooter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private View loadingView;

    /**
     * Every constructor calls init, so the footer is inflated and in the Normal state before the
     * list uses it.
     */
    public CustomLoadingFooter(Context context) {
        super(context);
        init();
    }

    @Override
    public View getFootView() {
        // The footer is its own view, so the list adds this layout directly.
        return this;
    }

    @Override
    public void onNoMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4119, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setState(LoadingFooter.State.NoMore);
    }

    @Override
    public void onLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4117, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setState(LoadingFooter.State.Loading);
    }

    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4115, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Passing this as root attaches the layout's children to this RelativeLayout; the ViewStub
        // that setState inflates must be among them.
        inflate(this.getContext(), R.layout.core_view_custom_recyclerview_footer, this);
        this.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4121, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                CustomLoadingFooter.this.onLoading();
            }
        });
        // Starting in Normal inflates the stub at once, so loadingView is already set after
        // construction unless PatchProxy takes over the call.
        this.resetState();
    }

    /**
     * Same effect as onComplete: returns the footer to the idle prompt.
     */
    public void resetState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4116, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.onComplete();
    }

    @Override
    public void onComplete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4118, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.setState(LoadingFooter.State.Normal);
    }

    public void setState(LoadingFooter.State state) {
        if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 4120, new Class[]{LoadingFooter.State.class}, Void.TYPE).isSupported) {
            return;
        }
        // A switch on a null state throws NullPointerException.
        switch(state) {
            case Normal:
                // Caching matters because a ViewStub removes itself when inflated; a second lookup
                // of the stub would return null.
                if (this.loadingView == null) {
                    this.loadingView = ((ViewStub)this.findViewById(R.id.loading_viewstub)).inflate();
                }
                ((TextView)this.loadingView.findViewById(R.id.loading_text)).setText("点击或上拉加载更多");
                // The idle prompt hides the progress bar while Loading shows it, and both make
                // loadingView visible again after NoMore or NetWorkError hid it.
                this.loadingView.findViewById(R.id.loading_progressbar).setVisibility(View.GONE);
                this.loadingView.setVisibility(View.VISIBLE);
                break;
            case Loading:
                if (this.loadingView == null) {
                    this.loadingView = ((ViewStub)this.findViewById(R.id.loading_viewstub)).inflate();
                }
                ((TextView)this.loadingView.findViewById(R.id.loading_text)).setText(R.string.list_footer_loading);
                this.loadingView.findViewById(R.id.loading_progressbar).setVisibility(View.VISIBLE);
                this.loadingView.setVisibility(View.VISIBLE);
                break;
            case NoMore:
            case NetWorkError:
                // These states only hide the view and never inflate the stub, so before any Normal
                // or Loading call they change nothing.
                if (this.loadingView != null) {
                    this.loadingView.setVisibility(View.GONE);
                }
                break;
        }

    }

    public CustomLoadingFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public CustomLoadingFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init();
    }
}
