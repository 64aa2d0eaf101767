/*
 * A base for the per-table helpers: it hands insert, update, replace, delete and load calls to the
 * greenDAO Dao given at construction and adds no logic of its own.
 */
package com.caltatia.venue.customer.database.helper;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * 各表 Helper 的基类，封装通用的增删改查。子类传入对应的 Dao（DbUtil 中创建）。
 *
 * @param <T> 实体类型
 * @param <K> 主键类型
 */
public class BaseDbHelper<T, K> {
    private AbstractDao<T, K> mDao;

    @SuppressWarnings("unchecked")
    public BaseDbHelper(AbstractDao dao) {
        mDao = dao;
    }

    /**
     * 插入一条，自增主键插入后回写到实体
     */
    public void save(T item) {
        // A plain INSERT, so a row whose key already exists fails; use saveOrUpdate to replace it
        // instead.
        mDao.insert(item);
    }

    public void update(T item) {
        mDao.update(item);
    }

    /**
     * 按主键插入或替换。不用 AbstractDao.save：它先调 hasKey，而 StepCountUploadDataRequestDao
     * 不支持 hasKey
     */
    public void saveOrUpdate(T item) {
        mDao.insertOrReplace(item);
    }

    public void saveOrUpdate(List<T> list) {
        // Writes the whole list in one transaction.
        mDao.insertOrReplaceInTx(list);
    }

    public void deleteAll() {
        mDao.deleteAll();
    }

    /**
     * 按主键查询，没有时返回 null
     */
    public T query(K key) {
        return mDao.load(key);
    }

    /**
     * Loads every row of the table.
     */
    public List<T> queryAll() {
        return mDao.loadAll();
    }

    public QueryBuilder<T> queryBuilder() {
        return mDao.queryBuilder();
    }
}
