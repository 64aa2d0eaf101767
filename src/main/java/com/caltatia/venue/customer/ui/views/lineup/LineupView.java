/*
 * Shows eleven TeamMemberView slots over a background image and, when dragging is enabled, lets
 * the user move players between slots by long press and drag. As a LineupPositionListener it
 * receives each slot's photo and jersey number from LineupManager.dispatchToPositions. A long
 * press packs the pressed slot's bean into the drag data; a drop on a highlighted slot swaps data
 * through the shared LineupManager and redraws every slot. Player data lives in the manager
 * singleton, not in this view.
 */
package com.caltatia.venue.customer.ui.views.lineup;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.caltatia.venue.customer.AppResources;
import com.caltatia.venue.customer.R;

/**
 * 阵型view
 */

public class LineupView extends ConstraintLayout implements View.OnDragListener, View.OnLongClickListener, LineupPositionListener {

    /**
     * Called when a dropped bean's label names no slot; it must be set before such a drop happens.
     */
    private OnPlayerDragListener dragListener;
    private LineupManager lineupManager;
    private ImageView backgroundView;
    private Drawable backgroundDrawable;
    /**
     * Decides at construction whether drag listeners are attached, and later whether a long press
     * starts a drag.
     */
    private boolean dragEnabled;

    private TeamMemberView goalkeeper;//守门员
    private TeamMemberView rightBack;//右边后卫
    private TeamMemberView rightCentreBack;//右中后卫
    private TeamMemberView leftCentreBack;//左中后卫
    private TeamMemberView leftBack;//左边后卫
    private TeamMemberView rightCentre;//右中场
    private TeamMemberView leftCentre;//左中场
    private TeamMemberView rightForward;//右前锋
    private TeamMemberView leftForward;//左前锋
    private TeamMemberView outsideRightForward;//右边锋
    private TeamMemberView outsideLeftForward;//左边锋

    public LineupView(@NonNull Context context) {
        this(context, null);
    }

