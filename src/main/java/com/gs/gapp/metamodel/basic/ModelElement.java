/*
 * Base class for named model elements that model converters link into a trace graph. Each element
 * points back to the primary object it was converted from, plus any further sources, and forward
 * to the elements produced from it. setOriginatingElement keeps both directions in step: it
 * registers this element as a result on its primary origin. The deep lookups walk that graph
 * recursively through collectExtensionElements, and getOriginatingElementDeeply walks it upward.
 * Several fields can only be set one way: generated can go from true to false, inGlobalCache from
 * false to true, and module and a non-empty creatorClassname are set only once.
 */
package com.gs.gapp.metamodel.basic;

import com.gs.gapp.metamodel.AcceptState;
import com.gs.gapp.metamodel.VisitorState;
import com.gs.gapp.metamodel.basic.options.OptionDefinition;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.jenerateit.modelconverter.ModelConverterException;
import org.jenerateit.util.StringTools;

public abstract class ModelElement implements ModelElementI, ModelElementTraceabilityI, OptionsI, Comparable<ModelElementI> {

    private static final long serialVersionUID = -7902679373271939622L;

    private transient Object originatingElement = null; // is used by model converters to store the source element that the current element has been converted from
    /**
     * Extra origins passed to setOriginatingElement after the primary one is set. Like
     * resultingElements, this set is transient, and readObject has to recreate it.
     */
    private transient Set<Object> additionalOriginatingElements = new LinkedHashSet<>();
    /**
     * Elements converted from this one, in insertion order. The global-cache flag blocks
     * additions, and clearResultingElements removes entries for one converter.
     */
    private transient Set<ModelElementI> resultingElements = new LinkedHashSet<>(); // is used by model converters to store the result

    private String creatorClassname;

    private Model model;

    private ManualModificationStatus manualModificationStatus = ManualModificationStatus.UNCHANGED;
    
    private ConversionDetails conversionDetails;

    private boolean generated = true; // means: the element is subject to code generation

    private final String name;
    private String documentation = null;
    private Module module;

    private final Set<OptionDefinition<?>.OptionValue> options = new LinkedHashSet<>();

    private Version version;
    private Version sinceVersion;
    private Version deprecatedSinceVersion;

    private boolean inGlobalCache = false;

    /**
     * Deserialization skips field initializers, so without this step both transient sets would be
     * null, and the next add or read would throw NullPointerException; the originating element
     * stays null after reading.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        additionalOriginatingElements = new LinkedHashSet<>();
        resultingElements = new LinkedHashSet<>();
    }

    /**
     * The name is final and required, because getId, compareTo, equals and toString all rely on
     * it; a name that StringTools.isText rejects raises IllegalArgumentException.
     */
    public ModelElement(String name) {
        if (!StringTools.isText(name)) {
            throw new IllegalArgumentException("The name of an element may not be empty or null");
        }
        this.name = name;
    }

    /**
     * @return the name
     */
    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getId() {
        // Joins the sanitized class name and element name with '_'; for class a.b.C$D and name
        // "x.y-z" the id is "a_b_C_D_x_y_z", since '.', '$' and '-' (and also '/' in the name) all
        // become '_'.
        return new StringBuilder(getClass().getName().replace(".", "_").replace("$", "_").replace("-", "_")).append("_").append(getName().replace(".", "_").replace("$", "_").replace("/", "_").replace("-", "_")).toString();
    }

    @Override
    public boolean isGenerated() {
        // A module that is not generated overrides the element's own flag, so the element is
        // skipped even when generated is still true.
        if (module != null && !module.isGenerated()) {
            return false;
        }
        return this.generated;
    }

    @Override
    public final boolean isAnOriginatingElementNotGenerated() {
        // Recurses up the chain of ModelElementI origins and returns true at the first ancestor
        // that reports not generated; an origin of any other type, or none, ends the walk with
        // false.
        if (getOriginatingElement() instanceof ModelElementI) {
            ModelElementI originatingElement = (ModelElementI) getOriginatingElement();
            boolean isGenerated = originatingElement.isGenerated();
            if (!isGenerated) return true;

            return originatingElement.isAnOriginatingElementNotGenerated();
        }
        return false;
    }

