/*
 * Lets the user reorder a list of files by dragging and hands the new order back. onCreate takes
 * the list from the static MixShareState.files and shows it through SortFileAdapter, and each drag
 * step swaps two entries of that same list in onMove. Save writes the list back to
 * MixShareState.files and finishes with RESULT_OK; the left button finishes without setting a
 * result. onDestroy sets MixShareState.files to null.
 */
package com.zalsatec.mixsharemodule.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.mixsharemodule.R;
import com.zalsatec.mixsharemodule.controller2.MixShareState;
import com.zalsatec.mixsharemodule.adapter.SortFileAdapter;
import com.zalsatec.mixsharemodule.databinding.SortListBinding;
import com.zalsatec.mixsharemodule.model.MixShareDetailFile;
import com.zalsatec.touch.DragTouchHelper;
import com.zalsatec.touch.TouchCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MixshareSortFileActivity extends BaseActivity implements TouchCallback.OnItemMoveListener, SortFileAdapter.DragListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SortListBinding binding;
    private DragTouchHelper itemTouchHelper;
    private SortFileAdapter adapter;

    /**
     * Replaced in onCreate by MixShareState.files, after which it refers to that same list object,
     * and onMove swaps its entries in place.
     */
    private List<MixShareDetailFile> files = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6457, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mixshare_sort_file);
        statusBarTintColor(this, Color.WHITE);
        // Has to run before initViews, which hands this list to the adapter.
        files = MixShareState.files;
        initViews();
        setListeners();
    }

    private void setListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6458, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        binding.titleBar.setRightOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6463, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The bundle stays empty; the new order is handed back only through
                // MixShareState.files.
                MixShareState.files = files;
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        binding.titleBar.setLeftOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6464, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Finishes without setResult, so the calling screen receives RESULT_CANCELED.
                finish();
            }
        });
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6459, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        binding.titleBar.setTitle(getString(R.string.text_mixshare_sort_filelist));
        binding.titleBar.setRightText(getString(R.string.text_mixshare_sort_save));
        binding.titleBar.getRightTextView().setTextColor(getResources().getColor(R.color.blue_ribbon));
        adapter = new SortFileAdapter(this);
        // Lets the adapter start a drag through this activity's startDrag.
        adapter.setDragListener(this);
        binding.rcSortFiles.setLayoutManager(new LinearLayoutManager(this));
        binding.rcSortFiles.setAdapter(adapter);
        // The callback gets this activity as its OnItemMoveListener, whose onMove and onSwiped
        // follow below.
        itemTouchHelper = new DragTouchHelper(new TouchCallback(this));
        itemTouchHelper.attachToRecyclerView(binding.rcSortFiles);
        adapter.addFiles(files);
        adapter.refresh();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6462, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Clears the shared list once this screen is destroyed, after Save as well as after the
        // left button.
        MixShareState.files = null;
    }

    @Override
    public boolean onMove(int srcPosition, int targetPosition) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(srcPosition), new Integer(targetPosition)}, this, changeQuickRedirect, false, 6461, new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // A move is refused when the list is null or empty or either index lies outside 0 to
        // size-1; e.g. with 3 files, a target of 3 returns false.
        if (files == null || files.size() == 0 || srcPosition < 0 || srcPosition >= files.size() || targetPosition < 0 || targetPosition >= files.size()) {
            return false;
        } else {
            // A swap, not a remove-and-insert: for neighbouring rows they agree, e.g. 0 to 1 on
            // [A, B, C] gives [B, A, C], but 0 to 2 gives [C, B, A].
            Collections.swap(files, srcPosition, targetPosition);
            adapter.notifyItemMoved(srcPosition, targetPosition);
            // After the move animation is signalled, the reordered list is handed to the adapter.
            adapter.replaceFiles(files);
            return true;
        }
    }

    /**
     * Swipes change nothing in the list.
     */
    @Override
    public void onSwiped(int position) {

    }

    @Override
    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        if (PatchProxy.proxy(new Object[]{viewHolder}, this, changeQuickRedirect, false, 6460, new Class[]{RecyclerView.ViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        // A 70 ms vibration marks the start of the drag before the touch helper takes over the
        // row.
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(70);
        itemTouchHelper.startDrag(viewHolder);
    }
}
