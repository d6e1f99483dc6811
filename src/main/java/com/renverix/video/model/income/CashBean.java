/*
 * Carries one cash record (an account string, an amount held as a whole long, and a creation time
 * as text) and passes it between Android components as a Parcel. writeToParcel writes account,
 * amount, then time, and the Parcel constructor reads them back in that same order, so the two
 * must always be changed together.
 */
package com.renverix.video.model.income;

import android.os.Parcel;
import android.os.Parcelable;

public class CashBean implements Parcelable {

    private String cashAccount;
    private long amount;
    private String createTime;

    /**
     * This is the only constructor. Outside this package and its subclasses, an instance can
     * therefore only come from CREATOR reading a Parcel.
     */
    protected CashBean(Parcel in) {
        cashAccount = in.readString();
        amount = in.readLong();
        createTime = in.readString();
    }

    public static final Creator<CashBean> CREATOR = new Creator<CashBean>() {
        @Override
        public CashBean createFromParcel(Parcel in) {
            return new CashBean(in);
        }

        @Override
        public CashBean[] newArray(int size) {
            return new CashBean[size];
        }
    };

    public String getCashAccount() {
        return cashAccount;
    }

    public void setCashAccount(String cashAccount) {
        this.cashAccount = cashAccount;
    }

    /**
     * The primitive field is autoboxed on return, so this Long is never null.
     */
    public Long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cashAccount);
        dest.writeLong(amount);
        dest.writeString(createTime);
    }
}
