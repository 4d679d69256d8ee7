package com.top_logic.help.wiki;

import java.io.File;

import com.top_logic.mig.html.layout.MainLayout;

/**
 * The stores of the help under one root folder, the application's webapp folder unless set
 * otherwise: the wiki sources in help/wiki, the generated pages in help/html.
 */
public class WikiEnvironment {

	private static File sRoot = MainLayout.WEBAPP;

	private static WikiFileUtil sWikiStore;

	private static WikiFileUtil sHtmlStore;

	/** Moves the stores to the given root folder. */
	public static synchronized void setRoot(File aRoot) {
		sRoot = aRoot;
		sWikiStore = null;
	}

	/** Makes sure that the stores exist. */
	public static synchronized void getJamWikiEnvironment() {
		if (sWikiStore == null) {
			sWikiStore = new WikiFileUtil(new File(sRoot, "help/wiki"));
			sHtmlStore = new WikiFileUtil(new File(sRoot, "help/html"));
		}
	}

	/** The store of the wiki sources. */
	public static synchronized WikiFileUtil getWikiFileStore() {
		getJamWikiEnvironment();
		return sWikiStore;
	}

	/** The store of the generated pages. */
	public static synchronized WikiFileUtil getHtmlFileStore() {
		getJamWikiEnvironment();
		return sHtmlStore;
	}
}
