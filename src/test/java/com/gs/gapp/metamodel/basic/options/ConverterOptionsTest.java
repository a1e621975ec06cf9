/*
 * Checks how ConverterOptions reads provided values and falls back to the defaults of option
 * definitions. It also checks how the default namespace is named and how include and exclude lists
 * decide which modules are generated.
 */
package com.gs.gapp.metamodel.basic.options;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.Collections;
import java.util.Set;

import org.jenerateit.modelconverter.ModelConverterOptions;
import org.junit.jupiter.api.Test;

class ConverterOptionsTest {

	/**
	 * Adds an "indent" definition with default 4 to the definitions of the superclass, as
	 * AbstractOptions expects subclasses to do.
	 */
	static class OptionsWithDefault extends ConverterOptions {
		OptionsWithDefault(ModelConverterOptions options) {
			super(options);
		}

		@Override
		protected Set<OptionDefinition<?>> getOptionDefinitions() {
			Set<OptionDefinition<?>> definitions = super.getOptionDefinitions();
			definitions.add(new OptionDefinition<>("indent", "Indent", 4));
			return definitions;
		}
	}

	/**
	 * Reads keys and values as alternating pairs. An odd count fails on the index i + 1.
	 */
	private static ConverterOptions options(String... keysAndValues) {
		ModelConverterOptions options = new ModelConverterOptions();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			options.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		return new OptionsWithDefault(options);
	}

	@Test
	void readsProvidedValuesAndDefaults() {
		ConverterOptions options = options("indent", "2");
		// A provided value wins and keeps its String form. Without one, the Integer default 4 is
		// returned, and an unknown key gives null.
		assertEquals("2", options.getOptionValueOrDefault("indent"));
		assertEquals(Collections.singletonList("indent"), options.getProvidedOptionKeys());
		assertEquals(4, options().getOptionValueOrDefault("indent"));
		assertNull(options().getOptionValueOrDefault("unknown"));
		// Null options are refused with a NullPointerException.
		assertThrows(NullPointerException.class, () -> new ConverterOptions(null));
	}

	@Test
	void namesTheDefaultNamespace() {
		// Without the parameter the default namespace is named "com.vd".
		assertEquals("com.vd", options().getNameOfDefaultNamespace());
		assertEquals("com.my", options(ConverterOptions.PARAMETER_DEFAULT_NAMESPACE, "com.my").getNameOfDefaultNamespace());
	}

	@Test
	void selectsModulesForGeneration() {
		assertTrue(options().isModuleToBeGenerated("Anything"));

		// The include list holds comma separated patterns: "bank.*" matches "Bankloan" ignoring
		// case. "Banking" also matches that pattern, but the exclude list wins. "shop" matches no
		// include pattern.
		ConverterOptions options = options(ConverterOptions.PARAMETER_MODULES_FOR_GENERATION, "bank.*, core",
				ConverterOptions.PARAMETER_MODULES_NOT_FOR_GENERATION, "banking");
		assertEquals(Arrays.asList(true, true, false, false),
				Arrays.asList(options.isModuleToBeGenerated("Bankloan"), options.isModuleToBeGenerated("core"),
						options.isModuleToBeGenerated("Banking"), options.isModuleToBeGenerated("shop")));
		assertFalse(options(ConverterOptions.PARAMETER_MODULES_NOT_FOR_GENERATION, " shop ").isModuleToBeGenerated("Shop"));
	}
}
