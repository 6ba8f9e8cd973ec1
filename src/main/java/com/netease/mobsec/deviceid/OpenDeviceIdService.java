/*
 * Binder client for a service with two calls. isSupported uses transaction 2 and reads its int
 * reply as a boolean; getOaid uses transaction 1 and reads a string. DeviceIdUtil.queryIdResult
 * either casts a same-process implementation to this interface or wraps the bound IBinder in
 * Proxy, then calls getOaid followed by isSupported. Each Proxy call obtains fresh parcels, writes
 * the same interface token, blocks on transact and rethrows any remote exception before reading
 * the reply.
 */
package com.netease.mobsec.deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OpenDeviceIdService extends IInterface {

    boolean isSupported() throws RemoteException;

    String getOaid() throws RemoteException;

    abstract class Stub extends Binder implements OpenDeviceIdService {

        public static final int version = 0;

        public static class Proxy implements OpenDeviceIdService {

            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean isSupported() throws RemoteException {
                Parcel data = null, reply = null;

                try {
                    data = Parcel.obtain();
                    reply = Parcel.obtain();

                    data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                    remote.transact(2, data, reply, 0);
                    reply.readException();

                    // A nonzero reply means supported; only 0 gives false.
                    return reply.readInt() != 0;

                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getOaid() throws RemoteException {
                Parcel data = null, reply = null;

                try {
                    data = Parcel.obtain();
                    reply = Parcel.obtain();

                    // The token must match the descriptor the remote side enforces, otherwise the
                    // call fails with the exception that readException rethrows.
                    data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                    remote.transact(1, data, reply, 0);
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
