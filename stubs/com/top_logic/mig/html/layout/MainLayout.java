package com.top_logic.mig.html.layout;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Stand-in for the host application: reads the layout files of a webapp folder, creates each
 * component by its class, registers its commands and finds a component by its name.
 */
public class MainLayout {

	/** The webapp folder of the application. */
	public static final File WEBAPP = new File("src/main/webapp");

	private static MainLayout sInstance;

	private final Map<ComponentName, LayoutComponent> _components = new HashMap<>();

	/** Starts the application on the layouts in WEB-INF/layouts of the given webapp folder. */
	public static MainLayout start(File aWebapp) throws Exception {
		MainLayout theApplication = new MainLayout();
		Path theLayouts = new File(aWebapp, "WEB-INF/layouts").toPath();
		List<Path> theFiles;
		try (Stream<Path> theWalk = Files.walk(theLayouts)) {
			theFiles = theWalk.filter(Files::isRegularFile).toList();
		}
		for (Path theFile : theFiles) {
			NodeList theElements = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(theFile.toFile())
				.getElementsByTagName("component");
			for (int theIndex = 0; theIndex < theElements.getLength(); theIndex++) {
				theApplication.create(theLayouts.relativize(theFile).toString(), (Element) theElements.item(theIndex));
			}
		}
		return sInstance = theApplication;
	}

	/** The application started last. */
	public static MainLayout getInstance() {
		return sInstance;
	}

	private void create(String aScope, Element aConfig) throws Exception {
		LayoutComponent theComponent = (LayoutComponent) newInstance(aConfig);
		theComponent._layout = this;
		theComponent._config = aConfig;
		NodeList theCommands = aConfig.getElementsByTagName("command");
		for (int theIndex = 0; theIndex < theCommands.getLength(); theIndex++) {
			Element theCommand = (Element) theCommands.item(theIndex);
			theComponent._commands.put(theCommand.getAttribute("name"), (CommandHandler) newInstance(theCommand));
		}
		_components.put(ComponentName.newName(aScope, aConfig.getAttribute("name")), theComponent);
	}

	private static Object newInstance(Element aConfig) throws Exception {
		return Class.forName(aConfig.getAttribute("class")).getConstructor().newInstance();
	}

	/** The component of the given name. */
	public LayoutComponent getComponent(ComponentName aName) {
		LayoutComponent theComponent = _components.get(aName);
		if (theComponent == null) {
			throw new IllegalArgumentException("No component " + aName);
		}
		return theComponent;
	}
}
