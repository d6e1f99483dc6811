/*
 * An account the income is paid to.
 */
package com.renverix.video.model.income;

public class CashAccountBean {
    private String id;
    private String cashAccount;

    public String getId() {
        return id;
    }

    public String getCashAccount() {
        return cashAccount;
    }
}
