package org.jenerateit.modelconverter;

/**
 * Stand-in for outside code: an unchecked error of a model conversion, raised for one element.
 */
public class ModelConverterException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ModelConverterException(String message, Object element) {
		super(message + " (element: " + element + ")");
	}
}
