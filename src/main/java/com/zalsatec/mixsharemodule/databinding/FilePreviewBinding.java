/*
 * Declares the views of the per-file settings screen as public finals: the title bar, the file
 * info rows, three CheckSwitchButton toggles, the download-times and description inputs and the
 * remove button. It is abstract, and FilePreviewBindingImpl looks the views up by id and passes
 * them in through the constructor, so each field is set once and never changes. As a
 * ViewDataBinding it also inherits the root view and the library's rebind scheduling.
 */
package com.zalsatec.mixsharemodule.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.zalsatec.commonview.CheckSwitchButton;
import com.zalsatec.commonview.TitleBar;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the per-file settings screen of a multi-file share.
 */
public abstract class FilePreviewBinding extends ViewDataBinding {
    public final TitleBar titleBar;
    public final RelativeLayout fileInfoLayout;
    public final ImageView fileIcon;
    public final TextView fileName;
    public final TextView fileSize;
    public final TextView fileTime;
    public final CheckSwitchButton previewSwitch;
    public final CheckSwitchButton downloadSwitch;
    public final RelativeLayout downloadLimitLayout;
    public final CheckSwitchButton downloadLimitSwitch;
    public final RelativeLayout downloadTimesLayout;
    public final EditText downloadTimesEdit;
    public final RelativeLayout saveTagLayout;
    public final EditText descriptionEdit;
    public final Button removeFileButton;

    /**
     * The parameter order is the contract with FilePreviewBindingImpl, which passes bindings[1]
     * through bindings[15] in this order. Swapping two arguments of the same type, such as two
     * TextViews or the two EditTexts, still compiles but wires the wrong view. localFieldCount
     * goes to the superclass, which sizes its table of observed fields by it.
     */
    protected FilePreviewBinding(Object bindingComponent, View root, int localFieldCount, TitleBar titleBar, RelativeLayout fileInfoLayout, ImageView fileIcon, TextView fileName, TextView fileSize, TextView fileTime, CheckSwitchButton previewSwitch, CheckSwitchButton downloadSwitch, RelativeLayout downloadLimitLayout, CheckSwitchButton downloadLimitSwitch, RelativeLayout downloadTimesLayout, EditText downloadTimesEdit, RelativeLayout saveTagLayout, EditText descriptionEdit, Button removeFileButton) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.fileInfoLayout = fileInfoLayout;
        this.fileIcon = fileIcon;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.fileTime = fileTime;
        this.previewSwitch = previewSwitch;
        this.downloadSwitch = downloadSwitch;
        this.downloadLimitLayout = downloadLimitLayout;
        this.downloadLimitSwitch = downloadLimitSwitch;
        this.downloadTimesLayout = downloadTimesLayout;
        this.downloadTimesEdit = downloadTimesEdit;
        this.saveTagLayout = saveTagLayout;
        this.descriptionEdit = descriptionEdit;
        this.removeFileButton = removeFileButton;
    }
}