    @Override
    public final void setGenerated(boolean generated) {
        // One-way switch: turning generation off is allowed, but turning it back on throws, so a
        // true result from isGenerated can never reappear after false.
        if (this.generated == false && generated == true) {
            throw new IllegalArgumentException("detected attempt to set model element's generated-flag to true where it was false before - this is not allowed");
        }
        this.generated = generated;
    }

    @Override
    public Object getOriginatingElement() {
        return originatingElement;
    }

    @Override
    public <T> T getOriginatingElement(Class<T> clazz) {
        T result = null;

        // Yields null both when there is no origin and when the origin is not an instance of
        // clazz.
        if (clazz.isInstance(getOriginatingElement())) {
            result = clazz.cast(getOriginatingElement());
        }

        return result;
    }

    /**
     * Ignores null, this element itself, elements in the global cache, and the same instance or an
     * equal wrapper. The first accepted value becomes the primary origin; later, different values
     * go into additionalOriginatingElements. Afterwards the back-link is added to the primary
     * origin, and only when it is the same kind (wrapper or ModelElement) as the argument.
     */
    @Override
    public final void setOriginatingElement(Object originatingElement) {
        if (originatingElement == null) return;

        if (originatingElement == this) return;

        // Elements in the global cache keep their links unchanged, so copying them into a project
        // model does not tie cached elements to project elements.
        if (this.isInGlobalCache()) {
            return;
        }

        if (this.originatingElement != null && this.originatingElement == originatingElement) return;
        
        // check whether the originatingElement and the given originatingElement are both a ModelElementWrapper in which case we compare the wrappers
        if (this.originatingElement != null && 
                this.originatingElement instanceof ModelElementWrapper && 
                originatingElement instanceof ModelElementWrapper) {

            ModelElementWrapper wrapper = (ModelElementWrapper) this.originatingElement;
            ModelElementWrapper wrapperParam = (ModelElementWrapper) originatingElement;

            // Wrappers that are equal but are different instances count as the same origin, so no
            // duplicate is stored as an additional origin.
            if (wrapper.equals(wrapperParam)) return;
        }

        // Reached only when the argument is neither identical nor an equal wrapper, so a non-null
        // primary origin here always differs from it.
        if (this.originatingElement != null && this.originatingElement != originatingElement) {

            // store the potential originating element as an additional originating element, unless it is identical
            // with the normal originating element
            additionalOriginatingElements.add(originatingElement);

        } else {
            this.originatingElement = originatingElement;
        }

        // The back-link goes to getOriginatingElement(), the primary origin; when the argument was
        // stored as an additional origin, that primary origin is the one that gains this element
        // as a result.
        if (originatingElement instanceof ModelElementWrapper) {

            if (getOriginatingElement() instanceof ModelElementWrapper) {
                ModelElementWrapper modelElementWrapper = (ModelElementWrapper) getOriginatingElement();
                modelElementWrapper.addResultingModelElement(this);
            }

        } else if (originatingElement instanceof ModelElement) {

            if (getOriginatingElement() instanceof ModelElement) {
                ModelElement originatingModelElement = (ModelElement) getOriginatingElement();
                originatingModelElement.addResultingModelElement(this);
            }
        }
    }

    /**
     * Evaluates whether the current {@link ModelElement} has the given modelElement
     * as an originating element, directly or this element as originating element.
     * 
     * @param modelElement - a {@link Serializable} modelElement
     * @return boolean  true:  - the current {@link ModelElement} has the given modelElement
     *                           as an originating element, directly or from this element
     *                           as originating element.
     *                  false: - the current {@link ModelElement} has neither the given modelElement
     *                           as an originating element, directly, nor from this element
     *                           as originating element.
     */
    public boolean hasOriginatingElement(Serializable modelElement) {
        // An element counts as its own origin, so the recursion below also ends with true when it
        // reaches the given instance.
        if (this == modelElement) return true;

        if (this.getOriginatingElement() == null) return false;

        // Follows ModelElement origins only; a wrapper or any other origin type stops the search
        // with false.
        if (this.getOriginatingElement() instanceof ModelElement) {
            ModelElement thisOriginatingElement = (ModelElement) this.getOriginatingElement();
            return thisOriginatingElement.hasOriginatingElement(modelElement);
        } else if (this.getOriginatingElement() instanceof ModelElementWrapper) {
            return false;
        } else return false;
    }

