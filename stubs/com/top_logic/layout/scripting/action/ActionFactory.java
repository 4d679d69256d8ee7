package com.top_logic.layout.scripting.action;

import java.util.Map;

import junit.framework.Assert;

import com.top_logic.basic.config.PolymorphicConfiguration;
import com.top_logic.layout.LabelProvider;
import com.top_logic.mig.html.layout.ComponentName;
import com.top_logic.mig.html.layout.MainLayout;

/**
 * Stand-in for the host's factory of scripted actions on the components of an application.
 */
public class ActionFactory {

	/** One step of a script. */
	public interface Action {

		/** Runs this step in the given application. */
		void process(MainLayout anApplication) throws Exception;
	}

	/** Shows the given component. */
	public static Action makeVisible(ComponentName aName) {
		return theApplication -> theApplication.getComponent(aName).setVisible(true);
	}

	/** Runs the given command of the given component. */
	public static Action commandAction(ComponentName aName, String aCommand, Map<String, ?> someArguments) {
		return theApplication -> theApplication.getComponent(aName).executeCommand(aCommand, someArguments);
	}

	/** Checks whether the given component is shown. */
	public static Action checkVisibility(ComponentName aName, boolean aVisible) {
		return theApplication -> Assert.assertEquals(aName + " visible", aVisible,
			theApplication.getComponent(aName).isVisible());
	}

	/** Checks the label of the selection of the given component; null for no selection. */
	public static Action checkSelection(ComponentName aName, String aLabel,
			PolymorphicConfiguration<? extends LabelProvider> aLabels) {
		return theApplication -> {
			Object theSelected = theApplication.getComponent(aName).getSelected();
			LabelProvider theLabels = aLabels.getImplementationClass().getConstructor().newInstance();
			Assert.assertEquals(aName + " selection", aLabel, theSelected == null ? null : theLabels.getLabel(theSelected));
		};
	}
}
