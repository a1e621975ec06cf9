package com.gs.gapp.metamodel.basic;

import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Wraps an element of another modelling world, so that it can be the originating element of
 * model elements. It is no {@link ModelElementI} itself. Two wrappers of equal wrapped elements are
 * equal.
 */
public class ModelElementWrapper implements ModelElementTraceabilityI {

	private final Object wrappedElement;

	private Object originatingElement;

	/**
	 * Holds the elements converted from the wrapped element, so that they are kept and searched by
	 * the same rules as the results of a {@link ModelElement}. It is never part of a model.
	 */
	private final ModelElement results = new ModelElement("results") {
		private static final long serialVersionUID = 1L;

		// The holder prints as this wrapper rather than as an element named "results".
		@Override
		public String toString() {
			return ModelElementWrapper.this.toString();
		}
	};

	public ModelElementWrapper(Object wrappedElement) {
		this.wrappedElement = wrappedElement;
	}

	public Object getWrappedElement() {
		return wrappedElement;
	}

	protected final void addResultingModelElement(ModelElement element) {
		results.addResultingModelElement(element);
	}

	@Override
	public Object getOriginatingElement() {
		return originatingElement;
	}

	@Override
	public <T> T getOriginatingElement(Class<T> clazz) {
		// Gives null both when nothing is set and when the source is of another type. A null clazz
		// throws.
		return clazz.isInstance(originatingElement) ? clazz.cast(originatingElement) : null;
	}

	/**
	 * As for a {@link ModelElement}, null and this wrapper are ignored and only the first source
	 * becomes the originating element.
	 */
	@Override
	public void setOriginatingElement(Object originatingElement) {
		// Unlike a ModelElement, a later source is dropped here, not kept as an additional
		// originating element.
		if (originatingElement != this && this.originatingElement == null) {
			this.originatingElement = originatingElement;
		}
	}

	@Override
	public Set<ModelElementI> getResultingModelElements() {
		return results.getResultingModelElements();
	}

	@Override
	public void clearResultingElements(String modelConverterId) {
		results.clearResultingElements(modelConverterId);
	}

	@Override
	public <T extends ModelElementI> T getSingleExtensionElement(Class<T> type) {
		return results.getSingleExtensionElement(type);
	}

	@Override
	public <T extends ModelElementI> T getSingleExtensionElement(Class<T> type, boolean exactMatch) {
		return results.getSingleExtensionElement(type, exactMatch);
	}

	@Override
	public <T1 extends ModelElementI, T2 extends ModelElementI> T1 getSingleExtensionElementDeeply(Class<T1> type, Class<T2> subsequentType,
			ModelElementI potentialResultingElement, boolean exactMatch) {
		return results.getSingleExtensionElementDeeply(type, subsequentType, potentialResultingElement, exactMatch);
	}

	@Override
	public <T1 extends ModelElementI, T2 extends ModelElementI> List<T1> getAllExtensionElementDeeply(Class<T1> type, boolean exactMatch) {
		return results.getAllExtensionElementDeeply(type, exactMatch);
	}

	@Override
	public <T1 extends ModelElementI, T2 extends ModelElementI> List<T1> getAllExtensionElementDeeply(Class<T1> type, Class<T2> subsequentType,
			ModelElementI potentialResultingElement, boolean exactMatch) {
		return results.getAllExtensionElementDeeply(type, subsequentType, potentialResultingElement, exactMatch);
	}

	@Override
	public boolean hasExtensionElement(ModelElementI element) {
		return results.hasExtensionElement(element);
	}

	/**
	 * Hash and equality follow the wrapped element alone, so two wrappers of one element count as
	 * one source. A null wrapped element hashes to 0. The originating element and the results play
	 * no part.
	 */
	@Override
	public int hashCode() {
		return Objects.hashCode(wrappedElement);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		// Uses getClass, not instanceof, so a subclass never equals a plain wrapper of the same
		// element.
		if (obj == null || getClass() != obj.getClass()) return false;
		return Objects.equals(wrappedElement, ((ModelElementWrapper) obj).wrappedElement);
	}

	@Override
	public String toString() {
		return new StringBuilder("wrapper of ").append(wrappedElement).toString();
	}
}
