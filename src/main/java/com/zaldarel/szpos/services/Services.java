/*
 * Keeps one process-wide registry of the POS services, so callers reach any of them through
 * Services.getInstance().getXxx(). The first getInstance call builds the registry under the class
 * lock, and the field initializers then construct every service held in a final field. Some of
 * these are built here with new, and others are taken from their own getInstance methods. Two
 * services are handled differently: the CRM service is fetched on its first request and then
 * cached, and a new database service is created on every call.
 */
package com.zaldarel.szpos.services;

import com.zaldarel.szpos.services.apt.AptOrderService;
import com.zaldarel.szpos.services.apt.impl.AptOrderServiceImpl;
import com.zaldarel.szpos.services.crm.CrmService;
import com.zaldarel.szpos.services.crm.CrmServices;
import com.zaldarel.szpos.services.data.BalanceService;
import com.zaldarel.szpos.services.data.BrandCardService;
import com.zaldarel.szpos.services.data.ClassifyService;
import com.zaldarel.szpos.services.data.DeviceService;
import com.zaldarel.szpos.services.data.DscMainService;
import com.zaldarel.szpos.services.data.OperatingLogService;
import com.zaldarel.szpos.services.data.PluSkuService;
import com.zaldarel.szpos.services.data.PrintTemplateService;
import com.zaldarel.szpos.services.data.PromotionService;
import com.zaldarel.szpos.services.data.ReceiptesService;
import com.zaldarel.szpos.services.data.StoreService;
import com.zaldarel.szpos.services.data.SyncTaskService;
import com.zaldarel.szpos.services.data.SysCustomTypeService;
import com.zaldarel.szpos.services.data.SystemService;
import com.zaldarel.szpos.services.data.UserService;
import com.zaldarel.szpos.services.data.WholesalerService;
import com.zaldarel.szpos.services.data.impl.BalanceServiceImpl;
import com.zaldarel.szpos.services.data.impl.BrandCardServiceImpl;
import com.zaldarel.szpos.services.data.impl.ClassifyServiceImpl;
import com.zaldarel.szpos.services.data.impl.DeviceServiceImpl;
import com.zaldarel.szpos.services.data.impl.DscMainServiceImpl;
import com.zaldarel.szpos.services.data.impl.OperatingLogServiceImpl;
import com.zaldarel.szpos.services.data.impl.PluSkuServiceImpl;
import com.zaldarel.szpos.services.data.impl.PrintTemplateServiceImpl;
import com.zaldarel.szpos.services.data.impl.PromotionServiceImpl;
import com.zaldarel.szpos.services.data.impl.ReceiptesServiceImpl;
import com.zaldarel.szpos.services.data.impl.StoreServiceImpl;
import com.zaldarel.szpos.services.data.impl.SyncTaskServiceImpl;
import com.zaldarel.szpos.services.data.impl.SysCustomTypeServiceImpl;
import com.zaldarel.szpos.services.data.impl.SystemServiceImpl;
import com.zaldarel.szpos.services.data.impl.UserServiceImpl;
import com.zaldarel.szpos.services.data.impl.WholesalerServiceImpl;
import com.zaldarel.szpos.services.dbsvc.DatabaseService;
import com.zaldarel.szpos.services.dbsvc.DatabaseServiceImpl;
import com.zaldarel.szpos.services.disc.DiscServices;
import com.zaldarel.szpos.services.disc.impl.DscTicketScopeServiceImpl;
import com.zaldarel.szpos.services.order.PauseOrderService;
import com.zaldarel.szpos.services.order.SaleOrderService;
import com.zaldarel.szpos.services.order.VasOrderService;
import com.zaldarel.szpos.services.order.VipSetMealService;
import com.zaldarel.szpos.services.order.impl.PauseOrderServiceImpl;
import com.zaldarel.szpos.services.order.impl.SaleOrderServiceImpl;
import com.zaldarel.szpos.services.order.impl.VasOrderServiceImpl;
import com.zaldarel.szpos.services.order.impl.VipSetMealServiceImpl;
import com.zaldarel.szpos.services.paysvc.PayService;
import com.zaldarel.szpos.services.report.ReportService;
import com.zaldarel.szpos.services.report.impl.ReportServiceImpl;
import com.zaldarel.szpos.services.setup.SetupService;
import com.zaldarel.szpos.services.sms.SmsService;
import com.zaldarel.szpos.services.sms.impl.SmsServiceImpl;
import com.zaldarel.szpos.services.sync.DataSyncService;
import com.zaldarel.szpos.services.ticket.TicketService;
import com.zaldarel.szpos.services.ticket.impl.TicketQueryServiceImpl;
import com.zaldarel.szpos.services.update.ClientUpdateService;
import com.zaldarel.szpos.services.update.impl.ClientUpdateServiceImpl;

public class Services {

    /**
     * The shared registry. It stays null until the first getInstance call, and it is written only
     * inside that synchronized method.
     */
    private static Services instance;

    /**
     * Not final and not set at construction. It stays null until getCrmService first runs, and
     * that method fills it from CrmServices.
     */
    private CrmService crmService;
    /**
     * Field initializers run in declared order inside the private constructor, before getInstance
     * assigns instance. Every service below is therefore created once, when the registry is first
     * requested. A service constructor that called Services.getInstance() at that point would find
     * instance still null and start building another registry.
     */
    private final SystemService systemService = new SystemServiceImpl();

    private final DeviceService deviceService = new DeviceServiceImpl();

    private final StoreService storeService = new StoreServiceImpl();

    private final UserService userService = new UserServiceImpl();

