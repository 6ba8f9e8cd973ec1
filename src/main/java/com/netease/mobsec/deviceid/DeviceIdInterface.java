/*
 * Client-side binder proxy for a remote service that returns a device identifier string. Proxy
 * wraps an IBinder obtained elsewhere, writes an interface token, sends transaction code 1 and
 * reads back a single string. Stub holds only the nested Proxy and a version constant, so this
 * file covers just the calling side.
 */
package com.netease.mobsec.deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceIdInterface extends IInterface {

    String getDeviceId() throws RemoteException;

    abstract class Stub extends Binder implements DeviceIdInterface {

        public static final int version = 0;

        public static class Proxy implements DeviceIdInterface {

            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getDeviceId() throws RemoteException {
                Parcel data = null, reply = null;

                try {
                    data = Parcel.obtain();
                    reply = Parcel.obtain();

                    data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    // Flag 0 makes this a synchronous call that blocks until the remote side has
                    // written the reply.
                    remote.transact(1, data, reply, 0);
                    // Rethrows any exception the service wrote into the reply, so the string is
                    // read only after a successful call.
                    reply.readException();

                    return reply.readString();

                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

    }
}
