/*
 * Shows a slide-up login options menu over a shadow overlay and reports the chosen option to an
 * OperationListener. The menuItems list is the single source for the ListView: it is cleared and
 * refilled, first from SSO entries in the stored auth login config, then by the built-in entries,
 * and the adapter is notified after each refill. Taps on the shadow or on an item slide the menu
 * container down, and the end of that animation hides the container, the shadow and the whole
 * view. Each public or private method first asks PatchProxy whether the changeQuickRedirect hook
 * handles the call, and returns at once (or returns the hook's result) when it reports
 * isSupported.
 */
package com.zalsatec.authmodule.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsatec.authmodule.R;
import com.zalsatec.authmodule.controller.publicauth.ThirdPartyLoginHelper;
import com.zalsatec.authmodule.model.AuthLoginEntity;
import com.zalsatec.baselibrary.util.common.EnvironmentUtils;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.helper.OrderConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import thirdparty.login.config.CorpWxConfig;
import thirdparty.login.config.DingDingConfig;

import java.util.ArrayList;
import java.util.List;

public class OperationMoreMenu extends RelativeLayout {
    /**
     * Hook consulted by every PatchProxy.proxy call in this class; while it is null the normal
     * method bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ListView listView;
    private View shadowView;
    private LinearLayout menuContainer;
    private MenuAdapter adapter;
    Context context;
    /**
     * Built once in initAnimations and reused for every show and hide, so both must exist before
     * showMenu or any click handler runs.
     */
    private TranslateAnimation showAnimation;
    private TranslateAnimation hideAnimation;

    /**
     * Backs the adapter by position; every change is followed by notifyDataSetChanged so the
     * ListView and click positions stay in step with it.
     */
    private List<MenuItem> menuItems = new ArrayList<>();
    /**
     * Must be set before the user taps an item, since the item click handler calls it without a
     * null check.
     */
    private OperationListener operationListener;

    public void setOnOperationMenuListener(OperationListener listener) {
        this.operationListener = listener;
    }

    public OperationMoreMenu(Context context) {
        super(context);
        initView(context);
    }

