package test.com.top_logic.basic;

import junit.framework.Test;

/**
 * Stand-in for the host's test utilities.
 */
public class TestUtils {

	/** Orders the given suite for running; the suites of this stand-in come sorted by class name already. */
	public static void rearrange(Test aTest) {
		// Nothing to move.
	}
}
