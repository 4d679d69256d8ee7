/*
 * Runs the scripted test testOpen, loaded by XmlScriptedTestUtil for this class, within the
 * application started by ApplicationTestSetup. The class declares no test methods of its own, and
 * its constructors only hand on to BasicTestCase.
 */
package test.com.top_logic.help.layout;

import junit.framework.Test;

import test.com.top_logic.basic.BasicTestCase;
import test.com.top_logic.layout.scripting.ApplicationTestSetup;
import test.com.top_logic.layout.scripting.XmlScriptedTestUtil;

public class TestOpenHelpWindow extends BasicTestCase {

    /** 
     * Constructor for TestOpenHelpWindow.
     */
    public TestOpenHelpWindow() {
        super();
    }

    /** 
     * Constructor for TestOpenHelpWindow.
     */
    public TestOpenHelpWindow(String aName) {
        super(aName);
    }

    public static Test suite() {
        // The scripted test names to load for this class.
        String[] theTestNames = new String[] {"testOpen"};
        return ApplicationTestSetup.setupApplication     (
                    XmlScriptedTestUtil.suite(TestOpenHelpWindow.class, theTestNames)
               );   
    }
}
