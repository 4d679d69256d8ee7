package test.com.top_logic.help;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import junit.framework.TestCase;

import com.top_logic.help.wiki.WikiEnvironment;
import com.top_logic.help.wiki.WikiFileUtil;
import com.top_logic.mig.html.layout.MainLayout;

/**
 * Base of the help tests: each test runs on an empty help store in a fresh folder.
 */
public abstract class AbstractHelpTest extends TestCase {

	private File _root;

	/** Creates an {@link AbstractHelpTest} running the given test. */
	public AbstractHelpTest(String aName) {
		super(aName);
	}

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		_root = Files.createTempDirectory("help").toFile();
		WikiEnvironment.setRoot(_root);
	}

	@Override
	protected void tearDown() throws Exception {
		WikiEnvironment.setRoot(MainLayout.WEBAPP);
		try (Stream<Path> theFiles = Files.walk(_root.toPath())) {
			theFiles.sorted(Comparator.reverseOrder()).forEach(theFile -> theFile.toFile().delete());
		}
		super.tearDown();
	}

	/** The wiki store of the environment. */
	protected WikiFileUtil getWikiStore() {
		return WikiEnvironment.getWikiFileStore();
	}
}
