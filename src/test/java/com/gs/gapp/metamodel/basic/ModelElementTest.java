/*
 * Checks how an element keeps option values and registers itself with versions. It also checks how
 * the id and equality come from class and name, and how some flags may be set only one way or only
 * once.
 */
package com.gs.gapp.metamodel.basic;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Collections;

import org.jenerateit.modelconverter.ModelConverterException;
import org.junit.jupiter.api.Test;

import com.gs.gapp.metamodel.basic.options.OptionDefinition;

class ModelElementTest {

	@Test
	void carriesOptions() {
		OptionDefinition<String> color = new OptionDefinition<>("color", "Color", "red");
		OptionDefinition<String>.OptionValue blue = color.new OptionValue("blue");
		Info info = new Info("i");
		info.addOptions(blue);
		// A null array of option values is expected to be ignored, leaving blue as the only
		// option.
		info.addOptions((OptionDefinition<?>.OptionValue[]) null);

		assertEquals(Collections.singleton(blue), info.getOptions());
		// Lookup by key is expected to ignore case, so "COLOR" finds the value given for "color".
		// An unknown key gives null.
		assertEquals("blue", info.getOption("COLOR", String.class).getOptionValue());
		assertNull(info.getOption("size", String.class));
	}

	@Test
	void registersWithVersions() {
		Version version = new Version("1.0");
		Version since = new Version("0.9");
		Version deprecated = new Version("2.0");
		Info info = new Info("i");
		info.setVersion(version);
		info.setSinceVersion(since);
		info.setDeprecatedSinceVersion(deprecated);

		assertEquals(Collections.singleton(info), version.getModelElements());
		assertEquals(Collections.singleton(info), since.getModelElementsSince());
		assertEquals(Collections.singleton(info), deprecated.getModelElementsDeprecatedSince());
		// Each setter registers the element only in the matching set of its own version.
		assertTrue(version.getModelElementsSince().isEmpty());
	}

	@Test
	void identifiesElements() {
		assertThrows(IllegalArgumentException.class, () -> new Info(" "));

		Info info = new Info("x-y.z/w");
		// The id joins the class name and the element name, with dots, hyphens and slashes turned
		// into underscores.
		assertEquals("com_gs_gapp_metamodel_basic_Info_x_y_z_w", info.getId());
		assertEquals(info, new Info("x-y.z/w"));
		// The same name in another class is unequal, and compareTo still orders "a" before "b"
		// across classes.
		assertNotEquals(info, new Namespace("x-y.z/w"));
		assertTrue(new Info("a").compareTo(new Namespace("b")) < 0);
	}

	@Test
	void guardsItsFlags() {
		Info info = new Info("i");
		info.setGenerated(false);
		// Once generation is switched off, switching it back on throws.
		assertThrows(IllegalArgumentException.class, () -> info.setGenerated(true));

		Info source = new Info("source");
		info.setInGlobalCache(true);
		info.setOriginatingElement(source);
		// An element in the global cache takes no origin, so source gets no result either. Leaving
		// the cache afterwards is refused.
		assertNull(info.getOriginatingElement());
		assertTrue(source.getResultingModelElements().isEmpty());
		assertThrows(IllegalArgumentException.class, () -> info.setInGlobalCache(false));

		info.setCreatorClassname("a.Creator");
		info.setCreatorClassname("a.Creator");
		// Setting the same creator again is accepted, but a different one throws and the first one
		// stays.
		assertThrows(ModelConverterException.class, () -> info.setCreatorClassname("b.Creator"));
		assertEquals("a.Creator", info.getCreatorClassname());
	}
}
