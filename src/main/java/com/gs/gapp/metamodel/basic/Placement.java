/*
 * Plain enum with four side constants: LEFT, TOP, RIGHT and BOTTOM.
 */
package com.gs.gapp.metamodel.basic;

public enum Placement {
	LEFT,
	TOP,
	RIGHT,
	BOTTOM;
}
