package com.top_logic.mig.html.layout;

import java.util.Map;

import com.top_logic.help.generator.HelpGenerator;
import com.top_logic.help.layout.HelpTreeComponent;
import com.top_logic.help.wiki.WikiEnvironment;

/**
 * Plays the host: starts the stand-in application on the webapp folder, generates the help pages
 * and shows the help for the help ID given as argument.
 */
public class ShowHelpExample {

	/** Shows the help for the help ID args[0]. */
	public static void main(String[] args) throws Exception {
		MainLayout theApplication = MainLayout.start(MainLayout.WEBAPP);
		HelpGenerator.newInstance().transformAll();
		theApplication.getComponent(ComponentName.newName("mainTabbar.layout.xml", "mainTabber"))
			.executeCommand("ShowHelpCommand", Map.of("helpID", args[0]));
		HelpTreeComponent theTree = (HelpTreeComponent) theApplication.getComponent(HelpTreeComponent.HELP_TREE);
		HelpTreeComponent.Node theNode = (HelpTreeComponent.Node) theTree.getSelected();
		if (theNode == null) {
			System.out.println("No topic is selected for " + args[0]);
			return;
		}
		System.out.println(new HelpTreeComponent.TableOfContentTreeResourceProvider().getLabel(theNode));
		System.out.println(WikiEnvironment.getHtmlFileStore().getFile(theTree.getWiki(), theNode.topic() + ".html"));
	}
}
