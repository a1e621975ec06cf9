/*
 * Plain enum with two direction constants, LEFT_TO_RIGHT and TOP_TO_BOTTOM.
 */
package com.gs.gapp.metamodel.basic;

public enum Orientation {
	LEFT_TO_RIGHT,
	TOP_TO_BOTTOM
}
