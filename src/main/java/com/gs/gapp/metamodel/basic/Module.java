package com.gs.gapp.metamodel.basic;

import com.gs.gapp.metamodel.AcceptState;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A {@link Module} gathers {@link ModelElement}s together.  In Java this would most likely correspond
 * to a Java package, and also in Java a package would contain for instance a number of enums and classes.
 *
 */
public class Module extends ModelElement {

    /**
     * Elements are kept in insertion order, so getElements and visiting follow the order of
     * addElement calls; re-adding an element is ignored.
     */
    private static final long serialVersionUID = -164486315360531277L;

	private final Set<ModelElement> elements = new LinkedHashSet<>();

    /**
     * Which namespace this module belongs to
	 *
     */
    private Namespace namespace;
    	
    /**
     * @param name the name of the module
     */
    public Module(String name) {
        super(name);
    }
    
    /**
     * Add a model element to this module.
     * 
	 * @param e some model element
	 * @return true if the model element wasn't yet a member of this module
     */
    public boolean addElement(ModelElement e) {
    	boolean add = this.elements.add(e);
    	// The element is added to the set even when its module is left unchanged. The
    	// back-reference is set only if the element has no module yet and its class lives in this
    	// class's package or in one whose name starts with that package name.
    	if (e.getModule() == null && (this.getClass().getPackage() == e.getClass().getPackage() || e.getClass().getPackage().getName().startsWith(this.getClass().getPackage().getName()))) {
    		e.setModule(this);
    	}
    	return add;
    }
    
	/**
	 * Get all elements that are part of this module.
	 */
    public Set<ModelElement> getElements() {
    	// This is the live internal set: changes made through it skip the module bookkeeping done
    	// by addElement and removeElement.
    	return this.elements;
    }
	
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
	public final <T extends ModelElement> Set<T> getElements(Class<T> resultType) {

		// A new set is built on each call. Instances of subclasses of resultType are included, and
		// the element order is kept.
		Set<T> elements = new LinkedHashSet<>();
		for (ModelElement element : this.getElements()) {
			if (resultType.isAssignableFrom(element.getClass())) {
				elements.add(resultType.cast(element));
			}
		}
		
		return elements;
	}

    /**
     * Remove a model element from this module.  If this model element isn't part of this module, than
     * this method does nothing.
     * 
     */
    public void removeElement(ModelElement e) {
    	// The element's module is cleared only when it was a member here, whatever module it
    	// pointed to.
    	if (this.elements.remove(e)) {
    		e.setModule(null);
    	}
    }

    
    /**
     * @param visitor
     * @return AcceptState.CONTINUE if all children of this module accept this visitor and these children  
     * return AcceptState.CONTINUE as well
     */
    @Override
    protected AcceptState visitChilds(ModelElementVisitorI visitor) {
    	// Children handled by the superclass are visited first. If they interrupt, none of this
    	// module's elements are visited.
    	if (super.visitChilds(visitor) == AcceptState.CONTINUE) {
    		for (final ModelElement e : this.elements) {
    			// The first interrupting element stops the loop, so later elements are not
    			// visited.
    			if (e.accept(visitor) == AcceptState.INTERRUPT) return AcceptState.INTERRUPT;
    		}
    		return AcceptState.CONTINUE;
    	} else {
    		return AcceptState.INTERRUPT;
    	}
    }
    
    /**
     * {@inheritDoc}
     * 
     * In addition to what super returns, the number of elements in this module are compared.  
     */
    @Override
	public int compareTo(ModelElementI element) {
		int comp = super.compareTo(element);
		if (comp == 0 && Module.class.isInstance(element)) {
			Module m = Module.class.cast(element);
			// Ties are broken by element count. Both sizes are non-negative, so the subtraction
			// cannot overflow; for example, 3 against 5 gives -2.
			return this.elements.size() - m.elements.size();
		} else {
			return comp;
		}
	}

	/**
	 * @return the namespace to which this module belongs to
	 */
	public Namespace getNamespace() {
		return namespace;
	}

	/**
	 * Use this method if this module belongs to a namespace.
	 * 
	 * @param namespace the namespace to which this module belongs to
	 */
	public void setNamespace(Namespace namespace) {
		this.namespace = namespace;
	}

}
