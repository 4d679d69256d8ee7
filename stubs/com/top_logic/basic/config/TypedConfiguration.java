package com.top_logic.basic.config;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the host's configuration factory: an item keeps what its setters set and gives it
 * back through its getters.
 */
public class TypedConfiguration {

	/** Creates an empty configuration item of the given interface. */
	public static <T> T newConfigItem(Class<T> aType) {
		Map<String, Object> theValues = new HashMap<>();
		return aType.cast(Proxy.newProxyInstance(aType.getClassLoader(), new Class<?>[] { aType }, (theItem, theMethod, theArgs) -> {
			String theName = theMethod.getName();
			if (theName.startsWith("set")) {
				theValues.put(theName.substring(3), theArgs[0]);
				return null;
			}
			return theValues.get(theName.substring(3));
		}));
	}
}
