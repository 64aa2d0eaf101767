/*
 * Lays out a RecyclerView using GalleryLayoutManager with three fixed 400 by 100 px cards in a
 * 1000 by 100 px area, and checks that scrolling by 100 px moves the first card's left edge by
 * exactly 100 px, from 60 to -40.
 */
package com.caltatia.venue.customer.ui.views.gallery;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GalleryLayoutManagerTest {

    /** Three cards of 400 px in a 1000 px gallery: a 100 px scroll moves the first card from 60 to -40. */
    @Test
    public void cardsMoveWithTheScroll() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new GalleryLayoutManager());
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View card = new View(parent.getContext());
                // Every card gets the same fixed size, which the expected offsets rely on.
                card.setLayoutParams(new RecyclerView.LayoutParams(400, 100));
                // ViewHolder is abstract, so an empty anonymous subclass is needed.
                return new RecyclerView.ViewHolder(card) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        // Measure and layout must run before getChildAt, since a RecyclerView adds no children
        // until it has been laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 100);
        assertEquals(60, list.getChildAt(0).getLeft());
        // 60 - 100 = -40: the card moves one pixel per pixel scrolled.
        list.scrollBy(100, 0);
        assertEquals(-40, list.getChildAt(0).getLeft());
    }
}
