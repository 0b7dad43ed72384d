/*
 * Binds one SelfAcPswInputView model to a dialog layout made of two edit fields, a title, a
 * description, a close icon and two included sub-layouts. Each observable field of the model is
 * registered under a local id from 0 to 8, and a change to it sets the matching bit in
 * mDirtyFlags. Bit 9 means the model itself was replaced, and bit 10 means a full refresh.
 * executeBindings takes and clears those bits, then pushes only the affected values into the
 * views. Two inverse listeners copy text typed into the edit fields back into the model's type and
 * type2 fields, so the two edit fields are bound in both directions.
 */
package com.zaldarel.szpos.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;

/**
 * Landscape binding class; the superclass holds the public view fields, such as etInputAc and
 * tvDescAc, and mInputView, all of which are filled by the private constructor.
 */
public class ViewSelfAcPswInputDialogBindingLandImpl extends ViewSelfAcPswInputDialogBinding  {

    /**
     * Describes where layouts are included: slot 0, the root, includes content_dialog_bg into
     * bindings index 6 and toast_my into index 7.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, mapped to bindings indices 8 to 10, so
     * mapBindings can find them by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 11 must equal the number of binding slots passed to mapBindings in the public
        // constructor, indices 0 to 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"content_dialog_bg", "toast_my"},
            new int[] {6, 7},
            new int[] { com.zaldarel.szpos.tool.R.layout.content_dialog_bg,
                com.zaldarel.szpos.tool.R.layout.toast_my});
        // These entries give line_ac, line_ac_2 and num_keypad indices 8, 9 and 10, which the
        // private constructor casts in that order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.num_keypad, 10);
        sViewsWithIds.put(R.id.line_ac_2, 9);
        sViewsWithIds.put(R.id.line_ac, 8);
    }
    // views
    @Nullable
    private final com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding mboundView0;
    /**
     * The root RelativeLayout at index 0 receives the noneClickCommand handler in executeBindings.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    @Nullable
    private final com.zaldarel.szpos.tool.databinding.ToastMyBinding mboundView02;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // Inverse Binding Event Handlers
    private InverseBindingListener etInputAcandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the text of etInputAc back into inputView.type
            java.lang.String text = TextViewBindingAdapter.getTextString(etInputAc);
            // mInputView is read when the event fires rather than captured once, so the text goes
            // to whichever model is bound at that moment; while no model or no type field is
            // present, the typed text is not stored.
            com.zaldarel.szpos.widget.SelfAcPswInputView inputView = mInputView;
            if (inputView != null) {
                androidx.databinding.ObservableField<java.lang.String> inputViewType = inputView.type;
                if (inputViewType != null) {
                    inputViewType.set(text);
                }
            }
        }
    };
    /**
     * Same as the listener above, but for the password field and the model's type2 field;
     * registered only during a full refresh.
     */
    private InverseBindingListener etInputAcPswandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the text of etInputAcPsw back into inputView.type2
            java.lang.String text = TextViewBindingAdapter.getTextString(etInputAcPsw);
            com.zaldarel.szpos.widget.SelfAcPswInputView inputView = mInputView;
            if (inputView != null) {
                androidx.databinding.ObservableField<java.lang.String> inputViewType2 = inputView.type2;
                if (inputViewType2 != null) {
                    inputViewType2.set(text);
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated view tree and returns an 11-slot array indexed as described
     * by sIncludes and sViewsWithIds, which the private constructor then unpacks.
     */
    public ViewSelfAcPswInputDialogBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The cast order here fixes which array slot becomes which view field; changing the layout's
     * indices without changing these casts would attach the wrong views.
     */
    private ViewSelfAcPswInputDialogBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of local observable ids, 0 to 8, that updateRegistration and
        // onFieldChange use below.
        super(bindingComponent, root, 9
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[4]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[5]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (com.zaldarel.szpos.widget.QwertyNumKeyPadForSelfView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the markers that mapBindings used to locate each bound view,
        // leaving the tag free for other use.
        this.etInputAc.setTag(null);
        this.etInputAcPsw.setTag(null);
        // setContainedBinding links the included binding to this one, so it follows this binding's
        // lifecycle and rebind scheduling.
        this.mboundView0 = (com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding) bindings[6];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (com.zaldarel.szpos.tool.databinding.ToastMyBinding) bindings[7];
        setContainedBinding(this.mboundView02);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvDescAc.setTag(null);
        this.tvTitleAc.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Forces a first full pass, so every view is filled and the text watchers are attached
        // even before a model is set.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with the full-refresh bit only; since every block mask in
     * executeBindings includes 0x400, this single bit is enough to recompute every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        // The included bindings keep their own dirty state, so they are invalidated separately and
        // run inside this binding's pass.
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true while this binding or either included binding still has unapplied changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only the inputView variable belongs to this layout; any other id returns false so the caller
     * can tell the variable was ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.inputView == variableId) {
            setInputView((com.zaldarel.szpos.widget.SelfAcPswInputView) variable);
        }
        else {
            // A value of the wrong type for inputView is not checked here; the cast above throws
            // instead.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Passing null is allowed: every read in executeBindings is null-guarded, so the views get
     * null texts, a gray description color and null click commands.
     */
    @Override
    public void setInputView(@Nullable com.zaldarel.szpos.widget.SelfAcPswInputView InputView) {
        this.mInputView = InputView;
        synchronized(this) {
            // Bit 9 is part of every block mask, so a new model recomputes all views and
            // re-registers all nine observable fields on the new model.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.inputView);
        // Schedules executeBindings instead of running it at once, so several quick changes fold
        // into one pass.
        super.requestRebind();
    }

    /**
     * Passes the owner on to both included bindings so they observe with the same lifecycle as
     * this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the id given to updateRegistration in executeBindings; case n sets dirty bit
     * 1 shifted left by n, so ids, cases and flag bits must stay in step.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInputViewType2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeInputViewType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeInputViewHint2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeInputViewTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeInputViewTipMsgIco((androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon>) object, fieldId);
            case 5 :
                return onChangeInputViewTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeInputViewHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeInputViewDescColorful((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeInputViewDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An id outside 0 to 8 marks nothing dirty, and false tells the caller no rebind is
        // needed.
        return false;
    }
    /**
     * Each of these handlers reacts only to BR._all, the id an ObservableField sends on set, and
     * then marks its one bit, for example type2 sets bit 0x1.
     */
    private boolean onChangeInputViewType2(androidx.databinding.ObservableField<java.lang.String> InputViewType2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputViewType(androidx.databinding.ObservableField<java.lang.String> InputViewType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputViewHint2(androidx.databinding.ObservableField<java.lang.String> InputViewHint2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputViewTitle(androidx.databinding.ObservableField<java.lang.String> InputViewTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputViewTipMsgIco(androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> InputViewTipMsgIco, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputViewTipMsg(androidx.databinding.ObservableField<java.lang.String> InputViewTipMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputViewHint(androidx.databinding.ObservableField<java.lang.String> InputViewHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputViewDescColorful(androidx.databinding.ObservableBoolean InputViewDescColorful, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputViewDesc(androidx.databinding.ObservableField<java.lang.String> InputViewDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: if only the model's hint changes, bit 0x40 is set; the hint block 0x640 and the
     * final setHint run, while blocks such as 0x601 give zero and are skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String inputViewType2Get = null;
        androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> inputViewTipMsgIco = null;
        com.zaldarel.szpos.tool.APPConstance.NoticeIcon inputViewTipMsgIcoGet = null;
        java.lang.String inputViewDescGet = null;
        androidx.databinding.ObservableField<java.lang.String> inputViewDesc = null;
        java.lang.String inputViewTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> inputViewTitle = null;
        androidx.databinding.ObservableField<java.lang.String> inputViewHint2 = null;
        boolean javaLangStringEtInputAcPswHint2EmptyEtInputAcPswAndroidStringHintPinEtInputAcPswHint2 = false;
        androidx.databinding.ObservableField<java.lang.String> inputViewHint = null;
        // The model is read once into a local, so the whole pass works on one consistent model
        // even if setInputView is called meanwhile.
        com.zaldarel.szpos.widget.SelfAcPswInputView inputView = mInputView;
        androidx.databinding.ObservableField<java.lang.String> inputViewTipMsg = null;
        java.lang.String inputViewTipMsgGet = null;
        androidx.databinding.ObservableField<java.lang.String> inputViewType2 = null;
        java.lang.String inputViewTypeGet = null;
        int inputViewDescColorfulTvDescAcAndroidColorBlue327bTvDescAcAndroidColorGray80 = 0;
        java.lang.String inputViewHintGet = null;
        androidx.databinding.ObservableBoolean inputViewDescColorful = null;
        boolean javaLangStringEtInputAcHintEmptyEtInputAcAndroidStringHintAccountEtInputAcHint = false;
        androidx.databinding.ObservableField<java.lang.String> inputViewType = null;
        com.zaldarel.szpos.tool.command.BindingCommand inputViewCloseOnClickCommand = null;
        boolean inputViewDescColorfulGet = false;
        java.lang.String inputViewHint2Get = null;
        com.zaldarel.szpos.tool.command.BindingCommand inputViewNoneClickCommand = null;

        // 0x7ff covers bits 0 to 10, the only bits that onFieldChange, setInputView and
        // invalidateAll ever set in mDirtyFlags.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each block mask is 0x600 plus one field bit, so it runs on a full refresh, on a
            // model change, or when that field fires.
            if ((dirtyFlags & 0x601L) != 0) {

                        if (inputView != null) {
                            // read inputView.type2
                            inputViewType2 = inputView.type2;
                        }
                        // updateRegistration drops the listener on the previously registered
                        // object for id 0 and attaches one to the new value; with null it only
                        // drops the old one.
                        updateRegistration(0, inputViewType2);


                        if (inputViewType2 != null) {
                            // read inputView.type2.get()
                            inputViewType2Get = inputViewType2.get();
                        }
            }
            // The click commands are plain fields, not observables, so they are re-read only when
            // the model changes or on a full refresh.
            if ((dirtyFlags & 0x600L) != 0) {

                        if (inputView != null) {
                            // read inputView.noneClickCommand
                            inputViewNoneClickCommand = inputView.noneClickCommand;
                            // read inputView.closeOnClickCommand
                            inputViewCloseOnClickCommand = inputView.closeOnClickCommand;
                        }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                        if (inputView != null) {
                            // read inputView.type
                            inputViewType = inputView.type;
                        }
                        updateRegistration(1, inputViewType);


                        if (inputViewType != null) {
                            // read inputView.type.get()
                            inputViewTypeGet = inputViewType.get();
                        }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                        if (inputView != null) {
                            // read inputView.hint2
                            inputViewHint2 = inputView.hint2;
                        }
                        updateRegistration(2, inputViewHint2);


                        if (inputViewHint2 != null) {
                            // read inputView.hint2.get()
                            inputViewHint2Get = inputViewHint2.get();
                        }


                        // Only a null hint2 selects the fallback; the resource string itself is
                        // loaded further down, after the field reads are done.
                        if (inputViewHint2Get == null) {
                            // read inputView.hint2.get() == null
                            javaLangStringEtInputAcPswHint2EmptyEtInputAcPswAndroidStringHintPinEtInputAcPswHint2 = true;
                        }
                if((dirtyFlags & 0x604L) != 0) {
                    if(javaLangStringEtInputAcPswHint2EmptyEtInputAcPswAndroidStringHintPinEtInputAcPswHint2) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                        if (inputView != null) {
                            // read inputView.title
                            inputViewTitle = inputView.title;
                        }
                        updateRegistration(3, inputViewTitle);


                        if (inputViewTitle != null) {
                            // read inputView.title.get()
                            inputViewTitleGet = inputViewTitle.get();
                        }
            }
            // The icon value is handed to the included toast_my binding further down, not set on a
            // view here.
            if ((dirtyFlags & 0x610L) != 0) {

                        if (inputView != null) {
                            // read inputView.tipMsgIco
                            inputViewTipMsgIco = inputView.tipMsgIco;
                        }
                        updateRegistration(4, inputViewTipMsgIco);


                        if (inputViewTipMsgIco != null) {
                            // read inputView.tipMsgIco.get()
                            inputViewTipMsgIcoGet = inputViewTipMsgIco.get();
                        }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                        if (inputView != null) {
                            // read inputView.tipMsg
                            inputViewTipMsg = inputView.tipMsg;
                        }
                        updateRegistration(5, inputViewTipMsg);


                        if (inputViewTipMsg != null) {
                            // read inputView.tipMsg.get()
                            inputViewTipMsgGet = inputViewTipMsg.get();
                        }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                        if (inputView != null) {
                            // read inputView.hint
                            inputViewHint = inputView.hint;
                        }
                        updateRegistration(6, inputViewHint);


                        if (inputViewHint != null) {
                            // read inputView.hint.get()
                            inputViewHintGet = inputViewHint.get();
                        }


                        // As with hint2, only a null hint selects the hint_account fallback
                        // applied further down.
                        if (inputViewHintGet == null) {
                            // read inputView.hint.get() == null
                            javaLangStringEtInputAcHintEmptyEtInputAcAndroidStringHintAccountEtInputAcHint = true;
                        }
                if((dirtyFlags & 0x640L) != 0) {
                    if(javaLangStringEtInputAcHintEmptyEtInputAcAndroidStringHintAccountEtInputAcHint) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            // The description color follows descColorful: true gives blue_327b, false gives
            // gray_80; with no model or a null field the value stays false, so gray is used.
            if ((dirtyFlags & 0x680L) != 0) {

                        if (inputView != null) {
                            // read inputView.descColorful
                            inputViewDescColorful = inputView.descColorful;
                        }
                        updateRegistration(7, inputViewDescColorful);


                        if (inputViewDescColorful != null) {
                            // read inputView.descColorful.get()
                            inputViewDescColorfulGet = inputViewDescColorful.get();
                        }
                if((dirtyFlags & 0x680L) != 0) {
                    if(inputViewDescColorfulGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                        // read inputView.descColorful.get() ? @color/blue_327b : @color/gray_80
                        inputViewDescColorfulTvDescAcAndroidColorBlue327bTvDescAcAndroidColorGray80 = getColorFromResource(tvDescAc, inputViewDescColorfulGet ? R.color.blue_327b : R.color.gray_80);
            }
            // desc uses bit 0x100, so its mask is 0x700; it sets only the description text, not
            // its color.
            if ((dirtyFlags & 0x700L) != 0) {

                        if (inputView != null) {
                            // read inputView.desc
                            inputViewDesc = inputView.desc;
                        }
                        updateRegistration(8, inputViewDesc);


                        if (inputViewDesc != null) {
                            // read inputView.desc.get()
                            inputViewDescGet = inputViewDesc.get();
                        }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x640L) != 0) {
            // fall back to @string/hint_account when inputView.hint is empty
            if (javaLangStringEtInputAcHintEmptyEtInputAcAndroidStringHintAccountEtInputAcHint) {
                // Resources are read through the edit field's own context, so the fallback string
                // matches that view's configuration.
                inputViewHintGet = etInputAc.getResources().getString(R.string.hint_account);
            }
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // fall back to @string/hint_pin when inputView.hint2 is empty
            if (javaLangStringEtInputAcPswHint2EmptyEtInputAcPswAndroidStringHintPinEtInputAcPswHint2) {
                // Example: with the model's hint2 null, the password field shows the hint_pin
                // string; with hint2 set, its value is shown unchanged.
                inputViewHint2Get = etInputAcPsw.getResources().getString(R.string.hint_pin);
            }
        }
            if ((dirtyFlags & 0x640L) != 0) {

            etInputAc.setHint(inputViewHintGet);
            }
            if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInputAc, inputViewTypeGet);
            }
            // The text watchers and the toast background are set only on a full refresh, since
            // they do not depend on the model; this avoids stacking a new watcher on every model
            // change.
            if ((dirtyFlags & 0x400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInputAc, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInputAcandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInputAcPsw, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInputAcPswandroidTextAttrChanged);
            // The included toast_my binding applies this value, like the icon and text below, when
            // executeBindingsOn runs at the end of this method.
            mboundView02.setNoBg(true);
            }
            if ((dirtyFlags & 0x604L) != 0) {

            etInputAcPsw.setHint(inputViewHint2Get);
            }
            if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInputAcPsw, inputViewType2Get);
            }
            // Both click handlers are rebound together because both commands come from the model;
            // a null model gives both views null commands.
            if ((dirtyFlags & 0x600L) != 0) {

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView01, inputViewNoneClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, inputViewCloseOnClickCommand, false);
            }
            // The icon and message go into the included toast binding as variables, not straight
            // onto views.
            if ((dirtyFlags & 0x610L) != 0) {

            this.mboundView02.setIco(inputViewTipMsgIcoGet);
            }
            if ((dirtyFlags & 0x620L) != 0) {

            this.mboundView02.setText(inputViewTipMsgGet);
            }
            if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescAc, inputViewDescGet);
            }
            if ((dirtyFlags & 0x680L) != 0) {

            this.tvDescAc.setTextColor(inputViewDescColorfulTvDescAcAndroidColorBlue327bTvDescAcAndroidColorGray80);
            }
            if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleAc, inputViewTitleGet);
            }
        // The included bindings run last, after this pass has set their variables, so they show
        // the values written above.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inputView.type2
        flag 1 (0x2L): inputView.type
        flag 2 (0x4L): inputView.hint2
        flag 3 (0x8L): inputView.title
        flag 4 (0x10L): inputView.tipMsgIco
        flag 5 (0x20L): inputView.tipMsg
        flag 6 (0x40L): inputView.hint
        flag 7 (0x80L): inputView.descColorful
        flag 8 (0x100L): inputView.desc
        flag 9 (0x200L): inputView
        flag 10 (0x400L): null
        flag 11 (0x800L): inputView.hint == null ? @string/hint_account : inputView.hint
        flag 12 (0x1000L): inputView.hint == null ? @string/hint_account : inputView.hint
        flag 13 (0x2000L): inputView.descColorful.get() ? @color/blue_327b : @color/gray_80
        flag 14 (0x4000L): inputView.descColorful.get() ? @color/blue_327b : @color/gray_80
        flag 15 (0x8000L): inputView.hint2 == null ? @string/hint_pin : inputView.hint2
        flag 16 (0x10000L): inputView.hint2 == null ? @string/hint_pin : inputView.hint2
    flag mapping end*/
}
