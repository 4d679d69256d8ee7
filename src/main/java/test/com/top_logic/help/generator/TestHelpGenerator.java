/*
 * Checks that HelpGenerator turns wiki pages into the expected HTML help pages. setUp writes a
 * small set of German and English wiki topics into the wiki file store, and each test runs
 * transformAll and reads the generated files back from the HTML file store. Generated content is
 * compared after stripSpace removes line breaks and the charset META tag. The expected content is
 * the page frame built by expectedHtml around the expected body. The wiki environment is fetched
 * before the stores are used, and pages are written before transformAll runs.
 */
package test.com.top_logic.help.generator;

import com.top_logic.basic.StringServices;
import com.top_logic.help.generator.HelpGenerator;
import com.top_logic.help.wiki.WikiEnvironment;
import com.top_logic.help.wiki.WikiFileUtil;

import junit.framework.Test;
import junit.textui.TestRunner;

import test.com.top_logic.TLTestSetup;
import test.com.top_logic.help.AbstractHelpTest;

public class TestHelpGenerator extends AbstractHelpTest {

    /** Creates a {@link TestHelpGenerator}. */
    public TestHelpGenerator(String aTest) {
        super(aTest);
    }

    public static Test suite() {
        // Runs the tests of this class inside the setup built by TLTestSetup.
        return TLTestSetup.createTLTestSetup(TestHelpGenerator.class);
    }

    public static void main(String[] args) {
        // Lets the suite run from the command line with JUnit's text runner.
        TestRunner theRunner = new TestRunner();

        theRunner.doRun(suite());
    }

    @Override
    protected void setUp() throws Exception {
        // The parent setup runs before any wiki page is written.
        super.setUp();

        // make sure the wiki exists
        WikiEnvironment.getJamWikiEnvironment();
        WikiFileUtil theWiki = WikiEnvironment.getWikiFileStore();
        // The index lists Mein Topic 1 with Mein Topic 2 nested one level below it; the leading
        // space inside the second link does not reach the output, which expects a link titled
        // "Mein Topic 2".
        theWiki.writeFileContent("de", "index","* [[Mein Topic 1]] \n"
                                             + "** [[ Mein Topic 2]]");
        theWiki.writeFileContent("de", "Mein Topic 1", "== Caption 2 ==");
        theWiki.writeFileContent("de", "Mein Topic 2", "'''bold'''");
            // A topic name holding a slash and a colon, used to check that both survive into the
            // HTML file name and anchors, and that the in-page link to Caption 1 targets the
            // anchor made for that heading.
            theWiki.writeFileContent("de", "de/Mein Topic 2:1", "[[#Caption 1 | Kapitel 1]] \n== Caption 1 ==\n== Caption 2 ==");
        theWiki.writeFileContent("en", "Mein Topic 1", "''italics''");
        theWiki.writeFileContent("en", "Mein Topic 2", "'''''bolditalics'''''");
            // The same topic names get different markup in the en wiki, so the output of each
            // language is checked on its own.
            theWiki.writeFileContent("en", "de/Mein Topic 2:1", "# num\n"
                                                               + "# num\n"
                                                               + "## num");
    }

