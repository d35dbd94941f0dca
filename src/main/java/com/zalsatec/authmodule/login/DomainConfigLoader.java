/*
 * Fetches a remote XML file on a new thread and, when it holds an element named after the host
 * part of the current master URI, makes that element's text the preinstall domain and rewrites the
 * master URI as schema plus that domain. checkPreinstallDomain starts the fetch without a callback
 * and only outside a private cloud; fetchPreinstallDomain can be called directly with a callback.
 * Results are written to the shared ServerConfig singleton, and the callback runs on the worker
 * thread, not the main thread.
 */
package com.zalsatec.authmodule.login;

import android.util.Xml;

import com.zalsatec.baselibrary.util.Logger;
import com.zalsatec.baselibrary.util.common.EnvironmentUtils;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.sdklibrary.remote.api.BoxDownloadParser;
import com.zalsatec.sdklibrary.remote.api.BoxHttpConnection;
import com.zalsatec.sdklibrary.remote.api.BoxHttpResponse;
import com.zalsatec.sdklibrary.remote.api.BoxRequestParams;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 检测预安装环境的独立域名，后台线程从远端获取域名并缓存
 */
public class DomainConfigLoader {

    /**
     * 非私有云环境下获取预安装环境域名
     */
    public static void checkPreinstallDomain() {
        if (!EnvironmentUtils.isPrivateCloud()) {
            fetchPreinstallDomain(null);
        }
    }

    /**
     * 异步获取预安装域名，写入 ServerConfig
     * @param callback 域名获取完成回调
     */
    public static void fetchPreinstallDomain(final DomainCallback callback) {
        // Returns at once; a non-200 response, a null stream, no matching tag, or an I/O or parse
        // error each end the thread without calling the callback.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ServerConfig config = ServerConfig.getInstance();
                try {
                    BoxHttpConnection httpConnection = new BoxHttpConnection();
                    BoxHttpResponse response = httpConnection.openGetConnection(
                            null,
                            new BoxRequestParams("https://res.config-host.example/config/domain2.xml", 0, 0),
                                    null, BoxDownloadParser.getClientInfo());

                    // 获取远端域名配置文件
                    if (response != null && response.getResponseCode() == 200) {
                        if (response.getInputStream() == null) {
                            return;
                        }
                        InputStream is = response.getInputStream();
                        String currentDomain = ServerConfig.getInstance().getMasterURI();
                        currentDomain = currentDomain.substring(currentDomain.indexOf("//") + 2);
                        XmlPullParser parser = Xml.newPullParser();
                        parser.setInput(is, "UTF-8");
                        int enventType = parser.getEventType();
                        // 一直循环，直到文档结束
                        while (enventType != XmlPullParser.END_DOCUMENT) {
                            switch (enventType) {
                                case XmlPullParser.START_TAG:
                                    String tag = parser.getName();
                                    // Tag names are compared exactly, including case.
                                    if (tag.equals(currentDomain)) {
                                        // nextText reads the element's text and leaves the parser
                                        // on its end tag, so the next() below moves past the
                                        // element.
                                        String preinstallDomain = parser.nextText();
                                        Logger.debug("NetWorkHelper", "preinstallDomain: " + preinstallDomain);
                                        if (StringUtils.isEmpty(preinstallDomain)) {
                                            // This break leaves only the switch, not the loop, so
                                            // an empty value is skipped and scanning goes on.
                                            break;
                                        }
                                        config.setPreinstallDomain(preinstallDomain);
                                        config.setMasterURI(config.getSchema() + config.getPreinstallDomain());
                                        if (callback != null) {
                                            // Parsing continues after a match, so each further
                                            // matching element with text overwrites the domain and
                                            // calls the callback again.
                                            callback.onDomainFetched(config.getSchema() + config.getPreinstallDomain());
                                        }
                                    }
                            }
                            enventType = parser.next();
                        }
                    }
                } catch (IOException | XmlPullParserException e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }

    /**
     * 域名异步获取完成回调
     */
    public interface DomainCallback {
        /**
         * Receives the new master URI, built as schema plus preinstall domain, on the fetch
         * thread.
         */
        void onDomainFetched(String masterURI);
    }
}
