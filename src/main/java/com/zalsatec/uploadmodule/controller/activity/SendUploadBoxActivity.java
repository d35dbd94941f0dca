/*
 * A subclass of ViewUploadBoxActivity with no members; all its behavior is inherited.
 */
package com.zalsatec.uploadmodule.controller.activity;

public class SendUploadBoxActivity extends ViewUploadBoxActivity {
}