    /**
     * Cached elements collect no results, matching the early return in setOriginatingElement.
     */
    protected final void addResultingModelElement(ModelElement element) {
        if (this.isInGlobalCache()) {
            return;
        }

        this.resultingElements.add(element);
    }

    protected final void removeResultingModelElement(ModelElementI resultingModelElement) {
        if (resultingModelElement != null) {
            // Removal uses equals and hashCode on the set; a failed removal is only printed and
            // otherwise ignored.
            boolean removed = resultingElements.remove(resultingModelElement);

            if (!removed) {
                System.out.println("not removed " + resultingModelElement + ", hashCode:" + resultingModelElement.hashCode());
            }
        }
    }

    @Override
    public void clearResultingElements(String modelConverterId) {
        // A null or empty converter id clears all results. Otherwise only results whose conversion
        // details carry that id are removed, so results without details survive.
        if (modelConverterId == null || modelConverterId.length() == 0) {
            resultingElements.clear();
        } else {
            // Iterates over a copy because removeResultingModelElement changes resultingElements,
            // which would otherwise make the loop fail with ConcurrentModificationException.
            Set<ModelElementI> resultingElementsCopy = new LinkedHashSet<ModelElementI>(resultingElements);
            for (ModelElementI resultingElement : resultingElementsCopy) {
                if (resultingElement.getConversionDetails() != null && resultingElement.getConversionDetails().getModelConverterId().equals(modelConverterId)) {
                    this.removeResultingModelElement(resultingElement);
                }
            }
        }
    }

    @Override
    public Set<ModelElementI> getResultingModelElements() {
        // Read-only view of the live set, so later additions show through it.
        return Collections.unmodifiableSet(this.resultingElements);
    }

    /**
     * @param type
     * @return the {@link Set} - this may be empty, but not null
     */
    public <T extends ModelElement> Set<T> getResultingModelElements(Class<T> type) {
        // Looks only at direct results, matching subtypes too, and keeps insertion order; it
        // returns an empty set when nothing matches.
        Set<T> result = new LinkedHashSet<T>();

        for (ModelElementI element : getResultingModelElements()) {
            if (type.isAssignableFrom(element.getClass())) {
                result.add((T) element);
            }
        }

        return result;
    }

    @Override
    public <T extends ModelElementI> T getSingleExtensionElement(Class<T> type) {
        return getSingleExtensionElement(type, false);
    }

    @Override
    public <T extends ModelElementI> T getSingleExtensionElement(Class<T> type, boolean exactMatch) {
        return getSingleExtensionElement(type, exactMatch, null);
    }
    
    /**
     * Searches direct results only. exactMatch demands the identical runtime class, otherwise
     * subclasses match too. A non-null conversionDetails also requires the result's details to
     * have an identical model converter. No match gives null, and a second match throws
     * RuntimeException.
     */
    public <T extends ModelElementI> T getSingleExtensionElement(Class<T> type,
            boolean exactMatch,
            ConversionDetails conversionDetails) {
        if (type == null) throw new NullPointerException("parameter 'type' must not be null");

        T result = null;

        for (ModelElementI resultingModelElement : getResultingModelElements()) {

            if ( (exactMatch && type == resultingModelElement.getClass()) ||
                    !exactMatch && type.isAssignableFrom(resultingModelElement.getClass()) ) {

                if (conversionDetails == null ||
                        resultingModelElement.getConversionDetails() != null &&
                        resultingModelElement.getConversionDetails().hasIdenticalModelConverter(conversionDetails)) {
                    
                    if (result != null) {
                        throw new RuntimeException("more than one extension element found on element '" + this + "', type " + type.getName() + ", " +
                                "first element found:" + result + ", second element found:" + resultingModelElement);
                        
                    }
                    result = type.cast(resultingModelElement);
                }
            }
        }

        return result;
    }

