package test.com.top_logic.layout.scripting;

import junit.extensions.TestSetup;
import junit.framework.Test;

import com.top_logic.layout.scripting.action.ActionFactory;
import com.top_logic.mig.html.layout.MainLayout;

/**
 * Stand-in for the host's test setup: starts the application on the webapp folder for a suite.
 */
public class ApplicationTestSetup {

	/** Runs the given test in the application, started anew on the webapp folder. */
	public static Test setupApplication(Test aTest) {
		return new TestSetup(aTest) {
			@Override
			protected void setUp() throws Exception {
				MainLayout.start(MainLayout.WEBAPP);
			}
		};
	}

	/** Runs actions in the running application. */
	public static class Session {

		/** Runs the given action. */
		public void process(ActionFactory.Action anAction) throws Exception {
			anAction.process(MainLayout.getInstance());
		}
	}
}
