package com.gs.gapp.metamodel.basic;

/**
 * A temporal type defines in absolute terms what kind of date/time data a
 * mapped property stores.  
 * 
 * A mapped property that is a numeric value needs a temporal type to describe how the value
 * of the property is to be interpreted as a date/time value in a persistence store.
 * 
 *
 */
public enum TemporalType {
	/**
	 * Store time part only
	 * (java.sql.Time)
	 */
	TIME,
	/**
	 * Store date part only (java.sql.Date)
	 */
	DATE,
	/**
	 * Store date/time information (java.sql.Timestamp)
	 */
	DATETIME
}
