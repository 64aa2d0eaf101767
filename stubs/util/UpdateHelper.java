// Stand-in for the app-update library's UpdateHelper (package util, unserved): hands the new version's download link to the system instead of downloading it.
package util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class UpdateHelper {

    private final Activity activity;
    private int requestCode;
    private int updateType;
    private String versionName;
    private String downloadUrl;
    private int notificationId;
    private boolean forceUpdate;

    private UpdateHelper(Activity activity) {
        this.activity = activity;
    }

    public static UpdateHelper with(Activity activity) {
        return new UpdateHelper(activity);
    }

    public UpdateHelper setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public UpdateHelper setUpdateType(int updateType) {
        this.updateType = updateType;
        return this;
    }

    public UpdateHelper setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public UpdateHelper setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public UpdateHelper setNotificationId(int notificationId) {
        this.notificationId = notificationId;
        return this;
    }

    public UpdateHelper setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
        return this;
    }

    /**
     * Opens the download link; the result comes back to the activity under requestCode.
     */
    public void start() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
        activity.startActivityForResult(intent, requestCode);
    }
}
