package com.top_logic.mig.html.layout;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Stand-in for the host's component base: a part of a layout that is shown or hidden, holds a
 * selection and runs the commands registered for it.
 */
public class LayoutComponent {

	MainLayout _layout;

	Element _config;

	final Map<String, CommandHandler> _commands = new HashMap<>();

	private boolean _visible;

	private Object _selected;

	/** The application of this component. */
	public MainLayout getMainLayout() {
		return _layout;
	}

	/** The value of the given attribute in this component's layout, or "". */
	public String getAttribute(String aName) {
		return _config.getAttribute(aName);
	}

	/** Whether this component is shown. */
	public boolean isVisible() {
		return _visible;
	}

	/** @see #isVisible() */
	public void setVisible(boolean aVisible) {
		_visible = aVisible;
	}

	/** The selected object, or null. */
	public Object getSelected() {
		return _selected;
	}

	/** @see #getSelected() */
	public void setSelected(Object aSelected) {
		_selected = aSelected;
	}

	/** Runs the given command of this component. */
	public void executeCommand(String aCommand, Map<String, ?> someArguments) {
		CommandHandler theHandler = _commands.get(aCommand);
		if (theHandler == null) {
			throw new IllegalArgumentException("No command " + aCommand + " in " + getAttribute("name"));
		}
		theHandler.handleCommand(this, someArguments);
	}
}
