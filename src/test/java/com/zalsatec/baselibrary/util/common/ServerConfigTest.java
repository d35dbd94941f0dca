package com.zalsatec.baselibrary.util.common;

import static org.junit.Assert.assertEquals;

import com.zalsatec.basehttp.CoreTestApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApplication.class)
public class ServerConfigTest {

    @Test
    public void addressAsTypedGivesTheApiBases() {
        ServerConfig config = ServerConfig.getInstance();
        config.setMasterURI(" http://127.0.0.1:8080/ ");

        assertEquals("http://127.0.0.1:8080", config.getMasterURI());
        assertEquals("http://127.0.0.1:8080/v2", config.getMasterURIForVersion());
        assertEquals("http://127.0.0.1:8080/v2/", config.getMasterURIEndWithSeparator());
        assertEquals("http://127.0.0.1:8080/v5/", config.getMasterURIForVersion5());
        assertEquals("http://", config.getSchema());
    }

    @Test
    public void serverReportedProtocolAndDomainMakeTheAddress() {
        ServerConfig config = ServerConfig.getInstance();
        config.setContentURI("https", "box.example.test");

        assertEquals("https://box.example.test", config.getMasterURI());
        assertEquals("https://", config.getSchema());
    }
}
