package com.gs.gapp.metamodel.basic;

/**
 * This enum lets you determine whether a GENERATED_ element (or attribute) was modified, added or is unchanged
 * compared to an existing element or attribute with the same name in the same scope or namespace.
 *
 */
public enum ManualModificationStatus {
	/**
	 * Each value describes an element relative to an existing same-named one.
	 */
	MODIFIED, ADDED, UNCHANGED
}
