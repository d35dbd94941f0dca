package com.zalsatec.professionnetwork.engine;

import android.os.Handler;
import android.os.Looper;

import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.helper.DeviceInfo;
import com.zalsatec.sdklibrary.network.SessionHelper;
import com.zalsatec.sdklibrary.remote.api.IAsyncOperation;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One call of the classic API run by NetworkEngine: the path below the versioned base
 * (ServerConfig.getMasterURIForVersion), parameters as query (GET) or form (POST), the session
 * cookie as RequestManager sends it. The reply's HTTP status and JSON body (null when the body is
 * not a JSON object, status -1 when the server could not be reached) go to onResult on the main
 * thread, unless the operation was cancelled.
 */
public abstract class JsonOperation implements IAsyncOperation {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String key;
    private final OperationPriority priority;
    private volatile boolean canceled;
    private volatile boolean finished;

    protected JsonOperation(String key, OperationPriority priority) {
        this.key = key;
        this.priority = priority;
    }

    /**
     * Path below the versioned base, starting with "/" (see HttpRequestUrl).
     */
    protected abstract String getPath();

    protected boolean isPost() {
        return false;
    }

    /**
     * Parameters of the call; requests fill it when they are built.
     */
    protected final Map<String, String> params = new LinkedHashMap<>();

    protected abstract void onResult(int statusCode, JSONObject body);

    @Override
    public void run() {
        if (canceled) {
            return;
        }
        int status;
        JSONObject body = null;
        try {
            HttpUrl url = HttpUrl.get(ServerConfig.getInstance().getMasterURIForVersion() + getPath());
            Request.Builder request = new Request.Builder()
                    .header("Accept", "application/json")
                    .header("Cookie", SessionHelper.getCookies())
                    .header("User-Agent", DeviceInfo.getClientInfo());
            if (isPost()) {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> param : params.entrySet()) {
                    form.add(param.getKey(), param.getValue());
                }
                request.url(url).post(form.build());
            } else {
                HttpUrl.Builder query = url.newBuilder();
                for (Map.Entry<String, String> param : params.entrySet()) {
                    query.addQueryParameter(param.getKey(), param.getValue());
                }
                request.url(query.build()).get();
            }
            try (Response response = CLIENT.newCall(request.build()).execute()) {
                status = response.code();
                String text = response.body() == null ? "" : response.body().string();
                try {
                    body = new JSONObject(text);
                } catch (JSONException e) {
                    body = null;
                }
            }
        } catch (IOException | IllegalArgumentException e) {
            status = -1;
        }
        final int statusCode = status;
        final JSONObject reply = body;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (!canceled) {
                    onResult(statusCode, reply);
                }
                finish();
            }
        });
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public void cancel() {
        canceled = true;
    }

    @Override
    public void finish() {
        finished = true;
    }

    public boolean isFinished() {
        return finished;
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public OperationPriority getPriority() {
        return priority;
    }

    /**
     * Higher priorities sort first.
     */
    @Override
    public int compareTo(IAsyncOperation other) {
        return other.getPriority().getPriority() - priority.getPriority();
    }
}
