package com.gs.gapp.metamodel;

/**
 * Returned from accept; Model stops visiting further children on INTERRUPT.
 */
public enum AcceptState {
    
    /**
     * Indicates that traversing the model should continue
     */
    CONTINUE, 
    
    /**
     * Indicates that traversing the model or the current branch within the model should be stopped
     */
    INTERRUPT
    
    ;

}