	public <T extends ModelElement> T getSingleExtensionElementDeeply(Class<T> type) {
		return getSingleExtensionElementDeeply(type, false);
	}

	public <T extends ModelElement> T getSingleExtensionElementDeeply(Class<T> type, boolean exactMatch) {
		return getSingleExtensionElementDeeply(type, (Class<ModelElementI>)null, exactMatch);
	}

	/**
	 * True when at least one element of exactly class TargetElement appears anywhere among the
	 * results, at any depth.
	 */
	public boolean hasAlreadyTargets() {
		List<TargetElement> allExtensionElementDeeply = this.getAllExtensionElementDeeply(TargetElement.class, true);

		if (allExtensionElementDeeply.size() > 0) {
			return true;
		} else {
			return false;
		}
    }

    public <T1 extends ModelElementI, T2 extends ModelElementI> T1 getSingleExtensionElementDeeply(Class<T1> type, Class<T2> subsequentType, boolean exactMatch) {
        return getSingleExtensionElementDeeply(type, subsequentType, null, exactMatch);
	}

	public <T extends ModelElementI> T getSingleExtensionElementDeeply(Class<T> type, ModelElementI potentialResultingElement, boolean exactMatch) {
		return getSingleExtensionElementDeeply(type, null, potentialResultingElement, exactMatch);
	}



	/**
	 * Gathers every match in the result graph; no match gives null, one match is returned, and
	 * more than one throws, reporting the conversion details of the first two.
	 */
	@Override
	public <T1 extends ModelElementI, T2 extends ModelElementI> T1 getSingleExtensionElementDeeply(Class<T1> type, Class<T2> subsequentType, ModelElementI potentialResultingElement, boolean exactMatch) {
		if (type == null) throw new NullPointerException("parameter 'type' must not be null");

		T1 result = null;

		List<T1> resultList = new ArrayList<T1>();
		collectExtensionElements(resultList, type, subsequentType, potentialResultingElement, exactMatch);

		if (resultList.size() == 1) {

			result = resultList.get(0);

		} else if (resultList.size() > 1) {

            throw new RuntimeException("more than one extension element of type " + type.getName() + ", elements found:" + resultList + " (searching deeply). Conversion details:" +
                    resultList.get(0).getConversionDetails() + ", " + resultList.get(1).getConversionDetails());
		}

		return result;
	}


	@Override
	public <T1 extends ModelElementI, T2 extends ModelElementI> List<T1> getAllExtensionElementDeeply(Class<T1> type, boolean exactMatch) {
	    return getAllExtensionElementDeeply(type, null, null, exactMatch);
	}

	/**
	 * Same search as the single variant, but returns every match in depth-first order instead of
	 * insisting on one.
	 */
	@Override
	public <T1 extends ModelElementI, T2 extends ModelElementI> List<T1> getAllExtensionElementDeeply(Class<T1> type, Class<T2> subsequentType, ModelElementI potentialResultingElement, boolean exactMatch) {
		if (type == null) throw new NullPointerException("parameter 'type' must not be null");

		List<T1> resultList = new ArrayList<T1>();
		collectExtensionElements(resultList, type, subsequentType, potentialResultingElement, exactMatch);

		return resultList;
	}

