/*
 * Gives typed access to the views of the layout resource sdk_yoyolib_fragment_sys_setting, so
 * callers can reach each one through a final field instead of looking it up repeatedly. Creation
 * runs from either inflate overload into bind, which does every lookup and null check, and then
 * into the private constructor, which only stores the results. The layout's top view must be a
 * NestedScrollView, because bind casts it to that type. Once built, an instance never changes. It
 * keeps references into the view tree for as long as the caller holds it.
 */
package cn.calmebex.yoyolib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import cn.calmebex.yoyolib.R;

import com.vallaria.ui.view.spinner.YoyoSpinner;
import com.vallaria.yoyobase.view.roundview.YoyoRoundButton;

/**
 * Implements the androidx ViewBinding contract, whose getRoot exposes the top view. Instances can
 * only be obtained through inflate or bind, and bind calls the constructor only after every lookup
 * returned non-null, so each public field is non-null for the life of the object.
 */
public final class SdkYoyolibFragmentSysSettingBinding implements ViewBinding {
  /**
   * Holds the view handed to bind, cast to NestedScrollView. getRoot returns it, and it is the
   * view a caller must place into the screen (for example by returning it from a fragment's
   * view-creation callback) when inflate was not told to attach it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Switch autoDataSwitch;

  /**
   * Looked up under R.id.btn_cloud_activate, so the field and resource id are spelled differently.
   * Search by the id, not the field name, when tracing from the layout file.
   */
  @NonNull
  public final YoyoRoundButton btnCloudActivate;

  @NonNull
  public final LinearLayout cl;

  /**
   * Looked up under R.id.cl_shopinfo. Several fields follow this pattern of a camel-case field
   * over an underscore id, including the shop fields, the radio views, the round buttons named tv
   * plus a word, and the fields named view plus a word.
   */
  @NonNull
  public final ConstraintLayout clShopinfo;

  @NonNull
  public final ImageView cloudActivateIv;

  @NonNull
  public final ConstraintLayout cloudActivateLl;

  @NonNull
  public final TextView cloudActivateTipsTv;

  @NonNull
  public final TextView cloudActivateTv;

  @NonNull
  public final TextView cloudKeyCodeTv;

  @NonNull
  public final AppCompatEditText etAutoDevicesIp;

  @NonNull
  public final AppCompatEditText etDevicesIp;

  @NonNull
  public final AppCompatEditText etGroupName;

  @NonNull
  public final AppCompatEditText etProxyIp;

  @NonNull
  public final AppCompatEditText etProxyPassWord;

  @NonNull
  public final AppCompatEditText etProxyPort;

  @NonNull
  public final AppCompatEditText etProxyUserName;

  @NonNull
  public final EditText etShopContact;

  @NonNull
  public final EditText etShopName;

  @NonNull
  public final EditText etShopPhone;

  /**
   * Typed as YoyoSpinner, so the matching layout element must be that class or a subclass.
   * Otherwise the typed assignment in bind fails with ClassCastException before any null check
   * runs. The same holds for maxOutPutSp and speedSp.
   */
  @NonNull
  public final YoyoSpinner frequencySp;

  @NonNull
  public final FrameLayout infoSave;

  @NonNull
  public final LinearLayout llAutoSync;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final LinearLayout llLearnLocal;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llProxy;

  @NonNull
  public final LinearLayout llSync;

  @NonNull
  public final YoyoSpinner maxOutPutSp;

  @NonNull
  public final Switch proxySwitch;

  @NonNull
  public final RadioButton rbAdd;

  @NonNull
  public final RadioButton rbCover;

  @NonNull
  public final RadioGroup rgAutoMode;

  @NonNull
  public final YoyoSpinner speedSp;

  @NonNull
  public final Switch studySwitch;

  @NonNull
  public final YoyoRoundButton tvAutoSync;

  @NonNull
  public final YoyoRoundButton tvGroup;

  @NonNull
  public final YoyoRoundButton tvLearnLocal;

  @NonNull
  public final YoyoRoundButton tvMapFile;

  @NonNull
  public final YoyoRoundButton tvPullItImmediately;

  @NonNull
  public final YoyoRoundButton tvSetProxy;

  @NonNull
  public final TextView tvShopContactLabel;

  @NonNull
  public final TextView tvShopNameLabel;

  @NonNull
  public final TextView tvShopPhoneLabel;

