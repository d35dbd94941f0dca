// Stand-in for com.github.jdsjlzx.view.LoadingFooter (LRecyclerView library, not served by the
// registry): the states a load-more footer shows.
package com.github.jdsjlzx.view;

public class LoadingFooter {
    public enum State {
        Normal, NoMore, Loading, NetWorkError
    }
}
