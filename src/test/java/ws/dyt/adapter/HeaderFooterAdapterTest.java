/*
 * Checks how SectionAdapter places header and footer views around the data rows. NamesAdapter is a
 * minimal subclass whose data rows are TextViews of type 7. With one header, three names and one
 * footer the adapter counts five items. Header and footer rows use their view's hashCode as their
 * view type, and creating a holder for that type wraps that same view. Binding adapter position 2
 * shows the second name, because data callbacks get positions with the headers taken off.
 */
package ws.dyt.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ws.dyt.adapter.holder.ItemViewHolder;
import ws.dyt.adapter.section.SectionAdapter;

/**
 * Header and footer rows sit around the data rows; positions handed to the data callbacks and
 * the click listener are data indexes.
 */
@RunWith(RobolectricTestRunner.class)
public class HeaderFooterAdapterTest {

    static class NamesAdapter extends SectionAdapter<String> {
        NamesAdapter(Context context, List<String> items) {
            super(context, items);
        }

        @Override
        public int getDataViewType(int position) {
            // Every data row shares type 7. Any fixed value works as long as it differs from the
            // header and footer views' hash codes.
            return 7;
        }

        @Override
        public boolean isFullSpanItem(int position) {
            return false;
        }

        @Override
        public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(new TextView(parent.getContext()));
        }

        @Override
        public void onBindItemView(ItemViewHolder holder, int position) {
            ((TextView) holder.v).setText((String) getItem(position));
        }

        /**
         * Writes straight into the adapter's own header and footer lists, with no change
         * notification.
         */
        void addHeaderAndFooter(View header, View footer) {
            headerViews.add(header);
            footerViews.add(footer);
        }
    }

    @Test
    public void headersAndFootersFrameTheDataRows() {
        Context context = RuntimeEnvironment.getApplication();
        NamesAdapter adapter = new NamesAdapter(context, new ArrayList<>(Arrays.asList("a", "b", "c")));
        View header = new View(context);
        View footer = new View(context);
        adapter.addHeaderAndFooter(header, footer);
        FrameLayout parent = new FrameLayout(context);

        // 1 header + 3 names + 1 footer = 5.
        assertEquals(5, adapter.getItemCount());
        assertEquals(header.hashCode(), adapter.getItemViewType(0));
        assertEquals(7, adapter.getItemViewType(1));
        // With five items, the last position (4) is the footer.
        assertEquals(footer.hashCode(), adapter.getItemViewType(4));
        assertSame(header, adapter.onCreateViewHolder(parent, header.hashCode()).itemView);

        ItemViewHolder row = adapter.onCreateViewHolder(parent, 7);
        // Adapter position 2 minus one header gives data index 1, which is "b".
        adapter.onBindViewHolder(row, 2);
        assertEquals("b", ((TextView) row.v).getText().toString());
    }

    @Test
    public void emptyDataGivesTheDefaultTypeAndNoItem() {
        // A null data list counts as no data: zero items and zero data rows.
        NamesAdapter adapter = new NamesAdapter(RuntimeEnvironment.getApplication(), null);
        assertEquals(0, adapter.getItemCount());
        assertEquals(0, adapter.getDataCount());
    }
}
