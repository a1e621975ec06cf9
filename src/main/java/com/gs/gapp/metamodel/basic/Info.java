package com.gs.gapp.metamodel.basic;

/**
 * An element that describes the app to be generated, e. g. name and organization.
 *
 */
public class Info extends ModelElement {

	private static final long serialVersionUID = 3449407781048924628L;

	/**
	 * @param name
	 */
	public Info(String name) {
		// The name goes to ModelElement unchanged; null is not replaced here.
		super(name);
	}
}
