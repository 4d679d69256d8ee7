package com.top_logic.help.wiki;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

/**
 * File store of help topics: one folder a virtual wiki (a language) under its root, one UTF-8 file
 * a topic; a "/" in a topic name is a folder inside its wiki.
 */
public class WikiFileUtil {

	private final File _root;

	/** Creates a {@link WikiFileUtil} on the given root folder. */
	public WikiFileUtil(File aRoot) {
		_root = aRoot;
	}

	/** The name that a topic or page is stored under. */
	public static String encodeTopicName(String aTopic) {
		return aTopic.replace(' ', '_');
	}

	/** The file of the given topic, or null if there is none. */
	public File getFile(String aWiki, String aTopic) {
		File theFile = file(aWiki, aTopic);
		return theFile.isFile() ? theFile : null;
	}

	/** The file of the given topic, created if there is none. */
	public File createFile(String aWiki, String aTopic) throws IOException {
		File theFile = file(aWiki, aTopic);
		theFile.getParentFile().mkdirs();
		theFile.createNewFile();
		return theFile;
	}

	/** The text of the given topic, or null if there is none. */
	public String getFileContent(String aWiki, String aTopic) throws IOException {
		File theFile = getFile(aWiki, aTopic);
		return theFile == null ? null : Files.readString(theFile.toPath());
	}

	/** Writes the text of the given topic; true when written. */
	public boolean writeFileContent(String aWiki, String aTopic, String aContent) {
		try {
			Files.writeString(createFile(aWiki, aTopic).toPath(), aContent);
			return true;
		} catch (IOException ex) {
			return false;
		}
	}

	/** The names of the wikis in this store. */
	public List<String> getVirtualWikiNames() {
		File[] theWikis = _root.listFiles(File::isDirectory);
		return theWikis == null ? List.of() : Arrays.stream(theWikis).map(File::getName).toList();
	}

	/** The names of the topics of the given wiki. */
	public List<String> getAllTopicNames(String aWiki) throws IOException {
		Path theWiki = new File(_root, aWiki).toPath();
		if (!Files.isDirectory(theWiki)) {
			return List.of();
		}
		try (Stream<Path> theFiles = Files.walk(theWiki)) {
			return theFiles.filter(Files::isRegularFile).map(theFile -> theWiki.relativize(theFile).toString().replace('_', ' ')).toList();
		}
	}

	private File file(String aWiki, String aTopic) {
		return new File(new File(_root, aWiki), encodeTopicName(aTopic));
	}
}
