package com.top_logic.help.layout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.top_logic.help.generator.HelpGenerator;
import com.top_logic.help.wiki.WikiEnvironment;
import com.top_logic.layout.LabelProvider;
import com.top_logic.mig.html.layout.CommandHandler;
import com.top_logic.mig.html.layout.ComponentName;
import com.top_logic.mig.html.layout.LayoutComponent;

/**
 * The tree of the help window: the table of contents that the index topic of its wiki lists.
 */
public class HelpTreeComponent extends LayoutComponent {

	/** The help tree of the help window. */
	public static final ComponentName HELP_TREE = ComponentName.newName("ViewHelp.xml", "ViewHelpNavigationTree");

	private static final Pattern ENTRY = Pattern.compile("(\\*+)\\s*\\[\\[([^|\\]]+)\\|?([^\\]]*)\\]\\]");

	/** One entry of the table of contents. */
	public record Node(String topic, String label, List<Node> children) {
	}

	/** The wiki (the language) of this tree. */
	public String getWiki() {
		return getAttribute("wiki");
	}

	/** The entries of the index topic, nested by the number of "*". */
	public List<Node> getTableOfContent() throws IOException {
		List<List<Node>> theLevels = new ArrayList<>(List.of(new ArrayList<>()));
		String theIndex = WikiEnvironment.getWikiFileStore().getFileContent(getWiki(), "index");
		for (String theLine : theIndex == null ? new String[0] : theIndex.split("\n")) {
			Matcher theEntry = ENTRY.matcher(theLine.trim());
			if (theEntry.lookingAt()) {
				int theDepth = Math.min(theEntry.group(1).length(), theLevels.size());
				String theTopic = theEntry.group(2).trim();
				String theLabel = theEntry.group(3).trim();
				Node theNode = new Node(theTopic, theLabel.isEmpty() ? theTopic : theLabel, new ArrayList<>());
				theLevels.subList(theDepth, theLevels.size()).clear();
				theLevels.get(theDepth - 1).add(theNode);
				theLevels.add(theNode.children());
			}
		}
		return theLevels.get(0);
	}

	/** Selects the node of the given page, as {@link HelpGenerator#pageID(String, String)} names it, or nothing. */
	public void selectPage(String aPage) {
		try {
			setSelected(find(getTableOfContent(), aPage));
		} catch (IOException ex) {
			throw new IllegalStateException(ex);
		}
	}

	private Node find(List<Node> someNodes, String aPage) {
		for (Node theNode : someNodes) {
			Node theFound = aPage.equals(HelpGenerator.pageID(getWiki(), theNode.topic())) ? theNode : find(theNode.children(), aPage);
			if (theFound != null) {
				return theFound;
			}
		}
		return null;
	}

	/** The label of a {@link Node}. */
	public static class TableOfContentTreeResourceProvider implements LabelProvider {

		@Override
		public String getLabel(Object anObject) {
			return ((Node) anObject).label();
		}
	}

	/** ShowHelpCommand: shows the help tree with the topic of the argument "helpID" selected. */
	public static class ShowHelpHandler implements CommandHandler {

		@Override
		public void handleCommand(LayoutComponent aComponent, Map<String, ?> someArguments) {
			HelpTreeComponent theTree = (HelpTreeComponent) aComponent.getMainLayout().getComponent(HELP_TREE);
			theTree.setVisible(true);
			theTree.selectPage(HelpGenerator.pageID(theTree.getWiki(), (String) someArguments.get("helpID")));
		}
	}

	/** HelpSelectionChanged: selects the page of the argument "hparam", which a help page sends when it loads. */
	public static class SelectionChangedHandler implements CommandHandler {

		@Override
		public void handleCommand(LayoutComponent aComponent, Map<String, ?> someArguments) {
			((HelpTreeComponent) aComponent).selectPage((String) someArguments.get("hparam"));
		}
	}
}
