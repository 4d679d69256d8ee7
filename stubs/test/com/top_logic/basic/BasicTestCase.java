package test.com.top_logic.basic;

import java.io.File;
import java.lang.reflect.Modifier;
import java.util.Arrays;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

import com.top_logic.basic.LogProtocol;

/**
 * Stand-in for the host's test case base.
 */
public class BasicTestCase extends TestCase {

	/** Creates a {@link BasicTestCase}. */
	public BasicTestCase() {
		super();
	}

	/** Creates a {@link BasicTestCase} running the given test. */
	public BasicTestCase(String aName) {
		super(aName);
	}

	/**
	 * One suite of the test classes of the given package in the class path's folders, each by its
	 * own suite() where it has one and the flag is set; a class that cannot be loaded is logged
	 * and fails.
	 */
	public static Test createTests(String aPackage, LogProtocol aLog, boolean aUseSuite) {
		TestSuite theSuite = new TestSuite(aPackage);
		try {
			String[] theFiles = new File(BasicTestCase.class.getClassLoader().getResource(aPackage.replace('.', '/')).toURI()).list();
			Arrays.sort(theFiles);
			for (String theFile : theFiles) {
				if (!theFile.endsWith(".class") || theFile.contains("$")) {
					continue;
				}
				String theName = aPackage + "." + theFile.substring(0, theFile.length() - 6);
				try {
					Class<?> theClass = Class.forName(theName);
					if (Test.class.isAssignableFrom(theClass) && !Modifier.isAbstract(theClass.getModifiers())) {
						theSuite.addTest(suite(theClass, aUseSuite));
					}
				} catch (ReflectiveOperationException | LinkageError ex) {
					aLog.error("Cannot load " + theName, ex);
					theSuite.addTest(TestSuite.warning("Cannot load " + theName + ": " + ex));
				}
			}
		} catch (Exception ex) {
			aLog.error("Cannot read " + aPackage, ex);
			theSuite.addTest(TestSuite.warning("Cannot read " + aPackage + ": " + ex));
		}
		return theSuite;
	}

	private static Test suite(Class<?> aClass, boolean aUseSuite) throws ReflectiveOperationException {
		try {
			if (aUseSuite) {
				return (Test) aClass.getMethod("suite").invoke(null);
			}
		} catch (NoSuchMethodException ex) {
			// Built from its test methods.
		}
		return new TestSuite(aClass);
	}
}
