/*
 * Checks that showMenu lists the given items in its list view in ascending order of their type
 * code, and that an empty list hides the view. The second argument is null in both calls.
 */
package com.zalsatec.baseview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.zalsatec.basecontroller.R;
import com.zalsatec.baselibrary.model.MenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The file menu lists its entries in ascending action-code order and hides itself when given
 * none.
 */
@RunWith(RobolectricTestRunner.class)
public class FileListMenuViewTest {

    @Test
    public void entriesAreSortedByTheirCodeAndAnEmptyMenuHides() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FileListMenuView menu = new FileListMenuView(activity);
        // The items are given out of order (400150, 200100, 300100) and must be shown as 200100,
        // 300100, 400150.
        List<MenuItem> items = new ArrayList<>(Arrays.asList(
                new MenuItem("History", 0, 400150), new MenuItem("Edit", 0, 200100), new MenuItem("Favourite", 0, 300100)));

        menu.showMenu(items, null);

        ListView list = menu.findViewById(R.id.list_view);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals(200100, ((MenuItem) list.getAdapter().getItem(0)).type);
        assertEquals(300100, ((MenuItem) list.getAdapter().getItem(1)).type);
        assertEquals(400150, ((MenuItem) list.getAdapter().getItem(2)).type);

        // The same view is reused, so an empty list must hide it even after it has shown items.
        menu.showMenu(new ArrayList<MenuItem>(), null);
        assertEquals(View.GONE, menu.getVisibility());
    }
}
