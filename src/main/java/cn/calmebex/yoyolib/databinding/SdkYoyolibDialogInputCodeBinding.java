/*
 * Wraps an inflated sdk_yoyolib_dialog_input_code layout and exposes its required child views as
 * final, typed fields. Callers can use either inflate overload, which loads the layout and hands
 * its root to bind, or call bind on a root they already hold. bind looks up each view by id in a
 * fixed order. It throws a NullPointerException naming the first absent field, or else passes
 * every view to the private constructor. Every field is assigned once in the constructor, so the
 * object never changes after bind returns.
 */
package cn.calmebex.yoyolib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.calmebex.yoyolib.R;

/**
 * Implements ViewBinding so that getRoot can be used wherever a general binding is expected; here
 * it returns the LinearLayout at the top of the layout.
 */
public final class SdkYoyolibDialogInputCodeBinding implements ViewBinding {
  /**
   * Reached only through getRoot; bind casts the supplied root to LinearLayout before passing it
   * in, so this is the top view of the bound tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clQcodeView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final AppCompatImageView ivQrCode;

  @NonNull
  public final LinearLayoutCompat llActivationNotice;

  @NonNull
  public final ProgressBar pbQrCode;

  /**
   * tv1 through tv12 are twelve TextViews declared in string order (1, 10, 11, 12, 2, ...) rather
   * than numeric order, and the constructor and bind follow that same order.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  /**
   * tvLine1 through tvLine12 are held as plain View, so only View methods are available on them
   * without a cast; they follow the same string order as tv1..tv12.
   */
  @NonNull
  public final View tvLine1;

  @NonNull
  public final View tvLine10;

  @NonNull
  public final View tvLine11;

  @NonNull
  public final View tvLine12;

  @NonNull
  public final View tvLine2;

  @NonNull
  public final View tvLine3;

  @NonNull
  public final View tvLine4;

  @NonNull
  public final View tvLine5;

  @NonNull
  public final View tvLine6;

  @NonNull
  public final View tvLine7;

  @NonNull
  public final View tvLine8;

  @NonNull
  public final View tvLine9;

  @NonNull
  public final TextView tvNoticeOne;

  @NonNull
  public final TextView tvNoticeTwo;

