package com.zalsatec.basecontroller.helper;

import android.app.Activity;
import android.os.Bundle;

import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.navigation.ActivityRouter;

import java.util.ArrayList;

/**
 * The list of files the photo viewer pages through and the position it opens at, handed from the
 * screen that starts a preview to PreviewPhotoActivity (an intent would copy every entity).
 */
public class PreviewSessionHolder {

    private static ArrayList<FileEntity> fileList = new ArrayList<>();
    private static int position;

    public static void setPreviewState(ArrayList<FileEntity> list, int index) {
        fileList = list;
        position = index;
    }

    public static ArrayList<FileEntity> getFileList() {
        return fileList;
    }

    public static int getPosition() {
        return position;
    }

    /**
     * Keeps list (opened at entity) for the viewer, then opens entity in the preview screen.
     */
    public static void openPreviewWithList(Activity activity, FileEntity entity, ArrayList<FileEntity> list) {
        setPreviewState(list, Math.max(list.indexOf(entity), 0));
        Bundle bundle = new Bundle();
        bundle.putSerializable("box_intent_preview_file", entity);
        ActivityRouter.openFileOrPreview(activity, bundle);
    }
}
