// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2.RxPermissions): answers from the host's
// permission state (ContextCompat.checkSelfPermission); a request shows no system dialog and emits
// the current state of each permission.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class RxPermissions {
    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    private Activity activity() {
        return activity != null ? activity : fragment.requireActivity();
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isRevoked(String permission) {
        return activity().getPackageManager().isPermissionRevokedByPolicy(permission, activity().getPackageName());
    }

    private Permission state(String permission) {
        boolean granted = isGranted(permission);
        return new Permission(permission, granted,
                !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity(), permission));
    }

    /** Emits true when every permission is granted. */
    public Observable<Boolean> request(String... permissions) {
        // With no names this emits true, whereas RxPermissions signals an IllegalArgumentException
        // for an empty list.
        return Observable.fromCallable(() -> {
            for (String p : permissions) {
                if (!isGranted(p)) return false;
            }
            return true;
        });
    }

    /** Emits one Permission per name. */
    public Observable<Permission> requestEach(String... permissions) {
        // With no names this completes without items, where RxPermissions reports that same
        // IllegalArgumentException.
        return Observable.defer(() -> {
            List<Permission> list = new ArrayList<>();
            for (String p : permissions) list.add(state(p));
            return Observable.fromIterable(list);
        });
    }

    /** Emits one Permission for all names: granted if all are, rationale if any needs one. */
    public Observable<Permission> requestEachCombined(String... permissions) {
        // With no names this emits one granted Permission with an empty name, not the library's
        // error.
        return Observable.fromCallable(() -> {
            StringBuilder names = new StringBuilder();
            boolean granted = true;
            boolean rationale = false;
            for (String p : permissions) {
                Permission one = state(p);
                if (names.length() > 0) names.append(", ");
                names.append(p);
                granted &= one.granted;
                rationale |= one.shouldShowRequestPermissionRationale;
            }
            return new Permission(names.toString(), granted, rationale);
        });
    }
}
