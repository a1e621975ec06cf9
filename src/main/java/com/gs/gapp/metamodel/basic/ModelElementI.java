package com.gs.gapp.metamodel.basic;

import com.gs.gapp.metamodel.AcceptableI;

import java.io.Serializable;

public interface ModelElementI extends Serializable, AcceptableI<ModelElementVisitorI>, DocumentationI, Comparable<ModelElementI> {

	String getName();
	
	/**
	 * 
	 * @return the (technical) id of the model element - must be unique within one metamodel
	 */
	String getId();

	boolean isGenerated();

	boolean isAnOriginatingElementNotGenerated();

	/**
	 * Implementations may forbid turning the flag back to true.
	 */
	void setGenerated(boolean generated);

	void setConversionDetails(ConversionDetails conversionDetails);

	ConversionDetails getConversionDetails();

    /**
     * 
     * @return - the owning {@link Model} if it has one
     */
    Model getModel();

    @SuppressWarnings("javadoc")
    void setModel(Model model);
}
