/*
 * A TextView that starts limited to one line and records its line count on its first pre-draw
 * pass; setExpandable then switches between one line and that count plus one.
 */
package com.caltatia.venue.customer.ui.views;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

public class ExpandableTextView extends AppCompatTextView {
    private final int collapsedLines = 1;
    private int lineCount;
    private boolean expandable = false;
    private ExpandableTextView selfView = this;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupLineCounter();
    }

    private void setupLineCounter() {

        ViewTreeObserver vto = getViewTreeObserver();
        // The listener removes itself on its first call, so lineCount is read only once and later
        // text changes do not update it; returning true lets that draw proceed.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                selfView.getViewTreeObserver().removeOnPreDrawListener(this);
                lineCount = getLineCount();
                return true;
            }
        });
        setExpandable(false);
    }

    public void setExpandable(boolean expandable) {
        if (expandable) {
            // Before the first pre-draw, lineCount is still 0, so expanding at that point allows
            // just one line.
            setMaxLines(lineCount + 1);
        } else {
            setMaxLines(collapsedLines);
        }
        this.expandable = expandable;
    }

    public int getLines() {
        return lineCount;
    }

    public boolean getExpandableStatus() {
        return expandable;
    }

}
