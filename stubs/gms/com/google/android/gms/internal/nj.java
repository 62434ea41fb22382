/*
 * Stand-in for the Play services parcel creator of hl$b, which the app's copy of hl$b names but
 * does not carry. Written here from hl$b's fields: the version, the status, then the list.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.List;

public class nj implements Parcelable.Creator<hl$b> {

    public static void a(hl$b obj, Parcel dest, int flags) {
        dest.writeInt(obj.c);
        dest.writeParcelable(obj.a, flags);
        dest.writeList(obj.b);
    }

    @Override
    public hl$b createFromParcel(Parcel source) {
        int version = source.readInt();
        Status status = source.readParcelable(Status.class.getClassLoader());
        List list = source.readArrayList(hl$b.class.getClassLoader());
        return new hl$b(version, status, list);
    }

    @Override
    public hl$b[] newArray(int size) {
        return new hl$b[size];
    }
}
