package test.com.top_logic.help.layout;

import com.top_logic.basic.col.MapBuilder;
import com.top_logic.basic.config.PolymorphicConfiguration;
import com.top_logic.basic.config.TypedConfiguration;
import com.top_logic.help.layout.HelpTreeComponent;
import com.top_logic.layout.LabelProvider;
import com.top_logic.layout.scripting.action.ActionFactory;
import com.top_logic.mig.html.layout.ComponentName;

import junit.framework.Test;

import test.com.top_logic.help.AbstractHelpApplicationTestCase;

/**
 * Tests that showing the help for a component selects the matching topic in the help tree.
 */
public class TestHelpApplication extends AbstractHelpApplicationTestCase {

    /**
     * Shows two components in turn and checks that their help IDs select different nodes in the
     * help tree.
     */
    public void testSomething() throws Exception {
        // dummy test to prevent that "no tests in test class" error.
        // we need the test above to setup the environment
        assertTrue(true);

        // Made from the raw class; the type argument is only asserted.
        // Passed to each checkSelection below with the expected node label.
        PolymorphicConfiguration<LabelProvider> theConf = TypedConfiguration.newConfigItem(PolymorphicConfiguration.class);
        theConf.setImplementationClass(HelpTreeComponent.TableOfContentTreeResourceProvider.class);
        
        /* show the layout11 component */
        session.process(ActionFactory.makeVisible(ComponentName.newName("com.top_logic.help/layout11/layout11.layout.xml", "component11")));
        /* execute ShowHelpCommand */
        session.process(ActionFactory.commandAction(ComponentName.newName("mainTabbar.layout.xml", "mainTabber"), "ShowHelpCommand", new MapBuilder().put("helpID", "layout11.helpID")
                .toMap()));
        /* tree must be visible now */
        session.process(ActionFactory.checkVisibility(ComponentName.newName("ViewHelp.xml", "ViewHelpNavigationTree"), true));
        /* "Übersicht" must be selected */
        session.process(ActionFactory.checkSelection(ComponentName.newName("ViewHelp.xml", "ViewHelpNavigationTree"),
                "\u00dcbersicht", theConf));


        /* show the layout12 component */
        session.process(ActionFactory.makeVisible(ComponentName.newName("com.top_logic.help/layout12/layout12.layout.xml", "component12")));
        /* now execute ShowHelpCommand for layout12 */
        session.process(ActionFactory.commandAction(ComponentName.newName("mainTabbar.layout.xml", "mainTabber"), "ShowHelpCommand", new MapBuilder().put("helpID", "layout12.helpID")
                .toMap()));
        /* tree must be visible now */
        session.process(ActionFactory.checkVisibility(ComponentName.newName("ViewHelp.xml", "ViewHelpNavigationTree"), true));
        /* "Aufgaben" must be selected */
        session.process(ActionFactory.checkSelection(ComponentName.newName("ViewHelp.xml", "ViewHelpNavigationTree"),
                "Aufgaben", theConf));
    }

    /**
     * Runs this class inside the application environment that the shared base test case sets up.
     */
    public static Test suite() {
        return suite(TestHelpApplication.class);
    }
}
