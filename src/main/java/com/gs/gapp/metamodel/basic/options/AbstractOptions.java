package com.gs.gapp.metamodel.basic.options;

import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Base of option sets: a subclass tells where provided values come from and adds the
 * definitions of its options to those of its superclass.
 */
public abstract class AbstractOptions {

	/**
	 * @param key key for a specific option
	 * @return the provided value for the <code>key</code>, or <code>null</code> if none was provided
	 */
	protected abstract Serializable getOptionValue(String key);

	/**
	 * @return the keys of the options that were provided
	 */
	protected abstract List<String> getProvidedOptionKeys();

	/**
	 * A subclass overrides this to add its own definitions to what super returns.
	 *
	 * @return a new, modifiable set of the known option definitions, empty here
	 */
	protected Set<OptionDefinition<?>> getOptionDefinitions() {
		// Gives a fresh set on each call, so a subclass can add to what super returns. Insertion
		// order keeps the superclass definitions first.
		return new LinkedHashSet<>();
	}
}
