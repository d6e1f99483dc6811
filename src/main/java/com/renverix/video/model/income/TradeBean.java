/*
 * Carries one trade record (an int type, a float amount, a description, and the creation time as
 * both display text and a timestamp string) and passes it between components as a Parcel.
 * writeToParcel writes int, float, then three strings. The protected Parcel constructor reads them
 * back in the same sequence, so both methods must change together.
 */
package com.renverix.video.model.income;

import android.os.Parcel;
import android.os.Parcelable;

public class TradeBean implements Parcelable {

    private int tradeType;
    // 交易金额
    private float amount;
    // 交易描述
    private String businessDes;
    // 创建时间
    private String createTime;
    // 记录创建时间的时间戳
    private String createTimeUnix;

    /**
     * Only a Parcel can build this object through CREATOR, or code in this package. Both
     * createTime and createTimeUnix are plain strings read as-is, with no parsing.
     */
    protected TradeBean(Parcel in) {
        tradeType = in.readInt();
        amount = in.readFloat();
        businessDes = in.readString();
        createTime = in.readString();
        createTimeUnix = in.readString();
    }

    public static final Creator<TradeBean> CREATOR = new Creator<TradeBean>() {
        @Override
        public TradeBean createFromParcel(Parcel in) {
            return new TradeBean(in);
        }

        @Override
        public TradeBean[] newArray(int size) {
            return new TradeBean[size];
        }
    };

    public int getTradeType() {
        return tradeType;
    }

    public void setTradeType(int tradeType) {
        this.tradeType = tradeType;
    }

    /**
     * Autoboxes the float, so the result is never null. The amount is binary floating point, so a
     * value like 0.1 is stored approximately.
     */
    public Float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getBusinessDes() {
        return businessDes;
    }

    public void setBusinessDes(String businessDes) {
        this.businessDes = businessDes;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTimeUnix() {
        return createTimeUnix;
    }

    public void setCreateTimeUnix(String createTimeUnix) {
        this.createTimeUnix = createTimeUnix;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here defines what the constructor above must read.
        dest.writeInt(tradeType);
        dest.writeFloat(amount);
        dest.writeString(businessDes);
        dest.writeString(createTime);
        dest.writeString(createTimeUnix);
    }
}
