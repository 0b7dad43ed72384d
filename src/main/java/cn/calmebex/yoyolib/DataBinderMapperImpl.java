/*
 * Answers data binding's lookups for this package: both getDataBinder overloads give null and
 * getLayoutId gives 0 for every input, so this mapper never builds a binding itself.
 * Binding-variable ids are turned back into names through a table held in a nested holder class.
 * collectDependencies hands the framework one further mapper, from the base adapters library, to
 * consult as well.
 */
package cn.calmebex.yoyolib;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Data binding mapper of the yoyolib module. Its layouts are bound through view binding only, so it
 * knows no data-binding layout: every layout id and tag is answered with null or 0, which sends the
 * lookup on to the other mappers. It still names this module's binding ids.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /**
   * Looks the id up in the name table; SparseArray.get returns null for a key it does not hold, so
   * an id outside 0 to 61 gives null rather than failing. The first call loads InnerBrLookup,
   * which fills the table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list on each call; the merged mapper that receives it adds the listed
   * mapper to those it searches.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose static initializer fills the table once, on first use, under the JVM's
   * class-initialization guarantees, so concurrent first lookups all see a complete table.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 62 matches the keys put below, ids 0 to 61 in sequence; a new id needs its own put
     * line here.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(62);

    static {
      // Id 0 is data binding's "_all" entry, which stands for every property at once; the
      // remaining names follow in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "adView");
      sKeys.put(2, "bgAlpha");
      sKeys.put(3, "btnCancel");
      sKeys.put(4, "btnConfirm");
      sKeys.put(5, "card");
      sKeys.put(6, "cashierName");
      sKeys.put(7, "closeClick");
      sKeys.put(8, "colorBlue");
      sKeys.put(9, "darkBg");
      sKeys.put(10, "dialog");
      sKeys.put(11, "enterIsHide");
      sKeys.put(12, "focus");
      sKeys.put(13, "gotMsg");
      sKeys.put(14, "hideBack");
      sKeys.put(15, "hideBg");
      sKeys.put(16, "hint");
      sKeys.put(17, "hintMsg");
      sKeys.put(18, "ico");
      sKeys.put(19, "icoStr");
      sKeys.put(20, "icoSuc");
      sKeys.put(21, "inputView");
      sKeys.put(22, "isBtnMore");
      sKeys.put(23, "isSetting");
      sKeys.put(24, "isShiftOn");
      sKeys.put(25, "isVisible");
      sKeys.put(26, "item");
      sKeys.put(27, "machineCode");
      sKeys.put(28, "netStatus");
      sKeys.put(29, "noBg");
      sKeys.put(30, "oddPos");
      sKeys.put(31, "orderNo");
      sKeys.put(32, "orgPrice");
      sKeys.put(33, "page");
      sKeys.put(34, "pop");
      sKeys.put(35, "posCode");
      sKeys.put(36, "price");
      sKeys.put(37, "printerEnable");
      sKeys.put(38, "redBtn");
      sKeys.put(39, "saleModel");
      sKeys.put(40, "secPaymentName");
      sKeys.put(41, "secSelfPayResultStr");
      sKeys.put(42, "selected");
      sKeys.put(43, "shoppingGuide");
      sKeys.put(44, "showQwerty");
      sKeys.put(45, "showSec");
      sKeys.put(46, "showSecDisplay");
      sKeys.put(47, "showSecLoading");
      sKeys.put(48, "showSecTip");
      sKeys.put(49, "storeName");
      sKeys.put(50, "sureClick");
      sKeys.put(51, "tabID");
      sKeys.put(52, "text");
      sKeys.put(53, "textStr");
      sKeys.put(54, "title");
      sKeys.put(55, "titleView");
      sKeys.put(56, "txt");
      sKeys.put(57, "userName");
      sKeys.put(58, "value");
      sKeys.put(59, "view");
      sKeys.put(60, "viewModel");
      sKeys.put(61, "vipBar");
    }
  }
}
