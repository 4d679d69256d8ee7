package test.com.top_logic.layout.scripting;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import junit.framework.AssertionFailedError;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

import com.top_logic.basic.config.PolymorphicConfiguration;
import com.top_logic.basic.config.TypedConfiguration;
import com.top_logic.layout.scripting.action.ActionFactory;
import com.top_logic.mig.html.layout.ComponentName;

/**
 * Stand-in for the host's scripted tests: the test "n" of class "C" runs the script "C_n.xml"
 * beside the class, one {@link ActionFactory} action each element, its arguments as attributes.
 */
public class XmlScriptedTestUtil {

	/** One test each of the given names. */
	public static Test suite(Class<?> aClass, String[] someNames) {
		TestSuite theSuite = new TestSuite(aClass.getName());
		for (String theName : someNames) {
			theSuite.addTest(new TestCase(theName) {
				@Override
				protected void runTest() throws Exception {
					try (InputStream theIn = aClass.getResourceAsStream(aClass.getSimpleName() + "_" + theName + ".xml")) {
						NodeList theSteps = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(theIn)
							.getDocumentElement().getElementsByTagName("*");
						ApplicationTestSetup.Session theSession = new ApplicationTestSetup.Session();
						for (int theIndex = 0; theIndex < theSteps.getLength(); theIndex++) {
							Element theStep = (Element) theSteps.item(theIndex);
							try {
								theSession.process(action(theStep));
							} catch (AssertionFailedError ex) {
								throw new AssertionFailedError("Step " + (theIndex + 1) + " <" + theStep.getTagName() + ">: " + ex.getMessage());
							}
						}
					}
				}
			});
		}
		return theSuite;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static ActionFactory.Action action(Element aStep) throws ClassNotFoundException {
		Map<String, String> theArguments = new HashMap<>();
		NamedNodeMap theAttributes = aStep.getAttributes();
		for (int theIndex = 0; theIndex < theAttributes.getLength(); theIndex++) {
			theArguments.put(theAttributes.item(theIndex).getNodeName(), theAttributes.item(theIndex).getNodeValue());
		}
		ComponentName theName = ComponentName.newName(theArguments.get("scope"), theArguments.get("name"));
		switch (aStep.getTagName()) {
			case "makeVisible":
				return ActionFactory.makeVisible(theName);
			case "commandAction":
				return ActionFactory.commandAction(theName, theArguments.get("command"), theArguments);
			case "checkVisibility":
				return ActionFactory.checkVisibility(theName, Boolean.parseBoolean(theArguments.get("visible")));
			case "checkSelection":
				PolymorphicConfiguration theLabels = TypedConfiguration.newConfigItem(PolymorphicConfiguration.class);
				theLabels.setImplementationClass(Class.forName(theArguments.get("labelProvider")));
				return ActionFactory.checkSelection(theName, theArguments.get("label"), theLabels);
			default:
				throw new IllegalArgumentException("No action " + aStep.getTagName());
		}
	}
}
