/*
 * Records shop-store search keywords, one row per keyword, and lists them newest first by
 * TimeStamp. The unique() lookup in addHistory expects at most one row per keyword, which
 * addHistory keeps by updating instead of inserting.
 */
package com.caltatia.venue.customer.database.helper;

import com.caltatia.venue.customer.database.dao.ShopStoresSearchHistoryBeanDao;
import com.caltatia.venue.customer.database.entity.ShopStoresSearchHistoryBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class ShopStoresSearchHistoryHelper extends BaseDbHelper<ShopStoresSearchHistoryBean,String> {
    public ShopStoresSearchHistoryHelper(AbstractDao database) {
        super(database);
    }
    /**
     * Sorting by TimeStamp descending puts the most recently added or re-searched keyword first.
     */
    public List<ShopStoresSearchHistoryBean>listShopStoresSearchHistory(){
        return queryBuilder()
                .orderDesc(ShopStoresSearchHistoryBeanDao.Properties.TimeStamp)
                .build().list();
    }

    public ShopStoresSearchHistoryBean addHistory(String keyWord, long timeStamp) {
        ShopStoresSearchHistoryBean searchHiistoryBean = queryBuilder()
                .where(ShopStoresSearchHistoryBeanDao.Properties.KeyWord.eq(keyWord))
                .build().unique();
        // A new keyword gets a fresh row, while a repeated keyword only has its TimeStamp
        // refreshed. Searching it again moves it to the top instead of adding a duplicate.
        if (searchHiistoryBean == null) {
            searchHiistoryBean = new ShopStoresSearchHistoryBean();
            searchHiistoryBean.setKeyWord(keyWord);
            searchHiistoryBean.setTimeStamp(timeStamp);
            save(searchHiistoryBean);
        } else {
            searchHiistoryBean.setTimeStamp(timeStamp);
            update(searchHiistoryBean);
        }
        return searchHiistoryBean;
    }
}
