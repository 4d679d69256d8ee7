package com.top_logic.layout;

/**
 * Stand-in for the host's label provider.
 */
public interface LabelProvider {

	/** The label of the given object. */
	String getLabel(Object anObject);
}
