/*
 * Full-screen host for the order search fragment, with its title bar shown. On start it reuses a
 * fragment already restored under its tag, or else adds a new one synchronously into the frame
 * layout. Key events go to that fragment first. A close message over the app's message bus removes
 * the fragment, opens the home screen and ends this activity.
 */
package com.zaldarel.szpos.activity.more.ordersearch;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.home.HomeActivity;
import com.zaldarel.szpos.base.BaseActivity;
import com.zaldarel.szpos.base.BaseViewModel;
import com.zaldarel.szpos.databinding.ActivityFragmentBinding;
import com.zaldarel.szpos.tool.bus.Messenger;

public class TradeSearchActivity extends BaseActivity<ActivityFragmentBinding, BaseViewModel> {
    private static final String TAG = "TradeSearchActivity";

    private FragmentManager fragmentManager;
    /**
     * The tag is how a fragment restored after recreation is found again, so it must match between
     * adding and lookup.
     */
    private final String PAGE_TAG = "TradeSearchFragment";

    private TradeSearchFragment searchFragment = new TradeSearchFragment();


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_fragment;
    }

    @Override
    public int initVariableId() {
        return 60;
    }

    @Override
    public void initData() {
        //设置顶部标题是否显示
        searchFragment.setHideTitle(false);

        fragmentManager = getSupportFragmentManager();

        // After the activity is recreated the fragment manager already holds the old fragment;
        // adding the new instance too would stack a second one, so the restored one is reused and
        // the field is pointed at it.
        TradeSearchFragment restored = (TradeSearchFragment) fragmentManager.findFragmentByTag(PAGE_TAG);
        if (restored != null) {
            restored.setHideTitle(false);
            searchFragment = restored;
            return;
        }

        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(binding.frameLayout.getId(), searchFragment, PAGE_TAG);

        // commitNow attaches the fragment at once, so it is in place before key events or the
        // close message reach it.
        ft.commitNow();
    }

    @Override
    protected void initViewObservable() {
        // The handler is registered with this activity as owner; the close path works whether or
        // not the fragment is still attached.
        Messenger.getDefault().register(this, "SP_FRAGMENT_TRADE_SEARCH_CLOSE", () -> {
            try {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                TradeSearchFragment fragment = (TradeSearchFragment) fragmentManager.findFragmentByTag(PAGE_TAG);

                if(fragment != null) {
                    //注销掉这个fragment
                    transaction.remove(fragment);
                    // Allowing state loss lets the removal go through even if the activity's state
                    // has already been saved.
                    transaction.commitNowAllowingStateLoss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The finally block runs even when removal fails, so the user always lands on the
                // home screen and this activity always closes.
                startActivity(HomeActivity.class);
                finish();
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // searchFragment is the attached fragment, either the one added or the one restored, so
        // keys it consumes never reach the activity's default dispatch.
        if(searchFragment.dispatchKeyEvent(event)) {
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }
}
