/*
 * Binds a VipBar model to the portrait form of the not-signed VIP bar: the login text and its
 * size, the alpha of the lyVipSign container and the visibility of one plain view. As in the
 * landscape binding, setVipBar or a change in checking, signInBtnAlpha, selfMode or faceSign sets
 * a dirty bit and requests a rebind. executeBindings then takes the bits, re-reads only the
 * affected fields, re-registers their listeners and updates the views. Here selfMode drives both
 * the visibility and the text size, and faceSign is again read only while checking is false.
 */
package com.zaldarel.szpos.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.VipBar;

public class ViewVipBarNotSignBindingPortImpl extends ViewVipBarNotSignBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The root is slot 0; the plain view in slot 2 takes its visibility from selfMode.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final View mboundView2;

    public ViewVipBarNotSignBindingPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged views are mapped: the root (0), lyVipSign (1), the plain view (2) and the
        // login text (3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewVipBarNotSignBindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots; this layout has no login image, so vipLoginImg is null and the
        // alpha goes to the lyVipSign container.
        super(bindingComponent, root, 4
            , (LinearLayout) bindings[1], (TextView) bindings[3], null
            );
        this.lyVipSign.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.vipLogin.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so defaults are applied even before setVipBar.
        invalidateAll();
    }

    /**
     * 0x20 is contained in every field mask, so the next pass recomputes everything.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false and changes nothing for any id other than BR.vipBar.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vipBar == variableId) {
            setVipBar((VipBar) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x10 is in all three field masks, so a new model refreshes text, size, visibility and
     * alpha.
     */
    public void setVipBar(@Nullable VipBar VipBar) {
        this.mVipBar = VipBar;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vipBar);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVipBarChecking((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVipBarSignInBtnAlpha((ObservableFloat) object, fieldId);
            case 2 :
                return onChangeVipBarSelfMode((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVipBarFaceSign((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVipBarChecking(ObservableBoolean VipBarChecking, int fieldId) {
        // Only BR._all, the id sent when an ObservableBoolean is set, marks bit 0x1; true lets the
        // base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVipBarSignInBtnAlpha(ObservableFloat VipBarSignInBtnAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is selfMode here; bit 0x4 is read by mask 0x34 for both visibility and text size.
     */
    private boolean onChangeVipBarSelfMode(ObservableBoolean VipBarSelfMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVipBarFaceSign(ObservableBoolean VipBarFaceSign, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared atomically, so a change made during the pass triggers a
        // new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null vipBar the pass yields the 14 dimen text size, a GONE view, alpha 0.0 and
        // vip_login_hint as text.
        VipBar vipBar = mVipBar;
        boolean vipBarCheckingGet = false;
        boolean vipBarSelfModeGet = false;
        java.lang.String vipBarFaceSignHint = null;
        ObservableBoolean vipBarChecking = null;
        ObservableFloat vipBarSignInBtnAlpha = null;
        ObservableBoolean vipBarFaceSign = null;
        boolean vipBarFaceSignGet = false;
        float vipLoginTextSize = 0;
        int vipBarSelfModeVisibility = 0;
        float vipBarSignInBtnAlphaGet = 0.0f;
        java.lang.String vipLoginText = null;
        ObservableBoolean vipBarSelfMode = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            // Mask 0x39 includes the faceSign bit 0x8, because the text reads faceSign only
            // through the checking branch.
            if ((dirtyFlags & 0x39L) != 0) {

                if (vipBar != null) {
                    // read vipBar.checking
                    vipBarChecking = vipBar.checking;
                }
                updateRegistration(0, vipBarChecking);

                if (vipBarChecking != null) {
                    // read vipBar.checking.get()
                    vipBarCheckingGet = vipBarChecking.get();
                }
                // In this binding checking false is local bit 0x100 and true is 0x200; the
                // faceSign block tests 0x100.
                if((dirtyFlags & 0x39L) != 0) {
                    if(vipBarCheckingGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (vipBar != null) {
                    // read vipBar.signInBtnAlpha
                    vipBarSignInBtnAlpha = vipBar.signInBtnAlpha;
                }
                updateRegistration(1, vipBarSignInBtnAlpha);

                if (vipBarSignInBtnAlpha != null) {
                    // read vipBar.signInBtnAlpha.get()
                    vipBarSignInBtnAlphaGet = vipBarSignInBtnAlpha.get();
                }
            }
            // Mask 0x34 covers full refresh, a new vipBar and a selfMode change.
            if ((dirtyFlags & 0x34L) != 0) {

                if (vipBar != null) {
                    // read vipBar.selfMode
                    vipBarSelfMode = vipBar.selfMode;
                }
                updateRegistration(2, vipBarSelfMode);

                if (vipBarSelfMode != null) {
                    // read vipBar.selfMode.get()
                    vipBarSelfModeGet = vipBarSelfMode.get();
                }
                // selfMode=true picks text_size_16 and VISIBLE, false picks text_size_14 and GONE;
                // each branch also sets two local bits on the copy.
                if((dirtyFlags & 0x34L) != 0) {
                    if(vipBarSelfModeGet) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }

                // read vipBar.selfMode.get() ? @dimen/text_size_16 : @dimen/text_size_14
                vipLoginTextSize = vipLogin.getResources().getDimension((vipBarSelfModeGet) ? (R.dimen.text_size_16) : (R.dimen.text_size_14));

                // read vipBar.selfMode.get() ? View.VISIBLE : View.GONE
                vipBarSelfModeVisibility = ((vipBarSelfModeGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Runs only when checking is false; faceSign then chooses vip_face_sign_hint (true) or
        // vip_login_hint (false).
        if ((dirtyFlags & 0x100L) != 0) {

                if (vipBar != null) {
                    // read vipBar.faceSign
                    vipBarFaceSign = vipBar.faceSign;
                }
                updateRegistration(3, vipBarFaceSign);

                if (vipBarFaceSign != null) {
                    // read vipBar.faceSign.get()
                    vipBarFaceSignGet = vipBarFaceSign.get();
                }
            if((dirtyFlags & 0x100L) != 0) {
                if(vipBarFaceSignGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read vipBar.faceSign.get() ? @string/vip_face_sign_hint : @string/vip_login_hint
                vipBarFaceSignHint = ((vipBarFaceSignGet) ? (vipLogin.getResources().getString(R.string.vip_face_sign_hint)) : (vipLogin.getResources().getString(R.string.vip_login_hint)));
        }
        // checking=true overrides faceSign with vip_disable_checking.
        if ((dirtyFlags & 0x39L) != 0) {

                // read vipBar.checking.get() ? @string/vip_disable_checking : vipBar.faceSign.get() ? @string/vip_face_sign_hint : @string/vip_login_hint
                vipLoginText = ((vipBarCheckingGet) ? (vipLogin.getResources().getString(R.string.vip_disable_checking)) : (vipBarFaceSignHint));
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // setAlpha needs API 11, so older builds leave the container's alpha unchanged.
            if (getBuildSdkInt() >= 11) {

                lyVipSign.setAlpha(vipBarSignInBtnAlphaGet);
            }
        }
        // getDimension returns pixels, and TextViewBindingAdapter.setTextSize applies the value in
        // pixels.
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView2.setVisibility(vipBarSelfModeVisibility);
            TextViewBindingAdapter.setTextSize(this.vipLogin, vipLoginTextSize);
        }
        if ((dirtyFlags & 0x39L) != 0) {

            TextViewBindingAdapter.setText(this.vipLogin, vipLoginText);
        }
    }
    /**
     * Bits 0x1 to 0x8 are the observed slots, 0x10 the variable and 0x20 a full refresh; the
     * constructor replaces the all-ones start value with 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
