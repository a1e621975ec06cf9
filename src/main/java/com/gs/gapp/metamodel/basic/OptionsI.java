package com.gs.gapp.metamodel.basic;

import com.gs.gapp.metamodel.basic.options.OptionDefinition;

import java.util.Set;

/**
 * Classes that implement this interface carry a set of option values.
 *
 */
public interface OptionsI {

  /**
   * Each OptionValue is an inner instance bound to its enclosing OptionDefinition.
   */
  public Set<OptionDefinition<?>.OptionValue> getOptions();

  public void addOptions(OptionDefinition<?>.OptionValue... options);
}
