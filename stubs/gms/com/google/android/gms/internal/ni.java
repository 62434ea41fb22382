/*
 * Stand-in for the Play services parcel creator of hl$a, which the app's copy of hl$a names but
 * does not carry. Written here from hl$a's fields: the version, then the account.
 */
package com.google.android.gms.internal;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

public class ni implements Parcelable.Creator<hl$a> {

    public static void a(hl$a obj, Parcel dest, int flags) {
        dest.writeInt(obj.a);
        dest.writeParcelable(obj.b, flags);
    }

    @Override
    public hl$a createFromParcel(Parcel source) {
        int version = source.readInt();
        Account account = source.readParcelable(Account.class.getClassLoader());
        return new hl$a(version, account);
    }

    @Override
    public hl$a[] newArray(int size) {
        return new hl$a[size];
    }
}
