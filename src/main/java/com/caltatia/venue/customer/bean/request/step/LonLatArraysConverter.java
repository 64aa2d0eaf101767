/*
 * Stores a list of LonLatArraysReq, each holding its own point list, in one JSON text column for
 * greenDAO.
 */
package com.caltatia.venue.customer.bean.request.step;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class LonLatArraysConverter  implements PropertyConverter<List<LonLatArraysReq>,String> {
    @Override
    public List<LonLatArraysReq> convertToEntityProperty(String databaseValue) {
        // Null maps to null, and the TypeToken lets Gson rebuild the nested lists with their real
        // element types.
        return databaseValue == null ? null : (List)new Gson().fromJson(databaseValue, new TypeToken<List<LonLatArraysReq>>() {
        }.getType());

    }

    @Override
    public String convertToDatabaseValue(List<LonLatArraysReq> entityProperty) {
        return entityProperty == null ? null : new Gson().toJson(entityProperty);
    }
}
