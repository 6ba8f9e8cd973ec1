/*
 * Wraps an IBinder so the app can call a remote service directly. getOaid sends transaction 1 and
 * reads a string. setLimitEnabled sends transaction 2 with an int flag and reads an int back as a
 * boolean. Both write an interface token first, block until the reply arrives and rethrow remote
 * exceptions through readException.
 */
package com.netease.mobsec.deviceid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class DeviceIdRemote implements IInterface {

    public final IBinder remote;

    public DeviceIdRemote(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public String getOaid() throws RemoteException {
        Parcel data = null, reply = null;

        try {
            data = Parcel.obtain();
            reply = Parcel.obtain();

            data.writeInterfaceToken(TimeUtils.decode(new char[]{}, ""));
            remote.transact(1, data, reply, 0);
            reply.readException();

            return reply.readString();

        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public boolean setLimitEnabled(boolean enabled) throws RemoteException {

        Parcel data = null, reply = null;

        try {
            data = Parcel.obtain();
            reply = Parcel.obtain();

            data.writeInterfaceToken(TimeUtils.decode(new char[]{0xf2, 0xc4, 0xec, 0xad, 0xb4, 0xdf, 0x73, 0xbd, 0xb4, 0xbc, 0x75, 0x1e, 0x33, 0xe5, 0xf2, 0x65, 0x35, 0xbe, 0x5b, 0xbd, 0xb4, 0x06, 0x85, 0xdf, 0xf3, 0x3f, 0x74, 0x35, 0xb4, 0x5e, 0x33, 0x9f, 0xf5, 0xbc, 0xec, 0x9e, 0x54, 0x9c, 0xed, 0xa5, 0x32, 0x9e, 0x2c, 0x9c, 0xd4, 0x4d, 0x65, 0x1b, 0x76, 0x25, 0x93, 0x54, 0x12, 0x44, 0x73, 0xbe, 0x95, 0x5d, 0x4c, 0xda, 0xf3, 0xc2, 0x0d, 0xc7, 0x93, 0x1f, 0xf3, 0xfd}, ""));
            // The boolean travels as an int, 1 for true and 0 for false, matching how the reply is
            // read back below.
            data.writeInt(enabled ? 1 : 0);
            remote.transact(2, data, reply, 0);
            reply.readException();

            // Any nonzero reply int counts as true, so a reply of 2 or -1 also returns true.
            return reply.readInt() != 0;

        } finally {
            reply.recycle();
            data.recycle();
        }
    }

}
