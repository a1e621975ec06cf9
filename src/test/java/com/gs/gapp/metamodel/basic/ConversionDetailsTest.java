/*
 * Checks equality, hashing, converter comparison and the converter id of ConversionDetails. Each
 * one is built from a converter class name, an element converter class name and options.
 */
package com.gs.gapp.metamodel.basic;

import static org.junit.jupiter.api.Assertions.*;

import org.jenerateit.modelconverter.ModelConverterOptions;
import org.junit.jupiter.api.Test;

class ConversionDetailsTest {

	/**
	 * Builds a new map on each call, so two calls with the same value give equal but distinct
	 * options.
	 */
	private static ModelConverterOptions options(String value) {
		ModelConverterOptions options = new ModelConverterOptions();
		options.put("key", value);
		return options;
	}

	@Test
	void comparesConversions() {
		ConversionDetails details = new ConversionDetails("a.Converter", "a.ElementConverter", options("x"));
		ConversionDetails same = new ConversionDetails("a.Converter", "a.ElementConverter", options("x"));
		ConversionDetails otherElementConverter = new ConversionDetails("a.Converter", "a.Other", options("x"));
		ConversionDetails otherOptions = new ConversionDetails("a.Converter", "a.ElementConverter", options("y"));

		assertEquals(details, same);
		assertEquals(details.hashCode(), same.hashCode());
		assertNotEquals(details, otherElementConverter);
		assertNotEquals(details, otherOptions);

		// The same converter with equal options counts as the identical model converter even when
		// the element converters differ. Different options or a null argument do not.
		assertTrue(details.hasIdenticalModelConverter(otherElementConverter));
		assertFalse(details.hasIdenticalModelConverter(otherOptions));
		assertFalse(details.hasIdenticalModelConverter(null));
		ConversionDetails noConverter = new ConversionDetails(null, null, null);
		// Two details without a converter are equal, yet neither counts as the identical model
		// converter of the other.
		assertFalse(noConverter.hasIdenticalModelConverter(new ConversionDetails(null, null, null)));
		assertEquals(noConverter, new ConversionDetails(null, null, null));

		// The id joins the converter name and the hash code of the options. With null options it
		// is the converter name alone, e.g. "a.Converter".
		assertEquals("a.Converter" + options("x").hashCode(), details.getModelConverterId());
		assertEquals("a.Converter", new ConversionDetails("a.Converter", null, null).getModelConverterId());
	}
}
