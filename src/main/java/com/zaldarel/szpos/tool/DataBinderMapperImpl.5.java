package com.zaldarel.szpos.tool;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zaldarel.szpos.tool.databinding.ViewNumAbcKeypadBindingImpl;
import com.zaldarel.szpos.tool.databinding.ViewNumKeypadBindingImpl;
import com.zaldarel.szpos.tool.databinding.ViewNumKeypadWithEnterBindingImpl;
import com.zaldarel.szpos.tool.databinding.ViewOrderAndPaymentBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ViewOrderAndPaymentBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ViewPayCardInfoBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ViewPayCardInfoBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ViewPayDebitListWithKeypayBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ViewPayDebitListWithKeypayBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ViewPayModelImageBindingImpl;
import com.zaldarel.szpos.tool.databinding.ViewPayResultBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ViewPayResultBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ViewPayTicketCounterBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ViewPayTicketCounterBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ViewPayTicketVerifyCodeInputBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ViewPayTicketVerifyCodeInputBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ViewPaymentListBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ViewPaymentListBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ViewPluNumPadBindingImpl;
import com.zaldarel.szpos.tool.databinding.ViewProcessBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ViewProcessBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ViewQwertyNumKeypadLargeWeightBindingImpl;
import com.zaldarel.szpos.tool.databinding.ViewQwertyNumKeypadLargeWeightBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ViewQwertyNumKeypadSmallBindingImpl;
import com.zaldarel.szpos.tool.databinding.ViewQwertyNumKeypadSmallForSelfBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ViewQwertyNumKeypadSmallForSelfBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ViewSelfAcPswInputDialogBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ViewSelfAcPswInputDialogBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ViewSelfFaceSignOptDialogBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ViewSelfFaceSignOptDialogBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ViewSelfInputDialogBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ViewSelfInputDialogBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ViewSelfInputDialogTestBindingImpl;
import com.zaldarel.szpos.tool.databinding.ViewSelfTitleBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ViewSelfTitleBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ViewTitleBarBindingImpl;
import com.zaldarel.szpos.tool.databinding.ViewTradeResultUnknownBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ViewTradeResultUnknownBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ViewVipBarBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ViewVipBarBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ViewVipBarForCustomerBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ViewVipBarForCustomerBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ViewVipBarForUniBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ViewVipBarForUniBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ViewVipBarNotSignBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ViewVipBarNotSignBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ViewVipBarSmallBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ViewVipBarSmallBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ViewVipInfoDisplayBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ViewVipInfoDisplayBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ViewVipSignBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout id to the internal id 1 to 180 used by the switch blocks. The constructor
   * argument 180 only sizes the array and does not limit what it can hold.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(180);

  /**
   * Handles internal ids 151 to 180. Any other id in this block (181 to 200) matches no case and
   * returns null. A known id whose tag matches none of its variants throws
   * IllegalArgumentException instead.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case 151: {
        if ("layout/view_num_abc_keypad_0".equals(tag)) {
          return new ViewNumAbcKeypadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_num_abc_keypad is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/view_num_keypad_0".equals(tag)) {
          return new ViewNumKeypadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_num_keypad is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/view_num_keypad_with_enter_0".equals(tag)) {
          return new ViewNumKeypadWithEnterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_num_keypad_with_enter is invalid. Received: " + tag);
      }
      // One internal id can map to several implementation classes. The "layout-land/" or
      // "layout-port/" prefix of the tag picks the class for the orientation folder the view came
      // from.
      case 154: {
        // Tags are compared by exact string equality. The order of the land and port checks does
        // not change the result, because the two strings are distinct.
        if ("layout-land/view_order_and_payment_0".equals(tag)) {
          return new ViewOrderAndPaymentBindingLandImpl(component, view);
        }
        if ("layout-port/view_order_and_payment_0".equals(tag)) {
          return new ViewOrderAndPaymentBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_order_and_payment is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout-land/view_pay_card_info_0".equals(tag)) {
          return new ViewPayCardInfoBindingLandImpl(component, view);
        }
        if ("layout-port/view_pay_card_info_0".equals(tag)) {
          return new ViewPayCardInfoBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pay_card_info is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout-port/view_pay_debit_list_with_keypay_0".equals(tag)) {
          return new ViewPayDebitListWithKeypayBindingPortImpl(component, view);
        }
        if ("layout-land/view_pay_debit_list_with_keypay_0".equals(tag)) {
          return new ViewPayDebitListWithKeypayBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pay_debit_list_with_keypay is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/view_pay_model_image_0".equals(tag)) {
          return new ViewPayModelImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pay_model_image is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout-port/view_pay_result_0".equals(tag)) {
          return new ViewPayResultBindingPortImpl(component, view);
        }
        if ("layout-land/view_pay_result_0".equals(tag)) {
          return new ViewPayResultBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pay_result is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout-land/view_pay_ticket_counter_0".equals(tag)) {
          return new ViewPayTicketCounterBindingLandImpl(component, view);
        }
        if ("layout-port/view_pay_ticket_counter_0".equals(tag)) {
          return new ViewPayTicketCounterBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pay_ticket_counter is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout-land/view_pay_ticket_verify_code_input_0".equals(tag)) {
          return new ViewPayTicketVerifyCodeInputBindingLandImpl(component, view);
        }
        if ("layout-port/view_pay_ticket_verify_code_input_0".equals(tag)) {
          return new ViewPayTicketVerifyCodeInputBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pay_ticket_verify_code_input is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout-port/view_payment_list_0".equals(tag)) {
          return new ViewPaymentListBindingPortImpl(component, view);
        }
        if ("layout-land/view_payment_list_0".equals(tag)) {
          return new ViewPaymentListBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_payment_list is invalid. Received: " + tag);
      }
      case 162: {
        // Only the "layout-land/" tag is accepted for this id. Inflating a view that carries a
        // "layout/" or "layout-port/" tag throws.
        if ("layout-land/view_plu_num_pad_0".equals(tag)) {
          return new ViewPluNumPadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_plu_num_pad is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout-land/view_process_0".equals(tag)) {
          return new ViewProcessBindingLandImpl(component, view);
        }
        if ("layout-port/view_process_0".equals(tag)) {
          return new ViewProcessBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_process is invalid. Received: " + tag);
      }
      case 164: {
        // This id pairs a "layout-port/" variant with a default "layout/" variant rather than a
        // land one. A "layout-land/" tag therefore throws.
        if ("layout-port/view_qwerty_num_keypad_large_weight_0".equals(tag)) {
          return new ViewQwertyNumKeypadLargeWeightBindingPortImpl(component, view);
        }
        if ("layout/view_qwerty_num_keypad_large_weight_0".equals(tag)) {
          return new ViewQwertyNumKeypadLargeWeightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_qwerty_num_keypad_large_weight is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/view_qwerty_num_keypad_small_0".equals(tag)) {
          return new ViewQwertyNumKeypadSmallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_qwerty_num_keypad_small is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout-land/view_qwerty_num_keypad_small_for_self_0".equals(tag)) {
          return new ViewQwertyNumKeypadSmallForSelfBindingLandImpl(component, view);
        }
        if ("layout-port/view_qwerty_num_keypad_small_for_self_0".equals(tag)) {
          return new ViewQwertyNumKeypadSmallForSelfBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_qwerty_num_keypad_small_for_self is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout-land/view_self_ac_psw_input_dialog_0".equals(tag)) {
          return new ViewSelfAcPswInputDialogBindingLandImpl(component, view);
        }
        if ("layout-port/view_self_ac_psw_input_dialog_0".equals(tag)) {
          return new ViewSelfAcPswInputDialogBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_self_ac_psw_input_dialog is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout-port/view_self_face_sign_opt_dialog_0".equals(tag)) {
          return new ViewSelfFaceSignOptDialogBindingPortImpl(component, view);
        }
        if ("layout-land/view_self_face_sign_opt_dialog_0".equals(tag)) {
          return new ViewSelfFaceSignOptDialogBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_self_face_sign_opt_dialog is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout-land/view_self_input_dialog_0".equals(tag)) {
          return new ViewSelfInputDialogBindingLandImpl(component, view);
        }
        if ("layout-port/view_self_input_dialog_0".equals(tag)) {
          return new ViewSelfInputDialogBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_self_input_dialog is invalid. Received: " + tag);
      }
      case 170: {
        // Only the "layout-land/" tag is accepted here; any other folder prefix throws.
        if ("layout-land/view_self_input_dialog_test_0".equals(tag)) {
          return new ViewSelfInputDialogTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_self_input_dialog_test is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout-land/view_self_title_0".equals(tag)) {
          return new ViewSelfTitleBindingLandImpl(component, view);
        }
        if ("layout-port/view_self_title_0".equals(tag)) {
          return new ViewSelfTitleBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_self_title is invalid. Received: " + tag);
      }
      case 172: {
        // Only the "layout-land/" tag is accepted here; any other folder prefix throws.
        if ("layout-land/view_title_bar_0".equals(tag)) {
          return new ViewTitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_title_bar is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout-port/view_trade_result_unknown_0".equals(tag)) {
          return new ViewTradeResultUnknownBindingPortImpl(component, view);
        }
        if ("layout-land/view_trade_result_unknown_0".equals(tag)) {
          return new ViewTradeResultUnknownBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_trade_result_unknown is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout-port/view_vip_bar_0".equals(tag)) {
          return new ViewVipBarBindingPortImpl(component, view);
        }
        if ("layout-land/view_vip_bar_0".equals(tag)) {
          return new ViewVipBarBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_vip_bar is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout-land/view_vip_bar_for_customer_0".equals(tag)) {
          return new ViewVipBarForCustomerBindingLandImpl(component, view);
        }
        if ("layout-port/view_vip_bar_for_customer_0".equals(tag)) {
          return new ViewVipBarForCustomerBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_vip_bar_for_customer is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout-port/view_vip_bar_for_uni_0".equals(tag)) {
          return new ViewVipBarForUniBindingPortImpl(component, view);
        }
        if ("layout-land/view_vip_bar_for_uni_0".equals(tag)) {
          return new ViewVipBarForUniBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_vip_bar_for_uni is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout-land/view_vip_bar_not_sign_0".equals(tag)) {
          return new ViewVipBarNotSignBindingLandImpl(component, view);
        }
        if ("layout-port/view_vip_bar_not_sign_0".equals(tag)) {
          return new ViewVipBarNotSignBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_vip_bar_not_sign is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout-port/view_vip_bar_small_0".equals(tag)) {
          return new ViewVipBarSmallBindingPortImpl(component, view);
        }
        if ("layout-land/view_vip_bar_small_0".equals(tag)) {
          return new ViewVipBarSmallBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_vip_bar_small is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout-land/view_vip_info_display_0".equals(tag)) {
          return new ViewVipInfoDisplayBindingLandImpl(component, view);
        }
        if ("layout-port/view_vip_info_display_0".equals(tag)) {
          return new ViewVipInfoDisplayBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_vip_info_display is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/view_vip_sign_0".equals(tag)) {
          return new ViewVipSignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_vip_sign is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so 0 doubles as "layout not handled
    // by this mapper". Internal ids therefore start at 1, and every unknown layoutId ends in the
    // null return below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the resource variant that was actually inflated. A null tag
      // cannot be matched against any variant, so it fails here rather than inside a block method.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are grouped in blocks of 50, one lookup method per block
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for a layoutId this mapper knows.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this overload that does not throw returns null. No multi-root layout here
    // yields a binding object.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same "not handled" value getDataBinder uses. Callers therefore
    // need only one sentinel check.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag also yields 0. The null check avoids unboxing a missing Integer, which would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The lookup's value is returned as is, with no fallback or default string.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the number of mappers added below. A new instance of each is
    // created on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // These dependency mappers are consulted for layouts and ids that this mapper answers with
    // null or 0. That is why returning null or 0 for unknown input matters here, rather than
    // throwing.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class: its map is built only when the class is first used, on the first
   * getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 266 is an initial capacity hint, not a limit. Keys are the full variant tags, folder prefix
     * and "_0" suffix included.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(266);
  }
}
