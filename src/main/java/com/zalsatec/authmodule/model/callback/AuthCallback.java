package com.zalsatec.authmodule.model.callback;

/**
 * 用于调用者对授权每一步的操作进行响应.
 */
public interface AuthCallback {

    /**
     * 在一键登录操作开始时调用.
     */
    public void onLoginStart();

    /**
     * 登录成功时调用.
     */
    void onLoginSuccess(String json);

    /**
     * 登录失败时调用.
     */
    public void onLoginFailure(String title, String info);

    /**
     * Token更新时调用.
     */
    public void onTokenUpdate(String accToken);

    /**
     * 退出时调用.
     */
    public void onLogout();

    /**
     * Token更新登出时调用.
     */
    public void onReset();

    /**
     * 用户取消登录操作时调用.
     */
    public void onCancel();

    /**
     * 执行列表或者检测时出错时调用.
     */
    public void onError(String info);

    /**
     * 整个流程完全结束时调用.
     */
    public void onFinish();

    /**
     * 网络异常时重试.
     */
    public void onRetry();
}
