package com.gs.gapp.metamodel.basic;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A version, named by its version text, that knows the elements which belong to it, which exist
 * since it and which are deprecated since it.
 */
public class Version extends ModelElement {

	private static final long serialVersionUID = 5402962311418474193L;

	/**
	 * Insertion-ordered sets keep each element once, in the order added. The add methods return
	 * false for a duplicate.
	 */
	private final Set<ModelElement> modelElements = new LinkedHashSet<>();

	private final Set<ModelElement> modelElementsSince = new LinkedHashSet<>();

	private final Set<ModelElement> modelElementsDeprecatedSince = new LinkedHashSet<>();

	/**
	 * @param name the version text, e.g. "1.2"
	 */
	public Version(String name) {
		super(name);
	}

	/**
	 * ModelElement.setVersion and its since and deprecated variants register the element in the
	 * matching set.
	 */
	public boolean addModelElement(ModelElement element) {
		return this.modelElements.add(element);
	}

	public boolean addModelElementSince(ModelElement element) {
		return this.modelElementsSince.add(element);
	}

	public boolean addModelElementDeprecatedSince(ModelElement element) {
		return this.modelElementsDeprecatedSince.add(element);
	}

	/**
	 * Read-only views of the live sets. Later additions show through, but callers can add only
	 * through the add methods.
	 */
	public Set<ModelElement> getModelElements() {
		return Collections.unmodifiableSet(this.modelElements);
	}

	public Set<ModelElement> getModelElementsSince() {
		return Collections.unmodifiableSet(this.modelElementsSince);
	}

	public Set<ModelElement> getModelElementsDeprecatedSince() {
		return Collections.unmodifiableSet(this.modelElementsDeprecatedSince);
	}
}
