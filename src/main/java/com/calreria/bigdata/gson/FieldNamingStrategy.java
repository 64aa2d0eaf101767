package com.calreria.bigdata.gson;

import java.lang.reflect.Field;

/**
 * Field naming strategy used for naming java fields when serializing to json.
 */
public interface FieldNamingStrategy {

  /**
   * Returns the json key name used for the given field.
   */
  public String translateName(Field f);

}
