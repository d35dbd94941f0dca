/*
 * Checks the empty-view handling of LRefreshRecyclerView through its public calls. Set-up makes
 * the list the content of a fresh activity, and a plain adapter shows one TextView per string in
 * rows, which starts empty. The tests follow the empty view's visibility through setAdapter and
 * notifyDataSetChanged. They also check that showEmptyView keeps its old text when given an empty
 * one, and that setEmptyView leaves a custom view as the only child of the empty_view container.
 */
package com.zalsatec.commonview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsatec.commonview.recyclerView.LRefreshRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The refresh list inflates its layout through data binding (with the empty view as an included
 * binding) and shows the empty view only while the list has no rows.
 */
@RunWith(RobolectricTestRunner.class)
public class LRefreshRecyclerViewTest {
    private LRefreshRecyclerView list;
    /**
     * The adapter reads this list on every count and bind; a test changes it and then calls
     * notifyDataSetChanged.
     */
    private final List<String> rows = new ArrayList<>();
    /**
     * An anonymous ViewHolder subclass is needed because RecyclerView.ViewHolder is abstract.
     */
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(rows.get(position));
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    };

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A null AttributeSet builds the list as code would, with its default attributes.
        list = new LRefreshRecyclerView(activity, null);
        activity.setContentView(list);
    }

    /**
     * empty_view is the container for the default or custom empty content, and its visibility is
     * what the tests check.
     */
    private View emptyRoot() {
        return list.findViewById(R.id.empty_view);
    }

    @Test
    public void emptyViewFollowsTheRowsButNotOnANewAdapter() {
        // Straight after setAdapter the empty view stays hidden even with zero rows; only a later
        // data-change notification shows it.
        list.setAdapter(adapter);
        assertEquals(View.GONE, emptyRoot().getVisibility());

        adapter.notifyDataSetChanged();
        assertEquals(View.VISIBLE, emptyRoot().getVisibility());

        // Once there is one row, the next notification hides the empty view and keeps the recycler
        // visible.
        rows.add("a.txt");
        adapter.notifyDataSetChanged();
        assertEquals(View.GONE, emptyRoot().getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.recycler_view).getVisibility());
    }

    @Test
    public void emptyTextIsKeptWhenNoNewTextIsGiven() {
        list.showEmptyView(0, "No approvals");
        TextView text = list.findViewById(R.id.empty_text);
        assertEquals("No approvals", text.getText().toString());

        // An empty string leaves the previous text in place; the first argument is 0 in both
        // calls.
        list.showEmptyView(0, "");
        assertEquals("No approvals", text.getText().toString());
    }

    @Test
    public void customEmptyViewReplacesTheDefaultOne() {
        View custom = new View(list.getContext());
        list.setEmptyView(custom);
        // The container is a RelativeLayout, and after setEmptyView it holds only the custom view,
        // with the default content gone.
        RelativeLayout container = (RelativeLayout) emptyRoot();
        assertEquals(1, container.getChildCount());
        assertSame(custom, container.getChildAt(0));
    }
}
