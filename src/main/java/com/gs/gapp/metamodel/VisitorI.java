package com.gs.gapp.metamodel;

/**
 * Called once per visited element; the returned state steers further traversal.
 */
public interface VisitorI<T> {

    /**
     * This method is executed for each element visited.
     * 
     * @param element
     * @return a VisitorState enum element indicating whether the detailed model traversing should be stopped 
     *         or continued or interrupted
     */
    VisitorState visit(T element);
}
