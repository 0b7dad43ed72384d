/*
 * Keeps process-wide stacks of live Activities and Fragments, which screens push and pop
 * themselves. They are used to finish screens one at a time, by class or all at once, and to exit
 * or restart the app. Both stacks are static and created on the first add, so calls that read them
 * directly before any add throw NullPointerException; most of the class-based finish loops instead
 * swallow any exception. Iteration runs oldest first, from the bottom of each stack. AppExit and
 * AppRestart always end by killing background processes and attempting System.exit(0), whatever
 * failed before.
 */
package com.zaldarel.szpos.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.tool.bus.Messenger;

import java.util.Stack;

/**
 * activity管理器
 */
public class AppManager {

    /**
     * Static, so every AppManager reference shares the same stacks.
     */
    private static Stack<Activity> activityStack;
    private static Stack<Fragment> fragmentStack;
    private static AppManager instance;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        // Created on the first call, without locking.
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 获取Activity堆栈
     */
    public static Stack<Activity> getActivityStack() {
        // May be null before the first addActivity.
        return activityStack;
    }

    /**
     * 获取Fragment堆栈
     */
    public static Stack<Fragment> getFragmentStack() {
        return fragmentStack;
    }

    public boolean isEmpty() {
        return activityStack == null || activityStack.isEmpty();
    }
    
