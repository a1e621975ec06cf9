package com.gs.gapp.metamodel.basic;

import java.net.URI;

/**
 * A target element is a model element, which exists only in the target model space of a project.
 * In a project, that is using the GApp-Framework, beside the basic model, there are typically
 * existing additional sets of meta model elements, each of these sets is a target model space.
 * 
 * The concept of using a target model elements becomes more important in such projects, 
 * that want to consume models of primary or even secondary domains, which are non-GApp-Framework models.
 * 
 *
 */
public class TargetElement extends ModelElement {

	private static final long serialVersionUID = 2533038738772174946L;

	/**
	 * Records how the element reached the target model space.
	 */
	public static enum TargetStatus {
		/**
		 * defines that the target element has been transformed from a source model element 
		 * in the course of the transformation to the target model space
		 */
		TRANSFORMED,
		/**
		 * defines that the target element has been loaded from a different source than the
		 * source model elements in the course of the transformation to the target model space
		 */
		LOADED,
		/**
		 * defines that the target element has been found in the course of the transformation 
		 * to the target model space and has not been loaded or transformed.
		 */
		FOUND
	}
	
	/**
	 * Fixed at construction; the constructor does not check it, so it may be null.
	 */
	private final URI uri;

	/**
	 * This can change after construction through setTargetStatus.
	 */
	private TargetElement.TargetStatus targetStatus;

	/**
	 * Constructor
	 * @param name the name of this target element
	 * @param uri which defines the target file in this project which represents the source model element
	 * @param targetStatus define the target status of this target element, details see: {@link TargetStatus}
	 */
	public TargetElement(final String name, final URI uri, final TargetElement.TargetStatus targetStatus) {
		super(name);
		
		this.uri = uri;
		// The status is set through the overridable setter, so a subclass override runs before the
		// subclass's own fields are initialised.
		this.setTargetStatus(targetStatus);
	}

	/**
	 * @return the unique identifier for this target element
	 */
	public URI getUri() {
		return uri;
	}

	/**
	 * @return the target status of this target elements, details see: {@link TargetStatus}
	 */
	public TargetElement.TargetStatus getTargetStatus() {
		return targetStatus;
	}

	/**
	 * @param targetStatus define the target status of this target element, details see: {@link TargetStatus}
	 */
	public void setTargetStatus(final TargetElement.TargetStatus targetStatus) {
		this.targetStatus = targetStatus;
	}
}
