package com.zalreren.previewmudule.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.zalreren.previewmudule.R;
import com.zalsatec.basehttp.CoreTestApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApplication.class)
public class PreviewFileActivityTest {

    @Test
    public void givenPageLoadsUnderItsTitleElseTheBundledPage() {
        Intent intent = new Intent().putExtra("preview_url", "file:///android_asset/page.html")
                .putExtra("preview_title", "page.html");
        PreviewFileActivity activity = Robolectric.buildActivity(PreviewFileActivity.class, intent).setup().get();

        assertEquals("page.html", ((TextView) activity.findViewById(R.id.activity_title)).getText().toString());
        assertEquals("file:///android_asset/page.html",
                shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());

        PreviewFileActivity bare = Robolectric.buildActivity(PreviewFileActivity.class).setup().get();
        assertEquals("file:///android_asset/preview.html",
                shadowOf((WebView) bare.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
