/*
 * Stores a list of LonLatArrayReq in one JSON text column for greenDAO, using Gson in both
 * directions.
 */
package com.caltatia.venue.customer.bean.request.step;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class LonLatArrayConverter implements PropertyConverter<List<LonLatArrayReq>,String> {


    @Override
    public List<LonLatArrayReq> convertToEntityProperty(String databaseValue) {

        // Null maps to null, and the TypeToken keeps the element type so Gson builds
        // LonLatArrayReq objects rather than maps.
        return databaseValue == null ? null : (List)new Gson().fromJson(databaseValue, new TypeToken<List<LonLatArrayReq>>(){}.getType());
    }

    @Override
    public String convertToDatabaseValue(List<LonLatArrayReq> entityProperty) {

        return entityProperty == null ? null : new Gson().toJson(entityProperty);
    }
}
