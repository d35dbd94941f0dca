/*
 * Base type for response handlers: subclasses must handle a typed HttpResult, while onFailure
 * ignores errors unless overridden.
 */
package com.zalsatec.basehttp;

import com.alibaba.fastjson.TypeReference;
import com.meituan.robust.ChangeQuickRedirect;

public abstract class BaseCallback<T> extends TypeReference {

    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract void onResponse(HttpResult<T> result);

    public void onFailure(Throwable throwable) {
    }
}
