/*
 * Lets the user link or unlink a WeChat account and keeps the row that shows this state up to
 * date. refreshWeChatBinding reads the bound flag and name from Context_Public, shows them, and
 * swaps the row's click action. When unbound, a tap sends a login request. When bound, a tap asks
 * for confirmation before unbinding. The login result comes back as a TypedValue on EventBus, and
 * onEventBusCome hands it to bindWeChat. bindWeChat and unbindWeChat send requests keyed by the
 * stored user id, update ThirdIntegrationInfo on success and redraw the row. Every non-empty
 * method first makes a PatchProxy check and returns at once when that check reports isSupported.
 */
package com.zalsatec.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsatec.Context_Public;
import com.zalsatec.R;
import com.zalsatec.api.request.ThirdBindingRequest;
import com.zalsatec.api.request.ThirdUnBindingRequest;
import com.zalsatec.baseapi.response.ThirdIntegrationInfo;
import com.zalsatec.baseapi.response.ThirdIntegrationInfoResponse;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basehttp.BaseCallback;
import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.basehttp.HttpResult;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.TypedValue;
import com.zalsatec.baselibrary.util.EventBus;
import com.zalsatec.baselibrary.util.Logger;
import com.zalsatec.baselibrary.util.common.Dialogs;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.helper.WeChatBindAction;
import com.zalsatec.wechat.WeChatLauncher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.widget.Toast;

public class ThirdBindingActivity extends BaseActivity {
    /**
     * Static hook passed to the PatchProxy.proxy calls of the outer class. Each anonymous callback
     * declares its own field of the same name, which shadows this one inside it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView titleView;
    private ImageView backButton;
    /**
     * Shows the bound account name or the not-bound text, and refreshWeChatBinding is its only
     * writer.
     */
    private TextView wechatNameView;
    /**
     * Tappable row whose click listener is replaced on every refreshWeChatBinding call, so the tap
     * action matches the state read at the last refresh.
     */
    private LinearLayout bindLayout;

