/*
 * Carries a user's income summary (balance, frozen amount, total amount) with an int
 * authentication value, a real name and a mobile number, and passes it across Android components
 * as a Parcel. The three amounts are whole longs, not decimals. writeToParcel emits the fields in
 * a fixed order: three longs, one int, then two strings. The Parcel constructor reads them back in
 * exactly that order, so adding or reordering a field means editing both.
 */
package com.renverix.video.model.income;

import android.os.Parcel;
import android.os.Parcelable;

public class IncomeBean implements Parcelable {

    // 当前金额
    private long balance;
    // 冻结金额
    private long freezeAmount;
    // 总金额
    private long totalAmount;
    private int authentication;
    private String realName;
    private String mobile;

    /**
     * This is the only constructor, and it is protected, so instances come from CREATOR or from
     * code in this package. A read out of step with writeToParcel would shift every later value,
     * for example putting a long's bytes into authentication.
     */
    protected IncomeBean(Parcel in) {
        balance = in.readLong();
        freezeAmount = in.readLong();
        totalAmount = in.readLong();
        authentication = in.readInt();
        realName = in.readString();
        mobile = in.readString();
    }

    public static final Creator<IncomeBean> CREATOR = new Creator<IncomeBean>() {
        @Override
        public IncomeBean createFromParcel(Parcel in) {
            return new IncomeBean(in);
        }

        @Override
        public IncomeBean[] newArray(int size) {
            return new IncomeBean[size];
        }
    };

    /**
     * Each amount getter autoboxes its primitive field, so callers get a non-null Long that starts
     * at 0 if nothing was set.
     */
    public Long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public Long getFreezeAmount() {
        return freezeAmount;
    }

    public void setFreezeAmount(long freezeAmount) {
        this.freezeAmount = freezeAmount;
    }

    public Long getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getAuthentication() {
        return authentication;
    }

    public void setAuthentication(int authentication) {
        this.authentication = authentication;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format that the Parcel constructor mirrors.
        dest.writeLong(balance);
        dest.writeLong(freezeAmount);
        dest.writeLong(totalAmount);
        dest.writeInt(authentication);
        dest.writeString(realName);
        dest.writeString(mobile);
    }
}
