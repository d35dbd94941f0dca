/*
 * Reuses the share-receiving space chooser unchanged under another activity name.
 */
package com.zalreren.previewmudule.controller.activity;

public class SendUploadBoxActivity extends ReceiveShareFileSpaceActivity {
}
