/*
 * Drives receipt printing from the cashier's entry points against a USB printer and checks the
 * ESC/POS bytes that reach it. setUp stores an org code and the sale template under ST, inserts
 * the matching store, reloads the system service, sets cashier C1, plugs a printer and selects
 * defPrinter USB. Each test opens DeviceRig.drainUsb before printing, then finds expected byte
 * sequences and compares their positions. The tests cover a cash sale with its drawer pulse, two
 * price-tag rasters, a tall web page cut into screenshots, a two-copy bank slip, and a print after
 * unplugging that must report failure.
 */
package com.zaldarel.szpos.hardware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zaldarel.mybatis.session.SqlSession;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.vo.CasherVO;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderPluSkuVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.hardware.print.ESCUtil;
import com.zaldarel.szpos.hardware.print.Printer;
import com.zaldarel.szpos.orm.db.StoreDB;
import com.zaldarel.szpos.orm.mapper.StoreMapper;
import com.zaldarel.szpos.orm.mapper.SystemMapper;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.viewmodel.cart.CartActionViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Receipt printing from the cashier's entry points, with defPrinter=USB choosing PrinterUSB and a
 * USB printer plugged in: the ESC/POS bytes that reach it are checked.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiptPrintTest {
    /**
     * Expected text is encoded with GBK to find it in the raw bytes, and bank-slip output is
     * decoded with it.
     */
    private static final Charset GBK = Charset.forName("GBK");
    /**
     * The lines are joined with CRLF. ${list:...} and ${/list} enclose the product and payment
     * rows. With saleOrder, the assertions expect 示例便利店, 矿泉水 3.50, 面包 12.00, 合计:15.50 and 现金 20.00
     * in that order.
     */
    static final String SALE_TEMPLATE = String.join("\r\n",
            "<center>${store.getOrgName}",
            "<left>单号:${order.getOrderNo}",
            "${list:order.getProductList}",
            "${item.getPluName} ${item.getActualFee}",
            "${/list}",
            "合计:${order.getActualFee}",
            "${list:order.getPayList}",
            "${item.getPayName} ${item.getPayFee}",
            "${/list}",
            "<barCode>${order.getOrderNo}</barCode>",
            "<QRCode>https://e.example/r/${order.getOrderNo}</QRCode>",
            "<paperCut>1</paperCut>");

    /**
     * Session returned by DeviceRig.open, used in setUp to seed the system and store tables.
     */
    private SqlSession session;

    @Before
    public void setUp() throws Exception {
        session = DeviceRig.open();
        SystemMapper system = session.getMapper(SystemMapper.class);
        // The store inserted below uses the same code, S001, and supplies the name 示例便利店.
        system.insert("szpos.org.code", "S001", "");
        system.insert("ST", SALE_TEMPLATE, "");
        StoreDB store = new StoreDB();
        store.setOrgCode("S001");
        store.setOrgName("示例便利店");
        session.getMapper(StoreMapper.class).insert(store);
        // The reload comes after the inserts, so what it loads includes the org code and template.
        Services.getInstance().getSystemService().reload();
        CasherVO casher = new CasherVO();
        casher.setCasherCode("C1");
        // The cashier code C1 matches the one saleOrder puts on the order.
        AppLife.getInstance().setCasherVO(casher);
        DeviceRig.plugUsbPrinter();
        DeviceRig.conf("defPrinter", "USB");
    }

    @After
    public void tearDown() throws Exception {
        DeviceRig.close();
    }

    /**
     * The two products give 3.50 + 12.00 = 15.50, the actual fee. Cash pays 20.00 with change 4.50
     * = 20.00 − 15.50.
     */
    static OrderVO saleOrder() {
        OrderVO order = new OrderVO().setExist(true).setOrderNo("S0012026121500001");
        order.setCasherCode("C1");
        order.setActualFee(new BigDecimal("15.50"));
        order.setTotalFee(new BigDecimal("15.50"));
        order.setDiscFee(BigDecimal.ZERO);
        order.setProductList(Arrays.asList(
                new OrderPluSkuVO().setPluName("矿泉水").setActualFee(new BigDecimal("3.50")),
                new OrderPluSkuVO().setPluName("面包").setActualFee(new BigDecimal("12.00"))));
        OrderPayVO cash = new OrderPayVO().setPayName("现金");
        cash.setPayCode("01");
        cash.setPayFee(new BigDecimal("20.00"));
        cash.setChangeFee(new BigDecimal("4.50"));
        order.setPayList(Arrays.asList(cash));
        return order;
    }

    @Test
    public void cashSaleOpensDrawerThroughPrinterAndPrintsReceipt() throws Exception {
        OrderVO order = saleOrder();
        // The order is rendered into lines first. The drain is opened before the view model
        // prints, so every byte is captured, including the drawer pulse that precedes the receipt.
        List<String> lines = Services.getInstance().getReceiptesService().printOrderReceipts(order, false);
        ByteArrayOutputStream usb = DeviceRig.drainUsb(Printer.getPrinter());
        AtomicReference<Boolean> result = new AtomicReference<>();
        new CartActionViewModel(RuntimeEnvironment.getApplication())
                .print(order.getPayList(), lines, false, (ok, msg) -> result.set(ok), null);
        DeviceRig.await(() -> result.get() != null);
        Thread.sleep(1000); // the pipe Robolectric puts behind the USB connection hands bytes on in its own time

        assertEquals(Boolean.TRUE, result.get());
        byte[] bytes = usb.toByteArray();
        // Each index is the first occurrence of the exact sequence, or -1 if it is absent. The
        // barcode and QR sequences are built with the arguments 70 and 200, so they only match if
        // the driver uses the same values.
        int drawer = DeviceRig.indexOf(bytes, ESCUtil.openCashBox());
        int store = DeviceRig.indexOf(bytes, "示例便利店".getBytes(GBK));
        int item1 = DeviceRig.indexOf(bytes, "矿泉水 3.50".getBytes(GBK));
        int item2 = DeviceRig.indexOf(bytes, "面包 12.00".getBytes(GBK));
        int total = DeviceRig.indexOf(bytes, "合计:15.50".getBytes(GBK));
        int pay = DeviceRig.indexOf(bytes, "现金 20.00".getBytes(GBK));
        int barcode = DeviceRig.indexOf(bytes, ESCUtil.getPrintBarCode128Large("S0012026121500001", 70));
        int qr = DeviceRig.indexOf(bytes, ESCUtil.getPrintQrCode("https://e.example/r/S0012026121500001", 200));
        int cut = DeviceRig.indexOf(bytes, ESCUtil.cutter());
        // drawer >= 0 proves the pulse was sent at all. Being below store places it ahead of the
        // receipt text.
        assertTrue("drawer pulse first", drawer >= 0 && drawer < store);
        // store > 0 holds because the drawer pulse comes first. The chain then fixes the order of
        // header, both items, total and payment.
        assertTrue(store > 0 && store < item1 && item1 < item2 && item2 < total && total < pay);
        assertTrue("barcode after payments", barcode > pay);
        assertTrue("QR code after barcode", qr > barcode);
        assertTrue("cut after QR code", cut > qr);
    }

    @Test
    public void priceTagImagesPrintAsRasterImages() throws Exception {
        // A 64 × 32 all-black PNG in the cache dir, listed twice below, so two identical raster
        // headers are expected.
        java.io.File tag = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "tag1.png");
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(64, 32, android.graphics.Bitmap.Config.ARGB_8888);
        bmp.eraseColor(android.graphics.Color.BLACK);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(tag)) {
            bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Printer printer = Printer.getPrinter();
        ByteArrayOutputStream usb = DeviceRig.drainUsb(printer);
        AtomicReference<Boolean> result = new AtomicReference<>();
        // as HtmPrinterView.print hands the rendered tag images to the printer
        printer.printPicList(Arrays.asList(tag.getPath(), tag.getPath())).subscribe(call -> result.set(call.isSuccess()));
        DeviceRig.await(() -> result.get() != null);
        Thread.sleep(1000); // the pipe Robolectric puts behind the USB connection hands bytes on in its own time

        assertEquals(Boolean.TRUE, result.get());
        // GS v 0 in mode 0, followed by width and height as low byte then high byte. The width is
        // 8 bytes (64 pixels / 8) and the height is 32 rows.
        byte[] raster = {0x1D, 0x76, 0x30, 0x00, 8, 0, 32, 0};
        byte[] bytes = usb.toByteArray();
        int first = DeviceRig.indexOf(bytes, raster);
        // The hex dump of everything received is the failure message.
        assertTrue(DeviceRig.hex(bytes), first >= 0);
        // The second search starts just past the first header, so a match proves a second image
        // rather than the same one found twice.
        assertTrue("second tag", DeviceRig.indexOf(Arrays.copyOfRange(bytes, first + raster.length, bytes.length), raster) >= 0);
        assertTrue("cut", DeviceRig.indexOf(bytes, ESCUtil.cutter()) > first);
    }
    @Test
    public void htmlReceiptPageIsShotWithoutRepeatingRows() throws Exception {
        // as HtmPrinterView shoots the rendered page: 250 rows of content, 100 rows on screen
        android.webkit.WebView page = new android.webkit.WebView(RuntimeEnvironment.getApplication()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                setMeasuredDimension(64, 250);
            }
        };
        // Setting right and bottom directly gives the view a 64 × 100 frame without a layout pass,
        // while onMeasure reports 250 rows.
        page.setRight(64);
        page.setBottom(100);
        List<String> shots = com.zaldarel.szpos.tool.ScreenShotTool.getIns().shotViewToFile(page);

        // Three files for 250 rows at 100 per screen: 100, 100, then 250 − 200 = 50.
        assertEquals(3, shots.size());
        assertEquals(100, android.graphics.BitmapFactory.decodeFile(shots.get(1)).getHeight());
        // only the 50 rows not yet shot
        assertEquals(50, android.graphics.BitmapFactory.decodeFile(shots.get(2)).getHeight());
    }

    @Test
    public void bankCardSlipFromTheCardAppIsPrinted() throws Exception {
        // The bank's card app hands back its slip (two copies split by <cut>) with the result.
        android.content.Intent data = new android.content.Intent()
                .putExtra("RespCode", "00").putExtra("RespDesc", "交易成功").putExtra("TxnAmt", 15.50d)
                .putExtra("PrintInfo", "<b>中国银行签购单</b>\n商户名称:示例便利店\n金额:RMB 15.50\n商户存根<cut>"
                        + "<b>中国银行签购单</b>\n金额:RMB 15.50\n持卡人存根<cut>");
        // Static state set to an original-route refund with pay code 60. It is cleared after the
        // await, before the assertions.
        com.zaldarel.szpos.life.AppCons.bankCardPayParam = com.zaldarel.szpos.vo.BankCardPayParam.builder()
                .actionType(com.zaldarel.szpos.vo.BankCardPayParam.ActionType.ORIGINAL_REFUND).paycode("60")
                .payInfoForRefund(new OrderPayVO()).build();
        ByteArrayOutputStream usb = DeviceRig.drainUsb(Printer.getPrinter());
        AtomicReference<Object> handedOn = new AtomicReference<>();
        // as CashierActivity.handleBankResult hands the result of an original-route refund on
        new com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel(RuntimeEnvironment.getApplication()).checkBocCardPayResult(
                false, saleOrder(), 180544, android.app.Activity.RESULT_OK, data,
                new com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel.BankPayResultCallback() {
                    public void suc(com.zaldarel.szpos.vo.bank.boc.BocBankShijiTradeResultVO vo) { handedOn.set(vo); }
                    public void err(String msg) { handedOn.set(msg); }
                    public void unknown(String msg) { handedOn.set(msg); }
                });
        // handedOn holds the result object on suc and the message on err or unknown. The assertion
        // below accepts only the result object.
        DeviceRig.await(() -> handedOn.get() != null);
        Thread.sleep(1000); // the pipe Robolectric puts behind the USB connection hands bytes on in its own time
        com.zaldarel.szpos.life.AppCons.bankCardPayParam = null;

        assertTrue(String.valueOf(handedOn.get()), handedOn.get() instanceof com.zaldarel.szpos.vo.bank.boc.BocBankShijiTradeResultVO);
        byte[] bytes = usb.toByteArray();
        String text = new String(bytes, GBK);
        int merchant = text.indexOf("商户存根");
        int holder = text.indexOf("持卡人存根");
        assertTrue(text, text.contains("商户名称:示例便利店") && merchant > 0 && holder > merchant);
        // The <b> and <cut> tags must be turned into printer commands, never printed as text.
        assertTrue("no markup printed: " + text, !text.contains("<b>") && !text.contains("<cut>"));
        // Both stubs are searched as GBK bytes. The first cut must follow the merchant stub and
        // precede the holder stub.
        int firstCut = DeviceRig.indexOf(bytes, ESCUtil.cutter());
        int cutAt = DeviceRig.indexOf(bytes, "持卡人存根".getBytes(GBK));
        assertTrue("the merchant copy is cut off before the holder's", firstCut > 0
                && firstCut < cutAt && DeviceRig.indexOf(bytes, "商户存根".getBytes(GBK)) < firstCut);
    }

    @Test
    public void receiptAfterThePrinterIsUnpluggedIsReportedNotPrinted() throws Exception {
        // This test plugs its own device, on top of the one from setUp, so it holds the UsbDevice
        // object it will remove.
        android.hardware.usb.UsbDevice device = DeviceRig.plugUsbPrinter();
        Printer printer = Printer.getPrinter();
        DeviceRig.drainUsb(printer);
        android.hardware.usb.UsbManager usb = (android.hardware.usb.UsbManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.USB_SERVICE);
        // The device leaves the USB manager, and ACTION_USB_DEVICE_DETACHED is broadcast with it
        // as EXTRA_DEVICE. Idling the main looper delivers the broadcast before printing.
        org.robolectric.Shadows.shadowOf(usb).removeUsbDevice(device);
        RuntimeEnvironment.getApplication().sendBroadcast(new android.content.Intent(
                android.hardware.usb.UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(android.hardware.usb.UsbManager.EXTRA_DEVICE, device));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        AtomicReference<Boolean> result = new AtomicReference<>();
        printer.printText("<left>单号:S0012026121500001").subscribe(call -> result.set(call.isSuccess()));
        DeviceRig.await(() -> result.get() != null);
        // The printer is destroyed once the result is in.
        printer.destroy();

        assertEquals(Boolean.FALSE, result.get());
    }
}
