/*
 * Shows one system notice passed in the launching intent. onCreate sets the layout, reads the
 * NoticeInfo extra and calls initViews, which fills the title, the HTML-rendered body and the time
 * (through setTime) and wires the back button to finish the activity. Every method first calls
 * PatchProxy.proxy and returns early when it reports the call as supported.
 */
package com.zalsatec.controller.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.model.NoticeInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 系统通知详情页
 */
public class NoticeDetailActivity extends BaseActivity {
    /**
     * Passed to each PatchProxy.proxy call below; when that call reports supported, the method
     * skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private NoticeInfo notice;
    private ImageButton closeButton;

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4508, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        TextView txtMonkTitle = (TextView) findViewById(R.id.log_off_title);
        // The shared header title view is reused to show the fixed notice heading string.
        txtMonkTitle.setText(R.string.start_notice_title);
        TextView txtNoticeTitle = (TextView) findViewById(R.id.notice_title);
        TextView txtNoticeContent = (TextView) findViewById(R.id.notice_content);
        TextView txtNoticetTime = (TextView) findViewById(R.id.notice_time);

        txtNoticeTitle.setText(notice.getTitle());
        // The body is parsed as HTML, so markup in it is rendered as styled text rather than shown
        // literally.
        txtNoticeContent.setText(Html.fromHtml(notice.getBody()));
        setTime(txtNoticetTime);

        closeButton = (ImageButton) findViewById(R.id.log_off_back);
        closeButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4510, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Finishing returns the user to whichever screen launched this one.
                NoticeDetailActivity.this.finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4507, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up its views.
        setContentView(R.layout.activity_notice_detail);
        // initViews and setTime dereference notice, so the intent must carry this extra.
        notice = (NoticeInfo) getIntent().getSerializableExtra("box_intent_notice_info");
        initViews();
    }

    public void setTime(TextView monkTime) {
        if (PatchProxy.proxy(new Object[]{monkTime}, this, changeQuickRedirect, false, 4509, new Class[]{TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        // The creation time string is shown exactly as stored, with no formatting.
        String time = notice.getCtime();
        monkTime.setText(time);
    }
}
