/*
 * Runs the data-sync jobs found by scanning the impl package for classes annotated with
 * @SyncerCode, and records each job's state in a sync-task table. The singleton's constructor
 * builds one DataSyncer per code from the annotation values. doSync and doTimerSync look a job up
 * by code, load or create its SyncTaskDB row through getSyncTask, and call the job's Syncer. The
 * row's status guards against overlapping runs (R while running, then Y or N), and its date drives
 * both the timer check and the choice between full and incremental sync.
 */
package com.zaldarel.szpos.services.sync;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.orm.db.SyncTaskDB;
import com.zaldarel.szpos.orm.mapper.SyncTaskMapper;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.DateTimes;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DataSyncService {
    private final static Logger log = LoggerFactory.getLogger(DataSyncService.class);
    private static DataSyncService instance = null;
    private static final Lock lock = new ReentrantLock();
    /**
     * Keyed by annotation code; a later class with the same code replaces an earlier one.
     */
    private final Map<String, DataSyncer> map = new HashMap<>();
    private final SyncTaskMapper mapper = AppLife.getInstance().getMapper(SyncTaskMapper.class);
    private List<SyncListener> listeners = new ArrayList<>();
    private DataSyncService() throws IOException {
        for (Class<?> clazz : AppLife.getInstance().getScaner().scan("com.zaldarel.szpos.services.sync.impl", clazz -> clazz.getAnnotation(SyncerCode.class) != null)) {
            SyncerCode code = clazz.getAnnotation(SyncerCode.class);
            if (code == null) {
                continue;
            }
            DataSyncer dataSyncer = new DataSyncer();
            dataSyncer.code = code.code();
            dataSyncer.name = code.name();
            dataSyncer.incrementable = code.incrementable();
            dataSyncer.order = code.order();
            dataSyncer.itemCode = code.itemCode();
            dataSyncer.clazz = clazz;
            map.put(code.code(), dataSyncer);
        }
    }

    /**
     * If scanning throws IOException, the stack trace is printed and null is returned, and the
     * next call tries again.
     */
    public static synchronized DataSyncService getInstance() {
        if (instance == null) {
            lock.lock();
            try {
                if (instance == null) {
                    instance = new DataSyncService();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                lock.unlock();
            }
        }
        return instance;
    }

    /**
     * 定时执行同步
     * @param code      同步器代码
     * @param callback  同步回调
     * @return          同步结果
     */
    public SyncResult doTimerSync(String code, Callback callback) {
        DataSyncer syncer = map.get(code);
        SyncTaskDB task = getSyncTask(syncer);
        // Only jobs with an item code and an interval run on the timer; getSyncTask fills the
        // interval from device config.
        if (StrKit.isBlank(syncer.getItemCode()) || Objects.isNull(task.getInterval())) {
            return SyncResult.failed(1, "任务不支持定时执行!");
        }
        try {
            // A job that has never run gets a full sync straight away.
            if (StrKit.isBlank(task.getDate())) {
                return doSync(code, true, callback);
            }
            Date lastDate = DateTimes.Date.from(task.getDate());
            Date now = new Date(System.currentTimeMillis());
            Calendar instance = Calendar.getInstance();
            instance.setTime(lastDate);
            instance.add(Calendar.MINUTE, task.getInterval());
            // The job is due when the last run time plus the interval in minutes is not after now.
            // With a last run at 10:00 and an interval of 30, it runs at 10:30 or later, while at
            // 10:29 it falls through to the not-due result.
            if (instance.getTime().getTime() <= now.getTime()) {
                return doSync(code, false, callback);
            }
        } catch (ParseException e) {
            log.error("{}:任务解析日期:{} 异常:", code, task.getDate(), e);
            return SyncResult.failed(1, "解析日期异常!");
        }
        return SyncResult.failed(1, "任务未到执行日期!");
    }

    /**
     * 执行同步
     * @param code     同步任务代码
     * @param full     是否全量同步
     * @param callback 同步回调
     * @return         同步结果
     */
    public SyncResult doSync(String code, boolean full, Callback callback) {
        // These two early failures return before the try, so listeners are not notified for them.
        if (!AppLife.getInstance().isNetConnected()) {
            if (callback != null) {
                callback.onFailed(1, "当前网络不通，数据同步延后处理");
            }
            return SyncResult.failed(1, "当前网络不通，数据同步延后处理");
        }
        DataSyncer dataSyncer = map.get(code);
        if (dataSyncer == null) {
            if (callback != null) {
                callback.onFailed(1, "不支持的数据同步类型：" + code);
            }
            return SyncResult.failed(1, "不支持的数据同步类型：" + code);
        }
        try {
            Syncer syncer = dataSyncer.getSyncer();
            SyncTaskDB task = getSyncTask(dataSyncer);
            // R is set further down, before the syncer starts, and marks a run in progress.
            if (StrKit.equals(task.getStatus(), "R")) {
                if (callback != null) {
                    callback.onFailed(1, "任务正在执行中,请不要重复执行!");
                }
                log.debug("{}:任务正在执行中,请不要重复执行!", code);
                return SyncResult.failed(1, "该任务正在执行中,请不要重复执行!：" + code);
            }
            // Each task code is a device-config switch that defaults to on; a disabled task
            // reports success without running and keeps its status.
            if (!Services.getInstance().getDeviceService().getDevConf().isTrue(task.getTaskCode(), true)) {
                if (callback != null) {
                    callback.onSuccess("该任务未开启同步配置，跳过改同步配置!");
                }
                return SyncResult.success(200, code + "该任务未开启同步配置，跳过该同步配置!：");
            }
            // The caller's flag becomes full when the task has never run or has no item code, so
            // only timer-capable jobs with a prior run sync incrementally.
            full = StrKit.isBlank(task.getDate()) || StrKit.isBlank(task.getItemCode()) || full;
            // Saving R before the sync makes another doSync for this code return the
            // already-running failure in the meantime.
            task.setStatus("R");
            saveSyncTask(task);
            SyncResult result;
            try {
                result = syncer.doSync(task, full, callback);
            } catch (RuntimeException e) {
                // On a runtime exception, the status goes back to N so the job is not left at R,
                // and then the exception propagates.
                task.setStatus("N");
                saveSyncTask(task);
                throw e;
            }
            // A null or failed result leaves N, and the date is stamped now either way, so the
            // timer interval counts from this attempt.
            task.setStatus(result == null || !result.isSuccess() ? "N" : "Y");
            task.setDate(DateTimes.String.from(DateTimes.Date.now()));
            // serverTime comes from the task's sync data date, and falls back to now when that
            // cannot be parsed.
            if (result != null) try {
                result.setServerTime(DateTimes.Date.from(task.getSyncDataDate()));
            } catch (ParseException e) {
                result.setServerTime(DateTimes.Date.now());
            }
            saveSyncTask(task);
            return result;
        } catch (InstantiationException | IllegalAccessException e) {
            if (callback != null) {
                callback.onFailed(1, "初始化数据同步器" + code + "失败：" + e.getMessage());
            }
            return SyncResult.failed(1, "初始化数据同步器" + code + "失败：" + e.getMessage());
        } finally {
            try {
                // Listeners hear every outcome inside the try, including the running and disabled
                // returns; an exception in one listener skips the rest.
                if (Lists.isNotEmpty(listeners)) {
                    for (SyncListener listener : listeners) {
                        listener.onComplete(code);
                    }
                }
            } catch (Exception e) {
                // listener errors are ignored
            }
        }
    }

    private SyncTaskDB getSyncTask(DataSyncer dataSyncer) {
        // The first lookup for a code inserts a row built from the annotation values.
        SyncTaskDB task = mapper.getTask(dataSyncer.code);
        if (task == null) {
            task = new SyncTaskDB();
            task.setTaskCode(dataSyncer.code);
            task.setTaskName(dataSyncer.name);
            task.setIsIncrement(dataSyncer.incrementable);
            task.setItemCode(dataSyncer.itemCode);
            task.setPriority(dataSyncer.order);
            mapper.insert(task);
        }
        // The interval is re-read from device config on every lookup, so config changes apply on
        // the next call.
        if (StrKit.isNotBlank(task.getItemCode())) {
            setInterval(task);
        }
        return task;
    }

    private void setInterval(SyncTaskDB task) {
        int time = Services.getInstance().getDeviceService().getDevConf().getInt(task.getItemCode());
        // A config value of -9999 becomes a null interval, which doTimerSync treats as not
        // timer-enabled.
        task.setInterval(time == -9999 ? null : time);
    }

    private void saveSyncTask(SyncTaskDB task) {
        AppLife.getInstance().getMapper(SyncTaskMapper.class).update(task);
    }

    public Set<String> getSyncers() {
        // Returns the live key view of the map, not a copy.
        return map.keySet();
    }

    public Set<Map.Entry<String, DataSyncer>> getDataSyncer() {
        return map.entrySet();
    }

    public DataSyncer getDataSyncerByCode(String code) {
        return map.get(code);
    }

    public void addListener(SyncListener listener) {
        this.listeners.add(listener);
    }

    public void removeListener(SyncListener listener) {
        this.listeners.remove(listener);
    }

    /**
     * The outcome of a run; only serverTime changes after creation, and doSync fills it once the
     * job finishes.
     */
    public static class SyncResult {
        private Date serverTime;
        private final boolean success;
        private final int code;
        private final String msg;

        public boolean isSuccess() {
            return success;
        }

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public void setServerTime(Date serverTime) {
            this.serverTime = serverTime;
        }

        public Date getServerTime() {
            return serverTime;
        }

        private SyncResult(boolean success, int code, String msg) {
            this.success = success;
            this.code = code;
            this.msg = msg;
        }

        public static SyncResult success(int code, String msg) {
            return new SyncResult(true, code, msg);
        }

        public static SyncResult failed(int code, String msg) {
            return new SyncResult(false, code, msg);
        }
    }

    /**
     * Every method defaults to a no-op, so implementers override only what they need; doSync also
     * accepts a null callback and then skips every notification.
     */
    public interface Callback {
        default void onFailed(int code, String msg) {

        }

        default void onSuccess(String msg) {

        }

        default void onStart(String code) {

        }

        /**
         * 执行进度
         * @param code 执行code
         * @param progress 进度
         */
        default void onProcessing(String code, int progress) {

        }
    }
}
