/*
 * Lets the user pick a lower classification for one file or folder passed in the intent, and files
 * a downgrade approval with a reason. On create it reads the file, binds the views, builds a popup
 * holding the tag list, wires the listeners, and then fetches the tags, keeping only those whose
 * weight is above the file's current weight. The popup is attached to the content view when the
 * level row is tapped, and it is detached after its slide-out animation. Choosing an item stores
 * selectedTag and shows its name. Apply checks both inputs, queries the approval rules, and
 * creates the approval only when that query returns a non-null result; on success the page closes.
 */
package com.zalsatec.classificationmodule.controller;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.zalsatec.approval.helper.ApprovalHelper;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basehttp.JsonArrayCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.tag.ClassificationTagEntity;
import com.zalsatec.baseview.LimitNumEditText;
import com.zalsatec.classificationmodule.R;
import com.zalsatec.classificationmodule.adapter.SecretTagAdapter;
import com.zalsatec.classificationmodule.api.request.GetSecretTagListRequest;
import com.zalsatec.classificationmodule.model.SecretTag;
import com.zalsatec.commonview.TitleBar;
import com.zalsatec.constants.ResponseKeys;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 密级降档页面
 */

public class ClassificationDowngradeActivity extends BaseActivity {

    private TitleBar titleBar;
    private LinearLayout classificationLayout;
    private TextView classificationText;
    private LimitNumEditText reasonEditText;
    private Button applyButton;
    /**
     * The file being downgraded, read from the intent; it is the single entity sent in both
     * approval calls.
     */
    private FileEntity file;

    /**
     * Inflated once and reused. Whether it has a parent is the only record of whether the popup is
     * showing.
     */
    private View popupView;
    private RecyclerView classificationList;
    private SecretTagAdapter classificationAdapter;

    /**
     * Full tag list from the server, before filtering by the current weight.
     */
    private List<SecretTag> tagList;
    /**
     * Mirrors the reason field on every text change; validation reads this field rather than the
     * view.
     */
    private String applyReason;
    /**
     * Stays null until a popup item is tapped; its weight becomes the target level in
     * createApproval.
     */
    private SecretTag selectedTag;

