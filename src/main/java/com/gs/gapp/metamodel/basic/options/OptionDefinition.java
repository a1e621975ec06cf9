package com.gs.gapp.metamodel.basic.options;

import java.io.Serializable;

/**
 * Defines an option by its key, its name and the value that applies when none is provided.
 * An {@link OptionValue} carries one value of this option.
 *
 * @param <T> the type of the option's values
 */
public class OptionDefinition<T extends Serializable> implements Serializable {

	private static final long serialVersionUID = -3418720347735310722L;

	private final String key;

	private final String name;

	private final T defaultValue;

	/**
	 * Nothing is checked here, so key, name and default value may each be null.
	 */
	public OptionDefinition(String key, String name, T defaultValue) {
		this.key = key;
		this.name = name;
		this.defaultValue = defaultValue;
	}

	public String getKey() {
		return key;
	}

	public String getName() {
		return name;
	}

	public T getDefaultValue() {
		return defaultValue;
	}

	/**
	 * One value of the enclosing option definition.
	 */
	public class OptionValue implements Serializable {

		private static final long serialVersionUID = 6410938263466412937L;

		private final T optionValue;

		public OptionValue(T optionValue) {
			this.optionValue = optionValue;
		}

		public OptionDefinition<T> getOptionDefinition() {
			return OptionDefinition.this;
		}

		public T getOptionValue() {
			return optionValue;
		}
	}
}
