package org.jenerateit.modelconverter;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Stand-in for outside code: the options given to a model converter, values by name, filled by
 * the caller. Equal when they hold the same names and values.
 */
public class ModelConverterOptions extends HashMap<String, Serializable> {

	private static final long serialVersionUID = 1L;
}
