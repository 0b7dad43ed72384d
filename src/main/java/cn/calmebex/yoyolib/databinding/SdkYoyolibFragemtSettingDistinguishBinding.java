/*
 * Wraps the sdk_yoyolib_fragemt_setting_distinguish layout and exposes twelve of its views as
 * final, typed fields, among them three YoyoSpinner widgets and one DotView. inflate loads the
 * layout, using the parent only to build LayoutParams, adds it with addView if asked, then calls
 * bind. bind resolves each id in a fixed order. It either builds the binding or throws a
 * NullPointerException naming the first missing field. The root must be a LinearLayout, and it is
 * cast only after all lookups succeed.
 */
package cn.calmebex.yoyolib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.calmebex.yoyolib.R;
import cn.calmebex.yoyolib.view.DotView;

import com.vallaria.ui.view.spinner.YoyoSpinner;

public final class SdkYoyolibFragemtSettingDistinguishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DotView cropImageView;

  @NonNull
  public final ConstraintLayout llConstraintLayout;

  @NonNull
  public final LinearLayout out;

  @NonNull
  public final CardView rootCardView;

  @NonNull
  public final YoyoSpinner spModel;

  @NonNull
  public final YoyoSpinner spOpenCameraMethod;

  @NonNull
  public final YoyoSpinner spSwitchCamera;

  /**
   * Held as an AppCompatImageView, so ImageView methods apply to it directly; it is not a
   * SurfaceView subtype.
   */
  @NonNull
  public final AppCompatImageView surfaceViewShibie;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvCameraInfo;

  /**
   * Requested as plain View, so any widget type at R.id.view satisfies the lookup.
   */
  @NonNull
  public final View view;

  @NonNull
  public final LinearLayout viewDistinguish;

  /**
   * Three parameters share YoyoSpinner, two share TextView, and three share LinearLayout
   * (rootView, out, viewDistinguish). A swapped argument in the call at the end of bind would
   * compile unnoticed, so the argument order there must match the parameter order here.
   */
  private SdkYoyolibFragemtSettingDistinguishBinding(@NonNull LinearLayout rootView,
      @NonNull DotView cropImageView, @NonNull ConstraintLayout llConstraintLayout,
      @NonNull LinearLayout out, @NonNull CardView rootCardView, @NonNull YoyoSpinner spModel,
      @NonNull YoyoSpinner spOpenCameraMethod, @NonNull YoyoSpinner spSwitchCamera,
      @NonNull AppCompatImageView surfaceViewShibie, @NonNull TextView tv,
      @NonNull TextView tvCameraInfo, @NonNull View view, @NonNull LinearLayout viewDistinguish) {
    this.rootView = rootView;
    this.cropImageView = cropImageView;
    this.llConstraintLayout = llConstraintLayout;
    this.out = out;
    this.rootCardView = rootCardView;
    this.spModel = spModel;
    this.spOpenCameraMethod = spOpenCameraMethod;
    this.spSwitchCamera = spSwitchCamera;
    this.surfaceViewShibie = surfaceViewShibie;
    this.tv = tv;
    this.tvCameraInfo = tvCameraInfo;
    this.view = view;
    this.viewDistinguish = viewDistinguish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdkYoyolibFragemtSettingDistinguishBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdkYoyolibFragemtSettingDistinguishBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView. The returned
    // root is always the layout's own view, never the parent.
    View root = inflater.inflate(R.layout.sdk_yoyolib_fragemt_setting_distinguish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdkYoyolibFragemtSettingDistinguishBinding bind(@NonNull View rootView) {
    int id;
    // Field name of the first required view that is missing
    String missingId;
    // The block is exited by break with the field name of the first absent view. If all lookups
    // pass, the method returns from inside the block, so the throw below runs only after a break.
    missingId: {
      // The order of checks decides which name is reported. If both out and spModel are absent,
      // the message is "Missing required view with ID: out".
      id = R.id.cropImageView;
      DotView cropImageView = rootView.findViewById(id);
      if (cropImageView == null) {
        missingId = "cropImageView";
        break missingId;
      }

      id = R.id.llConstraintLayout;
      ConstraintLayout llConstraintLayout = rootView.findViewById(id);
      if (llConstraintLayout == null) {
        missingId = "llConstraintLayout";
        break missingId;
      }

      id = R.id.out;
      LinearLayout out = rootView.findViewById(id);
      if (out == null) {
        missingId = "out";
        break missingId;
      }

      id = R.id.rootCardView;
      CardView rootCardView = rootView.findViewById(id);
      if (rootCardView == null) {
        missingId = "rootCardView";
        break missingId;
      }

      // findViewById's result is cast to the local's type at assignment. A view of an unrelated
      // class at R.id.spModel therefore throws ClassCastException here instead of being reported
      // as missing.
      id = R.id.spModel;
      YoyoSpinner spModel = rootView.findViewById(id);
      if (spModel == null) {
        missingId = "spModel";
        break missingId;
      }

      id = R.id.spOpenCameraMethod;
      YoyoSpinner spOpenCameraMethod = rootView.findViewById(id);
      if (spOpenCameraMethod == null) {
        missingId = "spOpenCameraMethod";
        break missingId;
      }

      id = R.id.spSwitchCamera;
      YoyoSpinner spSwitchCamera = rootView.findViewById(id);
      if (spSwitchCamera == null) {
        missingId = "spSwitchCamera";
        break missingId;
      }

      id = R.id.surfaceViewShibie;
      AppCompatImageView surfaceViewShibie = rootView.findViewById(id);
      if (surfaceViewShibie == null) {
        missingId = "surfaceViewShibie";
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        missingId = "tv";
        break missingId;
      }

      id = R.id.tvCameraInfo;
      TextView tvCameraInfo = rootView.findViewById(id);
      if (tvCameraInfo == null) {
        missingId = "tvCameraInfo";
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        missingId = "view";
        break missingId;
      }

      id = R.id.view_distinguish;
      LinearLayout viewDistinguish = rootView.findViewById(id);
      if (viewDistinguish == null) {
        missingId = "viewDistinguish";
        break missingId;
      }

      // The cast to LinearLayout comes only after all twelve lookups pass. A root of another type
      // that holds every id throws ClassCastException here.
      return new SdkYoyolibFragemtSettingDistinguishBinding((LinearLayout) rootView, cropImageView,
          llConstraintLayout, out, rootCardView, spModel, spOpenCameraMethod, spSwitchCamera,
          surfaceViewShibie, tv, tvCameraInfo, view, viewDistinguish);
    }
    // missingId is the field name, not the resource name. For example, it is viewDistinguish when
    // R.id.view_distinguish is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
