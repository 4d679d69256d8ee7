package test.com.top_logic.help.wiki;

import com.top_logic.help.wiki.WikiFileUtil;

import java.io.File;

import junit.framework.Test;
import junit.textui.TestRunner;

import test.com.top_logic.TLTestSetup;
import test.com.top_logic.help.AbstractHelpTest;

/**
 * This is the test case for {@link WikiFileUtil}.
 * 
 */
public class TestWikiFileUtil extends AbstractHelpTest {

	/**
	 * Sample content one
	 */
	private static final String CONTENT1 = "* Kapitel 1" + "\n"
		+ "** Kapitel 1.1";

	/**
	 * Sample content two
	 */
	private static final String CONTENT2 = "* Kapitel 2" + "\n"
		+ "** Kapitel 2.1";

	/**
	 * Creates a {@link TestWikiFileUtil}.
	 * 
	 * @param aTest
	 *        Name of single test method to execute
	 */
	public TestWikiFileUtil(String aTest) {
		super(aTest);
	}

	/**
	 * The test suite for {@link TestWikiFileUtil}.
	 */
	public static Test suite() {
		return TLTestSetup.createTLTestSetup(TestWikiFileUtil.class);
	}

	/**
	 * The main entry point.
	 */
	public static void main(String[] args) {
		TestRunner theRunner = new TestRunner();
		theRunner.doRun(suite());
	}
	
	/**
	 * Tests that the wiki store exists and is always the same instance.
	 */
    public void testCreateInstance() throws Exception {

    	WikiFileUtil theWiki = getWikiStore();
		assertNotNull(theWiki);

		// A second lookup must return the identical object, not just an equal one.
		assertSame(theWiki, getWikiStore());
    }

    /**
     * Each step builds on the state left by the previous ones, so the expected counts only hold in
     * this order and on an initially empty store.
     */
    public void testFileAccess() throws Exception {
    	
    	WikiFileUtil theUtil = getWikiStore();
    	
    	// check non-existing topic access attempt
    	File theFile = theUtil.getFile("de", "Mein Topic 1");
    	// An unknown topic yields null rather than a non-existing file.
    	assertNull(theFile);
    	
    	String theContent = theUtil.getFileContent("de", "Mein Topic 1");
    	assertNull(theContent);
    	
    	// Fails if topics from an earlier run are still in the store.
    	assertEquals(0, theUtil.getVirtualWikiNames().size());
    	assertEquals(0, theUtil.getAllTopicNames("de").size());
    	assertEquals(0, theUtil.getAllTopicNames("en").size());

    	// check creating a new topic
    	theFile = theUtil.createFile("de", "Mein Topic 1");
    	assertTrue(theFile.exists());
    	
    	// check writing the content of a topic
    	assertTrue(theUtil.writeFileContent("de", "Mein Topic 1", CONTENT1));
    	theContent = theUtil.getFileContent("de", "Mein Topic 1");
    	assertEquals(CONTENT1, theContent);
    	assertEquals(1, theUtil.getVirtualWikiNames().size());
    	assertEquals(1, theUtil.getAllTopicNames("de").size());

    	// creating a second topic
    	assertTrue(theUtil.writeFileContent("de", "Mein Topic 2", CONTENT2));
    	theContent = theUtil.getFileContent("de", "Mein Topic 2");
    	assertEquals(CONTENT2, theContent);
    	assertEquals(1, theUtil.getVirtualWikiNames().size());
    	assertEquals(2, theUtil.getAllTopicNames("de").size());

    	// creating a topic within second wiki
    	assertTrue(theUtil.writeFileContent("en", "Mein Topic 1", CONTENT1));
    	theContent = theUtil.getFileContent("en", "Mein Topic 1");
    	assertEquals(CONTENT1, theContent);
    	// The first topic in "en" adds a second wiki and leaves the "de" count unchanged.
    	assertEquals(2, theUtil.getVirtualWikiNames().size());
    	assertEquals(2, theUtil.getAllTopicNames("de").size());
    	assertEquals(1, theUtil.getAllTopicNames("en").size());
    	
    	// overwrite an existing topic
    	assertTrue(theUtil.writeFileContent("de", "Mein Topic 1", CONTENT2));
    	theContent = theUtil.getFileContent("de", "Mein Topic 1");
    	assertEquals(CONTENT2, theContent);

    	// creating a topic id within the name
    	assertTrue(theUtil.writeFileContent("de", "de/Mein Topic 2:1", CONTENT1));
    	theContent = theUtil.getFileContent("de", "de/Mein Topic 2:1");
    	assertEquals(CONTENT1, theContent);
    	// The "de/" prefix and ":1" suffix create neither a new wiki nor a match with "Mein Topic
    	// 2", so "de" gets a third topic.
    	assertEquals(2, theUtil.getVirtualWikiNames().size());
    	assertEquals(3, theUtil.getAllTopicNames("de").size());
    	assertEquals(1, theUtil.getAllTopicNames("en").size());
    }
}