    public void testHelpGenerator () throws Exception
    {
        HelpGenerator theGenerator = HelpGenerator.newInstance();

        assertNotNull(theGenerator);

        // Generates the HTML pages read back below, each stored under its topic name with ".html"
        // appended.
        theGenerator.transformAll();

        WikiFileUtil theHtml = WikiEnvironment.getHtmlFileStore();
        String  theContent;

        theContent = theHtml.getFileContent("de", "index.html");
        // Nested wiki list items become nested ul elements, and each link goes three levels up
        // into help/html/de/ with spaces in the topic name turned into underscores.
        assertEquals(expectedHtml("<ul><li><a title=\"Mein Topic 1\" shape=\"rect\" href=\"../../../help/html/de/Mein_Topic_1.html\">Mein Topic 1</a><ul><li><a title=\"Mein Topic 2\" shape=\"rect\" href=\"../../../help/html/de/Mein_Topic_2.html\">Mein Topic 2</a></li></ul></li></ul>", "de", "index.html"), stripSpace(theContent));

        theContent = theHtml.getFileContent("de", "Mein Topic 1.html");
		// A heading is preceded by an anchor whose name joins the wiki, the page file name and the
		// caption, with spaces turned into underscores.
		assertEquals(expectedHtml("<a shape=\"rect\" name=\"/de/Mein_Topic_1.html_Caption_2\"></a><h2><span>Caption 2</span></h2>", "de", "Mein Topic 1.html"), stripSpace(theContent));

        theContent = theHtml.getFileContent("de", "Mein Topic 2.html");
		assertEquals(expectedHtml("<p><b>bold</b></p>", "de", "Mein Topic 2.html"), stripSpace(theContent));
		
		theContent = theHtml.getFileContent("de", "de/Mein Topic 2:1.html");
		// The in-page link's href is the same anchor name as the one placed before Caption 1,
		// prefixed with #.
		assertEquals(expectedHtml("<p><a title=\"Caption 1\" shape=\"rect\" href=\"#/de/de/Mein_Topic_2:1.html_Caption_1\">Kapitel 1</a></p><a shape=\"rect\" name=\"/de/de/Mein_Topic_2:1.html_Caption_1\"></a><h2><span>Caption 1</span></h2><a shape=\"rect\" name=\"/de/de/Mein_Topic_2:1.html_Caption_2\"></a><h2><span>Caption 2</span></h2>", "de", "de/Mein Topic 2:1.html"), stripSpace(theContent));

        theContent = theHtml.getFileContent("en", "Mein Topic 1.html");
		assertEquals(expectedHtml("<p><i>italics</i></p>", "en", "Mein Topic 1.html"), stripSpace(theContent));

        theContent = theHtml.getFileContent("en", "Mein Topic 2.html");
		assertEquals(expectedHtml("<p><b><i>bolditalics</i></b></p>", "en", "Mein Topic 2.html"), stripSpace(theContent));
		
		theContent = theHtml.getFileContent("en", "de/Mein Topic 2:1.html");
		// "#" and "##" items become an ordered list with a nested ordered list inside the second
		// item.
		assertEquals(expectedHtml("<ol><li>num</li><li>num<ol><li>num</li></ol></li></ol>", "en", "de/Mein Topic 2:1.html"), stripSpace(theContent));

    }

