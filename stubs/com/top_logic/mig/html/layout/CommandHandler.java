package com.top_logic.mig.html.layout;

import java.util.Map;

/**
 * Stand-in for the host's command handler.
 */
public interface CommandHandler {

	/** Runs the command on the given component. */
	void handleCommand(LayoutComponent aComponent, Map<String, ?> someArguments);
}