    /**
     * True only when exactly one Activity is tracked and it is this same instance. An empty or
     * missing stack gives false.
     */
    public boolean isOnly(Activity activity){
        if(isEmpty()) {
            return false;
        }
        if(activityStack.size() ==1 && activityStack.get(0) == activity){
            return true;
        }
        return false;
    }
    /**
     * 添加Activity到堆栈
     */
    public void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        // Duplicates are not checked, so adding the same Activity twice stores it twice.
        activityStack.add(activity);
    }

    /**
     * 移除指定的Activity
     */
    public void removeActivity(Activity activity) {
        if (activity != null) {
            // Requires the stack to exist. Only the first occurrence is removed.
            activityStack.remove(activity);
        }
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    public Activity currentActivity() {
        // Throws NoSuchElementException on an empty stack, and NullPointerException before any
        // add.
        return activityStack.lastElement();
    }

    /**
     * 结束当前Activity（堆栈中最后一个压入的）
     */
    public void finishActivity() {
        finishActivity(activityStack.lastElement());
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        // Already finishing Activities are skipped, and the stack itself is left unchanged.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 结束指定类名的Activity
     *
     * @param cls
     */
    public void finishActivity(Class<?> cls) {
        // Stops at the first match, which is the oldest tracked instance of that class.
        for (Activity activity : activityStack) {
            if (activity != null && activity.getClass().equals(cls)) {
                finishActivity(activity);
                break;
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        for (Activity a : activityStack) {
            if (a == null) {
                continue;
            }
            if (!a.isFinishing()) {
                a.finish();
            }
        }
        // Cleared after the loop, so every entry is dropped, including Activities that were
        // already finishing.
        activityStack.clear();
    }

    /**
     * finish除指定类以外的所有Activity
     */
    public void finishAllActivity(Class<?> cls) {
        // Any exception, including a missing stack, ends the loop silently and leaves the later
        // Activities open.
        try {
            for (Activity a : activityStack) {
                if (a == null) {
                    continue;
                }
                if (!a.getClass().equals(cls)) {
                    finishActivity(a);
                }
            }

        } catch (Exception e) {
        }
    }

    /**
     * finish除指定Activity以外的所有Activity
     */
    public void finishAllActivity(Activity act) {
        try {
            for (Activity a : activityStack) {
                if (a == null) {
                    continue;
                }
                // Compared by identity, so other instances of act's class are finished too.
                if (a != act) {
                    finishActivity(a);
                }
            }

        } catch (Exception e) {
        }
    }

    /**
     * finish所有相同的Activity
     */
    public void finishAllSameActivity(Class<?> cls, Activity act) {
        try {
            for (Activity a : activityStack) {
                if (a == null) {
                    continue;
                }
                // Finishes every instance of cls except act itself.
                if (a.getClass().equals(cls) && a != act) {
                    finishActivity(a);
                }
            }

        } catch (Exception e) {
        }
    }

    /**
     * 结束所有指定类名的Activity
     *
     * @param cls
     */
    public void finishAllActivityByClass(Class<?> cls) {
        try {
            for (Activity activity : activityStack) {
                if (activity == null) {
                    continue;
                }
                // Unlike finishActivity(Class), this does not stop at the first match.
                if (activity.getClass().equals(cls)) {
                    finishActivity(activity);
                }
            }
        } catch (Exception e) {

        }
    }


    /**
     * 查找页面
     *
     * @param cls
     */
    public Activity getActivity(Class<?> cls) {
        // Returns the oldest instance of cls. Returns null when none is tracked or no Activity was
        // ever added.
        if (activityStack != null)
            for (Activity activity : activityStack) {
                if (activity == null) {
                    continue;
                }
                if (activity.getClass().equals(cls)) {
                    return activity;
                }
            }
        return null;
    }

    /**
     * 添加Fragment到堆栈
     */
    public void addFragment(Fragment fragment) {
        if (fragmentStack == null) {
            fragmentStack = new Stack<Fragment>();
        }
        // Like addActivity, this does not check for duplicates.
        fragmentStack.add(fragment);
    }

    /**
     * 移除指定的Fragment
     *
     * @param fragment
     */
    public void removeFragment(Fragment fragment) {
        if (fragment != null) {
            // Requires the stack to exist. Only the first occurrence is removed.
            fragmentStack.remove(fragment);
        }
    }

    /**
     * 判断当前界面是否有Fragment
     */
    public boolean isFragment() {
        if (fragmentStack != null) {
            return !fragmentStack.isEmpty();
        }
        return false;
    }

    /**
     * 获取当前Fragment（堆栈中最后一个压入的）
     */
    public Fragment currentFragment() {
        if (fragmentStack != null) {
            // Throws NoSuchElementException when the stack exists but is empty; isFragment can
            // check this first.
            return fragmentStack.lastElement();
        }
        return null;
    }

    // app 退出
    public void AppExit() {
        try {
            // Stops the service, broadcasts EXIT_APP and finishes all Activities. A failure in any
            // step skips the rest, but the finally blocks still run.
            BaseApp.getInstance().stopMiniService();
            Messenger.getDefault().sendNoMsg("EXIT_APP");
            finishAllActivity();
        } catch (Exception e) {
        } finally {
            try {
                ActivityManager activityMgr = (ActivityManager) BaseApp.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
                // Each step in the nested finally blocks runs even if the one before it throws, so
                // System.exit(0) is always attempted.
                activityMgr.killBackgroundProcesses(BaseApp.getInstance().getPackageName());
            } catch (Exception e) {

            } finally {
                // 注意，如果您有后台程序运行，请不要支持此句子
                try {
                    System.exit(0);
                } catch (Exception e) {
                }
            }
        }
    }

    public void AppRestart(Context context) {
        // Relaunches after a default delay of 3000 ms.
        this.AppRestart(context, 3000);
    }

    public void AppRestart(Context context, long delayTime) {
        try {
            BaseApp.getInstance().stopMiniService();
            Messenger.getDefault().sendNoMsg("EXIT_APP");
            this.finishAllActivity();
            // The launcher intent is handed to AlarmManager before the process is killed, so the
            // relaunch comes from the system rather than from this process.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            PendingIntent restartIntent = PendingIntent.getActivity(context.getApplicationContext(), 0, intent, PendingIntent.FLAG_ONE_SHOT);
            //定时重新启动程序
            AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // RTC fires at wall-clock time now plus delayTime, e.g. 3000 ms after this call, and
            // does not wake a sleeping device. FLAG_ONE_SHOT lets the PendingIntent be sent only
            // once.
            mgr.set(AlarmManager.RTC, System.currentTimeMillis()+delayTime, restartIntent);
        } catch (Exception e) {
        } finally {
            try {
                ActivityManager activityMgr = (ActivityManager) BaseApp.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
                activityMgr.killBackgroundProcesses(BaseApp.getInstance().getPackageName());
            } catch (Exception e) {

            } finally {
                // 注意，如果您有后台程序运行，请不要支持此句子
                try {
                    System.exit(0);
                } catch (Exception e) {
                }
            }
        }
    }
}
