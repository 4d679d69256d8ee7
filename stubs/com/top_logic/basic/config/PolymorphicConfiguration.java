package com.top_logic.basic.config;

/**
 * Stand-in for the host's configuration of an object by its implementation class.
 */
public interface PolymorphicConfiguration<T> {

	/** The class of the configured object. */
	Class<? extends T> getImplementationClass();

	/** @see #getImplementationClass() */
	void setImplementationClass(Class<? extends T> aClass);
}
