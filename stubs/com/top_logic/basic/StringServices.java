package com.top_logic.basic;

/**
 * Stand-in for the host's string utilities.
 */
public class StringServices {

	/** The number of times that the given part occurs in the given string. */
	public static int count(String aString, String aPart) {
		int theCount = 0;
		for (int theIndex = aString.indexOf(aPart); theIndex >= 0; theIndex = aString.indexOf(aPart, theIndex + aPart.length())) {
			theCount++;
		}
		return theCount;
	}
}
