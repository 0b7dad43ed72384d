/*
 * Routes messages by token to actions registered for a recipient. Recipients are held weakly, so a
 * registration alone does not keep a page or view model alive. Registration, removal and sending
 * all lock the one registrations list. Sending locks only while copying the matches, then runs the
 * actions unlocked on the caller's thread. Entries whose recipient was collected or removed are
 * pruned during each send.
 */
package com.zaldarel.szpos.tool.bus;

import com.zaldarel.szpos.tool.command.BindingAction;
import com.zaldarel.szpos.tool.command.BindingConsumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 页面、弹窗、ViewModel 之间的消息总线。
 * register 以 (接收者, token) 登记动作；sendNoMsg(token) 触发无参动作，
 * send(msg, token) 触发参数类型与 msg 相符的动作；unregister(接收者) 移除该接收者的全部登记。
 * 动作在发送者的线程上同步执行。
 */
public class Messenger {

    private static volatile Messenger defaultInstance;

    private final List<Registration> registrations = new ArrayList<>();

    /**
     * Double-checked locking; volatile on defaultInstance makes a fully constructed instance
     * visible to threads that skip the lock.
     */
    public static Messenger getDefault() {
        if (defaultInstance == null) {
            synchronized (Messenger.class) {
                if (defaultInstance == null) {
                    defaultInstance = new Messenger();
                }
            }
        }
        return defaultInstance;
    }

    /**
     * 登记无参动作，sendNoMsg(token) 时执行
     */
    public void register(Object recipient, Object token, BindingAction action) {
        add(new Registration(recipient, token, null, action, null));
    }

    /**
     * 登记带参动作，send(msg, token) 且 msg 为 tClass 类型时执行
     */
    public <T> void register(Object recipient, Object token, Class<T> tClass, BindingConsumer<T> consumer) {
        add(new Registration(recipient, token, tClass, null, consumer));
    }

    private void add(Registration registration) {
        synchronized (registrations) {
            registrations.add(registration);
        }
    }

    /**
     * 发送无参消息
     */
    public void sendNoMsg(Object token) {
        for (Registration r : snapshot(token)) {
            // A registration removed after the snapshot was taken is skipped, through its removed
            // flag or its collected recipient.
            if (r.action != null && r.isAlive()) {
                r.action.call();
            }
        }
    }

    /**
     * 发送带参消息
     */
    @SuppressWarnings("unchecked")
    public <T> void send(T message, Object token) {
        for (Registration r : snapshot(token)) {
            // A null message reaches every consumer on the token; otherwise tClass must accept the
            // message's runtime type. The cast is unchecked, so a consumer registered with a null
            // tClass receives whatever is sent.
            if (r.consumer != null && r.isAlive()
                    && (message == null || r.tClass == null || r.tClass.isInstance(message))) {
                ((BindingConsumer<T>) r.consumer).call(message);
            }
        }
    }

    /**
     * 移除接收者的全部登记
     */
    public void unregister(Object recipient) {
        if (recipient == null) return;
        synchronized (registrations) {
            Iterator<Registration> it = registrations.iterator();
            while (it.hasNext()) {
                Registration r = it.next();
                Object target = r.recipient.get();
                // Entries whose recipient was already collected are dropped too, whatever
                // recipient is passed.
                if (target == null || target == recipient) {
                    // Setting removed before the entry is taken out lets a send that already holds
                    // a snapshot skip it.
                    r.removed = true;
                    it.remove();
                }
            }
        }
    }

    /**
     * 移除接收者在 token 上的登记
     */
    public void unregister(Object recipient, Object token) {
        if (recipient == null) return;
        synchronized (registrations) {
            Iterator<Registration> it = registrations.iterator();
            while (it.hasNext()) {
                Registration r = it.next();
                // Recipients are compared by identity and tokens by equals, and two null tokens
                // match.
                if (r.recipient.get() == recipient && (token == null ? r.token == null : token.equals(r.token))) {
                    r.removed = true;
                    it.remove();
                }
            }
        }
    }

    /**
     * 取一份当前登记的副本，执行动作时可安全地登记或移除
     */
    private List<Registration> snapshot(Object token) {
        List<Registration> list = new ArrayList<>();
        synchronized (registrations) {
            Iterator<Registration> it = registrations.iterator();
            while (it.hasNext()) {
                Registration r = it.next();
                // Each send prunes every dead entry, not just those for its own token.
                if (!r.isAlive()) {
                    it.remove();
                } else if (token == null ? r.token == null : token.equals(r.token)) {
                    list.add(r);
                }
            }
        }
        return list;
    }

    private static class Registration {
        /**
         * The WeakReference lets the recipient be collected without unregister being called; the
         * entry then counts as dead.
         */
        final WeakReference<Object> recipient;
        final Object token;
        final Class<?> tClass;
        final BindingAction action;
        final BindingConsumer<?> consumer;

        Registration(Object recipient, Object token, Class<?> tClass, BindingAction action, BindingConsumer<?> consumer) {
            this.recipient = new WeakReference<>(recipient);
            this.token = token;
            this.tClass = tClass;
            this.action = action;
            this.consumer = consumer;
        }

        /**
         * Volatile because unregister sets it under the lock, while isAlive reads it from sending
         * threads without the lock.
         */
        volatile boolean removed;

        boolean isAlive() {
            return !removed && recipient.get() != null;
        }
    }
}