  @NonNull
  public final AppCompatTextView tvSoVersion;

  @NonNull
  public final YoyoRoundButton tvSync;

  @NonNull
  public final LinearLayout viewAutoSync;

  @NonNull
  public final LinearLayout viewDataAutoSync;

  @NonNull
  public final LinearLayout viewDataSync;

  @NonNull
  public final LinearLayout viewFrequency;

  @NonNull
  public final LinearLayout viewIdentificationSpeed;

  /**
   * Declared as plain View, so the layout may use any view class for view_no_proxy. Code that
   * needs anything beyond View methods must cast it itself.
   */
  @NonNull
  public final View viewNoProxy;

  @NonNull
  public final LinearLayout viewProxy;

  @NonNull
  public final LinearLayout viewRealTimeLearning;

  /**
   * Looked up under R.id.view_tvMapFile, the one id here that mixes underscores with camel case.
   * Renaming it in the layout requires changing the lookup in bind as well.
   */
  @NonNull
  public final LinearLayout viewTvMapFile;

  /**
   * Private, so bind is its only caller. It assigns every argument to the field of the same name
   * without checks, relying on bind's null checks. Many parameters share a type, for example seven
   * AppCompatEditText and eight YoyoRoundButton in a row. Swapping two of them here or in bind's
   * call would still compile and would silently wire a field to the wrong view.
   */
  private SdkYoyolibFragmentSysSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull Switch autoDataSwitch, @NonNull YoyoRoundButton btnCloudActivate,
      @NonNull LinearLayout cl, @NonNull ConstraintLayout clShopinfo,
      @NonNull ImageView cloudActivateIv, @NonNull ConstraintLayout cloudActivateLl,
      @NonNull TextView cloudActivateTipsTv, @NonNull TextView cloudActivateTv,
      @NonNull TextView cloudKeyCodeTv, @NonNull AppCompatEditText etAutoDevicesIp,
      @NonNull AppCompatEditText etDevicesIp, @NonNull AppCompatEditText etGroupName,
      @NonNull AppCompatEditText etProxyIp, @NonNull AppCompatEditText etProxyPassWord,
      @NonNull AppCompatEditText etProxyPort, @NonNull AppCompatEditText etProxyUserName,
      @NonNull EditText etShopContact, @NonNull EditText etShopName, @NonNull EditText etShopPhone,
      @NonNull YoyoSpinner frequencySp, @NonNull FrameLayout infoSave,
      @NonNull LinearLayout llAutoSync, @NonNull LinearLayout llGroup,
      @NonNull LinearLayout llLearnLocal, @NonNull LinearLayout llOther,
      @NonNull LinearLayout llProxy, @NonNull LinearLayout llSync,
      @NonNull YoyoSpinner maxOutPutSp, @NonNull Switch proxySwitch, @NonNull RadioButton rbAdd,
      @NonNull RadioButton rbCover, @NonNull RadioGroup rgAutoMode, @NonNull YoyoSpinner speedSp,
      @NonNull Switch studySwitch, @NonNull YoyoRoundButton tvAutoSync,
      @NonNull YoyoRoundButton tvGroup, @NonNull YoyoRoundButton tvLearnLocal,
      @NonNull YoyoRoundButton tvMapFile, @NonNull YoyoRoundButton tvPullItImmediately,
      @NonNull YoyoRoundButton tvSetProxy, @NonNull TextView tvShopContactLabel,
      @NonNull TextView tvShopNameLabel, @NonNull TextView tvShopPhoneLabel,
      @NonNull AppCompatTextView tvSoVersion, @NonNull YoyoRoundButton tvSync,
      @NonNull LinearLayout viewAutoSync, @NonNull LinearLayout viewDataAutoSync,
      @NonNull LinearLayout viewDataSync, @NonNull LinearLayout viewFrequency,
      @NonNull LinearLayout viewIdentificationSpeed, @NonNull View viewNoProxy,
      @NonNull LinearLayout viewProxy, @NonNull LinearLayout viewRealTimeLearning,
      @NonNull LinearLayout viewTvMapFile) {
    // Plain stores with no copying or validation. The object becomes a fixed snapshot of the tree
    // that bind searched.
    this.rootView = rootView;
    this.autoDataSwitch = autoDataSwitch;
    this.btnCloudActivate = btnCloudActivate;
    this.cl = cl;
    this.clShopinfo = clShopinfo;
    this.cloudActivateIv = cloudActivateIv;
    this.cloudActivateLl = cloudActivateLl;
    this.cloudActivateTipsTv = cloudActivateTipsTv;
    this.cloudActivateTv = cloudActivateTv;
    this.cloudKeyCodeTv = cloudKeyCodeTv;
    this.etAutoDevicesIp = etAutoDevicesIp;
    this.etDevicesIp = etDevicesIp;
    this.etGroupName = etGroupName;
    this.etProxyIp = etProxyIp;
    this.etProxyPassWord = etProxyPassWord;
    this.etProxyPort = etProxyPort;
    this.etProxyUserName = etProxyUserName;
    this.etShopContact = etShopContact;
    this.etShopName = etShopName;
    this.etShopPhone = etShopPhone;
    this.frequencySp = frequencySp;
    this.infoSave = infoSave;
    this.llAutoSync = llAutoSync;
    this.llGroup = llGroup;
    this.llLearnLocal = llLearnLocal;
    this.llOther = llOther;
    this.llProxy = llProxy;
    this.llSync = llSync;
    this.maxOutPutSp = maxOutPutSp;
    this.proxySwitch = proxySwitch;
    this.rbAdd = rbAdd;
    this.rbCover = rbCover;
    this.rgAutoMode = rgAutoMode;
    this.speedSp = speedSp;
    this.studySwitch = studySwitch;
    this.tvAutoSync = tvAutoSync;
    this.tvGroup = tvGroup;
    this.tvLearnLocal = tvLearnLocal;
    this.tvMapFile = tvMapFile;
    this.tvPullItImmediately = tvPullItImmediately;
    this.tvSetProxy = tvSetProxy;
    this.tvShopContactLabel = tvShopContactLabel;
    this.tvShopNameLabel = tvShopNameLabel;
    this.tvShopPhoneLabel = tvShopPhoneLabel;
    this.tvSoVersion = tvSoVersion;
    this.tvSync = tvSync;
    this.viewAutoSync = viewAutoSync;
    this.viewDataAutoSync = viewDataAutoSync;
    this.viewDataSync = viewDataSync;
    this.viewFrequency = viewFrequency;
    this.viewIdentificationSpeed = viewIdentificationSpeed;
    this.viewNoProxy = viewNoProxy;
    this.viewProxy = viewProxy;
    this.viewRealTimeLearning = viewRealTimeLearning;
    this.viewTvMapFile = viewTvMapFile;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers get the scroll view's own
   * methods without a cast. Each call returns the same instance stored by the constructor.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attachment. With a null parent, LayoutInflater
   * builds no layout params for the top view, so its layout_ width, height and margin attributes
   * have no effect until the caller adds it to a container that supplies params.
   */
  @NonNull
  public static SdkYoyolibFragmentSysSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and then binds it. If attachToParent is true, parent must be non-null,
   * because the view is added through parent.addView. When attachToParent is false, parent may be
   * null, or may be passed only so the inflater can build fitting layout params.
   */
  @NonNull
  public static SdkYoyolibFragmentSysSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, even when the caller asked to attach. With true,
    // LayoutInflater returns the parent instead of the inflated view, and bind would then cast and
    // search the parent rather than the NestedScrollView.
    View root = inflater.inflate(R.layout.sdk_yoyolib_fragment_sys_setting, parent, false);
    // Attaching here, after inflation, keeps root pointing at the layout's own top view while
    // still giving the caller an attached tree. The layout params built from parent during
    // inflation are used by addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view or wrong type surfaces from bind as an exception, so inflate either returns
    // a fully populated binding or throws. If attachToParent was true, the view has already been
    // added to parent by the time bind throws.
    return bind(root);
  }

  /**
   * Can also wrap a view tree inflated elsewhere, as long as it is this layout's top view.
   * findViewById searches the given view and all its descendants, so the order of the lookups
   * below does not depend on where each view sits in the tree. The check order only decides which
   * name is reported when several are missing.
   */
  @NonNull
  public static SdkYoyolibFragmentSysSettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its field name.
    String missingView;
    // Labeled block used as an early exit. Each break skips the constructor call and lands on the
    // throw below, with missingView still holding the name assigned just before the failing
    // lookup.
    missingId: {
      // The name is assigned before its lookup so that a break reports the view that actually
      // failed, not the one checked before it. Keep this order when adding a view.
      missingView = "autoDataSwitch";
      // findViewById is generic, so the cast to Switch happens at this assignment. A wrong element
      // type throws ClassCastException here instead of reaching the null check.
      Switch autoDataSwitch = rootView.findViewById(R.id.autoDataSwitch);
      if (autoDataSwitch == null) {
        break missingId;
      }

      missingView = "btnCloudActivate";
      // Only the id differs from the field name. The reported name on failure is still the field
      // name, btnCloudActivate, not btn_cloud_activate.
      YoyoRoundButton btnCloudActivate = rootView.findViewById(R.id.btn_cloud_activate);
      if (btnCloudActivate == null) {
        break missingId;
      }

      // Example trace: if autoDataSwitch and btnCloudActivate are found but R.id.cl is absent,
      // missingView is "cl" when the break runs, and the thrown message reads "Missing required
      // view with ID: cl".
      missingView = "cl";
      LinearLayout cl = rootView.findViewById(R.id.cl);
      if (cl == null) {
        break missingId;
      }

      missingView = "clShopinfo";
      ConstraintLayout clShopinfo = rootView.findViewById(R.id.cl_shopinfo);
      if (clShopinfo == null) {
        break missingId;
      }

      missingView = "cloudActivateIv";
      ImageView cloudActivateIv = rootView.findViewById(R.id.cloudActivateIv);
      if (cloudActivateIv == null) {
        break missingId;
      }

      missingView = "cloudActivateLl";
      ConstraintLayout cloudActivateLl = rootView.findViewById(R.id.cloudActivateLl);
      if (cloudActivateLl == null) {
        break missingId;
      }

      missingView = "cloudActivateTipsTv";
      TextView cloudActivateTipsTv = rootView.findViewById(R.id.cloudActivateTipsTv);
      if (cloudActivateTipsTv == null) {
        break missingId;
      }

      missingView = "cloudActivateTv";
      TextView cloudActivateTv = rootView.findViewById(R.id.cloudActivateTv);
      if (cloudActivateTv == null) {
        break missingId;
      }

      missingView = "cloudKeyCodeTv";
      TextView cloudKeyCodeTv = rootView.findViewById(R.id.cloudKeyCodeTv);
      if (cloudKeyCodeTv == null) {
        break missingId;
      }

      missingView = "etAutoDevicesIp";
      AppCompatEditText etAutoDevicesIp = rootView.findViewById(R.id.etAutoDevicesIp);
      if (etAutoDevicesIp == null) {
        break missingId;
      }

      missingView = "etDevicesIp";
      AppCompatEditText etDevicesIp = rootView.findViewById(R.id.etDevicesIp);
      if (etDevicesIp == null) {
        break missingId;
      }

      missingView = "etGroupName";
      AppCompatEditText etGroupName = rootView.findViewById(R.id.etGroupName);
      if (etGroupName == null) {
        break missingId;
      }

      missingView = "etProxyIp";
      AppCompatEditText etProxyIp = rootView.findViewById(R.id.etProxyIp);
      if (etProxyIp == null) {
        break missingId;
      }

      missingView = "etProxyPassWord";
      AppCompatEditText etProxyPassWord = rootView.findViewById(R.id.etProxyPassWord);
      if (etProxyPassWord == null) {
        break missingId;
      }

      missingView = "etProxyPort";
      AppCompatEditText etProxyPort = rootView.findViewById(R.id.etProxyPort);
      if (etProxyPort == null) {
        break missingId;
      }

      missingView = "etProxyUserName";
      AppCompatEditText etProxyUserName = rootView.findViewById(R.id.etProxyUserName);
      if (etProxyUserName == null) {
        break missingId;
      }

      missingView = "etShopContact";
      // From here the three shop input fields use underscore ids (et_shop_contact, et_shop_name,
      // et_shop_phone), while the proxy and device inputs above use camel-case ids.
      EditText etShopContact = rootView.findViewById(R.id.et_shop_contact);
      if (etShopContact == null) {
        break missingId;
      }

      missingView = "etShopName";
      EditText etShopName = rootView.findViewById(R.id.et_shop_name);
      if (etShopName == null) {
        break missingId;
      }

      missingView = "etShopPhone";
      EditText etShopPhone = rootView.findViewById(R.id.et_shop_phone);
      if (etShopPhone == null) {
        break missingId;
      }

      missingView = "frequencySp";
      YoyoSpinner frequencySp = rootView.findViewById(R.id.frequencySp);
      if (frequencySp == null) {
        break missingId;
      }

      missingView = "infoSave";
      // Looked up as FrameLayout under R.id.info_save. The field's type, not the element's name,
      // is what the cast checks.
      FrameLayout infoSave = rootView.findViewById(R.id.info_save);
      if (infoSave == null) {
        break missingId;
      }

      missingView = "llAutoSync";
      LinearLayout llAutoSync = rootView.findViewById(R.id.llAutoSync);
      if (llAutoSync == null) {
        break missingId;
      }

      missingView = "llGroup";
      LinearLayout llGroup = rootView.findViewById(R.id.llGroup);
      if (llGroup == null) {
        break missingId;
      }

      missingView = "llLearnLocal";
      LinearLayout llLearnLocal = rootView.findViewById(R.id.llLearnLocal);
      if (llLearnLocal == null) {
        break missingId;
      }

      missingView = "llOther";
      LinearLayout llOther = rootView.findViewById(R.id.llOther);
      if (llOther == null) {
        break missingId;
      }

      missingView = "llProxy";
      LinearLayout llProxy = rootView.findViewById(R.id.llProxy);
      if (llProxy == null) {
        break missingId;
      }

      missingView = "llSync";
      LinearLayout llSync = rootView.findViewById(R.id.llSync);
      if (llSync == null) {
        break missingId;
      }

      missingView = "maxOutPutSp";
      YoyoSpinner maxOutPutSp = rootView.findViewById(R.id.maxOutPutSp);
      if (maxOutPutSp == null) {
        break missingId;
      }

      missingView = "proxySwitch";
      Switch proxySwitch = rootView.findViewById(R.id.proxySwitch);
      if (proxySwitch == null) {
        break missingId;
      }

      missingView = "rbAdd";
      // The two radio buttons are checked before their group, rg_auto_mode. findViewById searches
      // the whole tree, so this works whether or not they are children of that group.
      RadioButton rbAdd = rootView.findViewById(R.id.rb_add);
      if (rbAdd == null) {
        break missingId;
      }

      missingView = "rbCover";
      RadioButton rbCover = rootView.findViewById(R.id.rb_cover);
      if (rbCover == null) {
        break missingId;
      }

      missingView = "rgAutoMode";
      RadioGroup rgAutoMode = rootView.findViewById(R.id.rg_auto_mode);
      if (rgAutoMode == null) {
        break missingId;
      }

      missingView = "speedSp";
      YoyoSpinner speedSp = rootView.findViewById(R.id.speedSp);
      if (speedSp == null) {
        break missingId;
      }

      missingView = "studySwitch";
      Switch studySwitch = rootView.findViewById(R.id.studySwitch);
      if (studySwitch == null) {
        break missingId;
      }

      missingView = "tvAutoSync";
      YoyoRoundButton tvAutoSync = rootView.findViewById(R.id.tv_auto_sync);
      if (tvAutoSync == null) {
        break missingId;
      }

      missingView = "tvGroup";
      YoyoRoundButton tvGroup = rootView.findViewById(R.id.tv_group);
      if (tvGroup == null) {
        break missingId;
      }

      missingView = "tvLearnLocal";
      YoyoRoundButton tvLearnLocal = rootView.findViewById(R.id.tv_learn_local);
      if (tvLearnLocal == null) {
        break missingId;
      }

      missingView = "tvMapFile";
      YoyoRoundButton tvMapFile = rootView.findViewById(R.id.tv_map_file);
      if (tvMapFile == null) {
        break missingId;
      }

      missingView = "tvPullItImmediately";
      YoyoRoundButton tvPullItImmediately = rootView.findViewById(R.id.tv_pull_it_immediately);
      if (tvPullItImmediately == null) {
        break missingId;
      }

      missingView = "tvSetProxy";
      YoyoRoundButton tvSetProxy = rootView.findViewById(R.id.tv_set_proxy);
      if (tvSetProxy == null) {
        break missingId;
      }

      missingView = "tvShopContactLabel";
      TextView tvShopContactLabel = rootView.findViewById(R.id.tv_shop_contact_label);
      if (tvShopContactLabel == null) {
        break missingId;
      }

      missingView = "tvShopNameLabel";
      TextView tvShopNameLabel = rootView.findViewById(R.id.tv_shop_name_label);
      if (tvShopNameLabel == null) {
        break missingId;
      }

      missingView = "tvShopPhoneLabel";
      TextView tvShopPhoneLabel = rootView.findViewById(R.id.tv_shop_phone_label);
      if (tvShopPhoneLabel == null) {
        break missingId;
      }

      missingView = "tvSoVersion";
      AppCompatTextView tvSoVersion = rootView.findViewById(R.id.tv_so_version);
      if (tvSoVersion == null) {
        break missingId;
      }

      missingView = "tvSync";
      YoyoRoundButton tvSync = rootView.findViewById(R.id.tv_sync);
      if (tvSync == null) {
        break missingId;
      }

      missingView = "viewAutoSync";
      LinearLayout viewAutoSync = rootView.findViewById(R.id.view_auto_sync);
      if (viewAutoSync == null) {
        break missingId;
      }

      missingView = "viewDataAutoSync";
      LinearLayout viewDataAutoSync = rootView.findViewById(R.id.view_data_auto_sync);
      if (viewDataAutoSync == null) {
        break missingId;
      }

      missingView = "viewDataSync";
      LinearLayout viewDataSync = rootView.findViewById(R.id.view_data_sync);
      if (viewDataSync == null) {
        break missingId;
      }

      missingView = "viewFrequency";
      LinearLayout viewFrequency = rootView.findViewById(R.id.view_frequency);
      if (viewFrequency == null) {
        break missingId;
      }

      missingView = "viewIdentificationSpeed";
      LinearLayout viewIdentificationSpeed = rootView.findViewById(R.id.view_identification_speed);
      if (viewIdentificationSpeed == null) {
        break missingId;
      }

      missingView = "viewNoProxy";
      // Requires only that some view with this id exists, because the target type is View. This is
      // the only lookup here that no element type can make fail with ClassCastException.
      View viewNoProxy = rootView.findViewById(R.id.view_no_proxy);
      if (viewNoProxy == null) {
        break missingId;
      }

      missingView = "viewProxy";
      LinearLayout viewProxy = rootView.findViewById(R.id.view_proxy);
      if (viewProxy == null) {
        break missingId;
      }

      missingView = "viewRealTimeLearning";
      LinearLayout viewRealTimeLearning = rootView.findViewById(R.id.view_real_time_learning);
      if (viewRealTimeLearning == null) {
        break missingId;
      }

      missingView = "viewTvMapFile";
      // The last check. Reaching the constructor call below means every preceding lookup returned
      // a non-null view of the expected type.
      LinearLayout viewTvMapFile = rootView.findViewById(R.id.view_tvMapFile);
      if (viewTvMapFile == null) {
        break missingId;
      }

      // The cast to NestedScrollView is checked only after all child lookups succeed. A layout
      // whose top view is another type therefore gets past every null check and then fails here
      // with ClassCastException, not with the missing-view exception.
      return new SdkYoyolibFragmentSysSettingBinding((NestedScrollView) rootView, autoDataSwitch,
          btnCloudActivate, cl, clShopinfo, cloudActivateIv, cloudActivateLl, cloudActivateTipsTv,
          cloudActivateTv, cloudKeyCodeTv, etAutoDevicesIp, etDevicesIp, etGroupName, etProxyIp,
          etProxyPassWord, etProxyPort, etProxyUserName, etShopContact, etShopName, etShopPhone,
          frequencySp, infoSave, llAutoSync, llGroup, llLearnLocal, llOther, llProxy, llSync,
          maxOutPutSp, proxySwitch, rbAdd, rbCover, rgAutoMode, speedSp, studySwitch, tvAutoSync,
          tvGroup, tvLearnLocal, tvMapFile, tvPullItImmediately, tvSetProxy, tvShopContactLabel,
          tvShopNameLabel, tvShopPhoneLabel, tvSoVersion, tvSync, viewAutoSync, viewDataAutoSync,
          viewDataSync, viewFrequency, viewIdentificationSpeed, viewNoProxy, viewProxy,
          viewRealTimeLearning, viewTvMapFile);
    }
    // Reached only through a break in the labeled block. The caller gets NullPointerException with
    // the failing field name appended, and no binding object exists, so there is never a partly
    // filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
