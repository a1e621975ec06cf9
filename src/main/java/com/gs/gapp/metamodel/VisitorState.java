package com.gs.gapp.metamodel;

/**
 * The visitor's decision per element; only STOP_PATH skips just the current branch.
 */
public enum VisitorState {
    
    /**
     * Indicates that traversing should continue
     */
    CONTINUE, 
    
    /**
     * Indicates that traversing for the current branch should not continue and traversing for any other branch 
     * should continue
     */
    STOP_PATH, 
    
    /**
     * Indicates that traversing should be stopped immediately for the current branch and any other branch
     */
    INTERRUPT
    
    ;
}
