/*
 * Non-cancelable dialog that lists the permissions about to be requested, one row per permission
 * with an icon, a title and purpose text, plus a confirm button. addPermissions fills three
 * parallel lists, which onCreate turns into rows on first show, so it must be called before show;
 * rows added later are not displayed. The context must be an Activity, since it is cast to read
 * the screen size. The list area is capped at half the screen height once measured. Confirm
 * notifies the optional listener and then dismisses.
 */
package com.caltatia.venue.customer.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.caltatia.venue.customer.R;

import java.util.ArrayList;

public class PermissionDialog extends AlertDialog {


    /**
     * Parallel lists: addPermissions appends to all three together, so the same index picks one
     * permission's icon, title and description.
     */
    ArrayList<Drawable> icons = new ArrayList<>();
    ArrayList<String> titles = new ArrayList<>();
    ArrayList<String> descriptions = new ArrayList<>();

    private LinearLayout listLayout;

    private TextView confirmButton;

    private OnConfirmListener listener;

    /**
     * Kept for resources, drawables and inflation, and cast to Activity in buildItems.
     */
    private Context context;

    private ScrollView scrollView;

    public PermissionDialog(Context context) {
        super(context, R.style.style_permission_dialog);
        // Back presses and outside taps cannot close the dialog; the confirm button is the only
        // way out.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permission_dialog_layout);
        // Views must be bound before buildItems fills listLayout and bindConfirm uses
        // confirmButton.
        bindViews();
        buildItems();
        bindConfirm();
    }


    private void bindViews() {
        scrollView = (ScrollView) findViewById(R.id.permission_dialog_list_scroll);
        listLayout = (LinearLayout) findViewById(R.id.layout_list);
        confirmButton = (TextView) findViewById(R.id.dialog_confirm_btn);

    }

    private void buildItems() {

        int i = ContextCompat.getColor(context,R.color.permission_dialog_img_color);

        int blue = Color.blue(i);
        int green = Color.green(i);
        int red = Color.red(i);

        // The fifth column adds the theme color's channels to every pixel, with results clamped to
        // 255: a pixel with red 40 under a color with red 200 becomes 240. Alpha gains 1.
        float[] mat = new float[] {
                1, 0, 0, 0, red,
                0, 1, 0, 0, green,
                0, 0, 1, 0, blue,
                0, 0, 0, 1, 1};
        ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(mat);
        TypedArray iconIds = context.getResources().obtainTypedArray(R.array.permission_icon);
        // Rows are driven by icons.size(), which equals the sizes of the other two lists.
        for (int index = 0; index < icons.size(); index++) {
            View view = View.inflate(context, R.layout.permission_list_item, null);
            ((ImageView) view.findViewById(R.id.item_img)).setImageResource(iconIds.getResourceId(index,0));
            view.findViewById(R.id.item_img).setBackground(icons.get(index));
            ((ImageView) view.findViewById(R.id.item_img)).setColorFilter(colorFilter);

            ((TextView) view.findViewById(R.id.item_title)).setText(titles.get(index));
            ((TextView) view.findViewById(R.id.item_info)).setText(descriptions.get(index));
            listLayout.addView(view);

        }
        // The TypedArray is recycled once all rows have read from it.
        iconIds.recycle();

        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        final int screenHeight = dm.heightPixels;
        // Width is the screen width minus the dialog margin on both sides.
        ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(dm.widthPixels - context.getResources().getDimensionPixelOffset(R.dimen.permission_dialog_margin) * 2, ViewGroup.LayoutParams.WRAP_CONTENT);
        scrollView.setLayoutParams(lp);
        // Posted so the check runs after layout, when the measured height is known. E.g. on a
        // 1920-pixel-high screen the list is fixed at 960 pixels if it is taller, and otherwise
        // wraps its content.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                int height = scrollView.getMeasuredHeight();

                if (height > screenHeight / 2) {
                    LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(dm.widthPixels - context.getResources().getDimensionPixelOffset(R.dimen.permission_dialog_margin) * 2, screenHeight / 2);
                    scrollView.setLayoutParams(lps);
                }else{
                    LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(dm.widthPixels - context.getResources().getDimensionPixelOffset(R.dimen.permission_dialog_margin) * 2, ViewGroup.LayoutParams.WRAP_CONTENT);
                    scrollView.setLayoutParams(lps);
                }

            }
        });
    }

    public void addPermissions(String[] list) {
        for (int i = 0; i < list.length; i++) {
            String name = list[i];
            // Names not listed here add nothing, so they get no row; a name given twice gets two
            // rows.
            switch (name) {
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    icons.add(ContextCompat.getDrawable(context, R.drawable.ic_storage));
                    titles.add("手机存储权限");

                    descriptions.add("飞鱼健身需要访问您的“手机存储”权限，将应用于：意见反馈上传图片、举报用户上传图片、编辑个人信息更换封面、更换头像、创建球队的更换LOGO、我的个人二维码保存到相册、场馆/商品的图集保存到手机。接下来会请求您的授权。");
                    break;
                case Manifest.permission.CAMERA:
                    icons.add(ContextCompat.getDrawable(context, R.drawable.location));
                    titles.add("照相机权限");
                    descriptions.add("飞鱼健身需要访问您的“照相机”权限，应用于：首页扫一扫、创建球队上传个人头像、健步分享的水印相机、编辑个人信息更换封面、更换头像、创建球队的更换LOGO");

                    break;
                case Manifest.permission.CALL_PHONE:
                    icons.add(ContextCompat.getDrawable(context, R.drawable.location));
                    titles.add("电话权限");

                    descriptions.add("飞鱼健身需要访问您的“拨打电话”权限，将应用于：联系客服。接下来会请求您的授权");

                    break;
                case Manifest.permission.ACCESS_FINE_LOCATION:
                    icons.add(ContextCompat.getDrawable(context, R.drawable.location));
                    titles.add("位置信息");

                    descriptions.add("飞鱼健身需要访问您的“位置与定位”权限，将应用于：获取当前城市定位，获取场馆与您当前位置的距离数据、运动中跑步与骑行实时位置、地图功能的附近场馆。接下来会请求您的授权。");

                    break;

            }
        }
    }

    private void bindConfirm() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional and runs before dismiss.
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
            }
        });
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

}