    /**
     * Dereferences wechatNameView and bindLayout, so it must not run before onCreate has looked
     * them up. It is called from onCreate, from the resume check and from the bind and unbind
     * replies.
     */
    private void refreshWeChatBinding() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4610, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Unbound branch: a tap only starts authorisation. The auth code comes back later through
        // onEventBusCome and bindWeChat, not through this listener.
        if (!Context_Public.getInstance().isBindWeChat()) {
            this.wechatNameView.setText(getText(R.string.start_wechat_not_bound));
            this.bindLayout.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4623, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    WeChatLauncher.sendLoginAuth();
                }
            });
            // This return keeps the bound-state listener below from replacing the one just set.
            return;
        }
        // Bound branch: the row shows the stored account name, and a tap asks for confirmation
        // before unbinding.
        this.wechatNameView.setText(Context_Public.getInstance().getWeChatName());
        this.bindLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4624, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                Dialogs.showConfirmWithButtons(ThirdBindingActivity.this, R.string.start_unbind_confirm_title, R.string.ok, R.string.start_unbind_confirm_message, R.color.start_confirm_blue, new Dialogs.ConfirmCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onPositive() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4625, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        // Only the positive button unbinds. onNegative is empty, so cancelling
                        // leaves the binding and the listener as they were.
                        ThirdBindingActivity.this.unbindWeChat();
                    }

                    @Override
                    public void onNegative() {
                    }
                });
            }
        });
    }

    /**
     * Asks the server to unlink the account for the stored user id. The type param 1 is the same
     * value bindWeChat sends.
     */
    private void unbindWeChat() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4606, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        BaseRequest thirdUnBindingRequest = new ThirdUnBindingRequest();
        thirdUnBindingRequest.addParam("uid", PreferenceStore.getInstance().getUserId()).addParam("type", 1);
        RequestManager.requestObject(thirdUnBindingRequest, new BaseCallback<ThirdIntegrationInfoResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResponse(HttpResult<ThirdIntegrationInfoResponse> httpResult) {
                // A failed request or a missing body returns silently: no toast, no state change,
                // and the row keeps its bound look.
                if (PatchProxy.proxy(new Object[]{httpResult}, this, changeQuickRedirect, false, 4620, new Class[]{HttpResult.class}, Void.TYPE).isSupported || !httpResult.isSuccess() || httpResult.data == null) {
                    return;
                }
                // A reply that passes either isSuccess or hasUnBind is handled as an unbind: a
                // toast, cleared binding info, then a redraw of the row.
                if (httpResult.data.isSuccess() || httpResult.data.hasUnBind()) {
                    ContextBase.getInstance().showToast(ThirdBindingActivity.this.getText(R.string.start_unbind_done), Toast.LENGTH_SHORT);
                    ThirdIntegrationInfo.setWeChatBindingInfo(null);
                    ThirdBindingActivity.this.refreshWeChatBinding();
                    return;
                }
                // Any other reply shows the server's message and leaves the local binding info and
                // the row unchanged.
                ContextBase.getInstance().showToast(httpResult.data.getMsg(), Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Starts this screen with an explicit intent and no extras. autoBindIfRequested then reads
     * key_auto_bind as its default 0 and does not start a login.
     */
    public static void gotToActivity(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 4607, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, ThirdBindingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 4608, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // Registered before autoBindIfRequested so that a login started there already has a
        // subscriber for its result. The matching unregister is in onDestroy.
        EventBus.register(this);
        autoBindIfRequested();
        setContentView(R.layout.activity_third_binding);
        this.titleView = (TextView) findViewById(R.id.cus_title);
        this.backButton = (ImageView) findViewById(R.id.cus_back);
        // The back arrow is made visible here, and its only action is to finish the activity.
        this.backButton.setVisibility(View.VISIBLE);
        this.titleView.setText(getText(R.string.start_third_binding_title));
        this.wechatNameView = (TextView) findViewById(R.id.wx_name_view);
        this.bindLayout = (LinearLayout) findViewById(R.id.layout_binding);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4621, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                ThirdBindingActivity.this.finish();
            }
        });
        // First draw of the binding row. onResume, which follows onCreate, redraws it again once
        // WeChatBindAction completes.
        refreshWeChatBinding();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4612, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Stops further login results from reaching bindWeChat for this activity once it is
        // destroyed.
        EventBus.unregister(this);
    }

    /**
     * Delivered on the main thread, so bindWeChat and the views and dialogs its reply touches are
     * driven from there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(TypedValue typedValue) {
        if (PatchProxy.proxy(new Object[]{typedValue}, this, changeQuickRedirect, false, 4602, new Class[]{TypedValue.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger.debug("ThirdBindingActivity", "onEventBusCome:");
        // 39: WeChat login result, its value is the auth code used for binding
        if (typedValue != null && typedValue.getType() == 39) {
            Logger.debug("ThirdBindingActivity", "onEventBusCome: MESSAGE_LOGIN_BY_WECHAT");
            // Senders of a type 39 event must put a String code in the value, because it is cast
            // here without a check.
            bindWeChat((String) typedValue.getValue());
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4609, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Runs on every resume, so the row is rechecked each time the screen returns to the
        // foreground.
        WeChatBindAction.checkWeChatBinding(new WeChatBindAction.BindCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onComplete() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4622, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                ThirdBindingActivity.this.refreshWeChatBinding();
            }
        });
    }

    /**
     * Shown after a successful bind, with str as the body. It differs from showErrorDialog only by
     * passing false instead of true and 0 instead of a title id. In both dialogs the positive
     * button opens the mini program.
     */
    private void showSuccessDialog(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 4604, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Dialogs.showConfirmWithMessage(this, false, R.string.start_unbind_title, R.string.start_unbind_message, 0, str, R.color.start_confirm_red, new Dialogs.ConfirmCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPositive() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4618, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                WeChatLauncher.launchMiniProgram();
            }

            @Override
            public void onNegative() {
            }
        });
    }

    /**
     * Starts a login at once only when the launching intent has key_auto_bind equal to 1. A
     * missing extra reads as 0 and does nothing.
     */
    private void autoBindIfRequested() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4611, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (getIntent() != null && getIntent().getIntExtra("key_auto_bind", 0) == 1) {
            WeChatLauncher.sendLoginAuth();
        }
    }

    /**
     * Sends the auth code from the login event with the stored user id, then maps the reply to one
     * of four outcomes: success, isWeChatRepeatBind, isBeenBind, or a toast with the server
     * message.
     */
    private void bindWeChat(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 4603, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        BaseRequest thirdBindingRequest = new ThirdBindingRequest();
        thirdBindingRequest.addParam("code", str).addParam("uid", PreferenceStore.getInstance().getUserId()).addParam("type", 1);
        RequestManager.requestObject(thirdBindingRequest, new BaseCallback<ThirdIntegrationInfoResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResponse(HttpResult<ThirdIntegrationInfoResponse> httpResult) {
                // A failed request or an empty body is dropped with no feedback to the user.
                if (PatchProxy.proxy(new Object[]{httpResult}, this, changeQuickRedirect, false, 4617, new Class[]{HttpResult.class}, Void.TYPE).isSupported || !httpResult.isSuccess() || httpResult.data == null) {
                    return;
                }
                String msg = httpResult.data.getMsg();
                ThirdIntegrationInfo data = httpResult.data.getData();
                // Success also needs a non-null data object, since its wx_applet is what gets
                // stored. A success with null data falls through to the later checks.
                if (httpResult.data.isSuccess() && data != null) {
                    // Order of steps: the binding info is stored, then the row is redrawn, then
                    // the success dialog is shown over it.
                    ThirdIntegrationInfo.setWeChatBindingInfo(data.wx_applet);
                    ThirdBindingActivity.this.refreshWeChatBinding();
                    ThirdBindingActivity activity = ThirdBindingActivity.this;
                    activity.showSuccessDialog(activity.getString(R.string.start_bind_success));
                } else if (httpResult.data.isWeChatRepeatBind()) {
                    ThirdBindingActivity activity = ThirdBindingActivity.this;
                    activity.showErrorDialog(R.string.start_bind_failed_title, activity.getString(R.string.start_bind_failed_message));
                } else if (httpResult.data.isBeenBind()) {
                    ThirdBindingActivity activity = ThirdBindingActivity.this;
                    activity.showErrorDialog(R.string.start_bind_failed_title, activity.getString(R.string.start_bind_taken));
                } else {
                    // Fallback for every other reply, including a success whose data is null.
                    ContextBase.getInstance().showToast(msg, Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * i is a string resource id, passed by both callers as start_bind_failed_title. It goes into
     * the slot where showSuccessDialog passes 0.
     */
    private void showErrorDialog(int i, String str) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, 4605, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike the success dialog this one passes true. The positive button still opens the mini
        // program, and cancel does nothing.
        Dialogs.showConfirmWithMessage(this, true, R.string.start_unbind_title, R.string.start_unbind_message, i, str, R.color.start_confirm_red, new Dialogs.ConfirmCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPositive() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4619, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                WeChatLauncher.launchMiniProgram();
            }

            @Override
            public void onNegative() {
            }
        });
    }
}
