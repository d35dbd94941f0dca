package com.zalsatec.arouter_api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.zalsatec.annotationmudule.model.RouterBean;

/**
 * One navigation built by Router.build(path): extras are attached with with(Bundle), then the
 * path's activity is started by navigate. A path with no route starts nothing.
 */
public class RouteRequest {
    private static final String TAG = "Router";

    private final Router router;
    private final String path;
    private final Bundle extras = new Bundle();

    RouteRequest(Router router, String path) {
        this.router = router;
        this.path = path;
    }

    public RouteRequest with(Bundle bundle) {
        if (bundle != null) {
            extras.putAll(bundle);
        }
        return this;
    }

    /**
     * The class registered for the path, or null when the path has no route.
     */
    public Class<?> getTargetClass(Context context) {
        RouterBean bean = router.find(path);
        return bean == null ? null : bean.getTargetClass();
    }

    public void navigate(Context context) {
        navigate(context, -1, (int[]) null);
    }

    /**
     * A positive request code starts the activity for a result when the context is an Activity.
     */
    public void navigate(Context context, int requestCode) {
        navigate(context, requestCode, (int[]) null);
    }

    /**
     * flags are Intent flags added to the start; a positive request code asks for a result.
     */
    public void navigate(Context context, int requestCode, int... flags) {
        start(context, requestCode, requestCode > 0, flags);
    }

    /**
     * forResult starts the activity for a result under requestCode, 0 included.
     */
    public void navigate(Context context, int requestCode, boolean forResult) {
        start(context, requestCode, forResult, null);
    }

    private void start(Context context, int requestCode, boolean forResult, int[] flags) {
        Class<?> target = getTargetClass(context);
        if (target == null) {
            Log.w(TAG, "navigation to " + path + " skipped: no route");
            return;
        }
        Intent intent = new Intent(context, target);
        intent.putExtras(extras);
        if (flags != null) {
            for (int flag : flags) {
                intent.addFlags(flag);
            }
        }
        if (context instanceof Activity) {
            if (forResult) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        } else {
            // Outside an activity there is no task to start into.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