    private final PluSkuService pluSkuService = new PluSkuServiceImpl();

    /**
     * Obtained from DataSyncService.getInstance() rather than constructed here. PayService and
     * DiscServices below are obtained the same way.
     */
    private final DataSyncService dataSyncService = DataSyncService.getInstance();

    private final PayService payService = PayService.getInstance();

    /**
     * Exposed through getOrderService, not a getter named after the field.
     */
    private final SaleOrderService orderService = new SaleOrderServiceImpl();

    private final VasOrderService vasOrderService = new VasOrderServiceImpl();

    private final PauseOrderService pauseOrderService = new PauseOrderServiceImpl();

    private final OperatingLogService operatingLogService = new OperatingLogServiceImpl();

    private final SyncTaskService syncTaskService = new SyncTaskServiceImpl();

    private final PromotionService promotionService = new PromotionServiceImpl();

    private final DiscServices discServices = DiscServices.getInstance();

    private final ReportService reportService = new ReportServiceImpl();

    private final ClientUpdateService clientUpdateService = new ClientUpdateServiceImpl();

    private final TicketService ticketService = new TicketQueryServiceImpl();

    private final WholesalerService wholesalerService = new WholesalerServiceImpl();

    private final ReceiptesService receiptesService = new ReceiptesServiceImpl();

    private final SysCustomTypeService sysCustomTypeService = new SysCustomTypeServiceImpl();

    private final SmsService smsService = new SmsServiceImpl();

    private final ClassifyService classifyService = new ClassifyServiceImpl();

    private final PrintTemplateService printTemplateService = new PrintTemplateServiceImpl();

    /**
     * Declared as the concrete implementation class rather than an interface, so its getter also
     * returns the implementation type.
     */
    private final DscTicketScopeServiceImpl dscTicketScopeService = new DscTicketScopeServiceImpl();

    /**
     * SetupService is a concrete class with no separate implementation, and it is constructed
     * directly.
     */
    private final SetupService setupService = new SetupService();

    private final VipSetMealService vipSetMealService = new VipSetMealServiceImpl();

    private final BalanceService balanceService = new BalanceServiceImpl();

    private final BrandCardService brandCardService = new BrandCardServiceImpl();

    private final AptOrderService aptOrderService = new AptOrderServiceImpl();

    private final DscMainService dscMainService = new DscMainServiceImpl();

    /**
     * Each getter of a final field returns the same object on every call for the life of the
     * registry. These fields are never null after construction, so callers need no null check.
     */
    public SystemService getSystemService() {
        return systemService;
    }

    public DeviceService getDeviceService() {
        return deviceService;
    }

    public StoreService getStoreService() {
        return storeService;
    }

    public DataSyncService getDataSyncService() {
        return dataSyncService;
    }

    public PayService getPayService() {
        return payService;
    }

    public UserService getUserService() {
        return userService;
    }

    public PluSkuService getPluSkuService() {
        return pluSkuService;
    }

    public SaleOrderService getOrderService() {
        return orderService;
    }

    public VasOrderService getVasOrderService() {
        return vasOrderService;
    }

    public PauseOrderService getPauseOrderService() {
        return pauseOrderService;
    }

    public OperatingLogService getOperatingLogService() {
        return operatingLogService;
    }

    public SyncTaskService getSyncTaskService() {
        return syncTaskService;
    }

    public PromotionService getPromotionService() {
        return promotionService;
    }

    public DiscServices getDiscServices() {
        return discServices;
    }

    public ReportService getReportService() {
        return reportService;
    }

    public ClientUpdateService getClientUpdateService() {
        return clientUpdateService;
    }

    public TicketService getTicketService() {
        return ticketService;
    }

    public WholesalerService getWholesalerService() {
        return wholesalerService;
    }

    public ReceiptesService getReceiptesService() {
        return receiptesService;
    }

    public SysCustomTypeService getSysCustomTypeService() {
        return sysCustomTypeService;
    }

    public SmsService getSmsService() {
        return smsService;
    }

    public ClassifyService getClassifyService() {
        return classifyService;
    }

    public PrintTemplateService getPrintTemplateService() {
        return printTemplateService;
    }

    public DscTicketScopeServiceImpl getDscTicketScopeService() {
        return dscTicketScopeService;
    }

    public SetupService getSetupService() {
        return setupService;
    }

    public VipSetMealService getVipSetMealService() {
        return vipSetMealService;
    }

    public BalanceService getBalanceService() {
        return balanceService;
    }

    public BrandCardService getBrandCardService() {
        return brandCardService;
    }

    public AptOrderService getAptOrderService() {
        return aptOrderService;
    }

    public DscMainService getDscMainService() {
        return dscMainService;
    }

    /**
     * Private, so that getInstance is the only place a registry can be created.
     */
    private Services() {
    }

    /**
     * The class-level lock makes the null check and the creation one step. Two threads making the
     * first call both receive the same registry, and each later call still takes the lock briefly.
     */
    public static synchronized Services getInstance() {
        if (instance == null) {
            instance = new Services();
        }

        return instance;
    }

    /**
     * Not cached. Each call returns a new DatabaseServiceImpl, so state held in one of them is not
     * shared with other callers.
     */
    public DatabaseService getDatabaseService() {
        return new DatabaseServiceImpl();
    }

    /**
     * The first call stores the result of CrmServices.getInstance() in crmService, and later calls
     * return that stored reference without asking CrmServices again.
     */
    public CrmService getCrmService() {
        if (this.crmService == null) {
            this.crmService = CrmServices.getInstance();
        }
        return crmService;
    }
}
