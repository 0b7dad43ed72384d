/*
 * Maps each bindable name to a fixed integer id, with 62 constants numbered consecutively from 0
 * in alphabetical order of name.
 */
package com.zaldarel.szpos.tool;

public class BR {
  /**
   * _all holds 0 and sorts first because of its leading underscore, and every other constant is
   * one higher than the one before it.
   */
  public static final int _all = 0;
  public static final int adView = 1;
  public static final int bgAlpha = 2;
  public static final int btnCancel = 3;
  public static final int btnConfirm = 4;
  public static final int card = 5;
  public static final int cashierName = 6;
  public static final int closeClick = 7;
  public static final int colorBlue = 8;
  public static final int darkBg = 9;
  public static final int dialog = 10;
  public static final int enterIsHide = 11;
  public static final int focus = 12;
  public static final int gotMsg = 13;
  public static final int hideBack = 14;
  public static final int hideBg = 15;
  public static final int hint = 16;
  public static final int hintMsg = 17;
  public static final int ico = 18;
  public static final int icoStr = 19;
  public static final int icoSuc = 20;
  public static final int inputView = 21;
  public static final int isBtnMore = 22;
  public static final int isSetting = 23;
  public static final int isShiftOn = 24;
  public static final int isVisible = 25;
  public static final int item = 26;
  public static final int machineCode = 27;
  public static final int netStatus = 28;
  public static final int noBg = 29;
  public static final int oddPos = 30;
  public static final int orderNo = 31;
  public static final int orgPrice = 32;
  /**
   * These are compile-time constants, so other classes may inline the values and can use them as
   * switch case labels.
   */
  public static final int page = 33;
  public static final int pop = 34;
  public static final int posCode = 35;
  public static final int price = 36;
  public static final int printerEnable = 37;
  public static final int redBtn = 38;
  public static final int saleModel = 39;
  public static final int secPaymentName = 40;
  public static final int secSelfPayResultStr = 41;
  public static final int selected = 42;
  public static final int shoppingGuide = 43;
  /**
   * Entries such as showQwerty and showSec differ only by name, and the integers carry no meaning
   * beyond being distinct.
   */
  public static final int showQwerty = 44;
  public static final int showSec = 45;
  public static final int showSecDisplay = 46;
  public static final int showSecLoading = 47;
  public static final int showSecTip = 48;
  public static final int storeName = 49;
  public static final int sureClick = 50;
  public static final int tabID = 51;
  public static final int text = 52;
  public static final int textStr = 53;
  public static final int title = 54;
  public static final int titleView = 55;
  public static final int txt = 56;
  public static final int userName = 57;
  public static final int value = 58;
  public static final int view = 59;
  public static final int viewModel = 60;
  /**
   * vipBar holds the highest id, 61, so valid ids span 0 to 61 inclusive.
   */
  public static final int vipBar = 61;
}
