/*
 * An account the income is paid to; its content is not read.
 */
package com.renverix.video.model.income;

public class CashAccountBean {
}
