package com.gs.gapp.metamodel.basic;

/**
 * Defines the direction in which data flows when passed to an operation.
 * 
 *
 */
public enum ParameterType {
    /**
     * The parameter is used as an input parameter to an operation.
     */
    IN,
    /**
     * The parameter is used as an output parameter from an operation.
     */
    OUT,
    /**
     * The parameter is used as input and to store the output from an operation.
     */
    INOUT
}
