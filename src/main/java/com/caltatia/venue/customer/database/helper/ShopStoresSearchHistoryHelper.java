package com.caltatia.venue.customer.database.helper;

import com.caltatia.venue.customer.database.dao.ShopStoresSearchHistoryBeanDao;
import com.caltatia.venue.customer.database.entity.ShopStoresSearchHistoryBean;

import java.util.List;

import org.greenrobot.a.a_2;

public class ShopStoresSearchHistoryHelper extends BaseDbHelper<ShopStoresSearchHistoryBean,String> {
    public ShopStoresSearchHistoryHelper(a_2 database) {
        super(database);
    }
    /**
     * The listing is keyed on TimeStamp, which addHistory refreshes each time a keyword is
     * searched again.
     */
    public List<ShopStoresSearchHistoryBean>listShopStoresSearchHistory(){
        List<ShopStoresSearchHistoryBean> shopSearchHistoryBeans = queryBuilder()
                .b(ShopStoresSearchHistoryBeanDao.Properties.TimeStamp)
                .c().c();
        return shopSearchHistoryBeans;
    }

    /**
     * Keeps one row per keyword. A repeat search only moves the existing row's timestamp forward
     * instead of inserting. The result is the bean that was saved or updated.
     */
    public ShopStoresSearchHistoryBean addHistory(String keyWord, long timeStamp) {
        ShopStoresSearchHistoryBean searchHiistoryBean = queryBuilder()
                .a(ShopStoresSearchHistoryBeanDao.Properties.KeyWord.a(keyWord))
                .c().g();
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
