/*
 * Binds the generic base helper to search-history beans keyed by String and adds no queries of its
 * own.
 */
package com.caltatia.venue.customer.database.helper;

import com.caltatia.venue.customer.database.entity.ServiceSearchHistoricalBean;

import org.greenrobot.greendao.AbstractDao;

public class ServiceSearchHistoricalHelper extends BaseDbHelper<ServiceSearchHistoricalBean,String> {
    public ServiceSearchHistoricalHelper(AbstractDao database) {
        super(database);
    }
}
