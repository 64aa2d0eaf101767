/*
 * Shows an alert whose message line is hidden or shown depending on the "ID" extra, and closes
 * when the confirm button is tapped.
 */
package com.caltatia.venue.customer.ui.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;

public class TaskAlertActivity extends BaseActivity {
    @BindView(R.id.tv_msg)
    TextView tvMsg;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_task_alert;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // A missing extra defaults to an empty string, so the message shows; only the value "18"
        // hides it.
        String id = getStringExtra("ID","");
        switch (id){
            case "18":
                tvMsg.setVisibility(View.GONE);
                break;
            default:
                tvMsg.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The confirm button does nothing but close the screen.
     */
    @OnClick({R.id.btn_confirm})
    public void onViewClicked(View view) {
        closeActivity();
    }

    private void closeActivity() {
        finish();
    }
}
