/*
 * Binds a landscape confirmation dialog layout to nine bindable variables and to the isPda flag of
 * the bound ConfirmView. Each setter stores its value, sets one dirty bit and requests a rebind.
 * executeBindings later takes and clears those bits under the lock, computes only the values whose
 * bits are set, and applies them to the title, message, status icon, buttons and dim mask. Most
 * values are also forwarded to an included PDA-style binding. The isPda flag switches between that
 * child's root and the normal button row, and the child binding runs at the end of each pass.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.widget.ConfirmView;

public class ViewConfirmBindingLandImpl extends ViewConfirmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are fourteen binding slots. Slot 12 receives the included view_confirm_pda layout
        // inside the root at slot 0, and slot 13 holds the ly_btn view, which has an id but no
        // binding expression in this class.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0,
                new String[]{"view_confirm_pda"},
                new int[]{12},
                new int[]{R.layout.view_confirm_pda});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ly_btn, 13);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * This is the child binding for the included layout. Each rebind forwards values to it and
     * then executes it.
     */
    @NonNull
    private final ViewConfirmPdaBinding pdaBinding;
    @NonNull
    private final View maskView;
    @NonNull
    private final LinearLayout btnLayout;
    @NonNull
    private final ImageView icoImage;
    @NonNull
    private final TextView icoText;

    /**
     * Each input has one bit: 0x001 dialog.isPda, 0x002 icoSuc, 0x004 text, 0x008 btnCancel, 0x010
     * darkBg, 0x020 dialog, 0x040 icoStr, 0x080 btnConfirm, 0x100 redBtn, 0x200 title, and 0x400
     * for a full rebind. The starting value of -1 is replaced when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ViewConfirmBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ViewConfirmBindingLandImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The 1 is the count of observed local fields, which matches the single registration slot
        // 0 used for dialog.isPda. The casts rely on the slot order fixed by the static tables
        // above.
        super(bindingComponent, root, 1,
                (LinearLayout) bindings[4],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[11],
                (TextView) bindings[8],
                (ConstraintLayout) bindings[13],
                (LinearLayout) bindings[5],
                (TextView) bindings[3]);
        // Tags placed on bound views by the layout are cleared once mapBindings has used them to
        // locate the views.
        this.contentLayout.setTag(null);
        this.dialogBtnCancel.setTag(null);
        this.dialogBtnSure.setTag(null);
        this.dialogBtnSureRed.setTag(null);
        this.dialogTxt.setTag(null);
        this.lyStatus.setTag(null);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.pdaBinding = (ViewConfirmPdaBinding) bindings[12];
        // Registering the include as contained ties its rebinds to this binding.
        setContainedBinding(this.pdaBinding);

        this.maskView = (View) bindings[1];
        this.maskView.setTag(null);

        this.btnLayout = (LinearLayout) bindings[2];
        this.btnLayout.setTag(null);

        this.icoImage = (ImageView) bindings[6];
        this.icoImage.setTag(null);

        this.icoText = (TextView) bindings[7];
        this.icoText.setTag(null);

        this.tvTitle.setTag(null);

        setRootTag(root);
        // The first pass has to set every view, so all inputs are marked dirty before any setter
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than ORed. 0x400 alone is enough because every branch
            // mask in executeBindings includes it, so any partial bits already pending are
            // covered.
            this.mDirtyFlags = 1024L;
        }

        // The child is invalidated too, since it holds values forwarded from this binding.
        pdaBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work is reported when this binding has dirty bits or the included child does, so a
     * pending rebind in either one counts.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        if (pdaBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    /**
     * This dispatches on the generated BR id. Unknown ids return false and change nothing, while a
     * value of the wrong type fails with a ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.icoSuc == variableId) {
            setIcoSuc((Boolean) variable);
        } else if (BR.text == variableId) {
            setText((CharSequence) variable);
        } else if (BR.btnCancel == variableId) {
            setBtnCancel((String) variable);
        } else if (BR.darkBg == variableId) {
            setDarkBg((Boolean) variable);
        } else if (BR.dialog == variableId) {
            setDialog((ConfirmView) variable);
        } else if (BR.icoStr == variableId) {
            setIcoStr((String) variable);
        } else if (BR.btnConfirm == variableId) {
            setBtnConfirm((String) variable);
        } else if (BR.redBtn == variableId) {
            setRedBtn((Boolean) variable);
        } else if (BR.title == variableId) {
            setTitle((String) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Every setter follows the same order: store the value, set its own dirty bit under the lock,
     * notify property observers, then schedule a rebind. No view is touched here, because
     * executeBindings reads the stored field later.
     */
    @Override
    public void setIcoSuc(@Nullable Boolean icoSuc) {
        this.mIcoSuc = icoSuc;
        synchronized (this) {
            this.mDirtyFlags |= 0x002;
        }
        notifyPropertyChanged(BR.icoSuc);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable CharSequence text) {
        this.mText = text;
        synchronized (this) {
            this.mDirtyFlags |= 0x004;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public void setBtnCancel(@Nullable String btnCancel) {
        this.mBtnCancel = btnCancel;
        synchronized (this) {
            this.mDirtyFlags |= 0x008;
        }
        notifyPropertyChanged(BR.btnCancel);
        super.requestRebind();
    }

    @Override
    public void setDarkBg(@Nullable Boolean darkBg) {
        this.mDarkBg = darkBg;
        synchronized (this) {
            this.mDirtyFlags |= 0x010;
        }
        notifyPropertyChanged(BR.darkBg);
        super.requestRebind();
    }

    @Override
    public void setDialog(@Nullable ConfirmView dialog) {
        this.mDialog = dialog;
        synchronized (this) {
            this.mDirtyFlags |= 0x020;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public void setIcoStr(@Nullable String icoStr) {
        this.mIcoStr = icoStr;
        synchronized (this) {
            this.mDirtyFlags |= 0x040;
        }
        notifyPropertyChanged(BR.icoStr);
        super.requestRebind();
    }

    @Override
    public void setBtnConfirm(@Nullable String btnConfirm) {
        this.mBtnConfirm = btnConfirm;
        synchronized (this) {
            this.mDirtyFlags |= 0x080;
        }
        notifyPropertyChanged(BR.btnConfirm);
        super.requestRebind();
    }

    @Override
    public void setRedBtn(@Nullable Boolean redBtn) {
        this.mRedBtn = redBtn;
        synchronized (this) {
            this.mDirtyFlags |= 0x100;
        }
        notifyPropertyChanged(BR.redBtn);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            this.mDirtyFlags |= 0x200;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    /**
     * The child gets the same lifecycle owner, so both bindings share one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        pdaBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the registration made in executeBindings for dialog.isPda. No other field
     * is registered, so any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDialogIsPda((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDialogIsPda(ObservableBoolean dialogIsPda, int fieldId) {
        // Only a notification carrying BR._all marks the isPda bit and returns true. A
        // notification with any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x001;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared together under the lock, so a setter that runs during
        // this pass sets its bit for the next pass instead of having it lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Fields are copied to locals once, so the whole pass works from one consistent set of
        // values.
        Boolean icoSuc = mIcoSuc;
        CharSequence text = mText;
        String btnCancel = mBtnCancel;
        Boolean darkBg = mDarkBg;
        ConfirmView dialog = mDialog;
        String icoStr = mIcoStr;
        String btnConfirm = mBtnConfirm;
        Boolean redBtn = mRedBtn;
        String title = mTitle;

        // theme values, only read on a full rebind
        Drawable dialogTitleBG;
        int textColor;
        int positiveBtnTxtColor;
        int themeText;
        // Theme values are fetched only on a full rebind. After a theme change, these colors and
        // backgrounds update only after invalidateAll.
        if ((dirtyFlags & 0x400L) != 0L) {
            dialogTitleBG = ThemeMode.getDialogTitleBG();
            textColor = ThemeMode.textColor();
            themeText = ThemeMode.getText();
            positiveBtnTxtColor = ThemeMode.positiveBtnTxtColor();
        } else {
            dialogTitleBG = null;
            textColor = 0;
            themeText = 0;
            positiveBtnTxtColor = 0;
        }

        boolean icoSucIsNull;
        int statusVisibility;
        // The mask 0x402 is the full-rebind bit 0x400 plus the icoSuc bit 0x002. With icoSuc TRUE,
        // bits 0x8000000 and 0x200000000 are set, the status row becomes VISIBLE, and the icon
        // block below loads success resources. With icoSuc null, bits 0x10000000 and 0x400000000
        // are set instead and the row is GONE.
        if ((dirtyFlags & 0x402L) != 0L) {
            boolean hasIcoSuc = icoSuc != null;
            icoSucIsNull = icoSuc == null;
            dirtyFlags |= hasIcoSuc ? 0x40000000L : 0x20000000L;
            if (icoSucIsNull) {
                dirtyFlags |= 0x10000000L | 0x400000000L;
            } else {
                dirtyFlags |= 0x8000000L | 0x200000000L;
            }
            statusVisibility = hasIcoSuc ? View.VISIBLE : View.GONE;
        } else {
            icoSucIsNull = false;
            statusVisibility = 0;
        }

        boolean textIsNull;
        if ((dirtyFlags & 0x404L) != 0L) {
            textIsNull = text == null;
            dirtyFlags |= textIsNull ? 0x1000000000L : 0x800000000L;
        } else {
            textIsNull = false;
        }

        int cancelVisibility;
        if ((dirtyFlags & 0x408L) != 0L) {
            // TextUtils.isEmpty treats both null and "" as empty, so either value hides the cancel
            // button.
            boolean cancelEmpty = TextUtils.isEmpty(btnCancel);
            dirtyFlags |= cancelEmpty ? 0x10000000000L : 0x8000000000L;
            cancelVisibility = cancelEmpty ? View.GONE : View.VISIBLE;
        } else {
            cancelVisibility = 0;
        }

        int maskVisibility;
        if ((dirtyFlags & 0x410L) != 0L) {
            // safeUnbox turns null into false, so an unset darkBg hides the mask.
            boolean dark = ViewDataBinding.safeUnbox(darkBg);
            dirtyFlags |= dark ? 0x400000L : 0x200000L;
            maskVisibility = dark ? View.VISIBLE : View.GONE;
        } else {
            maskVisibility = 0;
        }

        BindingCommand closeOnClickCommand;
        BindingCommand sureOnClickCommand;
        int btnLayoutVisibility;
        int pdaVisibility;
        // This block runs when the dialog changes, when its isPda flag changes, or on a full
        // rebind. The click commands are read only under 0x420 because they are applied only under
        // that mask, so a change to isPda alone leaves them null and unused.
        if ((dirtyFlags & 0x421L) != 0L) {
            if ((dirtyFlags & 0x420L) != 0L && dialog != null) {
                sureOnClickCommand = dialog.sureOnClickCommand;
                closeOnClickCommand = dialog.closeOnClickCommand;
            } else {
                sureOnClickCommand = null;
                closeOnClickCommand = null;
            }
            ObservableBoolean dialogIsPda = dialog != null ? dialog.isPda : null;
            // This points local field 0 at the current dialog's isPda, or drops the observation
            // when dialog is null, so that later isPda changes reach onChangeDialogIsPda.
            updateRegistration(0, dialogIsPda);
            boolean isPda = dialogIsPda != null ? dialogIsPda.get() : false;
            // When isPda is true, the included PDA layout is shown and the normal button row is
            // hidden. When it is false, including a null dialog, the opposite happens.
            if (isPda) {
                dirtyFlags |= 0x100000L | 0x100000000L;
            } else {
                dirtyFlags |= 0x80000L | 0x80000000L;
            }
            btnLayoutVisibility = isPda ? View.GONE : View.VISIBLE;
            pdaVisibility = isPda ? View.VISIBLE : View.GONE;
        } else {
            sureOnClickCommand = null;
            closeOnClickCommand = null;
            pdaVisibility = 0;
            btnLayoutVisibility = 0;
        }

        boolean btnConfirmIsNull;
        // Only null counts as missing here. A null btnConfirm makes the two sure buttons fall back
        // to the confirm and delete string resources, while an empty string is shown as is.
        if ((dirtyFlags & 0x480L) != 0L) {
            btnConfirmIsNull = btnConfirm == null;
            if (btnConfirmIsNull) {
                dirtyFlags |= 0x1000L | 0x4000L;
            } else {
                dirtyFlags |= 0x800L | 0x2000L;
            }
        } else {
            btnConfirmIsNull = false;
        }

        boolean sureClickable;
        int redBtnVisibility;
        // A true redBtn shows the red sure button and makes the normal sure button unclickable. A
        // null redBtn unboxes to false.
        if ((dirtyFlags & 0x500L) != 0L) {
            boolean isRed = ViewDataBinding.safeUnbox(redBtn);
            dirtyFlags |= isRed ? 0x10000L : 0x8000L;
            redBtnVisibility = isRed ? View.VISIBLE : View.GONE;
            sureClickable = !isRed;
        } else {
            sureClickable = false;
            redBtnVisibility = 0;
        }

        boolean titleEmpty;
        int titleVisibility;
        // An empty or null title hides tvTitle and selects the rounded content background through
        // bit 0x40000. A non-empty title selects the other content background through 0x20000, so
        // only one of the two drawables is fetched.
        if ((dirtyFlags & 0x600L) != 0L) {
            titleEmpty = TextUtils.isEmpty(title);
            if (titleEmpty) {
                dirtyFlags |= 0x40000L | 0x4000000000L;
            } else {
                dirtyFlags |= 0x20000L | 0x2000000000L;
            }
            titleVisibility = titleEmpty ? View.GONE : View.VISIBLE;
        } else {
            titleVisibility = 0;
            titleEmpty = false;
        }

        Drawable roundContentBG = (dirtyFlags & 0x40000L) != 0L ? ThemeMode.dialogRoundContentBG() : null;

        String sureText;
        String sureRedText;
        if ((dirtyFlags & 0x480L) != 0L) {
            sureText = btnConfirmIsNull
                    ? dialogBtnSure.getResources().getString(R.string.confirm) : btnConfirm;
            sureRedText = btnConfirmIsNull
                    ? dialogBtnSureRed.getResources().getString(R.string.delete) : btnConfirm;
        } else {
            sureText = null;
            sureRedText = null;
        }

        GradientDrawable contentBG = (dirtyFlags & 0x20000L) != 0L ? ThemeMode.getDialogContentBG() : null;

        int icoColor;
        Drawable icoDrawable;
        // This block is entered only when icoSuc was non-null, and it picks success or error
        // resources. For example, TRUE gives pay_suc_large and green_32d, while FALSE gives
        // pay_err_large and red_ff4.
        if ((dirtyFlags & 0x208000000L) != 0L) {
            boolean success = ViewDataBinding.safeUnbox(icoSuc);
            if ((dirtyFlags & 0x8000000L) != 0L) {
                dirtyFlags |= success ? 0x1000000L : 0x800000L;
            }
            if ((dirtyFlags & 0x200000000L) != 0L) {
                dirtyFlags |= success ? 0x4000000L : 0x2000000L;
            }
            if ((dirtyFlags & 0x8000000L) != 0L) {
                icoDrawable = AppCompatResources.getDrawable(icoImage.getContext(),
                        success ? R.drawable.pay_suc_large : R.drawable.pay_err_large);
            } else {
                icoDrawable = null;
            }
            if ((dirtyFlags & 0x200000000L) != 0L) {
                icoColor = getColorFromResource(icoText, success ? R.color.green_32d : R.color.red_ff4);
            } else {
                icoColor = 0;
            }
        } else {
            icoDrawable = null;
            icoColor = 0;
        }

        CharSequence dialogText;
        if ((dirtyFlags & 0x404L) != 0L) {
            // A null text shows the none string in dialogTxt, but the child binding still receives
            // the raw text, including null, further down.
            dialogText = textIsNull ? dialogTxt.getResources().getString(R.string.none) : text;
        } else {
            dialogText = null;
        }

        Drawable contentLayoutBG;
        if ((dirtyFlags & 0x600L) != 0L) {
            // The background is chosen from the title check. For example, title "" selects
            // roundContentBG, and "Pay" selects contentBG.
            contentLayoutBG = !titleEmpty ? contentBG : roundContentBG;
        } else {
            contentLayoutBG = null;
        }

        // This step has to come after the icon block above. For a null icoSuc that block was
        // skipped, so here the icon and its color are taken from the none resources instead.
        if ((dirtyFlags & 0x402L) != 0L) {
            if (icoSucIsNull) {
                icoDrawable = AppCompatResources.getDrawable(icoImage.getContext(), R.drawable.none);
                icoColor = getColorFromResource(icoText, R.color.none);
            }
        } else {
            icoDrawable = null;
            icoColor = 0;
        }

        // Views are written only under the same masks that computed their values, so the 0 or null
        // placeholders left by skipped branches are never applied.
        if ((dirtyFlags & 0x600L) != 0L) {
            ViewBindingAdapter.setBackground(this.contentLayout, contentLayoutBG);
            this.pdaBinding.setTitle(title);
            TextViewBindingAdapter.setText(this.tvTitle, title);
            this.tvTitle.setVisibility(titleVisibility);
        }

        if ((dirtyFlags & 0x408L) != 0L) {
            TextViewBindingAdapter.setText(this.dialogBtnCancel, btnCancel);
            this.dialogBtnCancel.setVisibility(cancelVisibility);
            this.pdaBinding.setBtnCancel(btnCancel);
        }

        if ((dirtyFlags & 0x400L) != 0L) {
            this.dialogBtnCancel.setTextColor(themeText);
            // This is applied only on a full rebind, together with the theme colors.
            ViewAdapter.setRoundByteRes(this.dialogBtnCancel, false, true);
            this.dialogBtnSure.setTextColor(positiveBtnTxtColor);
            this.dialogTxt.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.tvTitle, dialogTitleBG);
            this.tvTitle.setTextColor(themeText);
        }

        // The same sure command drives both the normal and the red sure button. The child receives
        // the dialog and both commands, and a null dialog clears all of them.
        if ((dirtyFlags & 0x420L) != 0L) {
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.dialogBtnCancel, closeOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.dialogBtnSure, sureOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.dialogBtnSureRed, sureOnClickCommand, false);
            this.pdaBinding.setCloseClick(closeOnClickCommand);
            this.pdaBinding.setDialog(dialog);
            this.pdaBinding.setSureClick(sureOnClickCommand);
        }

        // The clickable state and the red button's visibility change together, so exactly one sure
        // button is active for a given redBtn.
        if ((dirtyFlags & 0x500L) != 0L) {
            this.dialogBtnSure.setClickable(sureClickable);
            this.dialogBtnSureRed.setVisibility(redBtnVisibility);
            this.pdaBinding.setRedBtn(redBtn);
        }

        if ((dirtyFlags & 0x480L) != 0L) {
            TextViewBindingAdapter.setText(this.dialogBtnSure, sureText);
            TextViewBindingAdapter.setText(this.dialogBtnSureRed, sureRedText);
            this.pdaBinding.setBtnConfirm(btnConfirm);
        }

        if ((dirtyFlags & 0x404L) != 0L) {
            TextViewBindingAdapter.setText(this.dialogTxt, dialogText);
            this.pdaBinding.setText(text);
        }

        if ((dirtyFlags & 0x402L) != 0L) {
            this.lyStatus.setVisibility(statusVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.icoImage, icoDrawable);
            this.icoText.setTextColor(icoColor);
        }

        if ((dirtyFlags & 0x421L) != 0L) {
            // The visibility pair computed from isPda is applied together, so the PDA root and the
            // normal button row never show at the same time.
            this.pdaBinding.getRoot().setVisibility(pdaVisibility);
            this.btnLayout.setVisibility(btnLayoutVisibility);
        }

        // icoStr goes to both the child and the status text, while its color was set in the status
        // block above.
        if ((dirtyFlags & 0x440L) != 0L) {
            this.pdaBinding.setIcoStr(icoStr);
            TextViewBindingAdapter.setText(this.icoText, icoStr);
        }

        if ((dirtyFlags & 0x410L) != 0L) {
            this.maskView.setVisibility(maskVisibility);
        }

        // This runs last, so the child applies every value forwarded to it during this pass.
        executeBindingsOn(pdaBinding);
    }
}
