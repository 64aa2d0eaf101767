/*
 * Stores a list of strings in one comma-joined text column for greenDAO and splits it back on
 * read.
 */
package com.caltatia.venue.customer.bean.request.step;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class StringConverter implements PropertyConverter<List<String>, String> {
    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        // An empty list is stored as "" and reads back empty. The returned list is fixed-size.
        return databaseValue == null ? null
                : databaseValue.isEmpty() ? Collections.<String>emptyList() : Arrays.asList(databaseValue.split(","));
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            // Each element gets a trailing comma, so ["a","b"] becomes "a,b,", and split drops the
            // final empty piece to give back ["a","b"]. An element that holds a comma reads back
            // as two.
            StringBuilder sb = new StringBuilder();
            for (String link : entityProperty) {
                sb.append(link);
                sb.append(",");
            }
            return sb.toString();
        }
    }

}
