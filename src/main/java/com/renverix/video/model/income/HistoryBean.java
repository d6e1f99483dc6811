/*
 * One page of the income history.
 */
package com.renverix.video.model.income;

import com.renverix.video.model.PageBean;

public class HistoryBean extends PageBean<TradeBean> {
}
