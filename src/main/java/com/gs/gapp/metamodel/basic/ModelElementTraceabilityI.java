/*
 * Contract for following conversion links in both directions: upward to the object an element came
 * from, and downward to the elements produced from it. It offers type-based lookups of produced
 * elements, either among direct results or deeply through results of results, optionally filtered
 * by a subsequent type or by a specific reachable element.
 */
package com.gs.gapp.metamodel.basic;

import java.util.List;
import java.util.Set;

public interface ModelElementTraceabilityI {

	Object getOriginatingElement();

	<T>T getOriginatingElement(Class<T> clazz);

	void setOriginatingElement(Object originatingElement);

	Set<ModelElementI> getResultingModelElements();

	void clearResultingElements(String modelConverterId);

	<T extends ModelElementI> T getSingleExtensionElement(Class<T> type);

	<T extends ModelElementI> T getSingleExtensionElement(Class<T> type, boolean exactMatch);

	<T1 extends ModelElementI, T2 extends ModelElementI> T1 getSingleExtensionElementDeeply(Class<T1> type, Class<T2> subsequentType, 
			ModelElementI potentialResultingElement, boolean exactMatch);

	<T1 extends ModelElementI, T2 extends ModelElementI> List<T1> getAllExtensionElementDeeply(Class<T1> type, boolean exactMatch);

	<T1 extends ModelElementI, T2 extends ModelElementI> List<T1> getAllExtensionElementDeeply(Class<T1> type, Class<T2> subsequentType,
			ModelElementI potentialResultingElement, boolean exactMatch);

	boolean hasExtensionElement(ModelElementI element);

}
