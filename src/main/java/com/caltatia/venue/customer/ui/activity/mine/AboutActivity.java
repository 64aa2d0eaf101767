/*
 * Shows the app version and opens either the privacy page in WebActivity or the user agreement
 * screen, depending on which text is tapped.
 */
package com.caltatia.venue.customer.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.constants.ApiUrls;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.ui.activity.WebActivity;
import com.alnovex.app.library.util.VersionUtil;

/**
 * description：关于我们
 */
public class AboutActivity extends BaseActivity {
    @BindView(R.id.tv_privacy)
    TextView tv_privacy;
    @BindView(R.id.tv_version)
    TextView tvVersion;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCenterTitleText(R.string.title_about_us);
        // Prefixes the version string with V, so a version of 1.2.0 shows as V1.2.0.
        tvVersion.setText(String.format("V%s", VersionUtil.getVersion(this)));
    }


    /**
     * Both texts share this handler and are told apart by view id; any other id falls through to
     * the empty default.
     */
    @OnClick({R.id.tv_agreement, R.id.tv_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_privacy:
                Intent intent = new Intent(this, WebActivity.class);
                // The page address is passed under the literal key URL.
                intent.putExtra("URL", ApiUrls.privacyUrl);
                startActivity(intent);
                break;
            case R.id.tv_agreement:
                startActivity(UserAgreementActivity.class);
                break;
            default:
                break;
        }
    }
}
