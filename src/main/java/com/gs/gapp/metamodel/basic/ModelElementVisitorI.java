package com.gs.gapp.metamodel.basic;

import com.gs.gapp.metamodel.VisitorI;

/**
 *
 * This is a marker interface that identifies
 * all {@link VisitorI} implementations that traverse
 * the model tree.
 * 
 *
 */
public interface ModelElementVisitorI extends VisitorI<ModelElement> {
}
