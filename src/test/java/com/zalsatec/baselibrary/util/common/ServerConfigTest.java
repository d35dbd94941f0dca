/*
 * Checks how the shared server configuration turns a typed address or a protocol and domain pair
 * into the master address, the versioned API bases and the scheme. It also checks that clearing
 * the enterprise settings resets every enterprise field but leaves the master address as it was.
 * Every test reads the same instance from getInstance, so values carry over from one test to the
 * next. For that reason each test first writes the address it later reads back.
 */
package com.zalsatec.baselibrary.util.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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
        // The scheme is returned with its "://" separator, not as the bare "http".
        assertEquals("http://", config.getSchema());
    }

    @Test
    public void serverReportedProtocolAndDomainMakeTheAddress() {
        ServerConfig config = ServerConfig.getInstance();
        // Protocol and domain are passed separately with no separator; the master address joins
        // them as protocol + "://" + domain.
        config.setContentURI("https", "box.example.test");

        assertEquals("https://box.example.test", config.getMasterURI());
        assertEquals("https://", config.getSchema());
    }

    @Test
    public void enterpriseSettingsAreClearedTogetherAndTheAddressStays() {
        ServerConfig config = ServerConfig.getInstance();
        // The address is set before the enterprise values so that the last assertion can show that
        // clearing them does not touch it.
        config.setMasterURI("http://127.0.0.1:8080");
        config.setEnableEnterpriseAuth(true);
        config.setEnterpriseAuthIsAddress(true);
        config.setEnterpriseAuthURI("http://127.0.0.1:8080/sso");
        config.setEnterpriseCode("acme");
        config.setEnterpriseCodeAuthUri("http://127.0.0.1:8080/code");

        config.clearEnterpriseSetting();

        assertFalse(config.enableEnterpriseAuth());
        assertFalse(config.getEnterpriseAuthIsAddress());
        // The cleared URIs and code read back as empty strings, not null.
        assertEquals("", config.getEnterpriseAuthURI());
        assertEquals("", config.getEnterpriseCode());
        assertEquals("", config.getEnterpriseCodeAuthUri());
        assertEquals("http://127.0.0.1:8080", config.getMasterURI());
    }
}
