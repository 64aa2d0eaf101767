/*
 * Public-field carrier for a tag or alias request: an action code, a tag set, an alias and a flag
 * telling which one applies. toString prints every field.
 */
package com.caltatia.venue.customer.bean;

import java.util.Set;

/**
 * 设置手机tag的Bean
 */

public class TagAliasBean {

    public int                  action;
    public Set<String>          tags;
    public String               alias;
    public boolean              isAliasAction;

    @Override
    public String toString() {
        return "TagAliasBean{" +
                "action=" + action +
                ", tags=" + tags +
                ", alias='" + alias + '\'' +
                ", isAliasAction=" + isAliasAction +
                '}';
    }
}
