/*
 * Offers to dial a phone number from either an activity host or a fragment host. Constructors
 * given a number show a confirm dialog at once. Constructors without one first fetch the service
 * number from UserApi, then show the dialog only if that number is non-empty and a toast
 * otherwise. Confirming requests CALL_PHONE on Android 6.0 and later, or dials straight away on
 * older versions; on newer versions callPhone has to be invoked separately after the grant.
 */
package com.caltatia.venue.customer.util;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.base.BaseFragment;
import com.caltatia.venue.customer.bean.response.mine.ServicePhoneResponse;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.data.api.UserApi;
import com.caltatia.venue.customer.ui.dialog.PromptDialogFragment;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiClient;

import retrofit2.Call;

public class PhoneCallHelper {
    /**
     * Each constructor sets exactly one of activity and baseFragment; every branch checks activity
     * first and falls back to baseFragment.
     */
    private BaseActivity activity;

    private BaseFragment baseFragment;

    /**
     * -1 means no custom code, so the host's requestPermissions overload without a code is used.
     */
    private int requestCode = -1;

    /**
     * Shown as the dialog title and dialled by callPhone; it is set either by the constructor or
     * by the service-phone response.
     */
    private String phoneNumber;

    /**
     * With no number given, the dialog waits for the server response, so it appears asynchronously
     * after construction.
     */
    public PhoneCallHelper(BaseActivity activity) {
        this.activity = activity;
        fetchServicePhone();
    }

    /**
     * The dialog is shown inside the constructor, so the host's fragment manager must be usable
     * when this object is built.
     */
    public PhoneCallHelper(BaseActivity activity, String phone) {
        this.activity = activity;
        phoneNumber = phone;
        showCallDialog(phone);
    }

    public PhoneCallHelper(BaseActivity activity, String phone, int requestCode) {
        this.activity = activity;
        phoneNumber = phone;
        this.requestCode = requestCode;
        showCallDialog(phone);
    }

    public PhoneCallHelper(BaseFragment baseFragment) {
        this.baseFragment = baseFragment;
        fetchServicePhone();
    }

    public PhoneCallHelper(BaseFragment baseFragment, String phone) {
        this.baseFragment = baseFragment;
        phoneNumber = phone;
        showCallDialog(phone);
    }

    public PhoneCallHelper(BaseFragment baseFragment, String phone, int requestCode) {
        this.baseFragment = baseFragment;
        phoneNumber = phone;
        this.requestCode = requestCode;
        showCallDialog(phone);
    }

    private void fetchServicePhone() {
        ApiClient.create(UserApi.class).getServicePhoneConfig()
                .enqueue(new ApiCallback<ServicePhoneResponse>(activity) {
                    @Override
                    protected void onSuccess(Call<RespInfo<ServicePhoneResponse>> apiCall, ServicePhoneResponse servicePhoneResponse) {
                        // A null response and an empty servicePhone both end in the same
                        // no-service-phone toast on the active host.
                        if (servicePhoneResponse != null) {
                            phoneNumber = servicePhoneResponse.servicePhone;
                            if (!TextUtils.isEmpty(phoneNumber)) {
                                showCallDialog(phoneNumber);
                            } else {
                                if (activity != null) {
                                    activity.showShortToast(activity.getString(R.string.toast_mine_no_service_phone));
                                } else {
                                    baseFragment.showShortToast(baseFragment.getString(R.string.toast_mine_no_service_phone));
                                }
                            }
                        } else {
                            if (activity != null) {
                                activity.showShortToast(activity.getString(R.string.toast_mine_no_service_phone));
                            } else {
                                baseFragment.showShortToast(baseFragment.getString(R.string.toast_mine_no_service_phone));
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Call<RespInfo<ServicePhoneResponse>> apiCall, int code, String message, String userMessage) {
                        // A failure shows the user-facing message supplied by the callback, not
                        // the error code.
                        if (activity != null) {
                            activity.showShortToast(userMessage);

                        } else {
                            baseFragment.showShortToast(userMessage);
                        }
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }

    private void showCallDialog(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            PromptDialogFragment dialogFragment = new PromptDialogFragment();
            // The title comes from the phoneNumber field rather than phone; every caller stores
            // the same value there first, so the two agree.
            dialogFragment.setTitle(phoneNumber);
            if (activity != null) {
                dialogFragment.setPositiveButtonText(activity.getString(R.string.label_call));
                dialogFragment.setOnSureListener(new PromptDialogFragment.OnPromptConfirmListener() {
                    @Override
                    public boolean onClick() {
                        requestCallPermission();
                        return true;
                    }
                });

                // Activity hosts use the support fragment manager and fragment hosts their child
                // manager, both under the tag "phone".
                dialogFragment.show(activity.getSupportFragmentManager(), "phone");
            } else {
                dialogFragment.setPositiveButtonText(baseFragment.getString(R.string.label_call));
                dialogFragment.setOnSureListener(new PromptDialogFragment.OnPromptConfirmListener() {
                    @Override
                    public boolean onClick() {
                        requestCallPermission();
                        return true;
                    }
                });
                dialogFragment.show(baseFragment.getChildFragmentManager(), "phone");
            }
        }
    }

    public void requestCallPermission() {
        // From Android 6.0, CALL_PHONE needs a runtime grant, so no call is placed here. Below
        // that version the manifest grant is enough and dialling starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (requestCode == -1) {
                if (activity != null) {
                    activity.requestPermissions(new String[]{Manifest.permission.CALL_PHONE});
                } else {
                    baseFragment.requestPermissions(new String[]{Manifest.permission.CALL_PHONE});
                }

            } else {
                if (activity != null) {
                    activity.requestPermissions(requestCode, new String[]{Manifest.permission.CALL_PHONE});
                } else {
                    baseFragment.requestPermissions(requestCode, new String[]{Manifest.permission.CALL_PHONE});
                }
            }

        } else {
            callPhone();
        }
    }

    public void callPhone() {
        // Does nothing when no number is known.
        if (!TextUtils.isEmpty(phoneNumber)) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + phoneNumber));
            if (activity != null) {
                // For activity hosts, dialling only proceeds when CALL_PHONE is already granted;
                // otherwise the method returns silently.
                if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    activity.startActivity(intent);
                }

            } else {
                baseFragment.startActivity(intent);
            }
        }
    }
}
