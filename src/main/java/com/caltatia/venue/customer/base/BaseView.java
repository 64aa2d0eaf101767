/*
 * Base for view helpers that build their own View: the constructor stores the context, runs
 * beforeInit, builds the view with createView, binds annotated fields to it, then runs initViews
 * and initData, so bound fields are ready in the last two hooks.
 */
package com.caltatia.venue.customer.base;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseView<T> {
    /**
     * Holds the runtime subclass's simple name, not that of BaseView.
     */
    public final String tag = this.getClass().getSimpleName();

    protected View view;
    protected Context context;

    public BaseView(Context c) {
        this.context = c;
        beforeInit();
        this.view = createView();
        ButterKnife.bind(this, view);
        initViews();
        initData();
    }

    /**
     * 在创建视图之前
     */
    protected void beforeInit() {}

    /**
     * 初始化视图
     */
    protected void initViews() {}

    /**
     * 初始化数据
     */
    protected void initData() {}

    /**
     * 动态生成view放到[view]里面
     * 
     * @return
     */
    protected abstract View createView();
    
    /**
     * 设置bean
     * 
     * @param data
     */
    public void setData(T data) {}

    public void refresh() {}

    public View getView() {
        return view;
    }
    
}
