/*
 * Builds the JUnit suite for this package by collecting its tests with a log protocol and passing
 * them through TestUtils.rearrange before returning.
 */
package test.com.top_logic.help.wiki;

import com.top_logic.basic.LogProtocol;

import junit.framework.Test;

import test.com.top_logic.basic.BasicTestCase;
import test.com.top_logic.basic.TestUtils;

/**
 * Test cases in package <code>com.top_logic.help.wiki</code>.
 * 
 */
public final class TestAll {

	/**
	 * the test suite for package <code>com.top_logic.help.wiki</code>.
	 */
	public static Test suite() {
		// The package is taken from this class, so moving the class changes which tests are
		// collected.
		String testPackageName = TestAll.class.getPackage().getName();
		LogProtocol log = new LogProtocol(TestAll.class);
		Test allTests = BasicTestCase.createTests(testPackageName, log, true);
		TestUtils.rearrange(allTests);
		return allTests;
	}
}
