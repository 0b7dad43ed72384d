/*
 * Placeholder page for a secondary Display. It inflates page_sec_display_holder, binds a
 * SecHolderViewModel built with the application instance, and loads no data of its own.
 */
package com.zaldarel.szpos.secdisplay.ui;

import android.content.Context;
import android.view.Display;

import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.lib.selfhelp.R;
import com.zaldarel.szpos.lib.selfhelp.databinding.PageSecDisplayHolderBinding;
import com.zaldarel.szpos.secdisplay.viewmodel.SecHolderViewModel;
import com.zaldarel.szpos.selfhelp.ui.BaseUI;

public class SecondDisplayHolderUI extends BaseUI<PageSecDisplayHolderBinding, SecHolderViewModel> {

    /**
     * The view model is created here after the base constructor returns; setViewModel then hands
     * it to the binding.
     */
    public SecondDisplayHolderUI(Context context, Display display) {
        super(context, display);
        viewModel = new SecHolderViewModel(BaseApp.getInstance());
    }

    @Override
    protected int getLayout() {
        return R.layout.page_sec_display_holder;
    }

    @Override
    protected void setViewModel() {
        binding.setViewModel(viewModel);
    }

    /**
     * Nothing is loaded; the page's content comes from the layout and the view model alone.
     */
    @Override
    protected void initData() {

    }
}
