// Stand-in for com.tbruyelle.rxpermissions3.RxPermissions (RxPermissions, not served): answers
// isGranted from the Android permission state; request() asks the system for the permissions not
// yet granted (through a headless fragment) and emits one Boolean: true when all are granted.
package com.tbruyelle.rxpermissions3;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

public class RxPermissions {

    static final String TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.defer(() -> {
            List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                if (!isGranted(p)) {
                    missing.add(p);
                }
            }
            // With no permissions at all this stub ends here and emits true, whereas RxPermissions
            // throws IllegalArgumentException when asked for none.
            if (missing.isEmpty()) {
                return Observable.just(true);
            }
            return requestFromSystem(missing.toArray(new String[0]));
        });
    }

    @SuppressWarnings("deprecation")
    private Observable<Boolean> requestFromSystem(String[] permissions) {
        FragmentManager fm = activity.getFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        PublishSubject<Boolean> result = PublishSubject.create();
        // A new request replaces any subject still waiting, so an earlier unanswered subscriber
        // gets no result; RxPermissions keeps one subject per pending permission and shares it
        // between requests.
        fragment.result = result;
        fragment.requestPermissions(permissions, REQUEST_CODE);
        return result.take(1);
    }

    /**
     * Receives the system's answer to the permission request.
     */
    @SuppressWarnings("deprecation")
    public static class RequestFragment extends Fragment {
        PublishSubject<Boolean> result;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || result == null) {
                return;
            }
            boolean all = true;
            for (int r : grantResults) {
                all &= r == PackageManager.PERMISSION_GRANTED;
            }
            PublishSubject<Boolean> subject = result;
            result = null;
            subject.onNext(all);
            subject.onComplete();
        }
    }
}
