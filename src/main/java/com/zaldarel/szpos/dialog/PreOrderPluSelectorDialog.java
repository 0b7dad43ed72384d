/*
 * Shows one product's name, image and sale price from the given SKU, above an auto-playing image
 * banner. Below are two single-choice option groups, one with four options and one with two.
 * Tapping an option clears the others in its group and recomputes the shown price from the first
 * group. Confirm needs one choice in each group and then passes only the dialog to the listener,
 * which reads the choice from the public flags.
 */
package com.zaldarel.szpos.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.viewpager.widget.ViewPager;

import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.R;
import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.databinding.DialogPreOrderPluSelectorBinding;
import com.zaldarel.szpos.services.disc.vo.DiscPluSkuVO;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.widget.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PreOrderPluSelectorDialog extends BaseDialog {

    public ObservableField<String> pluName = new ObservableField<>();
    public ObservableField<String> pluImgPath = new ObservableField<>();
    public ObservableField<String> totalFeeStr = new ObservableField<>();
    public ObservableBoolean checkedSpecFirst_1 = new ObservableBoolean(false);
    public ObservableBoolean checkedSpecFirst_2 = new ObservableBoolean(false);
    public ObservableBoolean checkedSpecFirst_3 = new ObservableBoolean(false);
    public ObservableBoolean checkedSpecFirst_4 = new ObservableBoolean(false);
    public ObservableBoolean checkedSpecSecond_1 = new ObservableBoolean(false);
    public ObservableBoolean checkedSpecSecond_2 = new ObservableBoolean(false);
    /**
     * Holds the banner page index that is currently selected, kept in sync by the page-change
     * listener below.
     */
    public ObservableInt bannerPos = new ObservableInt(0);
    public DialogPreOrderPluSelectorBinding b;
    private OnConfirmListener listener;

    public interface OnConfirmListener {
        void doConfirm(PreOrderPluSelectorDialog dialog);
    }

    public PreOrderPluSelectorDialog(Context context, DiscPluSkuVO discPluSkuVO, OnConfirmListener listener) {
        super(context, BaseApp.getInstance().themeId());
        b = DialogPreOrderPluSelectorBinding.inflate(LayoutInflater.from(context));
        setContentView(b.getRoot());
        b.setDialog(this);
        this.listener = listener;
        pluName.set(discPluSkuVO.getPluSku().getPluName());
        pluImgPath.set(discPluSkuVO.getPluSku().getPluImg());
        // This price shows until an option in the first group is picked. countFee then replaces
        // it.
        totalFeeStr.set(Formatter.formatFee(discPluSkuVO.getPluSku().getSalePrice()));

        // The banner pages are drawable resource IDs loaded through GlideImageLoader. They advance
        // every 4000 ms once start is called.
        List<Integer> imagePaths = new ArrayList<>();
        imagePaths.add(R.drawable.test_cake_1);
        imagePaths.add(R.drawable.test_cake_2);
        imagePaths.add(R.drawable.test_cake_3);
        b.imgBanner.setImageLoader(new GlideImageLoader());
        b.imgBanner.setBannerStyle(0);
        b.imgBanner.setImages(imagePaths);
        b.imgBanner.setDelayTime(4000);
        b.imgBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                bannerPos.set(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        b.imgBanner.start();
    }

    public BindingCommand sureOnClickCommand = new BindingCommand(() -> {
        if (listener != null) {
            // selectSpecFirstItem keeps at most one flag in the group true, so passing this check
            // means exactly one is chosen.
            if (checkedSpecFirst_1.get() || checkedSpecFirst_2.get() || checkedSpecFirst_3.get() || checkedSpecFirst_4.get()) {
            } else {
                autoTip(getStr(R.string.tip_pre_order_size));
                return;
            }

            if (checkedSpecSecond_1.get() || checkedSpecSecond_2.get()) {
            } else {
                autoTip(getStr(R.string.tip_pre_order_sandwiching));
                return;
            }

            listener.doConfirm(PreOrderPluSelectorDialog.this);
        }
    });

    public BindingCommand closeOnClickCommand = new BindingCommand(this::dismiss);

    public BindingCommand specFirstOnClickCommand_1 = new BindingCommand(() -> selectSpecFirstItem(1));

    public BindingCommand specFirstOnClickCommand_2 = new BindingCommand(() -> selectSpecFirstItem(2));

    public BindingCommand specFirstOnClickCommand_3 = new BindingCommand(() -> selectSpecFirstItem(3));

    public BindingCommand specFirstOnClickCommand_4 = new BindingCommand(() -> selectSpecFirstItem(4));

    public BindingCommand specSecondOnClickCommand_1 = new BindingCommand(() -> selectSpecSecondItem(1));

    public BindingCommand specSecondOnClickCommand_2 = new BindingCommand(() -> selectSpecSecondItem(2));

    /**
     * Makes index 1 to 4 the only true flag in the first group. For example, 3 sets only
     * checkedSpecFirst_3. Any other index clears all four.
     */
    private void selectSpecFirstItem(int index) {
        checkedSpecFirst_1.set(index == 1);
        checkedSpecFirst_2.set(index == 2);
        checkedSpecFirst_3.set(index == 3);
        checkedSpecFirst_4.set(index == 4);
        countFee();
    }

    /**
     * Works the same way for the two-option group. countFee is still called, but the price depends
     * only on the first group, so it does not change here.
     */
    private void selectSpecSecondItem(int index) {
        checkedSpecSecond_1.set(index == 1);
        checkedSpecSecond_2.set(index == 2);
        countFee();
    }

    /**
     * Maps the chosen first-group option to a fixed price string: 138, 178, 238 or 298 for options
     * 1 to 4. These are set as plain strings, not passed through Formatter.formatFee. With none
     * chosen, the previous text stays.
     */
    private void countFee() {
        if (checkedSpecFirst_1.get()) {
            totalFeeStr.set("138");
        } else if (checkedSpecFirst_2.get()) {
            totalFeeStr.set("178");
        } else if (checkedSpecFirst_3.get()) {
            totalFeeStr.set("238");
        } else if (checkedSpecFirst_4.get()) {
            totalFeeStr.set("298");
        }
    }

    @Override
    public void keySure() {
    }

    @Override
    public void keyBack() {
    }

    @Override
    public void keyClear() {
    }

    @Override
    public void show() {
        super.show();
        // The keyboard is hidden because the default focus is the confirm button, not a text
        // field.
        hideSoftInput();
    }

    @Override
    public View defaultFocusView() {
        return (b != null) ? b.dialogBtnSure : null;
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }
}
