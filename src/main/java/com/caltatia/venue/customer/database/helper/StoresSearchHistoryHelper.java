package com.caltatia.venue.customer.database.helper;

import com.caltatia.venue.customer.database.dao.StoresSearchHistoryBeanDao;
import com.caltatia.venue.customer.database.entity.StoresSearchHistoryBean;

import java.util.List;

import org.greenrobot.a.a_2;

public class StoresSearchHistoryHelper extends BaseDbHelper<StoresSearchHistoryBean, String> {

    public StoresSearchHistoryHelper(a_2 database) {
        super(database);
    }

    public List<StoresSearchHistoryBean> listStoresSearchHistory() {
        return queryBuilder()
                .b(StoresSearchHistoryBeanDao.Properties.TimeStamp)
                .c().c();
    }

    public StoresSearchHistoryBean addHistory(String keyWord, long timeStamp) {
        // Keeps one row per keyword. A match only has its timestamp updated, and a new keyword is
        // saved with the given timestamp.
        StoresSearchHistoryBean searchHiistoryBean=queryBuilder()
                .a(StoresSearchHistoryBeanDao.Properties.KeyWord.a(keyWord))
                .c().g();
        if (searchHiistoryBean==null){
            searchHiistoryBean=new StoresSearchHistoryBean();
            searchHiistoryBean.setKeyWord(keyWord);
            searchHiistoryBean.setTimeStamp(timeStamp);
            save(searchHiistoryBean);
        }else {
            searchHiistoryBean.setTimeStamp(timeStamp);
            update(searchHiistoryBean);
        }
        return searchHiistoryBean;
    }
}
