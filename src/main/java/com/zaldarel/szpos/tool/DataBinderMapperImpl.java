package com.zaldarel.szpos.tool;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * Layout ID constants and the lookup table that maps layout IDs for data binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Constants run densely from 1 to 180 with no gaps or repeats, and each value must stay unique
   * and nonzero. Zero is reserved as the "not found" result of the lookup below. Inserting a new
   * name in the middle means renumbering every later constant to keep the run dense. Appending at
   * the end only needs the next number and a matching capacity change.
   */
  private static final int LAYOUT_ACTIVITYAD = 1;

  private static final int LAYOUT_ACTIVITYSETUP = 2;

  private static final int LAYOUT_ACTIVITYSPLASH = 3;

  private static final int LAYOUT_CONTENTDATATIMEPICKER = 4;

  private static final int LAYOUT_CONTENTDATAPICKER = 5;

  private static final int LAYOUT_CONTENTDATEPICKER = 6;

  private static final int LAYOUT_CONTENTDATETIMEPICKER = 7;

  private static final int LAYOUT_CONTENTDIALOGBG = 8;

  private static final int LAYOUT_CONTENTEDITPIN = 9;

  private static final int LAYOUT_CONTENTPLUSEARCH = 10;

  private static final int LAYOUT_CONTENTPLUSTOCKSEARCH = 11;

  private static final int LAYOUT_CONTENTSIGN = 12;

  private static final int LAYOUT_CONTENTVIPSIGNIN = 13;

  private static final int LAYOUT_CONTENTVIPSIGNUP = 14;

  private static final int LAYOUT_DIALOGACPININPUT = 15;

  private static final int LAYOUT_DIALOGCONFIRM = 16;

  private static final int LAYOUT_DIALOGCOUPONSELECTOR = 17;

  private static final int LAYOUT_DIALOGDATETIMEPICKER = 18;

  private static final int LAYOUT_DIALOGDATETIMERANGE = 19;

  private static final int LAYOUT_DIALOGDATEPICKER = 20;

  private static final int LAYOUT_DIALOGDISCOUNT = 21;

  private static final int LAYOUT_DIALOGLOADING = 22;

  private static final int LAYOUT_DIALOGLOADINGDARK = 23;

  private static final int LAYOUT_DIALOGLOADINGDARKFORVIEW = 24;

  private static final int LAYOUT_DIALOGLOADINGFORVIEW = 25;

  private static final int LAYOUT_DIALOGMARKETPLAN = 26;

  private static final int LAYOUT_DIALOGNUMINPUT = 27;

  private static final int LAYOUT_DIALOGNUMKEYBOARD = 28;

  private static final int LAYOUT_DIALOGOPTS = 29;

  private static final int LAYOUT_DIALOGORDERNOINPUT = 30;

  private static final int LAYOUT_DIALOGORDERRESUME = 31;

  private static final int LAYOUT_DIALOGPAYBASE = 32;

  private static final int LAYOUT_DIALOGPAYFAILEDANDSUC = 33;

  private static final int LAYOUT_DIALOGPAYINFO = 34;

  private static final int LAYOUT_DIALOGPAYSTATUS = 35;

  private static final int LAYOUT_DIALOGPAYSUC = 36;

  private static final int LAYOUT_DIALOGPAYMENT = 37;

  private static final int LAYOUT_DIALOGPDAINPUT = 38;

  private static final int LAYOUT_DIALOGPDAREFFEEINPUT = 39;

  private static final int LAYOUT_DIALOGPLUSELECTOR = 40;

  private static final int LAYOUT_DIALOGPREORDERINFOEDIT = 41;

  private static final int LAYOUT_DIALOGPROCESS = 42;

  private static final int LAYOUT_DIALOGPROGRESS = 43;

  private static final int LAYOUT_DIALOGQUERYPRODUCT = 44;

  private static final int LAYOUT_DIALOGQUERYSTOCK = 45;

  private static final int LAYOUT_DIALOGRECHARGEHX = 46;

  private static final int LAYOUT_DIALOGRECHARGERECORDHX = 47;

  private static final int LAYOUT_DIALOGRECHARGERECORDSZ = 48;

  private static final int LAYOUT_DIALOGRECHARGESZ = 49;

  private static final int LAYOUT_DIALOGREFUNDORIGINAL = 50;

  private static final int LAYOUT_DIALOGREPRINTTICKET = 51;

  private static final int LAYOUT_DIALOGSCAN = 52;

  private static final int LAYOUT_DIALOGSELFPAYMENT = 53;

  private static final int LAYOUT_DIALOGSELFREPINT = 54;

  private static final int LAYOUT_DIALOGSHOTHTM = 55;

  private static final int LAYOUT_DIALOGSTORECARDINFO = 56;

  private static final int LAYOUT_DIALOGSZCRMCARDPAY = 57;

  private static final int LAYOUT_DIALOGTAGS = 58;

  private static final int LAYOUT_DIALOGVAS = 59;

  private static final int LAYOUT_DIALOGVIPGIFTLIST = 60;

  private static final int LAYOUT_DIALOGVIPLIST = 61;

  private static final int LAYOUT_DIALOGVIPSCORETRADE = 62;

  private static final int LAYOUT_DIALOGVIPSIGN = 63;

  private static final int LAYOUT_DIALOGVIPSIGNOUT = 64;

  private static final int LAYOUT_DIALOGVIPSIGNUPSUC = 65;

  private static final int LAYOUT_DIALOGWHOLESALERINFO = 66;

  private static final int LAYOUT_ITEMADDPRODUCT = 67;

  private static final int LAYOUT_ITEMAUTOOPT = 68;

  private static final int LAYOUT_ITEMCARDINFO = 69;

  private static final int LAYOUT_ITEMCARTACTION = 70;

  private static final int LAYOUT_ITEMCARTKEYPAD = 71;

  private static final int LAYOUT_ITEMCARTNOSERIAL = 72;

  private static final int LAYOUT_ITEMCARTNOSERIALFORCUSTOMER = 73;

  private static final int LAYOUT_ITEMCARTPDA = 74;

  private static final int LAYOUT_ITEMCOUPON = 75;

  private static final int LAYOUT_ITEMDISCDETAILEDLIST = 76;

  private static final int LAYOUT_ITEMGIFTOPTIONAL = 77;

  private static final int LAYOUT_ITEMGIFTSELECTED = 78;

  private static final int LAYOUT_ITEMKEYOPT = 79;

  private static final int LAYOUT_ITEMMARKETPLANHISTORY = 80;

  private static final int LAYOUT_ITEMMARKETPLANLEFT = 81;

  private static final int LAYOUT_ITEMMARKETPLANPLU = 82;

  private static final int LAYOUT_ITEMMARKETPLANSERIALNO = 83;

  private static final int LAYOUT_ITEMMARKETPLANTOPTAB = 84;

  private static final int LAYOUT_ITEMMSG = 85;

  private static final int LAYOUT_ITEMOFFDUTY = 86;

  private static final int LAYOUT_ITEMOPTS = 87;

  private static final int LAYOUT_ITEMPAUSEORDERRESUME = 88;

  private static final int LAYOUT_ITEMPAUSEPRODUCT = 89;

  private static final int LAYOUT_ITEMPAYINFO = 90;

  private static final int LAYOUT_ITEMPAYRECFORCUSTOMER = 91;

  private static final int LAYOUT_ITEMPAYMENTMATCH = 92;

  private static final int LAYOUT_ITEMPAYMENTX3 = 93;

  private static final int LAYOUT_ITEMPLUSEARCH = 94;

  private static final int LAYOUT_ITEMPLUSTOCKSEARCH = 95;

  private static final int LAYOUT_ITEMPRICETAGPLU = 96;

  private static final int LAYOUT_ITEMPRICETAGSEARCHPLU = 97;

  private static final int LAYOUT_ITEMRADIOCODENAME = 98;

  private static final int LAYOUT_ITEMRECHARGEDESCTXTSZ = 99;

  private static final int LAYOUT_ITEMRECHARGEPLANSZ = 100;

  private static final int LAYOUT_ITEMRECHARGERECORDHX = 101;

  private static final int LAYOUT_ITEMRECHARGERECORDSZ = 102;

  private static final int LAYOUT_ITEMRECHARGEREPORTSZ = 103;

  private static final int LAYOUT_ITEMREFUNDORIGINALPAYRECORD = 104;

  private static final int LAYOUT_ITEMREPRINTTICKET = 105;

  private static final int LAYOUT_ITEMTAGSTEXT = 106;

  private static final int LAYOUT_ITEMVAS = 107;

  private static final int LAYOUT_ITEMVIEWCLASSIFY = 108;

  private static final int LAYOUT_ITEMVIEWORIREFCHECKBOXPAYRECORD = 109;

  private static final int LAYOUT_ITEMVIEWPAYMENT = 110;

  private static final int LAYOUT_ITEMVIEWPAYMENTPAYRECORD = 111;

  private static final int LAYOUT_ITEMVIEWPAYMENTPAYRECORDORIREFPDA = 112;

  private static final int LAYOUT_ITEMVIEWPLUWITHPIC = 113;

  private static final int LAYOUT_ITEMVIEWPLUWITHOUTPIC = 114;

  private static final int LAYOUT_ITEMVIP = 115;

  private static final int LAYOUT_POPDATEPICKER = 116;

  private static final int LAYOUT_POPKEYOPTS = 117;

  private static final int LAYOUT_POPTIMEPICKER = 118;

  private static final int LAYOUT_POPUPWINDOWSHUTDOWN = 119;

  private static final int LAYOUT_TESTDIALOGCONFIRM = 120;

  private static final int LAYOUT_TITLERECHARGERECORDHX = 121;

  private static final int LAYOUT_TITLERECHARGERECORDSZ = 122;

  private static final int LAYOUT_TITLERECHARGEREPORTSZ = 123;

  private static final int LAYOUT_TOASTMY = 124;

  private static final int LAYOUT_TOASTPDA = 125;

  private static final int LAYOUT_VIEWAUTOAD = 126;

  private static final int LAYOUT_VIEWBOTTOMBAR = 127;

  private static final int LAYOUT_VIEWCART = 128;

  private static final int LAYOUT_VIEWCARTACTION = 129;

  private static final int LAYOUT_VIEWCARTACTIONMORE = 130;

  private static final int LAYOUT_VIEWCARTINFOKEYPAD = 131;

  private static final int LAYOUT_VIEWCARTINFONOSERIAL = 132;

  private static final int LAYOUT_VIEWCARTINFOWITHSERIAL = 133;

  private static final int LAYOUT_VIEWCARTTITLEFORCUSTOMER = 134;

  private static final int LAYOUT_VIEWCARTTITLEKEYPAD = 135;

  private static final int LAYOUT_VIEWCARTTITLETOUCH = 136;

  private static final int LAYOUT_VIEWCONFIRM = 137;

  private static final int LAYOUT_VIEWCONFIRMPDA = 138;

  private static final int LAYOUT_VIEWCONTENTVIPSIGNIN = 139;

  private static final int LAYOUT_VIEWCONTENTVIPSIGNUP = 140;

  private static final int LAYOUT_VIEWCUSTOMERDISPLAYFEEINFO = 141;

  private static final int LAYOUT_VIEWCUSTOMERDISPLAYVIPINFO = 142;

  private static final int LAYOUT_VIEWESCALE = 143;

  private static final int LAYOUT_VIEWFULLKEYBOARD = 144;

  private static final int LAYOUT_VIEWFULLLETTERKEYBOARD = 145;

  private static final int LAYOUT_VIEWFULLNUMKEYBOARD = 146;

  private static final int LAYOUT_VIEWHOSTSWITCH = 147;

  private static final int LAYOUT_VIEWHOSTSWITCHPDA = 148;

  private static final int LAYOUT_VIEWLOADING = 149;

  private static final int LAYOUT_VIEWLONGNUMKEYBOARD = 150;

  private static final int LAYOUT_VIEWNUMABCKEYPAD = 151;

  private static final int LAYOUT_VIEWNUMKEYPAD = 152;

  private static final int LAYOUT_VIEWNUMKEYPADWITHENTER = 153;

  private static final int LAYOUT_VIEWORDERANDPAYMENT = 154;

  private static final int LAYOUT_VIEWPAYCARDINFO = 155;

  private static final int LAYOUT_VIEWPAYDEBITLISTWITHKEYPAY = 156;

  private static final int LAYOUT_VIEWPAYMODELIMAGE = 157;

  private static final int LAYOUT_VIEWPAYRESULT = 158;

  private static final int LAYOUT_VIEWPAYTICKETCOUNTER = 159;

  private static final int LAYOUT_VIEWPAYTICKETVERIFYCODEINPUT = 160;

  private static final int LAYOUT_VIEWPAYMENTLIST = 161;

  private static final int LAYOUT_VIEWPLUNUMPAD = 162;

  private static final int LAYOUT_VIEWPROCESS = 163;

  private static final int LAYOUT_VIEWQWERTYNUMKEYPADLARGEWEIGHT = 164;

  private static final int LAYOUT_VIEWQWERTYNUMKEYPADSMALL = 165;

  private static final int LAYOUT_VIEWQWERTYNUMKEYPADSMALLFORSELF = 166;

  private static final int LAYOUT_VIEWSELFACPSWINPUTDIALOG = 167;

  private static final int LAYOUT_VIEWSELFFACESIGNOPTDIALOG = 168;

  private static final int LAYOUT_VIEWSELFINPUTDIALOG = 169;

  private static final int LAYOUT_VIEWSELFINPUTDIALOGTEST = 170;

  private static final int LAYOUT_VIEWSELFTITLE = 171;

  private static final int LAYOUT_VIEWTITLEBAR = 172;

  private static final int LAYOUT_VIEWTRADERESULTUNKNOWN = 173;

  private static final int LAYOUT_VIEWVIPBAR = 174;

  private static final int LAYOUT_VIEWVIPBARFORCUSTOMER = 175;

  private static final int LAYOUT_VIEWVIPBARFORUNI = 176;

  private static final int LAYOUT_VIEWVIPBARNOTSIGN = 177;

  private static final int LAYOUT_VIEWVIPBARSMALL = 178;

  private static final int LAYOUT_VIEWVIPINFODISPLAY = 179;

  /**
   * Last and highest constant. Its value equals the number of constants and the capacity passed to
   * INTERNAL_LAYOUT_ID_LOOKUP, so change all three together.
   */
  private static final int LAYOUT_VIEWVIPSIGN = 180;

  /**
   * Holds one entry per LAYOUT_ constant, so the initial capacity of 180 equals the highest
   * constant. SparseIntArray.get(key) returns 0 for a key it does not hold, which is why the
   * constants start at 1: a result of 0 can only mean the layout ID has no entry. Adding constants
   * beyond 180 does not break the table, because SparseIntArray grows past its initial capacity.
   * Raising the capacity along with them does avoid that growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(180);
}
