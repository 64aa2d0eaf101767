/*
 * A Robolectric test that builds a HeaderFooterAdapter over one item with two header views and one
 * footer view. It attaches the adapter to a RecyclerView, lays it out at 300x300, sets the same
 * adapter again and lays out again. The assertions check that the headers are children 0 and 1 and
 * the footer is child 3, after the single item.
 */
package com.alnovex.app.library.ui.adapter;

import static org.junit.Assert.assertSame;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HeaderFooterAdapterTest {

    /**
     * Exact 300x300 specs give the layout manager room to create children; without measure and
     * layout the list would have none.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 300);
    }

    /** Setting the adapter again makes new holders: each header and footer shows again at its own place. */
    @Test
    public void headersAndFootersShowAgainWhenTheAdapterIsSetAgain() {
        Context context = RuntimeEnvironment.getApplication();
        // The item layout comes from the platform, and binding is empty because only positions are
        // checked.
        HeaderFooterAdapter<String> adapter = new HeaderFooterAdapter<String>(context, new String[] {"a"}) {
            @Override
            protected int getItemLayoutId(int viewType) {
                return android.R.layout.simple_list_item_1;
            }

            @Override
            protected void onBindItem(ItemViewHolder helper, int viewType, int position, int dataPosition) {
            }
        };
        View first = new View(context);
        View second = new View(context);
        adapter.addHeaderView(first);
        adapter.addHeaderView(second);
        View footer = new View(context);
        adapter.addFooterView(footer);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        layOut(list);
        list.setAdapter(adapter);
        layOut(list);
        // assertSame checks identity, so the exact View instances added must be the children.
        assertSame(first, list.getChildAt(0));
        assertSame(second, list.getChildAt(1));
        assertSame(footer, list.getChildAt(3));
    }
}
