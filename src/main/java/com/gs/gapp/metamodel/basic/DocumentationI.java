/*
 * Contract for an element whose documentation text is read and replaced as a single body string.
 */
package com.gs.gapp.metamodel.basic;

public interface DocumentationI {

	void setBody(String string);

	String getBody();
}
