/*
 * Displays one lineup slot: a circular player photo, a jersey number, a position label and an
 * overlay image whose selected state marks the slot as a drop target. Styling and the label come
 * from layout attributes read once in the constructor; afterwards the photo and number are set
 * from outside, and the label serves as the slot's identity.
 */
package com.caltatia.venue.customer.ui.views.lineup;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltatia.venue.customer.AppResources;
import com.caltatia.venue.customer.R;
import com.alnovex.app.library.imageloader.CircleTransformation;
import com.alnovex.app.library.imageloader.DisplayOptions;
import com.alnovex.app.library.imageloader.ImageLoader2;

/**
 * 阵型中的Item
 */
public class TeamMemberView extends ConstraintLayout {
    private int numberTextColor;

    private Drawable numberBackground;
    private Drawable shaderDrawable;

    private String positionText;

    private ImageView headerView;
    private TextView clothNumberView;
    private TextView positionView;
    private ImageView shaderView;
    public TeamMemberView(@NonNull Context context) {
        this(context, null);
    }

    public TeamMemberView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeamMemberView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Child views are looked up first because applyAttributes writes into them.
        initViews();
        readAttributes(attrs, defStyleAttr);
        applyAttributes();
    }

    private void readAttributes(@Nullable AttributeSet attrs, int defStyleAttr) {
        // Indices read: 0 number background, 2 number text colour defaulting to white, 3 position
        // label, 4 overlay drawable.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, AppResources.Styleable.TeamMemberView, defStyleAttr,
                0);
        numberBackground = typedArray.getDrawable(0);
        shaderDrawable = typedArray.getDrawable(4);
        positionText = typedArray.getString(3);
        numberTextColor = typedArray.getColor(2, Color.parseColor("#ffffff"));
        typedArray.recycle();
    }

    /**
     * 实例化相关的view
     */
    private void initViews() {
        View memberRootView = LayoutInflater.from(getContext()).inflate(R.layout.view_team_member, this, true);
        headerView = (ImageView) memberRootView.findViewById(R.id.iv_header);
        clothNumberView = (TextView) memberRootView.findViewById(R.id.tv_number);
        positionView = (TextView) memberRootView.findViewById(R.id.tv_position);
        shaderView = (ImageView) memberRootView.findViewById(R.id.iv_shader);
    }

    private void applyAttributes() {
        if(numberBackground != null) {
            clothNumberView.setBackground(numberBackground);
        }
        clothNumberView.setTextColor(numberTextColor);
        if(shaderDrawable != null) {
            shaderView.setImageDrawable(shaderDrawable);
        }
        // With no label attribute the text stays as the inflated layout set it, and that text is
        // what getFirstPosition returns.
        if(!TextUtils.isEmpty(positionText)) {
            positionView.setText(positionText);
        }
    }

    public void setHeaderImg(String headerImgUrl) {
        if(headerView != null) {
            // The same default drawable shows while loading and when loading fails; the image is
            // cropped to a circle.
            DisplayOptions options = new DisplayOptions.Builder(headerView, headerImgUrl)
                    .setCircleTransformation(new CircleTransformation(getContext()))
                    .setPlaceholder(R.mipmap.bj_team_member_header_default)
                    .setErrorPlaceholder(R.mipmap.bj_team_member_header_default)
                    .build();
            ImageLoader2.getInstance().displayImage(options);

        }
    }

    public void setClothNo(String clothNo) {
        if(clothNumberView != null) {
            // A null number shows as empty text.
            clothNumberView.setText(clothNo);
        }
    }

    public String getFirstPosition() {
        // LineupView uses this label as the key to find the slot's data in LineupManager.
        return positionView.getText().toString();
    }

    public void setShaderSelected(boolean selected) {
        // The overlay's selected flag doubles as the drop-target mark that LineupView checks on a
        // drop.
        shaderView.setSelected(selected);
    }

    public boolean isShaderSelected() {
        return shaderView.isSelected();
    }
}