  /**
   * Every argument is a non-null view already found by bind. Many parameters share a type
   * (TextView, View), so a swapped argument in the call at the end of bind would still compile;
   * parameter order here and argument order there must match field by field.
   */
  private SdkYoyolibDialogInputCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clQcodeView, @NonNull EditText etCode,
      @NonNull AppCompatImageView ivQrCode, @NonNull LinearLayoutCompat llActivationNotice,
      @NonNull ProgressBar pbQrCode, @NonNull TextView tv1, @NonNull TextView tv10,
      @NonNull TextView tv11, @NonNull TextView tv12, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tv7,
      @NonNull TextView tv8, @NonNull TextView tv9, @NonNull View tvLine1,
      @NonNull View tvLine10, @NonNull View tvLine11, @NonNull View tvLine12,
      @NonNull View tvLine2, @NonNull View tvLine3, @NonNull View tvLine4,
      @NonNull View tvLine5, @NonNull View tvLine6, @NonNull View tvLine7,
      @NonNull View tvLine8, @NonNull View tvLine9, @NonNull TextView tvNoticeOne,
      @NonNull TextView tvNoticeTwo) {
    this.rootView = rootView;
    this.clQcodeView = clQcodeView;
    this.etCode = etCode;
    this.ivQrCode = ivQrCode;
    this.llActivationNotice = llActivationNotice;
    this.pbQrCode = pbQrCode;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tvLine1 = tvLine1;
    this.tvLine10 = tvLine10;
    this.tvLine11 = tvLine11;
    this.tvLine12 = tvLine12;
    this.tvLine2 = tvLine2;
    this.tvLine3 = tvLine3;
    this.tvLine4 = tvLine4;
    this.tvLine5 = tvLine5;
    this.tvLine6 = tvLine6;
    this.tvLine7 = tvLine7;
    this.tvLine8 = tvLine8;
    this.tvLine9 = tvLine9;
    this.tvNoticeOne = tvNoticeOne;
    this.tvNoticeTwo = tvNoticeTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdkYoyolibDialogInputCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent leaves the returned root unattached, and the inflater then has no
    // container to build LayoutParams for it from its layout attributes.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because attaching is done by parent.addView
   * after inflation; true with a null parent throws NullPointerException there.
   */
  @NonNull
  public static SdkYoyolibDialogInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. The parent is still passed so the inflater can
    // build LayoutParams for the root, and the root is added by hand below. As a result the
    // returned view is the layout's own top view, never the parent.
    View root = inflater.inflate(R.layout.sdk_yoyolib_dialog_input_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every inflate path, so a layout missing any required id fails at inflation
    // rather than at first use of a field.
    return bind(root);
  }

  /**
   * rootView must contain all 31 required ids somewhere in its tree, since findViewById searches
   * the view and its descendants. A null rootView fails at the first findViewById call. A root
   * that is not a LinearLayout throws ClassCastException, but only after all lookups succeed.
   */
  @NonNull
  public static SdkYoyolibDialogInputCodeBinding bind(@NonNull View rootView) {
    int id;
    // Field name of the first required view that is missing
    String missingId;
    // Labeled block. Each absent view records its field name and breaks out to the throw after the
    // block; if every lookup succeeds, the method returns from inside the block. Every path to the
    // throw assigns missingId first, which is why it needs no initial value.
    missingId: {
      // Lookups run in this order and stop at the first absence. For example, a tree holding
      // cl_qcode_view but not et_code throws "Missing required view with ID: etCode", naming the
      // field rather than the resource et_code.
      id = R.id.cl_qcode_view;
      ConstraintLayout clQcodeView = rootView.findViewById(id);
      if (clQcodeView == null) {
        missingId = "clQcodeView";
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        missingId = "etCode";
        break missingId;
      }

      id = R.id.iv_qr_code;
      AppCompatImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        missingId = "ivQrCode";
        break missingId;
      }

      id = R.id.ll_activation_notice;
      LinearLayoutCompat llActivationNotice = rootView.findViewById(id);
      if (llActivationNotice == null) {
        missingId = "llActivationNotice";
        break missingId;
      }

      id = R.id.pb_qr_code;
      ProgressBar pbQrCode = rootView.findViewById(id);
      if (pbQrCode == null) {
        missingId = "pbQrCode";
        break missingId;
      }

      // The tv ids are checked in the same string order as the fields, so if both tv2 and tv10 are
      // absent, the message reports tv10.
      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        missingId = "tv1";
        break missingId;
      }

      id = R.id.tv10;
      TextView tv10 = rootView.findViewById(id);
      if (tv10 == null) {
        missingId = "tv10";
        break missingId;
      }

      id = R.id.tv11;
      TextView tv11 = rootView.findViewById(id);
      if (tv11 == null) {
        missingId = "tv11";
        break missingId;
      }

      id = R.id.tv12;
      TextView tv12 = rootView.findViewById(id);
      if (tv12 == null) {
        missingId = "tv12";
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        missingId = "tv2";
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        missingId = "tv3";
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        missingId = "tv4";
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = rootView.findViewById(id);
      if (tv5 == null) {
        missingId = "tv5";
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = rootView.findViewById(id);
      if (tv6 == null) {
        missingId = "tv6";
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = rootView.findViewById(id);
      if (tv7 == null) {
        missingId = "tv7";
        break missingId;
      }

      id = R.id.tv8;
      TextView tv8 = rootView.findViewById(id);
      if (tv8 == null) {
        missingId = "tv8";
        break missingId;
      }

      id = R.id.tv9;
      TextView tv9 = rootView.findViewById(id);
      if (tv9 == null) {
        missingId = "tv9";
        break missingId;
      }

      // These twelve are requested as plain View, so any widget type at these ids passes and only
      // their presence is checked.
      id = R.id.tvLine1;
      View tvLine1 = rootView.findViewById(id);
      if (tvLine1 == null) {
        missingId = "tvLine1";
        break missingId;
      }

      id = R.id.tvLine10;
      View tvLine10 = rootView.findViewById(id);
      if (tvLine10 == null) {
        missingId = "tvLine10";
        break missingId;
      }

      id = R.id.tvLine11;
      View tvLine11 = rootView.findViewById(id);
      if (tvLine11 == null) {
        missingId = "tvLine11";
        break missingId;
      }

      id = R.id.tvLine12;
      View tvLine12 = rootView.findViewById(id);
      if (tvLine12 == null) {
        missingId = "tvLine12";
        break missingId;
      }

      id = R.id.tvLine2;
      View tvLine2 = rootView.findViewById(id);
      if (tvLine2 == null) {
        missingId = "tvLine2";
        break missingId;
      }

      id = R.id.tvLine3;
      View tvLine3 = rootView.findViewById(id);
      if (tvLine3 == null) {
        missingId = "tvLine3";
        break missingId;
      }

      id = R.id.tvLine4;
      View tvLine4 = rootView.findViewById(id);
      if (tvLine4 == null) {
        missingId = "tvLine4";
        break missingId;
      }

      id = R.id.tvLine5;
      View tvLine5 = rootView.findViewById(id);
      if (tvLine5 == null) {
        missingId = "tvLine5";
        break missingId;
      }

      id = R.id.tvLine6;
      View tvLine6 = rootView.findViewById(id);
      if (tvLine6 == null) {
        missingId = "tvLine6";
        break missingId;
      }

      id = R.id.tvLine7;
      View tvLine7 = rootView.findViewById(id);
      if (tvLine7 == null) {
        missingId = "tvLine7";
        break missingId;
      }

      id = R.id.tvLine8;
      View tvLine8 = rootView.findViewById(id);
      if (tvLine8 == null) {
        missingId = "tvLine8";
        break missingId;
      }

      id = R.id.tvLine9;
      View tvLine9 = rootView.findViewById(id);
      if (tvLine9 == null) {
        missingId = "tvLine9";
        break missingId;
      }

      // Resource names here mix styles (tvLine9 above, tv_notice_one here). The message always
      // carries the field name, so search the layout by the R.id name used in each lookup.
      id = R.id.tv_notice_one;
      TextView tvNoticeOne = rootView.findViewById(id);
      if (tvNoticeOne == null) {
        missingId = "tvNoticeOne";
        break missingId;
      }

      id = R.id.tv_notice_two;
      TextView tvNoticeTwo = rootView.findViewById(id);
      if (tvNoticeTwo == null) {
        missingId = "tvNoticeTwo";
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a missing view is reported
      // before a wrong root type would be.
      return new SdkYoyolibDialogInputCodeBinding((LinearLayout) rootView, clQcodeView, etCode,
          ivQrCode, llActivationNotice, pbQrCode, tv1, tv10, tv11, tv12, tv2, tv3, tv4, tv5, tv6,
          tv7, tv8, tv9, tvLine1, tvLine10, tvLine11, tvLine12, tvLine2, tvLine3, tvLine4, tvLine5,
          tvLine6, tvLine7, tvLine8, tvLine9, tvNoticeOne, tvNoticeTwo);
    }
    // Reached only through a break. For example, when only the last lookup fails, the message is
    // "Missing required view with ID: tvNoticeTwo".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
