package com.gs.gapp.metamodel;

/**
 * Traversable elements; T limits which kind of visitor they accept.
 */
public interface AcceptableI<T extends VisitorI<?>> {

    /**
     * Accepts a generic visitor.
     * 
     * @param visitor
     * @return an AcceptState enum element indicating whether the model traversing should be continued
     *         or interrupted
     */
    AcceptState accept(T visitor);
}
