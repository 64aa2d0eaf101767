/*
 * Shows a title and message passed in the launching Intent. Both the confirm button and Back then
 * run one path: it forces a logout, posts a sticky LOG_OUT event and starts MainActivity with
 * EXTRA_TAG set to "TAG_MINE".
 */
package com.caltatia.venue.customer.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.event.ActionEvent;
import com.caltatia.venue.customer.event.EventBusHelper;
import com.caltatia.venue.customer.event.EventType;
import com.caltatia.venue.customer.ui.activity.MainActivity;
import com.caltatia.venue.customer.util.OfflineHelper;

public class OfflineActivity extends BaseActivity {
    /**
     * Intent extra keys read in initView; callers must put the extras under these constants rather
     * than retyping the text.
     */
    public static final String EXTRA_TITLE = "EXTRA_TIELE";
    public static final String EXTRA_MSG = "EXTRA_MSG";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_msg)
    TextView tvMsg;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_offline;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        String title = getStringExtra(EXTRA_TITLE);
        String msg = getStringExtra(EXTRA_MSG);
        tvTitle.setText(title);
        tvMsg.setText(msg);
    }

    @Override
    public void onBackPressedSupport() {
        // Back runs the default handling first and then the same logout path as the confirm
        // button.
        super.onBackPressedSupport();
        logoutAndGoToMine();
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked(View view) {
        logoutAndGoToMine();
    }

    private void logoutAndGoToMine() {
        OfflineHelper.forceLogout(this);
        // Sticky, so subscribers that register after this post still receive the logout event.
        EventBusHelper.postSticky(new ActionEvent(EventType.LOG_OUT));
        sendMessage(45);


        //转到我的页面
        Intent intent=new Intent(this, MainActivity.class);
        intent.putExtra("EXTRA_TAG", "TAG_MINE");
        startActivity(intent);
    }


}