    /**
     * Walks upward from the origin of this element, never testing the element itself, and returns
     * the nearest match. For a wrapper origin the wrapped element is tested; if it does not match,
     * the walk continues from the wrapper. Any other origin ends the walk with null.
     */
    public <T extends ModelElementI> T getOriginatingElementDeeply(Class<T> type, boolean exactMatch) {
        if (type == null)
            throw new NullPointerException("parameter 'type' must not be null");

        T result = null;

        ModelElementTraceabilityI element = this;

        while (element != null) {

            if (element.getOriginatingElement() instanceof ModelElementI) {

                element = (ModelElementTraceabilityI) element.getOriginatingElement(); // must not support modelElements that have wrapped modelElements in the originating element
                if ((!exactMatch && type.isAssignableFrom(element.getClass())) ||
                        exactMatch && type == element.getClass()) {
                    result = type.cast(element);
                    break;
                } else {
                    continue;
                }

            } else if (element.getOriginatingElement() instanceof ModelElementWrapper) {

                ModelElementWrapper modelElementWrapper = (ModelElementWrapper) element.getOriginatingElement();

                if ((!exactMatch && type.isAssignableFrom(modelElementWrapper.getWrappedElement().getClass())) ||
                        exactMatch && type == modelElementWrapper.getWrappedElement().getClass()) {

                    result = type.cast(modelElementWrapper.getWrappedElement());
                    break;
                } else {
                    element = modelElementWrapper;
                    continue;
                }
            } else {
                element = null;
            }
        }

        return result;
    }

    
	/**
	 * 
	 * @param resultList - the list to which matching elements are added
	 * @param type - the resulting element type (or a sub type thereof)
	 * @param subsequentType - a required subsequent resulting type starting after matching the current element
	 * @param potentialResultingElement - a potential element within the resulting elements
	 * @return the @{link List} of matching elements
	 */
	private final <T3 extends ModelElementI, T4 extends ModelElementI>  
	    List<T3> collectExtensionElements(List<T3> resultList, 
	            Class<T3> type, 
	            Class<T4> subsequentType, 
	            ModelElementI potentialResultingElement,
	            boolean exactMatch) {
		if (resultList == null) throw new NullPointerException("parameter 'resultList' must not be null");
		if (type == null) throw new NullPointerException("parameter 'type' must not be null");

		// Iterates over a copy of the results, so changes to resultingElements during recursion do
		// not disturb the loop.
		for (ModelElementI resultingModelElement : new ArrayList<ModelElementI>(getResultingModelElements())) {
			if (resultingModelElement instanceof ModelElementTraceabilityI) {
				ModelElementTraceabilityI traceableElement = (ModelElementTraceabilityI) resultingModelElement;

				// Matching decides only whether an element is added; the recursion below runs for
				// every traceable result whether it matched or not.
				if (exactMatch && type == resultingModelElement.getClass() ||
					!exactMatch && type.isAssignableFrom(resultingModelElement.getClass())) {

				    // Without filters every match is taken; with filters a match needs both checks
				    // below to pass.
				    if (subsequentType == null && potentialResultingElement == null) {
	                    resultList.add(type.cast(resultingModelElement));
	                } else {
	                    boolean hasSubsequentType = true;
	                    if (subsequentType != null) {
	                        // The subsequent type is searched below the matched element, with the
	                        // same potentialResultingElement, while the nested call gets no
	                        // further subsequent type, so only one level of this condition
	                        // applies.
	                        List<T4> extensionElementsForSubsequentType = traceableElement.getAllExtensionElementDeeply(subsequentType, null, potentialResultingElement, exactMatch);
	                        hasSubsequentType = extensionElementsForSubsequentType.size() > 0;
	                    }
	                    boolean hasPotentialResultingElement = true;
	                    if (potentialResultingElement != null) {	                        
	                        // Checks by identity whether potentialResultingElement lies anywhere
	                        // among the matched element's results.
	                        hasPotentialResultingElement = traceableElement.hasExtensionElement(potentialResultingElement);
	                    }
	                    
	                    if (hasSubsequentType && hasPotentialResultingElement) {
	                        resultList.add(type.cast(resultingModelElement));
	                    }
	                }
				}

	            // Pre-order depth-first recursion: when A has results [B, C] and C has result D,
	            // with B and D matching, the list becomes [B, D]. An element reached through two
	            // paths is added twice, since the list is not deduplicated.
	            if (traceableElement instanceof ModelElement) {
	                ModelElement modelElement = (ModelElement) traceableElement;
	                modelElement.collectExtensionElements(resultList, type, subsequentType, potentialResultingElement, exactMatch);
	            }
			}
		}

		return resultList;
	}


