package com.calreria.bigdata.gson;

import com.google.gson.FieldAttributes;

/**
 * Using this you can exclude certain classes, fields
 *  and field types from being part of the json output.
 *
 */
public interface ExclusionStrategy {

  /**
   * Returning true leaves the class or field out of the json output.
   */
  boolean shouldSkipClass(Class<?> clazz);

  boolean shouldSkipField(FieldAttributes f);

}
