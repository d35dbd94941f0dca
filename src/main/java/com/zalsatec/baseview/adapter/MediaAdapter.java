/*
 * Backs a list or grid of media thumbnails held as PreviewFileInfo items, each expected to be a
 * MediaFile. getView reuses an ItemViewHolder stored as the row's tag. It loads the thumbnail
 * through the caller's ImageLoader unless the file is deleted or its access mode is 1024. It shows
 * or hides a checkbox according to selectable and displayMode. Checked state lives in each item's
 * isChecked field, which getCheckedItems, getCheckedCount and setAllChecked read or write.
 * Checkbox clicks only go to the OnItemCheckListener. None of the list-changing methods calls
 * notifyDataSetChanged, so callers must refresh the view themselves.
 */
package com.zalsatec.baseview.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.zalsatec.basecontroller.R;
import com.zalsatec.baselibrary.model.Favorite;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.PreviewFileInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MediaAdapter extends BaseAdapter {

	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * 不显示选择框
	 */
	public static int MODE_READ_ONLY = 2;
	/**
	 * 默认状态：可显示选择框
	 */
	public static int MODE_DEFAULT = 1;
	private OnItemCheckListener itemCheckListener;
	private Activity context;
	/**
	 * getView and removeEntity cast every entry to MediaFile, so any other PreviewFileInfo placed
	 * here throws ClassCastException there.
	 */
	private List<PreviewFileInfo> items = new ArrayList<PreviewFileInfo>();
	private ImageLoader imageLoader;
	/**
	 * Only MODE_READ_ONLY changes behaviour; any other value leaves checkbox visibility to
	 * selectable.
	 */
	private int displayMode = MODE_DEFAULT;
	/**
	 * When true the checkbox is shown and mirrors the item's isChecked; when false it is hidden.
	 */
	private boolean selectable = false;

	public MediaAdapter(Activity context, ImageLoader imageLoader) {
		this.context = context;
		this.imageLoader = imageLoader;
	}

	public void setSelectable(boolean selectable) {
		this.selectable = selectable;
	}

	public void setDisplayMode(int mode) {
		displayMode = mode;
	}

	/**
	 * Builds a new list on each call, in item order; it is empty when nothing is checked.
	 */
	public List<PreviewFileInfo> getCheckedItems() {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3330, new Class[0], List.class);
		if (proxy.isSupported) {
			return (List) proxy.result;
		}
		ArrayList<PreviewFileInfo> checkedItems = new ArrayList<>();
		for (PreviewFileInfo fileInfo : items) {
			if (fileInfo.isChecked) {
				checkedItems.add(fileInfo);
			}
		}
		return checkedItems;
	}

	public int getCount() {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3323, new Class[0], Integer.TYPE);
		if (proxy.isSupported) {
			return ((Integer) proxy.result).intValue();
		}
		return items.size();
	}

	public Object getItem(int position) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 3334, new Class[]{Integer.TYPE}, Object.class);
		if (proxy.isSupported) {
			return proxy.result;
		}
		return getFileInfo(position);
	}

	/**
	 * The position is the id, so ids shift when items are inserted or removed.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(position), convertView, parent}, this, changeQuickRedirect, false, 3333, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
		if (proxy.isSupported) {
			return (View) proxy.result;
		}
		final PreviewFileInfo info = getFileInfo(position);
		final ItemViewHolder itemViewHolder;
		// A row is inflated only when no recycled view is passed in; the holder kept as its tag
		// spares repeated findViewById calls.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.layout_media_item, null);
			itemViewHolder = new ItemViewHolder();
			itemViewHolder.image = convertView.findViewById(R.id.img);
			itemViewHolder.checkBox = convertView.findViewById(R.id.CB_isSelect);
			itemViewHolder.mediaTypeIcon = convertView.findViewById(R.id.media_type_icon);
			convertView.setTag(itemViewHolder);
		} else {
			itemViewHolder = (ItemViewHolder) convertView.getTag();
		}

		MediaFile file = (MediaFile) info;
		// Deleted files and files with access mode 1024 get the default drawable instead of a
		// load, which also overwrites any thumbnail left from a recycled row.
		if (file.isDelete() || file.getAccessMode() == 1024) {
			itemViewHolder.image.setImageResource(R.drawable.bg_pic_defult);
		} else {
			imageLoader.loadImage(info, itemViewHolder.image);
		}
		if (selectable) {
			itemViewHolder.checkBox.setVisibility(View.VISIBLE);
			// On a recycled row this setChecked runs before the listeners below are replaced, so
			// the previous row's change listener sees the change.
			itemViewHolder.checkBox.setChecked(info.isChecked);
		} else {
			itemViewHolder.checkBox.setVisibility(View.GONE);
		}
		if (file.isVideo()) {
			itemViewHolder.mediaTypeIcon.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE keeps the icon's space in the layout for non-video files.
			itemViewHolder.mediaTypeIcon.setVisibility(View.INVISIBLE);
		}

		// Runs after the selectable branch, so read-only mode hides the checkbox even when
		// selectable is true.
		if (displayMode == MODE_READ_ONLY) {
			itemViewHolder.checkBox.setVisibility(View.GONE);
		}
		// A click only reports the position and item; the item's isChecked is not updated here, so
		// the listener must update it for getCheckedItems and getCheckedCount to count the item.
		itemViewHolder.checkBox.setOnClickListener(new View.OnClickListener() {

			public static ChangeQuickRedirect changeQuickRedirect;

			public void onClick(View v) {
				if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3335, new Class[]{View.class}, Void.TYPE).isSupported) {
					return;
				}
				if (itemCheckListener != null) {
					itemCheckListener.checkItem(position, info);
				}
			}
		});
		// Loaded on each getView call and used only by this row's change listener; it plays when
		// the box becomes checked, not when it is cleared.
		final ScaleAnimation animation = (ScaleAnimation) AnimationUtils
				.loadAnimation(context, R.anim.anim_amplification);
		itemViewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (PatchProxy.proxy(new Object[]{buttonView, Byte.valueOf(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3336, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
					return;
				}
				if (isChecked) {
					itemViewHolder.checkBox.startAnimation(animation);
				}
			}
		});
		return convertView;
	}

	/**
	 * Appends to the end of items without refreshing the view.
	 */
	public void addItem(MediaFile file) {
		if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 3325, new Class[]{MediaFile.class}, Void.TYPE).isSupported) {
			return;
		}
		items.add(file);
	}

	public int getCheckedCount() {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3331, new Class[0], Integer.TYPE);
		if (proxy.isSupported) {
			return ((Integer) proxy.result).intValue();
		}
		int checkedCount = 0;
		for (PreviewFileInfo fileInfo : items) {
			if (fileInfo.isChecked) {
				checkedCount++;
			}
		}
		return checkedCount;
	}

	public PreviewFileInfo getFileInfo(int position) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 3324, new Class[]{Integer.TYPE}, PreviewFileInfo.class);
		if (proxy.isSupported) {
			return (PreviewFileInfo) proxy.result;
		}
		return items.get(position);
	}

	public void addAll(Collection<? extends PreviewFileInfo> collection) {
		if (PatchProxy.proxy(new Object[]{collection}, this, changeQuickRedirect, false, 3326, new Class[]{Collection.class}, Void.TYPE).isSupported) {
			return;
		}
		items.addAll(collection);
	}

	public void clear() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3327, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		items.clear();
	}

	/**
	 * Each entity removes at most one item. The match is by path against the Favorite held in the
	 * item's tag, so every item's tag must be a Favorite.
	 */
	public void removeEntities(List<FileEntity> entities) {
		if (PatchProxy.proxy(new Object[]{entities}, this, changeQuickRedirect, false, 3328, new Class[]{List.class}, Void.TYPE).isSupported) {
			return;
		}
		for (FileEntity fileEntity : entities) {
			removeEntity(fileEntity);
		}
	}

	private void removeEntity(FileEntity file) {
		if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 3329, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
			return;
		}
		for (PreviewFileInfo fileInfo : items) {
			MediaFile mediaFile = (MediaFile) fileInfo;
			Favorite tag = (Favorite) mediaFile.getTag();
			// break ends the loop right after the list changes, so only the first item with an
			// equal path is removed and a later duplicate stays.
			if (file.path.equals(tag.path)) {
				items.remove(mediaFile);
				break;
			}
		}
	}

	/**
	 * Changes the data only; shown checkboxes update after the caller refreshes the adapter.
	 */
	public void setAllChecked(boolean checked) {
		if (PatchProxy.proxy(new Object[]{Byte.valueOf(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3332, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		for (PreviewFileInfo fileInfo : items) {
			fileInfo.isChecked = checked;
		}
	}

	public void setItemCheckListener(OnItemCheckListener listener) {
		this.itemCheckListener = listener;
	}

	public interface ImageLoader {

		void loadImage(PreviewFileInfo info, ImageView iv);
	}

	public interface OnItemCheckListener {

		void checkItem(int position, PreviewFileInfo info);
	}

	/**
	 * PreviewFileInfo subclass that adds an access mode, a deleted flag and accessors for mTag;
	 * isImage and isVideo compare mType with 1 and 3.
	 */
	public static class MediaFile extends PreviewFileInfo {

		public static ChangeQuickRedirect changeQuickRedirect;
		private static final long serialVersionUID = 5480508591476209523L;
		private int accessMode;
		private boolean isDelete;

		public MediaFile(String path, int type) {
			this.path = path;
			this.mType = type;
		}

		public int getAccessMode() {
			return accessMode;
		}

		public Object getTag() {
			return mTag;
		}

		public boolean isDelete() {
			return isDelete;
		}

		public boolean isImage() {
			return 1 == mType;
		}

		public boolean isVideo() {
			return 3 == mType;
		}

		public void setAccessMode(int accessMode) {
			this.accessMode = accessMode;
		}

		public void setDelete(boolean isDelete) {
			this.isDelete = isDelete;
		}

		public void setTag(Object tag) {
			this.mTag = tag;
		}

		/**
		 * The path is returned, so printed lists of items show their paths.
		 */
		public String toString() {
			return path;
		}
	}

	/**
	 * The private constructor still lets the enclosing adapter create holders, which getView does
	 * for each newly inflated row.
	 */
	public static class ItemViewHolder {

		public ImageView image;
		public CheckBox checkBox;
		// 视频图标
		public ImageView mediaTypeIcon;

		private ItemViewHolder() {
		}
	}
}
