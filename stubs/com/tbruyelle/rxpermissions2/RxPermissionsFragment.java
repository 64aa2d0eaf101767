// Stand-in for RxPermissions' headless fragment (com.tbruyelle.rxpermissions2, unserved): asks the system through its activity and hands back the answer.
package com.tbruyelle.rxpermissions2;

import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class RxPermissionsFragment extends Fragment {

    private static final int PERMISSIONS_REQUEST_CODE = 42;

    interface Listener {
        void onResult(List<Permission> results);
    }

    /**
     * Requests in flight, answered in order.
     */
    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    void request(String[] permissions, Listener listener) {
        listeners.add(listener);
        requestPermissions(permissions, PERMISSIONS_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != PERMISSIONS_REQUEST_CODE || listeners.isEmpty()) {
            return;
        }
        List<Permission> results = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            results.add(new Permission(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED));
        }
        // An empty answer means the request was interrupted: it counts as denied.
        if (results.isEmpty()) {
            results.add(new Permission("", false));
        }
        listeners.remove(0).onResult(results);
    }
}
