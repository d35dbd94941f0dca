/*
 * Shows a list of alternative login types and a guest-login entry, and passes the chosen type to
 * LoginTypeManager together with the extras this screen received. onCreate reads the launching
 * intent into fields, binds views, fills loginTypes, copies the intent values into extrasBundle,
 * then builds the RecyclerView adapter over loginTypes and wires the click handlers. The
 * item-click handler indexes into the same loginTypes field the adapter was built from, so that
 * field must not be reassigned after initLoginList. The enterprise-auth flag in ServerConfig
 * decides both where the list comes from and whether the guest entry is shown.
 */
package com.zalsatec.authmodule.controller.authReconfig;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsatec.authmodule.R;
import com.zalsatec.authmodule.adapter.LoginTypeAdapter;
import com.zalsatec.authmodule.model.LoginTypeEntity;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.navigation.Navigator;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.helper.StatLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.login.LoginTypeManager;

import java.util.ArrayList;
import java.util.List;

public class MoreLoginTypeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Redirect hook checked at the top of every method here: when it is non-null and
     * PatchProxy.proxy reports the call as supported, the method returns without running its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageButton backButton;
    private RecyclerView loginList;
    /**
     * Starts as an empty list that the non-enterprise path clears and refills; the enterprise path
     * swaps it for another instance.
     */
    private ArrayList<LoginTypeEntity> loginTypes = new ArrayList<LoginTypeEntity>();
    private TextView guestLoginView;
    private LoginTypeAdapter loginAdapter;
    /**
     * Built once in buildExtras and passed unchanged to every startLogin call made from the
     * item-click handler.
     */
    private Bundle extrasBundle;
    private boolean shareToBox;
    private ArrayList<String> sharePaths = null;
    /**
     * Link values read from the intent; buildExtras forwards them only when linkSave is non-empty.
     */
    private String linkSave;
    private String linkDate;
    private String linkPerson;
    private String linkFilePassword;
    private String linkToken;
    private String zofficeRedirectUrl;

    private void initLoginList() {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 477, new Class[0], Void.TYPE);
            if (patchProxyResult.isSupported) {
                return;
            }
        }
        // Lays the rows out in a single vertical column.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        loginList.setLayoutManager(layoutManager);
        loginAdapter = new LoginTypeAdapter(this, loginTypes);
        loginList.setAdapter(loginAdapter);
    }

    private void buildExtras() {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 476, new Class[0], Void.TYPE);
            if (patchProxyResult.isSupported) {
                return;
            }
        }
        // The session keys and OpenFolder are copied straight from the intent even when absent, so
        // the receiver then finds the keys present with null values.
        extrasBundle = new Bundle();
        extrasBundle.putString("sid", getIntent().getStringExtra("sid"));
        extrasBundle.putString("challenge", getIntent().getStringExtra("challenge"));
        extrasBundle.putString("showMessage", getIntent().getStringExtra("showMessage"));
        extrasBundle.putSerializable("OpenFolder", (FileEntity) getIntent().getSerializableExtra("OpenFolder"));
        // Share paths go out only together with the flag; when the flag is false neither key is
        // written.
        if (shareToBox) {
            extrasBundle.putBoolean("box.intent.share.to.box", true);
            extrasBundle.putStringArrayList("box.intent.share.to.box.paths", sharePaths);
        }
        // The whole link group hinges on linkSave alone: date and person are copied even if null
        // or empty, the password whenever it is non-null (an empty password still passes), and the
        // token only when non-empty.
        if (!TextUtils.isEmpty(linkSave)) {
            extrasBundle.putString("box_intent_link_save", linkSave);
            extrasBundle.putString("box_intent_link_date", linkDate);
            extrasBundle.putString("box_intent_link_persion", linkPerson);
            if (linkFilePassword != null) {
                extrasBundle.putString("box_intent_link_file_password", linkFilePassword);
            }
            if (!TextUtils.isEmpty(linkToken)) {
                extrasBundle.putString("box_intent_link_token", linkToken);
            }
        }
        if (!TextUtils.isEmpty(zofficeRedirectUrl)) {
            extrasBundle.putString("zoffice_redirect_url", zofficeRedirectUrl);
        }
    }

    private void bindViews() {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 473, new Class[0], Void.TYPE);
            if (patchProxyResult.isSupported) {
                return;
            }
        }
        backButton = (ImageButton) findViewById(R.id.back);
        loginList = (RecyclerView) findViewById(R.id.login_list);
        guestLoginView = (TextView) findViewById(R.id.tv_guest_login);
        // Guest login is offered only when enterprise auth is off; the same flag makes initData
        // choose the built-in list.
        if (ServerConfig.getInstance().enableEnterpriseAuth()) {
            guestLoginView.setVisibility(View.GONE);
        } else {
            guestLoginView.setVisibility(View.VISIBLE);
        }
    }

    private void addDefaultLoginTypes() {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 475, new Class[0], Void.TYPE);
            if (patchProxyResult.isSupported) {
                return;
            }
        }
        List<LoginTypeEntity> allLoginType = new ArrayList<LoginTypeEntity>();
        List<LoginTypeEntity> endLoginTypeList = new ArrayList<LoginTypeEntity>();
        // Fixed order: fast mobile, international number, enterprise account, each with a label
        // from resources and false as the third argument.
        endLoginTypeList.add(new LoginTypeEntity(getResources().getString(R.string.login_type_fast), "filez_mobile", false));
        endLoginTypeList.add(new LoginTypeEntity(getResources().getString(R.string.login_foreign_number), "filez_International_mobile", false));
        endLoginTypeList.add(new LoginTypeEntity(getResources().getString(R.string.login_entprise_account), "auth", false));
        // Appends rather than replaces; initData clears loginTypes first, so calling this on its
        // own twice would duplicate the three entries.
        loginTypes.addAll(endLoginTypeList);
    }

    private void initData() {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 474, new Class[0], Void.TYPE);
            if (patchProxyResult.isSupported) {
                return;
            }
        }
        // With enterprise auth the configured login types are used minus the one ServerConfig
        // names as the default end type; otherwise the three built-in types are used.
        if (ServerConfig.getInstance().enableEnterpriseAuth()) {
            // The field now points to the manager's list, which is the list the adapter shows once
            // initLoginList runs.
            loginTypes = LoginTypeManager.getInstance().loadLoginTypes();
            // The break right after remove ends the for-each before its iterator steps over the
            // changed list; only the first match is removed, and nothing is removed when none
            // matches.
            for (LoginTypeEntity loginTypeEntity : loginTypes) {
                if (TextUtils.equals(loginTypeEntity.getLoginType(), ServerConfig.getInstance().getDefaultLoginTypeEnd())) {
                    loginTypes.remove(loginTypeEntity);
                    break;
                }
            }
        } else {
            loginTypes.clear();
            addDefaultLoginTypes();
        }
    }

    private void onQueryParams() {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 472, new Class[0], Void.TYPE);
            if (patchProxyResult.isSupported) {
                return;
            }
        }

        //参数从另一个页面传递过来
        String sid = getIntent().getStringExtra("sid");
        String challenge = getIntent().getStringExtra("challenge");
        String showMessage = getIntent().getStringExtra("showMessage");
        // 跳转到的目标目录
        FileEntity folder = (FileEntity) getIntent().getSerializableExtra("OpenFolder");
        //表示是否是share to box，默认为false
        shareToBox = getIntent().getBooleanExtra("box.intent.share.to.box", false);
        // The path list is read only when the flag is set, so sharePaths stays null otherwise.
        if (shareToBox) {
            sharePaths = getIntent().getStringArrayListExtra("box.intent.share.to.box.paths");
        }
        // Each of these is null when the intent lacks the extra; buildExtras decides which ones to
        // forward.
        linkSave = getIntent().getStringExtra("box_intent_link_save");
        linkDate = getIntent().getStringExtra("box_intent_link_date");
        linkPerson = getIntent().getStringExtra("box_intent_link_persion");
        linkFilePassword = getIntent().getStringExtra("box_intent_link_file_password");
        linkToken = getIntent().getStringExtra("box_intent_link_token");
        zofficeRedirectUrl = getIntent().getStringExtra("zoffice_redirect_url");
    }

    public void guestLogin() {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 480, new Class[0], Void.TYPE);
            if (patchProxyResult.isSupported) {
                return;
            }
        }
        //缓存是否是游客登录
        PreferenceStore.getInstance().setIsGusetMode(true);
        // Guest mode is marked and logged before the user identity is written.
        StatLogger.sendLogGuestLogin();
        //缓存userid
        ContextBase.userId = "guest";
        // The literal value guest becomes the in-memory ContextBase.userId and both the stored
        // user id and user name.
        PreferenceStore.getInstance().setUserId(ContextBase.userId);
        PreferenceStore.getInstance().setUserName(ContextBase.userId);
        // finish() after opening the main screen takes this screen off the back stack.
        Navigator.openMainDefault(this);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 479, new Class[]{View.class}, Void.TYPE);
            if (patchProxyResult.isSupported) {
                return;
            }
        }
        // Only the guest entry and the back button register this activity as listener; any other
        // id is ignored.
        if (v.getId() == R.id.tv_guest_login) {
            guestLogin();
        } else if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 471, new Class[]{Bundle.class}, Void.TYPE);
            if (patchProxyResult.isSupported) {
                return;
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_login_type);
        // Order matters here. onQueryParams fills the fields that buildExtras copies. bindViews
        // finds loginList. initData settles loginTypes before the adapter is created. setListeners
        // needs the adapter.
        onQueryParams();
        bindViews();
        initData();
        buildExtras();
        initLoginList();
        setListeners();
    }

    private void setListeners() {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 478, new Class[0], Void.TYPE);
            if (patchProxyResult.isSupported) {
                return;
            }
        }
        // Row clicks do not come through onClick; they go through the adapter listener set below.
        backButton.setOnClickListener(this);
        guestLoginView.setOnClickListener(this);
        loginAdapter.setListener(new LoginTypeAdapter.OnItemClickListener() {
            // The anonymous listener has its own redirect field, separate from the activity's.
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onItemClick(View view, int position) {
                if (changeQuickRedirect != null) {
                    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 481, new Class[]{View.class, Integer.TYPE}, Void.TYPE);
                    if (patchProxyResult.isSupported) {
                        return;
                    }
                }
                // position indexes loginTypes directly, so it stays valid only while this list
                // matches the rows the adapter shows.
                LoginTypeEntity entity = loginTypes.get(position);
                LoginTypeManager.getInstance().startLogin(MoreLoginTypeActivity.this, entity.getLoginType(), extrasBundle);
            }
        });
    }
}