	@Override
	public final boolean hasExtensionElement(ModelElementI element) {

		// Depth-first identity search through all results; it stops at the first hit and returns
		// false when there are no results.
		if (element == null) throw new NullPointerException("parameter 'element' must not be null");

		boolean result = false;

		for (ModelElementI resultingModelElement : getResultingModelElements()) {
			if (!(resultingModelElement instanceof ModelElementTraceabilityI)) continue;
			
			ModelElementTraceabilityI traceableElement = (ModelElementTraceabilityI) resultingModelElement;

			if (traceableElement == element) {
				result = true;
				break;
			}
			
			result = traceableElement.hasExtensionElement(element);

			if (result) break;
		}

		return result;
	}

	@Override
	public final AcceptState accept(ModelElementVisitorI visitor) {

		// Maps the visitor's answer to the traversal: CONTINUE descends into children, STOP_PATH
		// skips them but lets siblings be visited, and INTERRUPT stops the whole traversal.
		VisitorState state = visitor.visit(this);

		// apply the visitor's principal state
		switch (state) {
		case CONTINUE: // proceed with properties and further elements
			return this.visitChilds(visitor);

		case STOP_PATH: // stop the current path (as analogous to "return" in case of methods)
			return AcceptState.CONTINUE;

		case INTERRUPT: // this means to interrupt the call hierarchy
			return AcceptState.INTERRUPT;

		default:
			throw new RuntimeException("The Visitor state '" + state + "' is unknown");
		}
	}

	/**
	 * Base elements have no children; subclasses override this to visit theirs and pass on
	 * INTERRUPT.
	 */
	protected AcceptState visitChilds(ModelElementVisitorI visitor) {
		return AcceptState.CONTINUE;
	}

	@Override
	public void setBody(String body) {
		// The body is stored in the documentation field; getBody reads the same field.
		this.documentation = body;
	}

	@Override
	public String getBody() {
		return this.documentation;
	}

	public Module getModule() {
		return this.module;
	}

	public void setModule(Module module) {
	    // null clears the module. Once set, the module cannot be replaced by another one. Setting the
	    // same module again is a no-op.
	    if (module == null) this.module = null;

        if (module != null) {
            if (this.module == null) {
                this.module = module;
                // The element registers itself in the module's element list only on the first
                // assignment, and only when the list does not already contain it.
                if (module != null && !module.getElements().contains(this)) {
                    module.addElement(this);
                }
            } else if (this.module != null && this.module != module) {
                throw new RuntimeException("attempt to overwrite an already set module '" + this.module + "' with module '" + module + "' for element '" + this + "'");
            }
        }
	}

	@Override
	public int compareTo(final ModelElementI element) {
		// Ordering uses only the name, so elements of different classes with the same name compare
		// as 0 even though equals is false for them.
		return this.name.compareTo(element.getName());
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + this.name.hashCode();
		return result;
	}


	@Override
	public boolean equals(final Object obj) {
		if (this == obj) return true;
		if (obj == null) {
			return false;
		}
		// Equality needs the same runtime class and the same name; origins, results and options
		// play no part.
		if (this.getClass() != obj.getClass()) {
			return false;
		}
		ModelElement other = ModelElement.class.cast(obj);
		return this.name != null ? this.name.equals(other.name) : this.name == null && other.name == null;
	}

	@Override
	public String toString() {
		// Gives "name/SimpleClassName", for example "Customer/Entity".
		return new StringBuilder(this.getName()).append("/").append(this.getClass().getSimpleName()).toString();
	}

    @Override
    public Model getModel() {
        return this.model;
    }

    @Override
    public void setModel(Model model) {
        this.model = model;
    }

    public String getCreatorClassname() {
        return creatorClassname;
    }

    public void setCreatorClassname(String classname) {
        // A creatorClassname that is null or empty may be replaced; once it is non-empty, only the
        // same value may be set again, and any other value throws ModelConverterException.
        if (this.creatorClassname != null && this.creatorClassname.length() > 0 && !this.creatorClassname.equals(classname)) {
            throw new ModelConverterException("it is not allowed to overwrite a creatorClassname (" + classname + ") once it is already set (" + creatorClassname + ")", this);
        }
        this.creatorClassname = classname;
    }

