/*
 * Reads every topic of every virtual wiki from the wiki store, renders its markup to HTML with a
 * bliki WikiModel and writes it as "topic.html" into the HTML store. Internal links are rewritten
 * to climb from the page's own folder depth back to the webapp root, and every heading gets an
 * anchor named after the page ID. pageID builds the string shared by link fragments, heading
 * anchors and the hparam that a loaded page reports, which HelpTreeComponent compares against its
 * nodes.
 */
package com.top_logic.help.generator;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import info.bliki.wiki.filter.WikipediaParser;
import info.bliki.wiki.model.WikiModel;
import info.bliki.wiki.tags.WPATag;

import com.top_logic.basic.StringServices;
import com.top_logic.help.wiki.WikiEnvironment;
import com.top_logic.help.wiki.WikiFileUtil;

/**
 * Turns the topics of the wiki store into linked HTML pages in the HTML store.
 */
public class HelpGenerator {

	/**
	 * Group 1 is the heading level digit, group 2 the headline id.
	 */
	private static final Pattern HEADING = Pattern.compile("<h(\\d)><span class=\"mw-headline\" id=\"([^\"]*)\">");

	/** Creates a {@link HelpGenerator}. */
	public static HelpGenerator newInstance() {
		return new HelpGenerator();
	}

	/** The page of the given topic, as its hparam names it. */
	public static String pageID(String aWiki, String aTopic) {
		// Only spaces are replaced: wiki "en", topic "My Topic" gives "en/My_Topic.html".
		return aWiki + "/" + WikiFileUtil.encodeTopicName(aTopic + ".html");
	}

	/** Turns every topic of every wiki into its page. */
	public void transformAll() throws IOException {
		WikiFileUtil theWiki = WikiEnvironment.getWikiFileStore();
		WikiFileUtil theHtml = WikiEnvironment.getHtmlFileStore();
		for (String theName : theWiki.getVirtualWikiNames()) {
			for (String theTopic : theWiki.getAllTopicNames(theName)) {
				// writeFileContent reports failure as false, so it is turned into an exception
				// here, which stops the loop at the first failed page.
				if (!theHtml.writeFileContent(theName, theTopic + ".html", transform(theName, theTopic, theWiki.getFileContent(theName, theTopic)))) {
					throw new IOException("Cannot write the page of " + theName + "/" + theTopic);
				}
			}
		}
	}

	private String transform(String aWiki, String aTopic, String aText) throws IOException {
		// One "../" per "/" plus two: wiki "en", topic "a/b" gives four, climbing out of a, en,
		// html and help to the folder holding help/ and style/.
		String theRoot = "../".repeat(StringServices.count(aWiki + "/" + aTopic, "/") + 2);
		String thePage = pageID(aWiki, aTopic);
		WikiModel theModel = new WikiModel("", "") {
			@Override
			public void appendInternalLink(String aLink, String aHash, String aLabel, String aClass, boolean aRecursive) {
				// An empty link is a same-page link; its href stays empty so only the fragment
				// below is written.
				String theTarget = aLink.isEmpty() ? thePage : pageID(aWiki, aLink);
				String theHref = aLink.isEmpty() ? "" : theRoot + "help/html/" + theTarget;
				if (aHash != null) {
					// Built like the heading anchors below ("/" + page + "_" + id).
					theHref += "#/" + theTarget + "_" + encodeTitleDotUrl(aHash.trim(), false);
				}
				Map<String, String> theAttributes = new LinkedHashMap<>();
				theAttributes.put("title", (aLink.isEmpty() ? aHash : aLink).trim());
				theAttributes.put("shape", "rect");
				theAttributes.put("href", theHref);
				// Writes exactly the entries of theAttributes, in insertion order.
				pushNode(new WPATag() {
					@Override
					public void appendAttributes(Appendable aBuffer, Map<String, String> someAttributes) throws IOException {
						appendEscapedAttributes(aBuffer, theAttributes);
					}
				});
				// Renders the label inside the pushed anchor; popNode must follow to close it.
				WikipediaParser.parseRecursive(aLabel.trim(), this, false, true);
				popNode();
			}
		};
		theModel.setNoToc(true);
		// (?m) strips trailing blanks on every line before rendering; quoteReplacement keeps "$"
		// or "\" in the page ID literal while $1 and $2 still refer to the groups.
		String theBody = HEADING.matcher(theModel.render(aText.replaceAll("(?m)[ \t]+$", "")))
			.replaceAll("<a shape=\"rect\" name=\"/" + Matcher.quoteReplacement(thePage) + "_$2\"></a><h$1><span>");
		return "<html xmlns=\"http://www.w3.org/1999/xhtml\">\n<head>\n"
			+ "<META http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">\n"
			+ "<link rel=\"stylesheet\" type=\"text/css\" href=\"" + theRoot + "style/help.css\"></link>\n</head>\n"
			+ "<body onload=\"parent.services.ajax.execute('HelpSelectionChanged', {hparam: '" + thePage
			+ "'}, parent.services.ajax.USE_WAIT_PANE); return false;\">\n"
			+ "<a shape=\"rect\" name=\"/" + thePage + "_/" + aWiki + "/" + aTopic + ".html\"></a>\n"
			+ theBody + "\n</body>\n</html>\n";
	}
}