    /**
     * Tests links in the generated html file, including links to other pages, anchors on other
     * pages and direct anchors (like '[[#Mein Topic 1]]').
     */
    public void testGeneratedLinks() throws Exception {

        // The environment is fetched before the store is used, as in setUp.
        WikiEnvironment.getJamWikiEnvironment();
        WikiFileUtil theWiki = WikiEnvironment.getWikiFileStore();
        
        // These pages are added to the de wiki next to the ones written in setUp.
        theWiki.writeFileContent("de", "innerAnchors", "* [[Mein Topic 1]] \n"
        						 + "** [[ Mein Topic 2]] \n" 
        						 + "** [[Mein Topic 1]] \n"
        						 + "[[#Mein Topic 1]]");
        theWiki.writeFileContent("de", "outerPage", "[[innerAnchors|Innere Links]]");
        theWiki.writeFileContent("de", "outerPageInnerAnchors", "[[innerAnchors#Mein Topic 1|Innere Links auf anderen Seiten]]");
        
        HelpGenerator theGenerator = HelpGenerator.newInstance();
        assertNotNull(theGenerator);

        theGenerator.transformAll();

        WikiFileUtil wikiUtil = WikiEnvironment.getHtmlFileStore();
        String innerContent;
        String outerContent;
        String anchorContent;

        innerContent = wikiUtil.getFileContent("de", "innerAnchors.html");
        // The direct anchor link keeps its # in the link text and targets the anchor name built
        // from this page's own path.
        assertEquals(expectedHtml("<ul><li><a title=\"Mein Topic 1\" shape=\"rect\" href=\"../../../help/html/de/Mein_Topic_1.html\">Mein Topic 1</a><ul><li><a title=\"Mein Topic 2\" shape=\"rect\" href=\"../../../help/html/de/Mein_Topic_2.html\">Mein Topic 2</a></li><li><a title=\"Mein Topic 1\" shape=\"rect\" href=\"../../../help/html/de/Mein_Topic_1.html\">Mein Topic 1</a></li></ul></li></ul><p><a title=\"Mein Topic 1\" shape=\"rect\" href=\"#/de/innerAnchors.html_Mein_Topic_1\">#Mein Topic 1</a></p>", "de", "innerAnchors.html"), stripSpace(innerContent));

        outerContent = wikiUtil.getFileContent("de", "outerPage.html");
		assertEquals(expectedHtml("<p><a title=\"innerAnchors\" shape=\"rect\" href=\"../../../help/html/de/innerAnchors.html\">Innere Links</a></p>", "de", "outerPage.html"), stripSpace(outerContent));
  
        anchorContent = wikiUtil.getFileContent("de", "outerPageInnerAnchors.html");
		// A link to an anchor on another page appends to that page's URL the anchor name built
		// from the target page's path.
		assertEquals(expectedHtml("<p><a title=\"innerAnchors\" shape=\"rect\" href=\"../../../help/html/de/innerAnchors.html#/de/innerAnchors.html_Mein_Topic_1\">Innere Links auf anderen Seiten</a></p>", "de", "outerPageInnerAnchors.html"), stripSpace(anchorContent));
         
    }
    
	private String stripSpace(String aString) {
		// Removes every line break together with the whitespace on both sides, so the layout of
		// the generated HTML does not affect the comparison; whitespace not touching a line break
		// stays.
		aString = aString.replaceAll("\\s*\n\\s*", "");
		// Drops the charset META element, which the frame from expectedHtml does not contain.
		aString = aString.replace("<META http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">", "");
		return aString;
	}
	
	private String expectedHtml (String aContent, String aWiki, String aTopic) {
    	String theCss = "";
    	// One extra "../" per slash in wiki and topic, plus one: for "de" and "Mein Topic 1.html"
    	// the count is 1, giving "../../../style/help.css"; for "de/Mein Topic 2:1.html" it is 2,
    	// giving "../../../../style/help.css".
    	int    theNr  = StringServices.count(aWiki, "/") + StringServices.count(aTopic, "/") + 1;

    	while (theNr-- > 0) {
    		theCss += "../";
    	}
        theCss += "../../style/help.css";

    	// Only the first half gets underscores: for "de" and "Mein Topic 1.html" the ID is
    	// "de/Mein_Topic_1.html_/de/Mein Topic 1.html".
    	String theID = (aWiki + "/" + aTopic).replaceAll(" ", "_") + "_/" + aWiki + "/" + aTopic;

		// The body's onload sends a HelpSelectionChanged command to the parent frame with the wiki
		// and the encoded topic name, and the body starts with the page anchor before aContent.
		String theResult = "<html xmlns=\"http://www.w3.org/1999/xhtml\"><head>" +
                           "<link rel=\"stylesheet\" type=\"text/css\" href=\"" + theCss + "\"></link>" + 
                           "</head><body onload=\"parent.services.ajax.execute('HelpSelectionChanged', {hparam: '" + aWiki + "/" + WikiFileUtil.encodeTopicName(aTopic) + "'}, parent.services.ajax.USE_WAIT_PANE); return false;\"><a shape=\"rect\" name=\"/" + theID + "\"></a>" + aContent + "</body></html>" ;
    	return theResult;
	}
}
