package com.caltatia.venue.customer.database.helper;

import c.a.x;

import com.caltatia.venue.customer.database.entity.OpenCityBean;

import java.util.List;

import org.greenrobot.a.a_2;

public class OpenCityBeanDaoHelper extends BaseDbHelper<OpenCityBean,String> {
    public OpenCityBeanDaoHelper(a_2 database) {
        super(database);
    }

    /**
     * queryAll runs right here on the calling thread, because it is evaluated as an argument
     * before the wrapping call.
     */
    public x<List<OpenCityBean>> getOpenCity() {
        return x.c(queryAll()).c(c.a.m.a_2.b());
    }
}
