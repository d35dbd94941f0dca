/*
 * Edits a watermark text for a shared link and returns it to the launching screen. onCreate reads
 * the current value from the box_intent_link_read_watermark extra before initViews fills the field
 * from it. The save button validates the text and returns it with result code 1202, while back
 * returns 1203 with no data.
 */
package com.zalsatec.sharelinkmodule.controller.publiclink;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.sharelinkmodule.R;

public class ReadWatermarkActivity extends BaseActivity {

    private String watermark;

    private TextView backView;
    private TextView saveView;
    private EditText watermarkInput;

    private void initViews() {
        backView = (TextView) findViewById(R.id.about_back);
        saveView = (TextView) findViewById(R.id.tv_save);
        watermarkInput = (EditText) findViewById(R.id.et_read_water_mark);
        // The localized none string is treated as having no watermark, so the field starts empty
        // instead of showing that word.
        if (getResources().getString(R.string.none).equals(watermark)) {
            watermarkInput.setText("");
        } else {
            watermarkInput.setText(watermark);
        }
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String watermarkValue = watermarkInput.getText().toString();
                // Special characters are checked before emptiness, so a value with a forbidden
                // symbol gets that toast first and the screen stays open.
                if (StringUtils.containsSpecialChar(watermarkValue)) {
                    Toast.makeText(ReadWatermarkActivity.this, R.string.link_text_password_contain_symbol, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtils.isEmpty(watermarkValue)) {
                    Toast.makeText(ReadWatermarkActivity.this, R.string.link_text_input_watermark, Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("box_intent_link_read_watermark", watermarkValue);
                // 1202 marks a saved value, which the caller can tell apart from the 1203 sent by
                // onBackPressed.
                setResult(1202, intent);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back discards any edits and sends no Intent.
        setResult(1203, null);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_watermark);
        watermark = getIntent().getStringExtra("box_intent_link_read_watermark");
        initViews();
    }
}
