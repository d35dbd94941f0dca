/*
 * Base fragment for file screens. On attach it stores its host activity as context, and also as
 * callbackListener when that activity implements FragmentCallback. validateName checks a proposed
 * file or directory name for emptiness and for forbidden characters, and shows an alert dialog
 * through that context when the name fails. The lifecycle overrides forward to Fragment unless
 * PatchProxy reports that a patch handled the call, in which case the super call is skipped or the
 * patch's result is returned.
 */
package com.zalsatec.basecontroller.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsatec.basecontroller.R;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.callback.FragmentCallback;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.Dialogs;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;
import java.util.Map;

/**
 * Base fragment whose FragmentCallback methods do nothing, so subclasses override only what they
 * need.
 */
public class BaseFragment extends Fragment implements View.OnClickListener, FragmentCallback {
    /**
     * Patch lookup handed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until onAttach sets it, and validateName reads it when it shows dialogs.
     */
    public Context context = null;
    /**
     * Stays null when the host activity does not implement FragmentCallback.
     */
    public FragmentCallback callbackListener = null;

    public BaseFragment() {
        // The instance returned by getInstance is not kept by this fragment.
        PreferenceStore.getInstance();
    }

    /**
     * isDir true checks a directory name, false a file name. Returns false after showing an alert,
     * so context must be set by onAttach before invalid input arrives.
     */
    public boolean validateName(String name, boolean isDir) {
        // The boolean is passed boxed as a Byte, 1 or 0, while the class array still declares it
        // as Boolean.TYPE.
        Object[] objArr = {name, new Byte(isDir ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[2];
        clsArr[0] = String.class;
        // Boolean.TYPE serves as both the second parameter type and the return type handed to the
        // proxy.
        Class cls = Boolean.TYPE;
        clsArr[1] = cls;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 627, clsArr, cls);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // An empty name is rejected, with a directory or file message chosen by isDir.
        if (StringUtils.isEmpty(name)) {
            if (isDir) {
                Dialogs.showTextDialog(this.context, this.context.getString(R.string.info), this.context.getString(R.string.edit_dir_null), null);
            } else {
                Dialogs.showTextDialog(this.context, this.context.getString(R.string.info), this.context.getString(R.string.edit_file_null), null);
            }
            return false;
        }
        // Each character is checked in turn, and the first forbidden one ends the check, so
        // "my:notes" fails at ':' while "report.txt" passes because a dot is allowed.
        for (char c : name.toCharArray()) {
            // The set holds both the ASCII and the full-width forms of < > ? " / : \ * |, and c +
            // "" turns the char into a one-character String for contains.
            if ("＜＞？＂／：＼＊｜/\\:*?\"<>|".contains(c + "")) {
                if (isDir) {
                    Dialogs.showTextDialog(this.context, this.context.getString(R.string.info), this.context.getString(R.string.edit_file_dir_error), null);
                } else {
                    Dialogs.showTextDialog(this.context, this.context.getString(R.string.info), this.context.getString(R.string.edit_file_dir_error), null);
                }
                return false;
            }
        }
        // Reached only when the name is non-empty and contains none of the forbidden characters.
        return true;
    }

    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 617, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(activity);
        // The Activity itself is stored as the Context used for the dialog strings and alerts.
        this.context = activity;
        // If the activity does not implement FragmentCallback, only an error is logged and
        // callbackListener stays null, so callers must handle null.
        if (activity instanceof FragmentCallback) {
            this.callbackListener = (FragmentCallback) activity;
        } else {
            Log.e(getTag(), "the main activity must be implement IBtnCallListener");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 618, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        // Without a patch this returns Fragment's default, which is null unless a layout was given
        // to the constructor, so subclasses that show a view override it.
        return proxy.isSupported ? (View) proxy.result : super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public void onDestroy() {
        // In this and each lifecycle override below, a handled patch call returns before the super
        // call runs.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 619, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 620, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 621, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDetach();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 622, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 623, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 624, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
    }

    /**
     * Empty, so a subclass that registers this fragment as a click listener must override onClick
     * to react.
     */
    @Override
    public void onClick(View view) {
    }

    @Override
    public void transferCurrentDirAllFile(List<Map<String, Object>> list) {
    }

    @Override
    public void transferUploadTask(Map<String, Object> map, boolean z) {
    }

    @Override
    public void transferFragment(FragmentCallback listener) {
    }

    @Override
    public void refreshFileList() {
    }

    /**
     * Overloaded with the FileEntity version below; both are empty here.
     */
    @Override
    public void addFragmentToStack(String path) {
    }

    @Override
    public void noticeFragmentCreateFolder() {
    }

    @Override
    public void addFragmentToStack(FileEntity fileInfo) {
    }
}
