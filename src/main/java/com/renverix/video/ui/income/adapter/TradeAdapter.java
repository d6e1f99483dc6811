/*
 * Shows trade records in a RecyclerView, one item_mine_trade row per TradeBean. The adapter owns
 * its list and copies callers' records into it, either replacing them through setNewData or
 * appending them through add, and each call is followed by a full refresh. onBindViewHolder hands
 * the record at a position to the holder. The holder formats the amount, picks a status label and
 * colour from the trade type, and formats the creation time. The Context captured when a row is
 * created is shared with the holders for strings and colours.
 */
package com.renverix.video.ui.income.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renverix.video.R;
import com.renverix.video.base.BaseViewHolder;
import com.renverix.video.model.income.TradeBean;
import com.renverix.video.utils.DateUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class TradeAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Never reassigned, so the null check in getItemCount never triggers. getData hands out this
     * same list, not a copy.
     */
    private List<TradeBean> dataList = new ArrayList<>();

    private Context context;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored here because setData reads it. A holder is always created before it is bound, so
        // the context is set by then.
        context = parent.getContext();
        return new TradeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mine_trade, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(dataList.get(position),position);
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    private class TradeViewHolder extends BaseViewHolder implements View.OnClickListener {

        private TextView mAmount;
        private TextView mBusinessDes;
        private TextView mTradeType;
        private TextView mTradeStatus;
        private TextView mCreateTime;

        public TradeViewHolder(View itemView) {
            super(itemView);
            mBusinessDes = itemView.findViewById(R.id.tv_businessDes);
            mAmount = itemView.findViewById(R.id.tv_amount);
            mTradeType = itemView.findViewById(R.id.tv_tradeType);
            mTradeStatus = itemView.findViewById(R.id.tv_tradeStatus);
            mCreateTime = itemView.findViewById(R.id.tv_createTime);

            itemView.setOnClickListener(this);
        }

        @Override
        public void setData(Object data, int position) {
            TradeBean tradeBean = (TradeBean) data;
            String mTradeStatusStr = null;
            int textColor = 0;
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            mBusinessDes.setText(tradeBean.getBusinessDes());
            // The amount is divided by 1000 and shown with two decimals. For example, 1500 becomes
            // 1.50 and 12340 becomes 12.34.
            mAmount.setText(decimalFormat.format(tradeBean.getAmount().floatValue() / 1000.0));
            // Default label for every type. Only type 1 replaces it; types 2 to 4 keep this text
            // and set only the status.
            mTradeType.setText(context.getString(R.string.withdraw));
            switch (tradeBean.getTradeType()) {
                case 1:
                    mTradeStatusStr = "任务奖励 ";
                    mTradeType.setText("任务奖励 ");
                    textColor = R.color.text_shadow;
                    break;
                case 2:
                    mTradeStatusStr = "提现中";
                    textColor = R.color.withdrawing;
                    break;
                case 3:
                    mTradeStatusStr = "提现成功";
                    textColor = R.color.mine_task_status;
                    break;
                case 4:
                    mTradeStatusStr = "提现失败";
                    textColor = R.color.withdraw_fail;
                    break;
            }
            mTradeStatus.setText(mTradeStatusStr);
            mTradeStatus.setTextColor(context.getResources().getColor(textColor));
            // createTimeUnix is a string that must parse as a long, or parseLong throws
            // NumberFormatException.
            mCreateTime.setText(DateUtils.formatDateMDTime(Long.parseLong(tradeBean.getCreateTimeUnix())));
        }

        @Override
        public void onClick(View v) {

        }
    }

    public void setNewData(List<TradeBean> dataList) {
        this.dataList.clear();
        // A null or empty argument just clears the rows.
        if (dataList != null && dataList.size() > 0) {
            this.dataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends without a null check, so data must be non-null.
     */
    public void add(List<TradeBean> data) {
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    public List<TradeBean> getData() {
        return dataList;
    }
}
