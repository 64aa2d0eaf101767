/*
 * Shows the user agreement in a WebView by loading a fixed URL once the view is set up, and tears
 * that WebView down when the activity is destroyed.
 */
package com.caltatia.venue.customer.ui.activity.mine;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import butterknife.BindView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.constants.ApiUrls;
import com.caltatia.venue.customer.base.BaseActivity;

public class UserAgreementActivity extends BaseActivity {

    @BindView(R.id.web_agreement)
    WebView webAgreement;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        setCenterTitleText(getString(R.string.title_user_agree));

        webAgreement.loadUrl(ApiUrls.agreementHtmlUrl);
    }

    @Override
    protected void onDestroy() {
        // Detaches the WebView from its parent, clears its children and destroys it, all before
        // super.onDestroy runs. The null check skips this cleanup if the field is already empty.
        if (webAgreement != null) {
            ViewParent parent = webAgreement.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webAgreement);
            }
            webAgreement.removeAllViews();
            webAgreement.destroy();
            webAgreement = null;
        }
        super.onDestroy();
    }
}
