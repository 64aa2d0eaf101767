package com.caltatia.venue.customer.database.helper;

import com.caltatia.venue.customer.database.entity.ServiceSearchHistoricalBean;

import org.greenrobot.a.a_2;

/**
 * Declares nothing beyond the constructor, and entries are keyed by String.
 */
public class ServiceSearchHistoricalHelper extends BaseDbHelper<ServiceSearchHistoricalBean,String> {
    public ServiceSearchHistoricalHelper(a_2 database) {
        super(database);
    }
}
