/*
 * Pairs a list of tag entries with a separate total count; each TagsBean is an id and a tag name.
 */
package com.caltatia.venue.customer.bean.response.mine.My;

import java.util.List;

/**
 * 可选标签的一页，totalCount 为标签总数
 */
public class LabelsResponse {
    private List<TagsBean> tags;
    /**
     * Set independently of tags, so it may exceed tags.size() when only one page is held; nothing
     * keeps the two in step.
     */
    private int totalCount;

    public List<TagsBean> getTags() {
        return tags;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public static class TagsBean {
        private String id;
        private String tagName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }
    }
}
