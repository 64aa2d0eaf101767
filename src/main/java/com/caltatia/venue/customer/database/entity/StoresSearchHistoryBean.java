/*
 * Holds one store-search history row: an id, the keyword, and the time it was last searched.
 */
package com.caltatia.venue.customer.database.entity;

/**
 * 店铺搜索历史，表 STORES_SEARCH_HISTORY_BEAN。keyWord 唯一，timeStamp 为最近一次搜索的时间，用于倒序排列。
 */
public class StoresSearchHistoryBean {
    /**
     * Boxed Long so a new bean can be null until an insert gives it a key.
     */
    private Long id;
    private String keyWord;
    /**
     * A long number compared when rows are listed newest first.
     */
    private long timeStamp;

    public StoresSearchHistoryBean(Long id, String keyWord, long timeStamp) {
        this.id = id;
        this.keyWord = keyWord;
        this.timeStamp = timeStamp;
    }

    public StoresSearchHistoryBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
