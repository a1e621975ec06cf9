/*
 * Plain enum with two constants, SINGLE_VALUED and MULTI_VALUED, and no behavior.
 */
package com.gs.gapp.metamodel.basic;

public enum Multiplicity {
	SINGLE_VALUED,
	MULTI_VALUED;
}
