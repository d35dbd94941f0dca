/*
 * Shows the images held in the static ContextBase.mImageList in a swipeable pager and lets the
 * user check or uncheck each one for upload. onCreate reads the intent extras and calls initViews.
 * initViews wires the title bar, the upload path bar and the selection checkbox, and calls
 * initPager last, because the pager and every page view are handed those bars. Selection lives
 * only in each entry's checked flag: the checkbox mirrors the current page and writes back to it.
 * selectedCount is a separate counter for the label. On back, the list is written back to
 * ContextBase and the destination folder is returned with result code 1.
 */
package com.zalsatec.uploadmodule.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.PreviewFileInfo;
import com.zalsatec.baselibrary.util.Logger;
import com.zalsatec.baseview.MyViewPager;
import com.zalsatec.uploadmodule.R;
import com.zalsatec.uploadmodule.view.ChoseUploadPathBar;
import com.zalsatec.uploadmodule.view.ZoomImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PreviewPhotoUploadActivity extends BaseActivity implements ViewPager.OnPageChangeListener, ChoseUploadPathBar.UploadListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Approval type from the launching intent; it is only forwarded to the upload bar's
     * setApproveState together with fileListSize.
     */
    private int approveType;
    private PreviewPagerAdapter adapter;
    private ImageView backButton;
    /**
     * The list shared through ContextBase. The checked flag on each entry is the only record of
     * selection, and the checkbox, getSelecteCount and getSelectedItems all read it.
     */
    private ArrayList<? extends PreviewFileInfo> mImageList;
    private MyViewPager pager;
    private RelativeLayout titleBar;
    private TextView selectNumText;
    private ChoseUploadPathBar uploadPathBar;
    private FileEntity destFolder;
    private CheckBox selectCheckBox;
    /**
     * Page to open first, taken from box_intent_current_index; it is -1 when that extra is absent.
     */
    private int currentIndex;
    private int fileListSize;
    /**
     * Number shown in the selected-count label. initViews sets it once from getSelectedItems, and
     * after that each checkbox tap moves it up or down by one instead of recounting.
     */
    private int selectedCount = 0;

    /**
     * Upload bar callback that records result code 1 with box_intent_is_finish set to true, so
     * whoever reads this activity's result sees the flag.
     */
    @Override // com.zalsatec.uploadmodule.view.ChoseUploadPathBar.UploadListener
    public void UploadFinish() {
        // PatchProxy.proxy reports isSupported as true only when a loaded Robust patch handles
        // this method, and the body below runs otherwise; most methods here follow this pattern.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8369, new Class[0], Void.TYPE).isSupported) {
            Intent intent = new Intent();
            intent.putExtra("box_intent_is_finish", true);
            setResult(1, intent);
        }
    }

    @Override // com.zalsatec.uploadmodule.view.ChoseUploadPathBar.UploadListener
    public void Upload(FileEntity fileEntity) {
    }

    /**
     * Counts checked entries by scanning all of mImageList on each call, so it always matches the
     * flags: three images with the first and third checked give 2.
     */
    public int getSelecteCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8373, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int count = 0;
        for (int i = 0; i < this.mImageList.size(); i++) {
            if (this.mImageList.get(i).isChecked()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Collects checked entries in list order. As a side effect it ticks the checkbox when the
     * entry at currentIndex is among them, and initViews relies on this to give the checkbox its
     * starting state.
     */
    public List<PreviewFileInfo> getSelectedItems() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8372, new Class[0], List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        ArrayList<PreviewFileInfo> selectedItems = new ArrayList<>();
        for (int i = 0; i < this.mImageList.size(); i++) {
            PreviewFileInfo previewFileInfo = this.mImageList.get(i);
            if (previewFileInfo.isChecked()) {
                selectedItems.add(previewFileInfo);
                if (i == this.currentIndex) {
                    this.selectCheckBox.setChecked(true);
                }
            }
        }
        return selectedItems;
    }

    /**
     * Takes a newly chosen destination folder from box_intent_fileentity and shows it in the
     * upload bar; a result without that extra leaves destFolder unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (!PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, 8370, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            super.onActivityResult(requestCode, resultCode, intent);
            if (intent != null) {
                Serializable serializableExtra = intent.getSerializableExtra("box_intent_fileentity");
                if (serializableExtra != null) {
                    this.destFolder = (FileEntity) serializableExtra;
                    this.uploadPathBar.setDestFile(this.destFolder);
                }
            }
        }
    }

    /**
     * Writes the list, with any changed flags, back to ContextBase.mImageList, because selections
     * travel through that static field rather than the intent. It then returns destFolder with
     * result code 1 and closes.
     */
    @Override
    public void onBackPressed() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8371, new Class[0], Void.TYPE).isSupported) {
            Intent intent = new Intent();
            ContextBase.mImageList = this.mImageList;
            intent.putExtra("box_intent_dest_floder", this.destFolder);
            setResult(1, intent);
            finish();
        }
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int state) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Syncs the checkbox to the newly shown entry. If the state flips, the change listener writes
     * the same flag back and, when it becomes checked, replays the scale animation. selectedCount
     * is not touched, because onClick fires only on taps.
     */
    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageSelected(int position) {
        if (!PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 8368, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            this.selectCheckBox.setChecked(this.mImageList.get(position).isChecked());
        }
    }

    /**
     * The image list must already be in ContextBase.mImageList before launch; only the index,
     * destination folder, approval type and list size arrive as intent extras.
     */
    @Override
    public void onCreate(Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 8365, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(bundle);
            setContentView(R.layout.upload_module_layout_activity_preview_image_upload);
            this.mImageList = (ArrayList) ContextBase.mImageList;
            this.currentIndex = getIntent().getIntExtra("box_intent_current_index", -1);
            this.destFolder = (FileEntity) getIntent().getSerializableExtra("box_intent_dest_floder");
            this.approveType = getIntent().getIntExtra("box_intent_approve_task_approve", 0);
            this.fileListSize = getIntent().getIntExtra("currentFileListSize", 0);
            initViews();
        }
    }

    /**
     * Pager adapter that keeps its own copy of the entries and builds one zoomable page per entry
     * on demand; destroyItem removes pages again.
     */
    public class PreviewPagerAdapter extends PagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Filled by set; positions match mImageList because set copies the list in order.
         */
        private ArrayList<PreviewFileInfo> fileList = new ArrayList<>();

        public PreviewPagerAdapter(Context context) {
        }

        /**
         * The object is the page view that instantiateItem returned, so it can be removed from the
         * container directly.
         */
        @Override
        public void destroyItem(ViewGroup viewGroup, int position, Object obj) {
            if (!PatchProxy.proxy(new Object[]{viewGroup, new Integer(position), obj}, this, changeQuickRedirect, false, 8378, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
                viewGroup.removeView((View) obj);
            }
        }

        @Override
        public int getCount() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8379, new Class[0], Integer.TYPE);
            return proxy.isSupported ? ((Integer) proxy.result).intValue() : this.fileList.size();
        }

        /**
         * Inflates a page, links its ZoomImageView to the title and upload bars, and loads the
         * entry's file with Glide. A load exception is only logged, so the page is still added and
         * returned.
         */
        @Override
        public Object instantiateItem(ViewGroup viewGroup, int position) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, new Integer(position)}, this, changeQuickRedirect, false, 8380, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
            if (proxy.isSupported) {
                return proxy.result;
            }
            PreviewFileInfo previewFileInfo = this.fileList.get(position);
            ViewGroup pageView = (ViewGroup) View.inflate(PreviewPhotoUploadActivity.this.pager.getContext(), R.layout.upload_module_item_pager_image_upload, null);
            ZoomImageView zoomImageView = (ZoomImageView) pageView.findViewById(R.id.image);
            zoomImageView.setHeader(PreviewPhotoUploadActivity.this.titleBar);
            zoomImageView.setFooter(PreviewPhotoUploadActivity.this.uploadPathBar);
            try {
                Glide.with(PreviewPhotoUploadActivity.this).load(new File(previewFileInfo.getPath())).into(zoomImageView);
            } catch (Exception e) {
                Logger.error(PreviewPagerAdapter.class.getSimpleName(), e.toString());
            }
            viewGroup.addView(pageView);
            return pageView;
        }

        /**
         * Matches by equality because instantiateItem returns the page view itself as the page
         * key.
         */
        @Override
        public boolean isViewFromObject(View view, Object obj) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, obj}, this, changeQuickRedirect, false, 8381, new Class[]{View.class, Object.class}, Boolean.TYPE);
            return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : view.equals(obj);
        }

        /**
         * The adapter saves no state of its own, and restoreState accordingly ignores what it is
         * given.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        }

        /**
         * Replaces the contents instead of appending. initPager calls this before setAdapter, so
         * no change notification is needed there.
         */
        public void set(List<? extends PreviewFileInfo> list) {
            if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 8377, new Class[]{List.class}, Void.TYPE).isSupported) {
                this.fileList.clear();
                this.fileList.addAll(list);
            }
        }
    }

    /**
     * Creates the adapter from the given list and wires the pager to the title bar, the upload bar
     * and this activity's page listener.
     */
    private void initPager(ArrayList<? extends PreviewFileInfo> arrayList, int position) {
        if (!PatchProxy.proxy(new Object[]{arrayList, new Integer(position)}, this, changeQuickRedirect, false, 8367, new Class[]{ArrayList.class, Integer.TYPE}, Void.TYPE).isSupported) {
            this.pager = (MyViewPager) findViewById(R.id.pager);
            this.adapter = new PreviewPagerAdapter(this);
            this.adapter.set(arrayList);
            this.pager.setAdapter(this.adapter);
            this.pager.setHeader(this.titleBar);
            this.pager.setFooter(this.uploadPathBar);
            // The page listener is attached only after the starting position is set; the
            // checkbox's starting state comes from getSelectedItems in initViews.
            this.pager.setCurrentItem(position);
            this.pager.setOnPageChangeListener(this);
        }
    }

    private void initViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8366, new Class[0], Void.TYPE).isSupported) {
            this.titleBar = (RelativeLayout) findViewById(R.id.titlebar);
            this.selectNumText = (TextView) findViewById(R.id.tv_select_num);
            this.uploadPathBar = (ChoseUploadPathBar) findViewById(R.id.chose_Upload_Path_Bar);
            // The upload bar receives the full list, the destination and the approval data before
            // any listener is attached.
            this.uploadPathBar.setItems(this.mImageList);
            this.uploadPathBar.setDestFile(this.destFolder);
            this.uploadPathBar.setUploadOperationListenr(this);
            this.uploadPathBar.setApproveState(this.fileListSize, this.approveType);
            this.selectCheckBox = (CheckBox) findViewById(R.id.cb_is_select);
            // This runs before the change listener exists, so ticking the checkbox inside
            // getSelectedItems writes nothing back to any entry.
            this.selectedCount = getSelectedItems().size();
            this.selectNumText.setText(getString(R.string.transport_selected, new Object[]{Integer.valueOf(this.selectedCount)}));
            this.selectCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Stores the new state on the entry under the current page, found through
                // pager.getCurrentItem(). The indexes line up because the adapter holds an
                // in-order copy of mImageList. Only checking plays the enlarge animation.
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                    if (!PatchProxy.proxy(new Object[]{compoundButton, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 8374, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                        PreviewFileInfo previewFileInfo = (PreviewFileInfo) PreviewPhotoUploadActivity.this.mImageList.get(PreviewPhotoUploadActivity.this.pager.getCurrentItem());
                        if (z) {
                            previewFileInfo.setChecked(true);
                            PreviewPhotoUploadActivity.this.selectCheckBox.startAnimation((ScaleAnimation) AnimationUtils.loadAnimation(PreviewPhotoUploadActivity.this, R.anim.anim_amplification));
                            return;
                        }
                        previewFileInfo.setChecked(false);
                    }
                }
            });
            this.uploadPathBar.setIsPicUpload(true);
            this.selectCheckBox.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // A tap has already toggled the box when onClick runs, so the new state decides
                // the step: with 2 selected, tapping an unchecked box checks it and the label
                // shows 3.
                @Override
                public void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8375, new Class[]{View.class}, Void.TYPE).isSupported) {
                        if (PreviewPhotoUploadActivity.this.selectCheckBox.isChecked()) {
                            PreviewPhotoUploadActivity.this.selectedCount++;
                        } else {
                            PreviewPhotoUploadActivity.this.selectedCount--;
                        }
                        PreviewPhotoUploadActivity.this.selectNumText.setText(PreviewPhotoUploadActivity.this.getString(R.string.transport_selected, new Object[]{Integer.valueOf(PreviewPhotoUploadActivity.this.selectedCount)}));
                    }
                }
            });
            this.backButton = (ImageView) findViewById(R.id.iv_back);
            this.backButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Routes through onBackPressed so the toolbar arrow and the system back key return
                // the same result.
                @Override
                public void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8376, new Class[]{View.class}, Void.TYPE).isSupported) {
                        PreviewPhotoUploadActivity.this.onBackPressed();
                    }
                }
            });
            // Built last because the pager and its pages need titleBar and uploadPathBar, which
            // are found above.
            initPager(this.mImageList, this.currentIndex);
        }
    }
}
