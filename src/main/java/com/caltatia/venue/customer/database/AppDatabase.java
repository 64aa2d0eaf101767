/*
 * Gives callers a Dao-style object for the in-shop search history, backed by the helper that
 * DbUtil returns. The one AppDatabase instance builds a new ShopStoresSearchHistoryDao on each
 * call, and that Dao hands every operation to the helper.
 */
package com.caltatia.venue.customer.database;

import com.caltatia.venue.customer.database.entity.ShopStoresSearchHistoryBean;
import com.caltatia.venue.customer.database.helper.ShopStoresSearchHistoryHelper;

import java.util.List;

/**
 * 供 Kotlin 页面使用的数据库入口，按表取 Dao；数据存在 DbCore 打开的 greenDAO 库中
 */
public class AppDatabase {
    private static final AppDatabase INSTANCE = new AppDatabase();

    public static AppDatabase getInstance() {
        return INSTANCE;
    }

    public ShopStoresSearchHistoryDao shopStoresSearchHistoryDao() {
        return new ShopStoresSearchHistoryDao(DbUtil.getShopStoresSearchHistoryHelper());
    }

    /**
     * 店铺内商品搜索历史
     */
    public static class ShopStoresSearchHistoryDao {
        private final ShopStoresSearchHistoryHelper helper;

        ShopStoresSearchHistoryDao(ShopStoresSearchHistoryHelper helper) {
            this.helper = helper;
        }

        /**
         * 按搜索时间倒序
         */
        public List<ShopStoresSearchHistoryBean> loadAll() {
            return helper.listShopStoresSearchHistory();
        }

        /**
         * 同一关键字只保留一条，再次搜索时刷新时间；bean 的 id 和时间随之更新
         */
        public void insert(ShopStoresSearchHistoryBean bean) {
            // The helper receives only the keyword and the current time, so any id or timestamp
            // already in the bean is ignored until the saved row's values are copied back below.
            ShopStoresSearchHistoryBean saved = helper.addHistory(bean.getKeyWord(), System.currentTimeMillis());
            bean.setId(saved.getId());
            bean.setTimeStamp(saved.getTimeStamp());
        }

        /**
         * @return 删除的条数
         */
        public int deleteAll() {
            // deleteAll returns nothing, so every row is loaded first to count it; with 3 stored
            // keywords this returns 3.
            int count = helper.queryAll().size();
            helper.deleteAll();
            return count;
        }
    }
}