    /**
     * 当前 文件/文件夹 密级相关
     */
    private ClassificationTagEntity currentTag;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classification_downgrade);

        // The call order matters: the file and currentTag must be read before loadData, whose
        // callback filters on currentTag. Views must be bound before listeners are attached to
        // them.
        onQueryParams();
        onBindView();
        initListeners();
        loadData();
    }

    private void onQueryParams() {
        file = (FileEntity) getIntent().getSerializableExtra("box_intent_classification_file");
        // currentTag holds the file's present level; filterClassificationTags compares every
        // server tag's weight against it.
        currentTag = file.classificationTag;
    }

    private void onBindView() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        classificationLayout = (LinearLayout) findViewById(R.id.ll_apply_classification);
        classificationText = (TextView) findViewById(R.id.tv_classification);
        reasonEditText = (LimitNumEditText) findViewById(R.id.et_info);
        applyButton = (Button) findViewById(R.id.btn_apply);

        // Building the popup here creates the adapter before the tag request can call setTags on
        // it.
        initPopup();
    }

    private void initPopup() {
        // Inflated with no parent, so it is not on screen until showPopup adds it to the content
        // view.
        popupView = LayoutInflater.from(this).inflate(R.layout.layout_classification_popup, null);
        classificationList = (RecyclerView) popupView.findViewById(R.id.rv_classification_list);
        classificationAdapter = new SecretTagAdapter();
        classificationList.setLayoutManager(new LinearLayoutManager(this));
        classificationList.setAdapter(classificationAdapter);
        classificationAdapter.setOnItemClickListener(new SecretTagAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, SecretTag tag) {
                selectedTag = tag;
                // update tv_classification text
                classificationText.setText(tag.getName());
                hidePopup();
            }
        });
        // Tapping the shaded area outside the list dismisses the popup without changing the
        // selection.
        popupView.findViewById(R.id.view_shadow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePopup();
            }
        });
    }

    private void loadData() {
        requestSecretTagList();
    }

    private void initListeners() {
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClassificationDowngradeActivity.this.finish();
            }
        });

        reasonEditText.setOnTextChangeListener(new LimitNumEditText.TextChangeListener() {
            @Override
            public void onTextChange(String result) {
                applyReason = result;
            }
        });

        classificationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup();
            }
        });

        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks use the same required-field toast, and no request is sent until a
                // tag is chosen and the reason is non-empty.
                if (selectedTag == null) {
                    ContextBase.getInstance().showToastShort(R.string.classification_required_field);
                    return;
                }
                if (TextUtils.isEmpty(applyReason)) {
                    ContextBase.getInstance().showToastShort(R.string.classification_required_field);
                    return;
                }
                checkApprovalRules();
            }
        });
    }

    /**
     * 查询审批规则，有效时提交降档申请
     */
    private void checkApprovalRules() {
        // The progress indicator stays up across the rule query and the submission. It is
        // dismissed on rule failure, on either error, or in the submit callbacks.
        showProgress();
        List<FileEntity> entities = new ArrayList<>();
        entities.add(file);
        // A pathType equal to "ent" maps to 0 and any other value, including null, maps to 1;
        // submitDowngradeApply repeats the same mapping.
        int pathType = TextUtils.equals(file.pathType, "ent") ? 0 : 1;
        ApprovalHelper.getInstance().queryApprovalResources(entities, 2048, pathType, new ApprovalHelper.ApprovalCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                // A null result counts as no valid approval rules, so the progress is cleared and
                // no approval is created.
                if (null == result) {
                    dismissProgress();
                    ContextBase.getInstance().showToastShort(R.string.approval_rules_invalid);
                } else {
                    // Progress is left showing here because the submit callbacks dismiss it.
                    submitDowngradeApply();
                }
            }

            @Override
            public void onError(String msg) {
                ContextBase.getInstance().showToastShort(msg);
                dismissProgress();
            }
        });
    }

    /**
     * 降档申请提交
     */
    private void submitDowngradeApply() {
        List<FileEntity> entities = new ArrayList<>();
        entities.add(file);
        int pathType = TextUtils.equals(file.pathType, "ent") ? 0 : 1;
        // selectedTag cannot be null here, because the apply click handler returns early without
        // one.
        ApprovalHelper.getInstance().createApproval(entities, selectedTag.getWeight(), pathType, 2, applyReason, new ApprovalHelper.ApprovalCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                ContextBase.getInstance().showToastShort(R.string.apply_commit);
                dismissProgress();
                // The page closes only on success. On error it stays open with the inputs intact,
                // so the user can press apply again.
                finish();
            }

            @Override
            public void onError(String msg) {
                dismissProgress();
                ContextBase.getInstance().showToastShort(msg);
            }
        });
    }

    /**
     * 密级列表
     */
    private void requestSecretTagList() {
        GetSecretTagListRequest request = new GetSecretTagListRequest();
        request.setParams(1, 100);
        RequestManager.requestArray(request, new JsonArrayCallback<JSONArray>() {
            @Override
            public void onResult(int statusCode, JSONObject response) {
                // With status 200, a missing or empty "result" array, or an empty parse, leaves
                // tagList and the adapter as they were, so the popup list stays empty.
                if (statusCode == 200) {
                    org.json.JSONArray array = response.optJSONArray("result");
                    if (array != null && array.length() > 0) {
                        // fastjson parses the string form of the org.json array into SecretTag
                        // objects.
                        List<SecretTag> tags = JSON.parseArray(array.toString(), SecretTag.class);
                        if (tags != null && !tags.isEmpty()) {
                            tagList = tags;
                            filterClassificationTags();
                        }
                    }
                } else {
                    // For any non-200 status, the server's message is shown and the page stays
                    // open.
                    String message = response.optString(ResponseKeys.MESSAGE);
                    ContextBase.getInstance().showToastShort(message);
                }
            }
        });
    }

    private void filterClassificationTags() {
        // 没有可降档的密级时，提示当前文件/文件夹已处于最低密级并关闭页面
        if (tagList != null && currentTag != null) {
            List<SecretTag> data = new ArrayList<>();
            int currentWeight = currentTag.getWeight();
            for (SecretTag tag : tagList) {
                // Only tags with a strictly greater weight are kept. For example, a current weight
                // of 2 and server weights 1, 2, 3 and 4 leave 3 and 4; the equal weight 2 is
                // excluded. If currentTag is null, this whole block is skipped and the adapter is
                // never filled.
                if (tag.getWeight() > currentWeight) {
                    data.add(tag);
                }
            }
            // The adapter is updated before the empty check, so an empty result clears the list
            // just before the page finishes.
            classificationAdapter.setTags(data);
            if (data.isEmpty()) {
                ContextBase.getInstance().showToastShort(R.string.lowest_classification_level);
                finish();
            }
        }
    }


    /**
     * 隐藏弹框
     */
    private void hidePopup() {
        // While the slide-out runs, the view is still attached, so another tap can start the hide
        // animation again. Removal re-checks the parent, so it happens once.
        if (popupView != null && popupView.getParent() != null) {
            startHideAnimation();
        }
    }

    /**
     * 展示密级弹框
     */
    private void showPopup() {
        // The null-parent guard keeps the popup from being added to the content view twice.
        if (popupView != null && popupView.getParent() == null) {
            ((ViewGroup) findViewById(android.R.id.content)).addView(popupView);
            View container = popupView.findViewById(R.id.ll_popup_container);
            // The popup height is capped at 60% of the screen height. On a 2000 px tall screen the
            // cap is 1200 px, so a container that measures 1500 px is set to 1200 px, while one at
            // 800 px keeps its own height.
            int maxDialogHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.6);
            ViewGroup.LayoutParams params = container.getLayoutParams();
            // The first measure, unconstrained, gives the container's natural height for
            // comparison with the cap.
            container.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            if (container.getMeasuredHeight() > maxDialogHeight) {
                params.height = maxDialogHeight;
                container.setLayoutParams(params);
            }
            // The second measure applies the cap as an upper bound, and layout sets the
            // container's bounds right away, before the slide-in animation starts.
            container.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(maxDialogHeight, View.MeasureSpec.AT_MOST));
            container.layout(0, 0, container.getMeasuredWidth(), container.getMeasuredHeight());
            // 弹出密级弹层的动画效果
            startShowAnimation();
        }
    }

    /**
     * 弹出密级弹层的动画效果
     */
    private void startShowAnimation() {
        View popupContainer = popupView.findViewById(R.id.ll_popup_container);
        View shadow = popupView.findViewById(R.id.view_shadow);
        // The container slides up and the shadow fades in at the same time.
        final Animation slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom);
        popupContainer.startAnimation(slideInAnimation);
        Animation fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        shadow.startAnimation(fadeInAnimation);
    }

    /**
     * 关闭密级弹层的动画效果
     */
    private void startHideAnimation() {
        View popupContainer = popupView.findViewById(R.id.ll_popup_container);
        View shadow = popupView.findViewById(R.id.view_shadow);
        Animation slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom);
        popupContainer.startAnimation(slideOutAnimation);
        Animation fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        shadow.startAnimation(fadeOutAnimation);
        // Only the slide-out animation has a listener, so the popup is detached when the
        // container's slide ends, independent of the shadow fade.
        slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The parent is checked again because the view may already have been removed by an
                // earlier hide animation ending.
                if (popupView != null && popupView.getParent() != null) {
                    ((ViewGroup) popupView.getParent()).removeView(popupView);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

}
