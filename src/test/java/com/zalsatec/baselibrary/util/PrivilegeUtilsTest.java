package com.zalsatec.baselibrary.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A group member's privilege id is shown by the name of the privilege that id stands for.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivilegeUtilsTest {

	@Test
	public void fixedPrivilegeIdsGiveTheirNamesAndOthersNone() {
		assertEquals("Editor", PrivilegeUtils.getPrivilegeName("2001"));
		assertEquals("No access", PrivilegeUtils.getPrivilegeName("1000"));
		assertEquals(PrivilegeUtils.getPrivilegeName("2010"), PrivilegeUtils.getPrivilegeName("2015"));
		assertEquals("", PrivilegeUtils.getPrivilegeName("2002"));
		assertEquals("", PrivilegeUtils.getPrivilegeName(""));
	}
}
