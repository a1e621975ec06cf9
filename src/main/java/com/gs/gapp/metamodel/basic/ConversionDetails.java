/*
 * Records which model converter and which element converter were involved in a conversion, along
 * with the converter's options, all fixed at construction. equals and hashCode cover all three
 * fields. hasIdenticalModelConverter and getModelConverterId look only at the converter class name
 * and options. So two details that differ only in element converter count as the same model
 * converter.
 */
package com.gs.gapp.metamodel.basic;

import java.util.Objects;

import org.jenerateit.modelconverter.ModelConverterOptions;

public class ConversionDetails {
	private final String modelElementConverterClassname;
	private final String modelConverterClassName;
	private final ModelConverterOptions modelConverterOptions;

	public ConversionDetails(String modelConverterClassName, String modelElementConverterClassname, ModelConverterOptions modelConverterOptions) {
		this.modelConverterClassName = modelConverterClassName;
		this.modelElementConverterClassname = modelElementConverterClassname;
		this.modelConverterOptions = modelConverterOptions;
	}

	/**
	 * @return the modelElementConverterClassname
	 */
	public final String getModelElementConverterClassname() {
		return this.modelElementConverterClassname;
	}

	/**
	 * @return the modelConverterClassName
	 */
	public final String getModelConverterClassName() {
		return this.modelConverterClassName;
	}

	/**
	 * Determines whether both objects ({@code this} and the provided {@code otherDetails}) define the same model converter.
	 * 
	 * @param otherDetails
	 * @return true if model converter class name and options are the same
	 */
	public boolean hasIdenticalModelConverter(ConversionDetails otherDetails) {
		
		// A null argument can never share a converter, so it is rejected before any field access.
		if (otherDetails == null) {
			return false;
		}
		
		// A null class name on either side yields false, so two details that both lack a class
		// name never match here, unlike in equals; options go through Objects.equals, so two null
		// options do match.
		if (this.modelConverterClassName != null && otherDetails.modelConverterClassName != null
				&& this.modelConverterClassName.equals(otherDetails.modelConverterClassName)
				&& Objects.equals(otherDetails.modelConverterOptions, this.modelConverterOptions)) {
			return true;
		}
		
		return false;
	}

	/**
	 * @return the modelConverterOptions
	 */
	public ModelConverterOptions getModelConverterOptions() {
		return this.modelConverterOptions;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Combines the same three fields that equals compares, with null counting as 0, so equal
		// objects always get equal hash codes.
		final int prime = 31;
		int result = 1;
		result = prime
				* result
				+ (modelConverterClassName == null ? 0 : modelConverterClassName
						.hashCode());
		result = prime
				* result
				+ (modelConverterOptions == null ? 0 : modelConverterOptions
						.hashCode());
		result = prime
				* result
				+ (modelElementConverterClassname == null ? 0
						: modelElementConverterClassname.hashCode());
		return result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ConversionDetails other = (ConversionDetails) obj;
		// Each field is compared null-safely: both null counts as equal, and exactly one null
		// counts as unequal.
		if (modelConverterClassName == null) {
			if (other.modelConverterClassName != null)
				return false;
		} else if (!modelConverterClassName.equals(other.modelConverterClassName))
			return false;
		if (modelConverterOptions == null) {
			if (other.modelConverterOptions != null)
				return false;
		} else if (!modelConverterOptions.equals(other.modelConverterOptions))
			return false;
		if (modelElementConverterClassname == null) {
			if (other.modelElementConverterClassname != null)
				return false;
		} else if (!modelElementConverterClassname
				.equals(other.modelElementConverterClassname))
			return false;
		return true;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ConversionDetails [modelConverterClassName=");
		builder.append(modelConverterClassName);
		builder.append(", modelElementConverterClassname=");
		builder.append(modelElementConverterClassname);
		builder.append(", modelConverterOptions=");
		builder.append(modelConverterOptions);
		builder.append("]");
		return builder.toString();
	}

	public String getModelConverterId() {
		// Appends the options' hash code to the class name, for example "a.B" with options hashing
		// to 42 gives "a.B42", while null options give just "a.B"; a null class name is
		// concatenated as the text "null".
		return this.modelConverterClassName + (this.modelConverterOptions == null ? "" : this.modelConverterOptions.hashCode());
	}
	
}
