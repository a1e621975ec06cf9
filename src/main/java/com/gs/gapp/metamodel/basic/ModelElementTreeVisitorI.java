package com.gs.gapp.metamodel.basic;

import com.gs.gapp.metamodel.VisitorI;

/**
 *
 * This is a marker interface that identifies
 * all {@link VisitorI} implementations that traverse
 * the model tree starting to the navigation use
 * of the {@link ModelElement}'s accept methods.
 * 
 *
 */
public interface ModelElementTreeVisitorI extends VisitorI<ModelElement> {
}
