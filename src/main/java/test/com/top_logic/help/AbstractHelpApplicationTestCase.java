package test.com.top_logic.help;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

import test.com.top_logic.layout.scripting.ApplicationTestSetup;

/**
 * Base of the tests that run in the help application.
 */
public abstract class AbstractHelpApplicationTestCase extends TestCase {

	/** Runs actions in the running application. */
	protected final ApplicationTestSetup.Session session = new ApplicationTestSetup.Session();

	/** The tests of the given class, run in the application. */
	public static Test suite(Class<? extends AbstractHelpApplicationTestCase> aClass) {
		return ApplicationTestSetup.setupApplication(new TestSuite(aClass));
	}
}
