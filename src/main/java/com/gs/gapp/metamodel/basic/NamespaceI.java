package com.gs.gapp.metamodel.basic;

import java.util.Set;

/**
 * addElement returns false for an element already present, and removeElement ignores an element
 * that is not present.
 */
public interface NamespaceI extends ModelElementI {

	/**
	 * Add a model element to this namespace.
	 * 
	 * @param e some model element
	 * @return true if the model element wasn't yet a member of this namespace
	 */
	boolean addElement(ModelElement e);

	/**
	 * Get all elements that are part of this namespace.
	 */
	Set<ModelElement> getElements();

	/**
	 * Get a set of all model elements, that are of type resultType.
	 * An example would be 
	 * <pre>
	 *   {@link OperationGroup} group = ....., object of {@link OperationGroup}
	 *   Set&lt;{@link Operation}> operations = group.getElements(Operation.class);
	 * </pre> 
	 * @param resultType
	 * @return set of model elements of provided type
	 */
	<T extends ModelElement> Set<T> getElements(Class<T> resultType);

	/**
	 * Remove a model element from this namespace.  If this model element isn't part of this namespace, than
	 * this method does nothing.
	 * 
	 */
	void removeElement(ModelElement e);

}
