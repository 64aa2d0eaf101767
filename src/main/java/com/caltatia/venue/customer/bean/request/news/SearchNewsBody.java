/*
 * Holds a title string, given to the constructor, as a search term.
 */
package com.caltatia.venue.customer.bean.request.news;

public class SearchNewsBody {

    /**
     * 资讯标题
     */
    public String title;

    public SearchNewsBody(String title) {
        this.title = title;
    }
}
