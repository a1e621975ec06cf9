package com.gs.gapp.metamodel.basic.options;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jenerateit.modelconverter.ModelConverterOptions;

public class ConverterOptions extends AbstractOptions {

	public static final String PARAMETER_DEFAULT_NAMESPACE = "default-namespace";
	
    public static final String PARAMETER_MODULES_NOT_FOR_GENERATION = "modules-not-for-generation";

    public static final String PARAMETER_MODULES_FOR_GENERATION = "modules-for-generation";

    private final ModelConverterOptions options;
    
    /**
     * Constructor
     * @param options must not be <code>null</code>
     */
    public ConverterOptions(final ModelConverterOptions options) {
    	
	    // Failing here means getOptions and the lookups below can never meet a null options
	    // object.
	    if (options == null) {
	        throw new NullPointerException("parameter 'options' must not be null");
	    }
    	
    	this.options = options;
    }

	public ModelConverterOptions getOptions() {
		return options;
	}

	/**
	 * This default implementation retrieves the value from the properties that were provided.
     * @param key key for a specific option
	 * @return the corresponding value for the <code>key</code>
	 */
	@Override
	protected Serializable getOptionValue(String key) {
		return this.options.get(key);
	}

    /**
     * A definition's default is used only when no value was provided. The first definition with an
     * equal key wins, and the result is null if neither exists. key must not be null.
     */
    protected Serializable getOptionValueOrDefault(String key) {
        // if no option was provided, find out if there is a default setting for this option
        Serializable result = this.getOptionValue(key);
        if (result == null) {
            for (OptionDefinition<?> od : this.getOptionDefinitions()) {
                if (key.compareTo(od.getKey()) == 0) {
                    result = od.getDefaultValue();
                    break;
                }
            }
        }

        return result;
    }

	/**
	 * This default implementation returns the keys of the properties that were provided.
     *
     * @return the keys of the provided properties
	 */
	@Override
	protected List<String> getProvidedOptionKeys() {
		// The keys are copied, so callers may change the list without touching the options.
		return new ArrayList<>(this.options.keySet());
	}

	/**
	 * <p>
	 * Determine the Java package under which the classes will be generated for all modules (be omitting the
	 * modules name) and which will be the root of all other packages.
	 * </p><p>
	 * To give an example: if the value of this option is "com.my", then a generated Java class would be e.g.:
	 * com.my.banking.Account(, given the module is "banking") or
	 * com.my.Account, given the class hasn't been assigned to a module.
	 * </p>
	 * 
	 * Also see {@link ConverterOptions#PARAMETER_DEFAULT_NAMESPACE}
	 * 
	 * @return the value of this option (in case the option has not been set, a fallback value is used)
	 */
	public String getNameOfDefaultNamespace() {
		
		// This reads the raw option, so definition defaults do not apply. A non-String value
		// throws ClassCastException.
		String defaultNamespace = (String)this.getOptions().get(PARAMETER_DEFAULT_NAMESPACE);
		
		// if no value for this option has been provided, use a fallback value
		if (defaultNamespace == null) {
			defaultNamespace = "com.vd";
		}
		
		return defaultNamespace;
	}
	
	/**
	 * This method reflects the fact that one might want to restrict generation to modules matching "modules-for-generation"
	 * and to exclude modules matching "modules-not-for-generation". A module that matches "modules-not-for-generation"
	 * is excluded even if it also matches "modules-for-generation".
	 * 
	 * @param moduleName the name of the module to be checked for generation
	 * @return true ... if the module is to be generated, false otherwise
	 */
	public boolean isModuleToBeGenerated(String moduleName) {
    	boolean result = true;
		
		String modulesForGeneration = (String)this.getOptions().get(ConverterOptions.PARAMETER_MODULES_FOR_GENERATION);
    	// A missing or blank include list means every module is included.
    	if (modulesForGeneration != null && modulesForGeneration.trim().length() > 0) {
    		result = false;  // default is: everything will be excluded from generation, only those entries from "modules-for-generation" will be generated
    		
    		// Each comma-separated, trimmed entry is a regex matched against the whole lower-cased
    		// module name. Patterns are not lower-cased, so upper-case letters in a pattern never
    		// match. For example, "bank.*, core" includes "Banking".
    		String[] patterns = modulesForGeneration.split(",");
    		if (patterns != null) {
    			for (String pattern : patterns) {
    				if (moduleName.toLowerCase().matches(pattern.trim())) {
    					result = true;
    					break;
    				}
    			}
    		}
    	}

		String modulesNotForGeneration = (String)this.getOptions().get(ConverterOptions.PARAMETER_MODULES_NOT_FOR_GENERATION);
		// Exclusion is checked only for modules still included, and it always wins. For example,
		// include "bank.*" with exclude "banking" makes "Banking" false.
		if (result && modulesNotForGeneration != null && modulesNotForGeneration.trim().length() > 0) {
			String[] patterns = modulesNotForGeneration.trim().split(",");
			if (patterns != null) {
				for (String pattern : patterns) {
					if (moduleName.toLowerCase().matches(pattern.trim())) {
						result = false;
						break;
					}
				}
			}
		}
		
		return result;
	}

}
