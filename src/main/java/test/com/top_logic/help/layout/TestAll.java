/*
 * Builds a JUnit suite from the tests of this package, found by the package's name with problems
 * reported to a LogProtocol, and returns it after TestUtils.rearrange.
 */
package test.com.top_logic.help.layout;

import com.top_logic.basic.LogProtocol;

import junit.framework.Test;

import test.com.top_logic.basic.BasicTestCase;
import test.com.top_logic.basic.TestUtils;

/**
 * Test all tests in this package
 *
 */
public final class TestAll {

	public static Test suite () {
		String      theName   = TestAll.class.getPackage().getName();
		LogProtocol log       = new LogProtocol(TestAll.class);
		Test theTest  = BasicTestCase.createTests(theName, log, true);

		TestUtils.rearrange(theTest);

		return theTest;
	}
}