    public LineupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineupView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Views must exist before the background is applied, and attributes must be read before
        // initBackground and setupDragListeners use them.
        initViews();
        readAttributes(attrs, defStyleAttr);
        initBackground();
        setupDragListeners();
    }

    private void initViews() {
        // With attachToRoot true the content is added under this view and the returned view is
        // this view itself.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_line_up, this, true);
        backgroundView = (ImageView) rootView.findViewById(R.id.iv_bg);
        goalkeeper = (TeamMemberView) rootView.findViewById(R.id.member_goalkeeper);
        rightBack = (TeamMemberView) rootView.findViewById(R.id.member_right_back);
        rightCentreBack = (TeamMemberView) rootView.findViewById(R.id.member_right_centre_back);
        leftCentreBack = (TeamMemberView) rootView.findViewById(R.id.member_left_centre_back);
        leftBack = (TeamMemberView) rootView.findViewById(R.id.member_left_back);
        rightCentre = (TeamMemberView) rootView.findViewById(R.id.member_right_centre);
        leftCentre = (TeamMemberView) rootView.findViewById(R.id.member_left_centre);
        rightForward = (TeamMemberView) rootView.findViewById(R.id.member_right_forward);
        leftForward = (TeamMemberView) rootView.findViewById(R.id.member_left_forward);
        outsideRightForward = (TeamMemberView) rootView.findViewById(R.id.member_outside_right_forward);
        outsideLeftForward = (TeamMemberView) rootView.findViewById(R.id.member_outside_left_forward);
    }

    private void readAttributes(@Nullable AttributeSet attrs, int defStyleAttr) {
        // Index 0 is the background drawable, index 1 the drag flag defaulting to false; recycle
        // releases the array once both are read.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, AppResources.Styleable.LineupView, defStyleAttr, 0);
        backgroundDrawable = typedArray.getDrawable(0);
        dragEnabled = typedArray.getBoolean(1, false);
        typedArray.recycle();
    }

    private void initBackground() {
        lineupManager = LineupManager.getInstance();
        // Without the attribute the image view keeps what the inflated layout gave it.
        if(backgroundDrawable != null) {
            backgroundView.setImageDrawable(backgroundDrawable);
        }
    }

    private void setupDragListeners() {
        // Only direct TeamMemberView children get listeners, and only if dragging was enabled at
        // construction; setDrag later neither adds nor removes them.
        if(dragEnabled) {
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = getChildAt(i);
                if (childAt instanceof TeamMemberView) {
                    childAt.setOnLongClickListener(this);
                    childAt.setOnDragListener(this);
                }
            }
        }
    }

    // LineupPositionListener 实现
    @Override
    public void bindGoalkeeper(LineupBean lineupBean) {
        // Each bind method copies only the photo URL and jersey number; the slot's label comes
        // from the child's own attribute.
        goalkeeper.setHeaderImg(lineupBean.headerUrl);
        goalkeeper.setClothNo(lineupBean.clothNo);
    }

    @Override
    public void bindRightBack(LineupBean lineupBean) {
        rightBack.setHeaderImg(lineupBean.headerUrl);
        rightBack.setClothNo(lineupBean.clothNo);
    }

    @Override
    public void bindRightCentreBack(LineupBean lineupBean) {
        rightCentreBack.setHeaderImg(lineupBean.headerUrl);
        rightCentreBack.setClothNo(lineupBean.clothNo);
    }

    @Override
    public void bindLeftCentreBack(LineupBean lineupBean) {
        leftCentreBack.setHeaderImg(lineupBean.headerUrl);
        leftCentreBack.setClothNo(lineupBean.clothNo);
    }

    @Override
    public void bindLeftBack(LineupBean lineupBean) {
        leftBack.setHeaderImg(lineupBean.headerUrl);
        leftBack.setClothNo(lineupBean.clothNo);
    }

    @Override
    public void bindRightCentre(LineupBean lineupBean) {
        rightCentre.setHeaderImg(lineupBean.headerUrl);
        rightCentre.setClothNo(lineupBean.clothNo);
    }

    @Override
    public void bindLeftCentre(LineupBean lineupBean) {
        leftCentre.setHeaderImg(lineupBean.headerUrl);
        leftCentre.setClothNo(lineupBean.clothNo);
    }

    @Override
    public void bindRightForward(LineupBean lineupBean) {
        rightForward.setHeaderImg(lineupBean.headerUrl);
        rightForward.setClothNo(lineupBean.clothNo);
    }

    @Override
    public void bindLeftForward(LineupBean lineupBean) {
        leftForward.setHeaderImg(lineupBean.headerUrl);
        leftForward.setClothNo(lineupBean.clothNo);
    }

    @Override
    public void bindOutsideRightForward(LineupBean lineupBean) {
        outsideRightForward.setHeaderImg(lineupBean.headerUrl);
        outsideRightForward.setClothNo(lineupBean.clothNo);
    }

    @Override
    public void bindOutsideLeftForward(LineupBean lineupBean) {
        outsideLeftForward.setHeaderImg(lineupBean.headerUrl);
        outsideLeftForward.setClothNo(lineupBean.clothNo);
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves the long press unconsumed; setDrag(false) stops drags even where
        // listeners exist.
        if(dragEnabled) {
            startDragging(v);
        }
        return false;
    }

    private void startDragging(View v) {
        if(v instanceof TeamMemberView) {
            // The child's label text is the lookup key, so it must match a manager slot label or
            // the extra carries null.
            String firstPosition = ((TeamMemberView) v).getFirstPosition();
            LineupBean lineupBean = lineupManager.findPlayerByPosition(firstPosition);
            Intent intent = new Intent();
            // The bean travels as a Serializable extra under the key line_up, which onDrag reads
            // back.
            intent.putExtra("line_up", lineupBean);
            ClipData.Item item = new ClipData.Item(intent);
            ClipDescription description = new ClipDescription("", new String[0]);
            ClipData clipData = new ClipData(description, item);
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            v.startDrag(clipData, shadowBuilder, null, 0);
        }
    }

    @Override
    public boolean onDrag(View v, DragEvent ev) {
        boolean result;
        // The cast holds because this listener is registered only on TeamMemberView children.
        TeamMemberView targetView = (TeamMemberView) v;
        switch (ev.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                // Returning true here keeps this slot receiving the later events of the drag.
                result = true;
                break;
            case DragEvent.ACTION_DRAG_ENTERED:
                // Entering marks the slot selected; a drop checks this mark.
                targetView.setShaderSelected(true);
                result = true;
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                targetView.setShaderSelected(false);
                result = true;
                break;
            case DragEvent.ACTION_DROP:
                // A drop counts only when the pointer entered this slot and has not left it.
                if(targetView.isShaderSelected()) {
                    ClipData.Item itemAt = ev.getClipData().getItemAt(0);
                    Intent intent = itemAt.getIntent();
                    if(intent != null && intent.getSerializableExtra("line_up") != null) {
                        LineupBean srcLineupBean = (LineupBean) intent.getSerializableExtra("line_up");
                        String srcPosition = srcLineupBean.firstPosition;
                        LineupBean srcPlayer = lineupManager.findPlayerByPosition(srcPosition);
                        String targetPosition = targetView.getFirstPosition();
                        LineupBean newDestPlayer = lineupManager.findPlayerByPosition(targetPosition);
                        // When the dragged label matches a slot, the two live slots exchange
                        // player data; afterwards every slot is redrawn.
                        if(srcPlayer != null) {
                            //src 不为空,交换即可
                            lineupManager.swapPlayers(srcPlayer, newDestPlayer);
                        } else {
                            // Otherwise the callback gets the target slot before its data is
                            // exchanged with the dropped bean, so it sees the slot's previous
                            // player.
                            dragListener.onPlayerDropped(newDestPlayer);
                            lineupManager.swapPlayers(srcLineupBean, newDestPlayer);
                        }
                        //刷新回调
                        lineupManager.dispatchToPositions(this);
                    }
                }
                // The highlight is cleared after every drop, accepted or not.
                targetView.setShaderSelected(false);
                result = true;
                break;
            case DragEvent.ACTION_DRAG_ENDED:
                // Every slot returned true on DRAG_STARTED, so all receive this event and all
                // highlights clear when the drag finishes.
                targetView.setShaderSelected(false);
                result = true;
                break;
            case DragEvent.ACTION_DRAG_LOCATION:
                result = true;
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    /**
     * Changes only the flag read by onLongClick.
     */
    public void setDrag(boolean drag) {
        dragEnabled = drag;
    }

    /**
     * Overloads View.setOnDragListener with the drop callback; the per-slot drag listeners stay in
     * place.
     */
    public void setOnDragListener(OnPlayerDragListener dragListener) {
        this.dragListener = dragListener;
    }

    public interface OnPlayerDragListener {
        void onPlayerDropped(LineupBean destPlayer);
    }
}
