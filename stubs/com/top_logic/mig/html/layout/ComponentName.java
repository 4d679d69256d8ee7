package com.top_logic.mig.html.layout;

/**
 * Stand-in for the host's component name: the layout file that defines a component and its name
 * there.
 */
public record ComponentName(String scope, String name) {

	/** The name of the component defined under the given name in the given layout file. */
	public static ComponentName newName(String aScope, String aName) {
		return new ComponentName(aScope, aName);
	}
}
