package test.com.top_logic;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * Stand-in for the host's test setup: the plain suite of a test class.
 */
public class TLTestSetup {

	/** The suite of the given test class. */
	public static Test createTLTestSetup(Class<?> aClass) {
		return new TestSuite(aClass);
	}
}
