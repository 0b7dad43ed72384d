/*
 * Holds process-wide hardware state in static fields: the current printer, card reader and cash
 * drawer with the names they were loaded under, plus the HiStone service manager.
 * checkHisenseService binds that manager once and reports connect and disconnect through a
 * ServiceCallback. destroy releases the audio player, printer, card reader and scale, then unbinds
 * the service.
 */
package com.zaldarel.szpos.hardware.cons;

import android.os.Build;

import com.histonepos.npsdk.api.IServiceManager;
import com.histonepos.npsdk.bind.IServiceConnector;
import com.histonepos.npsdk.bind.SmartService;
import com.zaldarel.szpos.hardware.cardreader.CardReader;
import com.zaldarel.szpos.hardware.cashdrawer.CashDrawerBase;
import com.zaldarel.szpos.hardware.escale.EscaleBase;
import com.zaldarel.szpos.hardware.print.Printer;
import com.zaldarel.szpos.tool.SZAudio;
import com.zaldarel.szpos.tool.Utils;

public class HardwareCons {

    public static Printer printer;
    public static String printerName;

    public static CardReader cardReader;
    public static String cardReaderName;

    public static void resetCardReader(){
        if(cardReader!=null) {
            cardReader=null;
        }
        cardReaderName=null;
    }

    public static CashDrawerBase cashDrawer;
    public static String cashDrawerName;

    public static IServiceManager hisenseService = null;
    public interface ServiceCallback {
        void onConnected();
        void onDisConnected();
    }
    public static void checkHisenseService(final ServiceCallback callback) {
        try {
            // Only devices whose brand is HiStone, ignoring case, bind the service; on any other
            // device the callback is never called.
            if ("HiStone".equalsIgnoreCase(Build.BRAND)) {
                if(hisenseService == null) {
                    SmartService.getInstance().register(Utils.getContext() , new IServiceConnector() {
                        @Override
                        public void onServiceDisconnected() {
                            // The static field is cleared before the callback runs, so callbacks
                            // see the disconnected state.
                            hisenseService = null;
                            if (callback != null) callback.onDisConnected();
                        }

                        @Override
                        public void onServiceConnected(IServiceManager hisenseService) {
                            HardwareCons.hisenseService = hisenseService;
                            if (callback != null) callback.onConnected();
                        }
                    }) ;
                } else{
                    // If the service is already bound, the callback fires at once on the caller's
                    // thread.
                    if (callback != null) callback.onConnected();
                }
            }
        }catch(Exception e){}
    }


    public static void destroyHisenseServ() {
        try{
            if(SmartService.getInstance()!=null) {
                SmartService.getInstance().unregister();
            }
        }catch(Exception e){}
    }

    public static void destroy(){
        try {
            SZAudio.releasePlayer();
            Printer.getPrinter().destroy();
            CardReader.getReader().destroy();
            EscaleBase.getEScale().destroy();

            destroyHisenseServ();
        }catch(Exception e){
            // The first failure skips the remaining releases and is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

}
