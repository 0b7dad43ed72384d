package com.zaldarel.szpos.base;

import android.app.Application;

import androidx.databinding.ObservableField;

/**
 * Base view model for scan pages; it adds only a bindable title preset to the scan prompt.
 */
public class ScanViewModel extends BaseViewModel {
    private static final String TAG = "ScanViewModel";

    // 页面标题
    public ObservableField<String> title = new ObservableField<>("请扫码");

    public ScanViewModel(Application application) {
        super(application);
    }

}
