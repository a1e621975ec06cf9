package com.gs.gapp.metamodel.basic;

import com.gs.gapp.metamodel.AcceptState;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A {@link Namespace} gathers {@link ModelElement}s together.  In Java this would most likely correspond
 * to a Java package, and also in Java a package would contain for instance a number of enums and classes.
 *
 */
public class Namespace extends ModelElement implements NamespaceI {

    /**
     * Elements are kept in insertion order, and re-adding an element is ignored.
     */
    private static final long serialVersionUID = 7609130794144048820L;

	private final Set<ModelElement> elements = new LinkedHashSet<>();

    	
    /**
     * @param name the name of this namespace
     */
    public Namespace(String name) {
        super(name);
    }
    
    /**
     * {@inheritDoc}
     * 
     * If this namespace has a module set, this method sets the module of the added <code>element</code> to the module of this namespace.
     */
    @Override
    public boolean addElement(ModelElement e) {
    	boolean add = this.elements.add(e);
    	// Unlike Module.addElement, this overwrites an element's existing module with the
    	// namespace's module. A namespace without a module leaves the element's module untouched.
    	if (e.getModule() != this.getModule() && this.getModule() != null) {
    		e.setModule(this.getModule());
    	}
    	return add;
    }
    
	/* (non-Javadoc)
	 * @see com.gs.gapp.metamodel.basic.NamespaceI#getElements()
	 */
    @Override
    public Set<ModelElement> getElements() {
    	return this.elements;
    }
	
	/* (non-Javadoc)
	 * @see com.gs.gapp.metamodel.basic.NamespaceI#getElements(java.lang.Class)
	 */
	@Override
	public final <T extends ModelElement> Set<T> getElements(Class<T> resultType) {

		Set<T> elements = new LinkedHashSet<>();
		for (ModelElement element : this.getElements()) {
			if (resultType.isAssignableFrom(element.getClass())) {
				elements.add(resultType.cast(element));
			}
		}
		
		return elements;
	}

    /* (non-Javadoc)
	 * @see com.gs.gapp.metamodel.basic.NamespaceI#removeElement(com.gs.gapp.metamodel.basic.ModelElement)
	 */
    @Override
    public void removeElement(ModelElement e) {
    	// Removal clears the element's module, even one it had before being added here.
    	if (this.elements.remove(e)) {
    		e.setModule(null);
    	}
    }

    
    /**
     * @param visitor
     * @return AcceptState.CONTINUE if all children of this namespace accept this visitor and these children  
     * return AcceptState.CONTINUE as well
     */
    @Override
    protected AcceptState visitChilds(ModelElementVisitorI visitor) {
    	// Children handled by the superclass go first; if they interrupt, no element is visited,
    	// and the first interrupting element stops the loop.
    	if (super.visitChilds(visitor) == AcceptState.CONTINUE) {
    		for (final ModelElement e : this.elements) {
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
     * In addition to what super returns, the number of elements in this namespace are compared.  
     */
    @Override
	public int compareTo(ModelElementI element) {
		int comp = super.compareTo(element);
		if (comp == 0 && Namespace.class.isInstance(element)) {
			Namespace n = Namespace.class.cast(element);
			// Same tie-break as Module: equal by super, then by element count; for example, 4
			// against 2 gives 2.
			return this.elements.size() - n.elements.size();
		} else {
			return comp;
		}
	}

}
