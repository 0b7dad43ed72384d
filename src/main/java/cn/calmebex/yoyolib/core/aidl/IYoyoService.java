/*
 * Binder interface of the camera/engine service. The Stub's constructor registers the object under
 * DESCRIPTOR, so asInterface can later hand back that same object through queryLocalInterface.
 */
package cn.calmebex.yoyolib.core.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The camera/engine service's binder interface. The SDK reaches it in-process: {@link Stub#asInterface} hands
 * back the local object.
 */
public interface IYoyoService extends IInterface {
    String DESCRIPTOR = "cn.calmebex.yoyolib.core.aidl.IYoyoService";

    IYoYoAidlInterface getYoYoAidlService();

    void registIYoyoCallback(IYoyoCallback callback);

    void unregistIYoyoCallback(IYoyoCallback callback);

    abstract class Stub extends Binder implements IYoyoService {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IYoyoService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // A remote binder, or a local object of another type, yields null here, since no proxy
            // class is built.
            return local instanceof IYoyoService ? (IYoyoService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
