/*
 * Holds no state or behavior of its own beyond what BaseViewModel provides.
 */
package com.zaldarel.szpos.secdisplay.viewmodel;

import android.app.Application;

import com.zaldarel.szpos.base.BaseViewModel;

public class SecHolderViewModel extends BaseViewModel {
    public SecHolderViewModel(Application application) {
        super(application);
    }


}
