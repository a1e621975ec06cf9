package com.gs.gapp.metamodel.basic;

import com.gs.gapp.metamodel.AcceptState;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The container in which all of a model resides, e. g. a normal JavaApp or a ruleset.
 *
 *
 */
public class Model extends ModelElement {

	private static final long serialVersionUID = -1318043288464383174L;

	/**
	 * Default name, it is a good practice to also set your own name.
	 */
	public static final String MODEL = "model-initial";

	/**
	 * All content within the model such as TypeDefinitions and Namespaces.
	 * No doubles are allowed. If there's a try to have double entries, the size of the set
	 * will just not grow. Currently, no Exception or Logging is made for false adds.
	 */
	private final Set<ModelElementI> elements = new LinkedHashSet<ModelElementI>();
	
	/**
	 * The default {@link Namespace} of this model.
	 */
	private Namespace defaultNamespace;

	/**
	 * Construction of a model with a defined name. Internals must be self-contained,
	 * that's done in the super constructor.<br>
	 * <br>
	 * If the given name is {@code null} then {@link #MODEL} is used instead of the {@code null} name.
	 * 
	 * @param name
	 */
	public Model(String name) {
		//super sets internal name
		super(name == null ? MODEL : name);
		//the model itself is a pseudo-element and does not reside within another model: don't set anything here!
	}
	
	public Model() {
		super(MODEL);
	}

	/**
	 * Add an element to the model. No nulls are allowed and Models are not allowed within Models.
	 * If true to be returned, the model of the element is set to this one.
	 *
	 * @param e
	 * @return true if the element has been added to the set of elements
	 */
	public boolean addElement(ModelElementI e) {
		// Models cannot nest: rejected with false, and their model is left unset.
		if ( e instanceof Model ) {
			return false;
		}

		// A duplicate gives false, but its model is still set to this one below.
		boolean add = this.elements.add(e);

		//set model now after all checks
		if (e.getModel() != this) {
			e.setModel(this);
		}
		
		return add;
	}

	/**
	 * Access to the elements of this model.
	 *
	 * @return the elements of this model
	 */
	public Set<ModelElementI> getElements() {
		// Returns the live set, so adding through it skips the model assignment done in
		// addElement.
		return this.elements;
	}

	public final <T extends ModelElementI> Set<T> getElements(Class<T> resultType) {
		Set<T> elements = new LinkedHashSet<T>();
		for (ModelElementI element : this.getElements()) {
			// Subclass instances match too; the result keeps this model's insertion order.
			if (resultType.isAssignableFrom(element.getClass())) {
				elements.add(resultType.cast(element));
			}
		}
		return elements;
	}

	/**
	 * Remove from elements and (if was in there) set model to null.
	 *
	 * @param e the element to be removed
	 */
	public void removeElement(ModelElementI e) {
		// Only an element actually held here has its model cleared; any other keeps its own.
		if (this.elements.remove(e)) {
			e.setModel(null);
		}
	}

	/* (non-Javadoc)
	 * @see com.gs.gapp.metamodel.basic.ModelElement#visitChilds(com.gs.gapp.metamodel.ModelElementVisitorI)
	 */
	@Override
	protected AcceptState visitChilds(ModelElementVisitorI visitor) {
		
		// The model itself is visited first; if that does not continue, no child is visited.
		if (super.visitChilds(visitor) == AcceptState.CONTINUE) {
			
			for (ModelElementI e : this.elements) {
				// The first child that interrupts ends the loop; later children are not visited.
				if (e.accept(visitor) == AcceptState.INTERRUPT) {
					return AcceptState.INTERRUPT;
				}
			}
			
			return AcceptState.CONTINUE;
			
		} else {
			return AcceptState.INTERRUPT;
		}
	}

	/* (non-Javadoc)
	 * @see com.gs.gapp.metamodel.basic.ModelElement#compareTo(com.gs.gapp.metamodel.basic.ModelElementI)
	 */
	@Override
	public int compareTo(ModelElementI element) {
		int comp = super.compareTo(element);
		if (comp == 0 && Model.class.isInstance(element)) {
			Model m = Model.class.cast(element);
			// Models that compare equal otherwise are ordered by element count, e.g. 5 against 3
			// gives 2; sizes are non-negative, so this cannot overflow.
			return this.elements.size() - m.elements.size();
		}
		return comp;
	}

	/**
	 * @return the defaultNamespace
	 */
	public Namespace getDefaultNamespace() {
		return this.defaultNamespace;
	}

	/**
	 * Changes the default namespace of this model.
	 * 
	 * @param defaultNamespace the defaultNamespace to set
	 */
	public void setDefaultNamespace(Namespace defaultNamespace) {
		this.defaultNamespace = defaultNamespace;
		if (defaultNamespace != null) {
			// The namespace is linked to this model but not added to elements; setting null leaves
			// the old namespace's model as it was.
			defaultNamespace.setModel(this);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.gs.gapp.metamodel.basic.ModelElement#clearResultingElements(java.lang.String)
	 */
	@Override
	public void clearResultingElements(String modelConverterId) {
		super.clearResultingElements(modelConverterId);
	}
}