    public ManualModificationStatus getManualModificationStatus() {
        return manualModificationStatus;
    }

    public void setManualModificationStatus(ManualModificationStatus manualModificationStatus) {
        this.manualModificationStatus = manualModificationStatus;
    }

    @Override
	public Set<OptionDefinition<?>.OptionValue> getOptions() {
		return Collections.unmodifiableSet(options);
	}

	private boolean addOption(OptionDefinition<?>.OptionValue option) {
		// Equal option values are stored once, because options is a set.
		return this.options.add(option);
	}

	@SuppressWarnings("javadoc")
	@Override
	public void addOptions(OptionDefinition<?>.OptionValue... options) {
		// A null varargs array is ignored; each option is added in the given order.
		if (options != null) {
			for (OptionDefinition<?>.OptionValue option : options) {
				this.addOption(option);
			}
		}
	}

	public <T extends Serializable> OptionDefinition<T>.OptionValue getOption(String optionName, Class<T> clazz) {

		// Returns the first option whose definition name matches ignoring case, or null. clazz
		// only fixes the generic type, and the value type is not checked at run time.
		for (OptionDefinition<?>.OptionValue option : getOptions()) {
			if (option.getOptionDefinition().getName().equalsIgnoreCase(optionName)) {
				return (OptionDefinition<T>.OptionValue)option;
			}
		}

		return null;
	}


    /**
     * @return the conversionDetails
     */
    @Override
    public ConversionDetails getConversionDetails() {
        return this.conversionDetails;
    }


    /**
     * @param conversionDetails the conversionDetails to set
     */
    @Override
    public void setConversionDetails(ConversionDetails conversionDetails) {
        if (this.conversionDetails != null) {
            this.conversionDetails.equals(conversionDetails);
        }
        // Any previous details are replaced unconditionally, including by null.
        this.conversionDetails = conversionDetails;
    }

    /**
     * @return the additionalOriginatingElements
     */
    public Set<Object> getAdditionalOriginatingElements() {
        // Returns the live mutable set, not a copy.
        return this.additionalOriginatingElements;
    }


    /**
     * @return the version
     */
    public Version getVersion() {
        return this.version;
    }


    /**
     * @param version the version to set
     */
    public void setVersion(Version version) {
        this.version = version;
        // Also registers this element with the new version; null just clears the field.
        if (version != null) version.addModelElement(this);
    }
    
    /**
     * @return the sinceVersion
     */
    public Version getSinceVersion() {
        return this.sinceVersion;
    }


    /**
     * @param sinceVersion the sinceVersion to set
     */
    public void setSinceVersion(Version sinceVersion) {
        this.sinceVersion = sinceVersion;
        if (sinceVersion != null) {
            sinceVersion.addModelElementSince(this);
        }
    }
    
    /**
     * @return the deprecatedSinceVersion
     */
    public Version getDeprecatedSinceVersion() {
        return this.deprecatedSinceVersion;
    }


    /**
     * @param deprecatedSinceVersion the deprecatedSinceVersion to set
     */
    public void setDeprecatedSinceVersion(Version deprecatedSinceVersion) {
        this.deprecatedSinceVersion = deprecatedSinceVersion;
        if (deprecatedSinceVersion != null) {
            deprecatedSinceVersion.addModelElementDeprecatedSince(this);
        }
    }

    /**
     * @return the inGlobalCache
     */
    public boolean isInGlobalCache() {
        return this.inGlobalCache;
    }

    /**
     * This flag is needed to prevent the {@link ModelElement} maintenance of
     * originating and resulting elements when copying {@link ModelElement}s between
     * a global cache for {@link ModelElement}s and the actual model for
     * one project.
     * 
     * @param inGlobalCache the inGlobalCache to set
     */
    public void setInGlobalCache(boolean inGlobalCache) {
        // One-way switch, like the generated flag: once an element is in the global cache, setting
        // false throws.
        if (this.inGlobalCache == true && inGlobalCache == false) {
            throw new IllegalArgumentException("tried to set 'inGlobalCache' to false where its original value is true - this is not allowed");
        }
        this.inGlobalCache = inGlobalCache;
    }

}
