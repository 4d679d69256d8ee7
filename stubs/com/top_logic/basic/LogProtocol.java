package com.top_logic.basic;

/**
 * Stand-in for the host's log: reports the errors of its owner on the error stream.
 */
public class LogProtocol {

	private final Class<?> _owner;

	/** Creates a {@link LogProtocol} for the given owner. */
	public LogProtocol(Class<?> anOwner) {
		_owner = anOwner;
	}

	/** Reports an error. */
	public void error(String aMessage, Throwable anError) {
		System.err.println(_owner.getName() + ": " + aMessage + ": " + anError);
	}
}
