/*
 * Stores a list of Long as a JSON array string for greenDAO, so [3, 5] becomes "[3,5]".
 */
package com.caltatia.venue.customer.bean.request.step;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class LongConverter implements PropertyConverter<List<Long>,String> {
    private final Gson mGson = new Gson();
    @Override
    public List<Long> convertToEntityProperty(String databaseValue) {
        Type listType = new TypeToken<ArrayList<Long>>(){}.getType();
        // Gson reads a null string as null and writes a null list as the text null, which reads
        // back as null.
        return mGson.fromJson(databaseValue, listType);
    }


    @Override
    public String convertToDatabaseValue(List<Long> entityProperty) {
        return mGson.toJson(entityProperty);
    }
}
