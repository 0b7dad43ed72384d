/*
 * Maps this module's layout resources to binding classes, so that a binding object can be built
 * for an inflated view. A layout resource ID is first turned into a small local constant through a
 * static table. getDataBinder then picks the landscape or portrait binding class by comparing the
 * root view's tag with fixed strings. getLayoutId goes the other way, from such a tag back to the
 * resource ID, and convertBrIdToString turns a binding variable ID into its name.
 * collectDependencies lists the mappers of other modules, to be consulted alongside this one. All
 * tables are filled once in static initializers and are only read after that.
 */
package com.zaldarel.szpos.lib.selfhelp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.lib.selfhelp.databinding.DialogSelfLoadingBindingLandImpl;
import com.zaldarel.szpos.lib.selfhelp.databinding.DialogSelfLoadingBindingPortImpl;
import com.zaldarel.szpos.lib.selfhelp.databinding.ItemPluSelectorBindingLandImpl;
import com.zaldarel.szpos.lib.selfhelp.databinding.ItemPluSelectorBindingPortImpl;
import com.zaldarel.szpos.lib.selfhelp.databinding.ItemPopBagBindingLandImpl;
import com.zaldarel.szpos.lib.selfhelp.databinding.ItemPopBagBindingPortImpl;
import com.zaldarel.szpos.lib.selfhelp.databinding.ItemSelfBagBindingLandImpl;
import com.zaldarel.szpos.lib.selfhelp.databinding.ItemSelfBagBindingPortImpl;
import com.zaldarel.szpos.lib.selfhelp.databinding.ItemSelfCartBindingLandImpl;
import com.zaldarel.szpos.lib.selfhelp.databinding.ItemSelfCartBindingPortImpl;
import com.zaldarel.szpos.lib.selfhelp.databinding.ItemTabLayoutBindingLandImpl;
import com.zaldarel.szpos.lib.selfhelp.databinding.ItemTabLayoutBindingPortImpl;
import com.zaldarel.szpos.lib.selfhelp.databinding.LayoutConfirmBindingLandImpl;
import com.zaldarel.szpos.lib.selfhelp.databinding.LayoutConfirmBindingPortImpl;
import com.zaldarel.szpos.lib.selfhelp.databinding.LayoutPayViewBindingLandImpl;
import com.zaldarel.szpos.lib.selfhelp.databinding.LayoutPayViewBindingPortImpl;
import com.zaldarel.szpos.lib.selfhelp.databinding.PageSecDisplayHolderBindingImpl;
import com.zaldarel.szpos.lib.selfhelp.databinding.PageSecDisplayHomeBindingLandImpl;
import com.zaldarel.szpos.lib.selfhelp.databinding.PageSecDisplayHomeBindingPortImpl;
import com.zaldarel.szpos.lib.selfhelp.databinding.PageSelfCartBindingLandImpl;
import com.zaldarel.szpos.lib.selfhelp.databinding.PageSelfCartBindingPortImpl;
import com.zaldarel.szpos.lib.selfhelp.databinding.PageSelfHomeBindingLandImpl;
import com.zaldarel.szpos.lib.selfhelp.databinding.PageSelfHomeBindingPortImpl;
import com.zaldarel.szpos.lib.selfhelp.databinding.PageSelfSignBindingLandImpl;
import com.zaldarel.szpos.lib.selfhelp.databinding.PageSelfSignBindingPortImpl;
import com.zaldarel.szpos.lib.selfhelp.databinding.PopBagBindingLandImpl;
import com.zaldarel.szpos.lib.selfhelp.databinding.PopBagBindingPortImpl;
import com.zaldarel.szpos.lib.selfhelp.databinding.PopPluSelectorBindingLandImpl;
import com.zaldarel.szpos.lib.selfhelp.databinding.PopPluSelectorBindingPortImpl;
import com.zaldarel.szpos.lib.selfhelp.databinding.PopPluSelectorTablayoutBindingLandImpl;
import com.zaldarel.szpos.lib.selfhelp.databinding.PopPluSelectorTablayoutBindingPortImpl;
import com.zaldarel.szpos.lib.selfhelp.databinding.ViewSelfBagBindingLandImpl;
import com.zaldarel.szpos.lib.selfhelp.databinding.ViewSelfBagBindingPortImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One mapper for this module. It keeps no instance state, so any number of instances behave the
 * same, and every method reads only the static tables below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local constants run from 1 to 17 and leave out 0 on purpose: SparseIntArray.get returns 0
   * for a missing key, so the check "localizedLayoutId > 0" can tell a known layout from an
   * unknown one. A new layout must take the next free positive number, and it needs an entry in
   * the static block and a case in getDataBinder.
   */
  private static final int LAYOUT_DIALOGSELFLOADING = 1;

  private static final int LAYOUT_ITEMPLUSELECTOR = 2;

  private static final int LAYOUT_ITEMPOPBAG = 3;

  private static final int LAYOUT_ITEMSELFBAG = 4;

  private static final int LAYOUT_ITEMSELFCART = 5;

  private static final int LAYOUT_ITEMTABLAYOUT = 6;

  private static final int LAYOUT_LAYOUTCONFIRM = 7;

  private static final int LAYOUT_LAYOUTPAYVIEW = 8;

  private static final int LAYOUT_PAGESECDISPLAYHOLDER = 9;

  private static final int LAYOUT_PAGESECDISPLAYHOME = 10;

  private static final int LAYOUT_PAGESELFCART = 11;

  private static final int LAYOUT_PAGESELFHOME = 12;

  private static final int LAYOUT_PAGESELFSIGN = 13;

  private static final int LAYOUT_POPBAG = 14;

  private static final int LAYOUT_POPPLUSELECTOR = 15;

  private static final int LAYOUT_POPPLUSELECTORTABLAYOUT = 16;

  private static final int LAYOUT_VIEWSELFBAG = 17;

  /**
   * Maps the R.layout resource ID to the local constant used by the switch in getDataBinder. Its
   * initial capacity of 17 matches the number of entries put into it below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // There is one entry for each layout that has a binding class, and both orientation variants
    // of a layout share a single resource ID. The choice between them is made later from the
    // view's tag, not here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_self_loading, LAYOUT_DIALOGSELFLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plu_selector, LAYOUT_ITEMPLUSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pop_bag, LAYOUT_ITEMPOPBAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_self_bag, LAYOUT_ITEMSELFBAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_self_cart, LAYOUT_ITEMSELFCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tab_layout, LAYOUT_ITEMTABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_confirm, LAYOUT_LAYOUTCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pay_view, LAYOUT_LAYOUTPAYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_sec_display_holder, LAYOUT_PAGESECDISPLAYHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_sec_display_home, LAYOUT_PAGESECDISPLAYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_self_cart, LAYOUT_PAGESELFCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_self_home, LAYOUT_PAGESELFHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_self_sign, LAYOUT_PAGESELFSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_bag, LAYOUT_POPBAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_plu_selector, LAYOUT_POPPLUSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_plu_selector_tablayout, LAYOUT_POPPLUSELECTORTABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_self_bag, LAYOUT_VIEWSELFBAG);
  }

  /**
   * Builds the binding for a single root view. For example, layoutId R.layout.pop_bag looks up to
   * 14 (LAYOUT_POPBAG), and a tag of "layout-port/pop_bag_0" then gives a PopBagBindingPortImpl. A
   * layout that is not in the table gives null, so a caller can try another mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of unrelated
      // layouts never throw for a missing tag. A known layout with a null tag throws a
      // RuntimeException rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag against that layout's land and port strings. The order of the
      // two checks has no effect, because the strings differ. Since equals is called on the
      // literal, a tag that is not a String never matches and falls through to the
      // IllegalArgumentException, which reports the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGSELFLOADING: {
          if("layout-land/dialog_self_loading_0".equals(tag)) {
            return new DialogSelfLoadingBindingLandImpl(component, view);
          }
          if("layout-port/dialog_self_loading_0".equals(tag)) {
            return new DialogSelfLoadingBindingPortImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_self_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLUSELECTOR: {
          if("layout-port/item_plu_selector_0".equals(tag)) {
            return new ItemPluSelectorBindingPortImpl(component, view);
          }
          if("layout-land/item_plu_selector_0".equals(tag)) {
            return new ItemPluSelectorBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_plu_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOPBAG: {
          if("layout-land/item_pop_bag_0".equals(tag)) {
            return new ItemPopBagBindingLandImpl(component, view);
          }
          if("layout-port/item_pop_bag_0".equals(tag)) {
            return new ItemPopBagBindingPortImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pop_bag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELFBAG: {
          if("layout-port/item_self_bag_0".equals(tag)) {
            return new ItemSelfBagBindingPortImpl(component, view);
          }
          if("layout-land/item_self_bag_0".equals(tag)) {
            return new ItemSelfBagBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_self_bag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELFCART: {
          if("layout-land/item_self_cart_0".equals(tag)) {
            return new ItemSelfCartBindingLandImpl(component, view);
          }
          if("layout-port/item_self_cart_0".equals(tag)) {
            return new ItemSelfCartBindingPortImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_self_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTABLAYOUT: {
          if("layout-port/item_tab_layout_0".equals(tag)) {
            return new ItemTabLayoutBindingPortImpl(component, view);
          }
          if("layout-land/item_tab_layout_0".equals(tag)) {
            return new ItemTabLayoutBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tab_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONFIRM: {
          if("layout-port/layout_confirm_0".equals(tag)) {
            return new LayoutConfirmBindingPortImpl(component, view);
          }
          if("layout-land/layout_confirm_0".equals(tag)) {
            return new LayoutConfirmBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPAYVIEW: {
          if("layout-port/layout_pay_view_0".equals(tag)) {
            return new LayoutPayViewBindingPortImpl(component, view);
          }
          if("layout-land/layout_pay_view_0".equals(tag)) {
            return new LayoutPayViewBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pay_view is invalid. Received: " + tag);
        }
        // This layout has only one variant, tagged with the plain "layout/" folder, so there is a
        // single check and only one binding class.
        case  LAYOUT_PAGESECDISPLAYHOLDER: {
          if("layout/page_sec_display_holder_0".equals(tag)) {
            return new PageSecDisplayHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_sec_display_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGESECDISPLAYHOME: {
          if("layout-land/page_sec_display_home_0".equals(tag)) {
            return new PageSecDisplayHomeBindingLandImpl(component, view);
          }
          if("layout-port/page_sec_display_home_0".equals(tag)) {
            return new PageSecDisplayHomeBindingPortImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_sec_display_home is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGESELFCART: {
          if("layout-port/page_self_cart_0".equals(tag)) {
            return new PageSelfCartBindingPortImpl(component, view);
          }
          if("layout-land/page_self_cart_0".equals(tag)) {
            return new PageSelfCartBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_self_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGESELFHOME: {
          if("layout-port/page_self_home_0".equals(tag)) {
            return new PageSelfHomeBindingPortImpl(component, view);
          }
          if("layout-land/page_self_home_0".equals(tag)) {
            return new PageSelfHomeBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_self_home is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGESELFSIGN: {
          if("layout-land/page_self_sign_0".equals(tag)) {
            return new PageSelfSignBindingLandImpl(component, view);
          }
          if("layout-port/page_self_sign_0".equals(tag)) {
            return new PageSelfSignBindingPortImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_self_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_POPBAG: {
          if("layout-port/pop_bag_0".equals(tag)) {
            return new PopBagBindingPortImpl(component, view);
          }
          if("layout-land/pop_bag_0".equals(tag)) {
            return new PopBagBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_bag is invalid. Received: " + tag);
        }
        case  LAYOUT_POPPLUSELECTOR: {
          if("layout-port/pop_plu_selector_0".equals(tag)) {
            return new PopPluSelectorBindingPortImpl(component, view);
          }
          if("layout-land/pop_plu_selector_0".equals(tag)) {
            return new PopPluSelectorBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_plu_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_POPPLUSELECTORTABLAYOUT: {
          if("layout-land/pop_plu_selector_tablayout_0".equals(tag)) {
            return new PopPluSelectorTablayoutBindingLandImpl(component, view);
          }
          if("layout-port/pop_plu_selector_tablayout_0".equals(tag)) {
            return new PopPluSelectorTablayoutBindingPortImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_plu_selector_tablayout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSELFBAG: {
          if("layout-port/view_self_bag_0".equals(tag)) {
            return new ViewSelfBagBindingPortImpl(component, view);
          }
          if("layout-land/view_self_bag_0".equals(tag)) {
            return new ViewSelfBagBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_self_bag is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout is unknown, because every value the lookup can return (1 to 17)
    // has a case that either returns or throws.
    return null;
  }

  /**
   * Variant for layouts that have several root views. It returns null for a null or empty array
   * and for an unknown layout. For a known layout it checks only that the first view has a tag,
   * throwing if it has none, and then still returns null, so none of these layouts gets a binding
   * through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a root view tag into its layout resource ID. A null tag and an unknown tag both give 0.
   * Both orientation tags of a layout map to the same ID: for example, "layout-land/pop_bag_0" and
   * "layout-port/pop_bag_0" both give R.layout.pop_bag.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup here is what first loads that class and runs its static block,
    // so the map is built on the first call and not when this mapper is created.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so an ID outside 0 to 50 gives null instead
    // of a name. As with the layout map, the table is built when InnerBrLookup is first touched
    // here.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added. A new instance of each is made on every call, in
    // the order listed.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zaldarel.szpos.tool.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding variable names indexed by their numeric IDs, for convertBrIdToString. Keeping it
   * in a nested class puts off filling it until a name is first asked for.
   */
  private static class InnerBrLookup {
    /**
     * Holds 51 entries with the consecutive keys 0 to 50, matching the declared capacity. The
     * names are in alphabetical order after "_all" at 0, so inserting a name shifts the IDs of
     * every name after it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(51);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adView");
      sKeys.put(2, "bgAlpha");
      sKeys.put(3, "btnCancel");
      sKeys.put(4, "btnConfirm");
      sKeys.put(5, "card");
      sKeys.put(6, "closeClick");
      sKeys.put(7, "colorBlue");
      sKeys.put(8, "darkBg");
      sKeys.put(9, "dialog");
      sKeys.put(10, "enterIsHide");
      sKeys.put(11, "focus");
      sKeys.put(12, "hideBack");
      sKeys.put(13, "hideBg");
      sKeys.put(14, "ico");
      sKeys.put(15, "icoStr");
      sKeys.put(16, "icoSuc");
      sKeys.put(17, "inputView");
      sKeys.put(18, "isBtnMore");
      sKeys.put(19, "isShiftOn");
      sKeys.put(20, "isVisible");
      sKeys.put(21, "item");
      sKeys.put(22, "machineCode");
      sKeys.put(23, "netStatus");
      sKeys.put(24, "noBg");
      sKeys.put(25, "oddPos");
      sKeys.put(26, "orgPrice");
      sKeys.put(27, "pop");
      sKeys.put(28, "price");
      sKeys.put(29, "printerEnable");
      sKeys.put(30, "redBtn");
      sKeys.put(31, "secPaymentName");
      sKeys.put(32, "secSelfPayResultStr");
      sKeys.put(33, "selected");
      sKeys.put(34, "showQwerty");
      sKeys.put(35, "showSec");
      sKeys.put(36, "showSecLoading");
      sKeys.put(37, "showSecTip");
      sKeys.put(38, "storeName");
      sKeys.put(39, "sureClick");
      sKeys.put(40, "tabID");
      sKeys.put(41, "text");
      sKeys.put(42, "textStr");
      sKeys.put(43, "title");
      sKeys.put(44, "titleView");
      sKeys.put(45, "txt");
      sKeys.put(46, "userName");
      sKeys.put(47, "value");
      sKeys.put(48, "view");
      sKeys.put(49, "viewModel");
      sKeys.put(50, "vipBar");
    }
  }

  /**
   * Holds the tag-to-resource table for getLayoutId. It is kept apart from the outer class so that
   * the map is built only on the first tag lookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 33 keys: two orientation tags for each of 16 layouts, plus the single "layout/" tag of
     * page_sec_display_holder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Each key has the form folder/layoutname_0. The set of keys must stay exactly equal to the
      // strings tested in getDataBinder. A tag that is present here but missing there would let
      // getLayoutId report a layout whose view getDataBinder then rejects with
      // IllegalArgumentException.
      sKeys.put("layout-land/dialog_self_loading_0", R.layout.dialog_self_loading);
      sKeys.put("layout-port/dialog_self_loading_0", R.layout.dialog_self_loading);
      sKeys.put("layout-port/item_plu_selector_0", R.layout.item_plu_selector);
      sKeys.put("layout-land/item_plu_selector_0", R.layout.item_plu_selector);
      sKeys.put("layout-land/item_pop_bag_0", R.layout.item_pop_bag);
      sKeys.put("layout-port/item_pop_bag_0", R.layout.item_pop_bag);
      sKeys.put("layout-port/item_self_bag_0", R.layout.item_self_bag);
      sKeys.put("layout-land/item_self_bag_0", R.layout.item_self_bag);
      sKeys.put("layout-land/item_self_cart_0", R.layout.item_self_cart);
      sKeys.put("layout-port/item_self_cart_0", R.layout.item_self_cart);
      sKeys.put("layout-port/item_tab_layout_0", R.layout.item_tab_layout);
      sKeys.put("layout-land/item_tab_layout_0", R.layout.item_tab_layout);
      sKeys.put("layout-port/layout_confirm_0", R.layout.layout_confirm);
      sKeys.put("layout-land/layout_confirm_0", R.layout.layout_confirm);
      sKeys.put("layout-port/layout_pay_view_0", R.layout.layout_pay_view);
      sKeys.put("layout-land/layout_pay_view_0", R.layout.layout_pay_view);
      sKeys.put("layout/page_sec_display_holder_0", R.layout.page_sec_display_holder);
      sKeys.put("layout-land/page_sec_display_home_0", R.layout.page_sec_display_home);
      sKeys.put("layout-port/page_sec_display_home_0", R.layout.page_sec_display_home);
      sKeys.put("layout-port/page_self_cart_0", R.layout.page_self_cart);
      sKeys.put("layout-land/page_self_cart_0", R.layout.page_self_cart);
      sKeys.put("layout-port/page_self_home_0", R.layout.page_self_home);
      sKeys.put("layout-land/page_self_home_0", R.layout.page_self_home);
      sKeys.put("layout-land/page_self_sign_0", R.layout.page_self_sign);
      sKeys.put("layout-port/page_self_sign_0", R.layout.page_self_sign);
      sKeys.put("layout-port/pop_bag_0", R.layout.pop_bag);
      sKeys.put("layout-land/pop_bag_0", R.layout.pop_bag);
      sKeys.put("layout-port/pop_plu_selector_0", R.layout.pop_plu_selector);
      sKeys.put("layout-land/pop_plu_selector_0", R.layout.pop_plu_selector);
      sKeys.put("layout-land/pop_plu_selector_tablayout_0", R.layout.pop_plu_selector_tablayout);
      sKeys.put("layout-port/pop_plu_selector_tablayout_0", R.layout.pop_plu_selector_tablayout);
      sKeys.put("layout-port/view_self_bag_0", R.layout.view_self_bag);
      sKeys.put("layout-land/view_self_bag_0", R.layout.view_self_bag);
    }
  }
}