    public OperationMoreMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Unlike refreshAndShow, this includes the SSO entries from the stored config, so SSO items
     * appear first and the built-in items follow.
     */
    public void reloadMenu() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1088, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        menuItems.clear();
        addSsoItems();
        addDefaultItems();
        adapter.notifyDataSetChanged();
        showMenu();
    }

    /**
     * Reads the stored auth login config string and adds one item per SSO config; an empty string,
     * a failed parse or an empty marneSsoConfigs list adds nothing. For corp_wx and dingding it
     * also copies non-empty values into the static CorpWxConfig and DingDingConfig fields, so an
     * empty value keeps whatever was there before.
     */
    private void addSsoItems() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1089, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String authLoginConfig = PreferenceStore.getInstance().getAuthLoginConfig();
        if (TextUtils.isEmpty(authLoginConfig)) {
            return;
        }
        AuthLoginEntity entity = AuthLoginEntity.parse(authLoginConfig);
        if (entity == null || entity.marneSsoConfigs == null || entity.marneSsoConfigs.isEmpty()) {
            return;
        }
        for (final AuthLoginEntity.AuthLoginConfig config : entity.marneSsoConfigs) {
            menuItems.add(new MenuItem(config.name, config.serviceType, config.url, config.codeCallbackUrl, config.appId));

            if (TextUtils.equals(config.serviceType, "corp_wx")) {
                CorpWxConfig.agentId = TextUtils.isEmpty(config.agent_id)?
                        CorpWxConfig.agentId:config.agent_id;
                CorpWxConfig.corpId = TextUtils.isEmpty(config.corpid) ?
                        CorpWxConfig.corpId:config.corpid;
                CorpWxConfig.schema = TextUtils.isEmpty(config.schema)?
                        CorpWxConfig.schema:config.schema;
                CorpWxConfig.callbackUrl = TextUtils.isEmpty(config.codeCallbackUrl)?
                        CorpWxConfig.callbackUrl:config.codeCallbackUrl;

                // Runs once for each corp_wx config in the list, after its values have been copied
                // into CorpWxConfig.
                ThirdPartyLoginHelper.getInstance().registerWeChatApp(context);
            } else if (TextUtils.equals(config.serviceType, "dingding")) {
                // DingDingConfig takes appIdMobile, while the menu item added above carries
                // config.appId; the two can differ.
                DingDingConfig.appId = TextUtils.isEmpty(config.appIdMobile) ?
                        DingDingConfig.appId:config.appIdMobile;
                DingDingConfig.callbackUrl = TextUtils.isEmpty(config.codeCallbackUrl)?
                        DingDingConfig.callbackUrl:config.codeCallbackUrl;
            }

        }
    }

    /**
     * Shared by all three constructors. The adapter must be attached before resetItems, which
     * notifies it, and the animations must exist before bindListeners' handlers can run.
     */
    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 1080, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        this.context = context;
        View.inflate(context, R.layout.layout_auth_operation_more_menu, this);
        shadowView = findViewById(R.id.view_shadow);
        menuContainer = (LinearLayout) findViewById(R.id.changespace_pulldowm_menu);
        listView = (ListView) findViewById(R.id.listview_operation_more);
        adapter = new MenuAdapter();
        listView.setAdapter(adapter);
        resetItems();
        initAnimations();
        bindListeners();
    }

    public OperationMoreMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Built-in entries are nested: foreign-number login is always added; settings only outside a
     * private cloud; register only when OrderConfig.SWITCHER_ORDER is also off; find password only
     * when enterprise auth is also disabled. For example, public cloud, switcher off and
     * enterprise auth on gives three items.
     */
    private void addDefaultItems() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1082, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        menuItems.add(new MenuItem(getResources().getString(R.string.login_foreign_number), MenuItem.TYPE_FOREIGN_NUMBER_LOGIN, "","",""));
        if (!EnvironmentUtils.isPrivateCloud()) {
            menuItems.add(new MenuItem(getResources().getString(R.string.settings), MenuItem.TYPE_SETTING, "","",""));
            if (!OrderConfig.SWITCHER_ORDER) {
                menuItems.add(new MenuItem(getResources().getString(R.string.register), MenuItem.TYPE_REGISTER, "","",""));
                if (!ServerConfig.getInstance().enableEnterpriseAuth()) {
                    menuItems.add(new MenuItem(getResources().getString(R.string.retrieve_password), MenuItem.TYPE_FIND_PASSWORD, "","",""));
                }
            }
        }
    }

    /**
     * Rebuilds the list with only the built-in entries and does not change visibility.
     */
    private void resetItems() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1081, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        menuItems.clear();
        addDefaultItems();
        adapter.notifyDataSetChanged();
    }

    private void initAnimations() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1083, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // RELATIVE_TO_SELF with 1f moves the container down by its own full height, so hiding
        // slides it from its resting place to just below; fillAfter keeps it there until the next
        // animation.
        hideAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 1f);
        hideAnimation.setDuration(200);
        hideAnimation.setFillAfter(true);

        // The reverse motion: it starts one container height below and ends at rest over 200 ms.
        showAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1f, TranslateAnimation.RELATIVE_TO_SELF, 0f);
        showAnimation.setDuration(200);
        showAnimation.setFillAfter(true);
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 1091, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Visibility only changes once the slide has finished, so isMenuShowing still
                // reports true while the hide animation runs.
                menuContainer.setVisibility(GONE);
                shadowView.setVisibility(GONE);
                OperationMoreMenu.this.setVisibility(GONE);
            }
        });
    }

    private void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1084, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        shadowView.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1092, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                menuContainer.startAnimation(hideAnimation);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 1093, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The hide animation starts before the listener is called, so the menu closes
                // whatever the listener does.
                OperationMoreMenu.this.menuContainer.startAnimation(hideAnimation);
                // The ListView position indexes menuItems directly, which holds because the
                // adapter serves the same list in the same order.
                MenuItem menuItem = menuItems.get(position);
                String serviceType = menuItem.serviceType;

                if (TextUtils.equals(serviceType, MenuItem.TYPE_FOREIGN_NUMBER_LOGIN)) {
                    operationListener.loginForeignNumber();
                } else if (TextUtils.equals(serviceType, MenuItem.TYPE_SETTING)) {
                    operationListener.setting();
                } else if (TextUtils.equals(serviceType, MenuItem.TYPE_REGISTER)) {
                    operationListener.regist();
                } else if (TextUtils.equals(serviceType, MenuItem.TYPE_FIND_PASSWORD)) {
                    operationListener.findPassword();
                }else if(TextUtils.equals(serviceType,"feishu")
                        || TextUtils.equals(serviceType,"dingding")
                        || TextUtils.equals(serviceType,"corp_wx") ) {

                    // Feishu, DingDing and corp_wx items pass the callback URL in the listener's
                    // url parameter, together with the item's appId and type.
                    operationListener.thirdAppLogin(menuItem.callbackUrl,
                            menuItem.appId, serviceType);
                }else {
                    // Any other type, such as an SSO entry of another service type, goes to OAuth
                    // login with the item's url.
                    operationListener.oauthLogin(menuItem.url);
                }
            }
        });
    }

    public boolean isMenuShowing() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1090, new Class[0], Boolean.TYPE);
        // Reads only the container's visibility, which stays VISIBLE during the hide animation
        // until onAnimationEnd sets it to GONE.
        return proxyResult.isSupported ? ((Boolean) proxyResult.result).booleanValue() : menuContainer.getVisibility() == VISIBLE;
    }

    /**
     * Resets to the built-in entries only, dropping any SSO items added by reloadMenu, then slides
     * the menu in.
     */
    public void refreshAndShow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1086, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        resetItems();
        showMenu();
    }

    /**
     * Makes this view, the shadow and the container visible before starting the slide, since an
     * animation on a GONE view would not be seen.
     */
    private void showMenu() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1087, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setVisibility(VISIBLE);
        shadowView.setVisibility(VISIBLE);
        menuContainer.setVisibility(VISIBLE);
        menuContainer.startAnimation(showAnimation);
    }

    /**
     * Only starts the slide-down; the views become GONE in the hide animation's end callback.
     */
    public void hideMenu() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1085, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        menuContainer.startAnimation(hideAnimation);
    }

    /**
     * One menu row: name is the displayed label, and serviceType is either one of the TYPE_
     * constants for built-in rows or the service type from the SSO config. Built-in rows pass
     * empty strings for url, callbackUrl and appId.
     */
    public static class MenuItem {
        public static final String TYPE_REGISTER = "type_regist";
        public static final String TYPE_FIND_PASSWORD = "type_find_password";
        public static final String TYPE_SETTING = "type_setting";
        public static final String TYPE_FOREIGN_NUMBER_LOGIN = "type_foreign_login";

        String name;
        String serviceType;
        String url;
        String callbackUrl;
        String appId;

        public MenuItem(String name, String serviceType, String url, String callbackUrl, String appId) {
            this.name = name;
            this.serviceType = serviceType;
            this.url = url;
            this.callbackUrl = callbackUrl;
            this.appId = appId;
        }
    }

    /**
     * Inner class so it can read the outer menuItems and context directly; the count and items
     * always reflect the current list.
     */
    public class MenuAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        MenuAdapter() {
        }

        @Override
        public int getCount() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1094, new Class[0], Integer.TYPE);
            return proxyResult.isSupported ? ((Integer) proxyResult.result).intValue() : menuItems.size();
        }

        @Override
        public Object getItem(int position) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 1095, new Class[]{Integer.TYPE}, Object.class);
            return proxyResult.isSupported ? proxyResult.result : menuItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are just positions, so they change whenever the list is rebuilt.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 1096, new Class[]{Integer.TYPE}, Integer.TYPE);
            return proxyResult.isSupported ? ((Integer) proxyResult.result).intValue() : super.getItemViewType(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 1097, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (proxyResult.isSupported) {
                return (View) proxyResult.result;
            }
            MenuItem item = (MenuItem) getItem(position);
            ViewHolder holder = null;
            // Recycled rows reuse the ViewHolder stored in the tag, so findViewById runs only when
            // a row is first inflated.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.layout_operation_menu_item, null);
                holder = new ViewHolder();
                holder.titleView = (TextView) convertView.findViewById(R.id.tv_operation_button);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.titleView.setText(item.name);

            return convertView;
        }
    }

    /**
     * Callbacks for each menu action; the click handler picks exactly one per tap based on the
     * item's serviceType.
     */
    public interface OperationListener {
        void loginForeignNumber();

        void thirdAppLogin(String url,String appid, String type);

        void oauthLogin(String url);

        void setting();

        void regist();

        void findPassword();
    }

    /**
     * Caches the row's title view in the row's tag so recycled rows skip the view lookup.
     */
    public class ViewHolder {
        public TextView titleView;

        ViewHolder() {
        }
    }
}
