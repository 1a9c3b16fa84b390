/*
 * Holds three text fields and a list of UserAccount entries with getters and setters. It defines
 * no toString and is not Serializable, so printing it gives Object's default form.
 */
package com.alvanix.kekedj.model;

import java.util.List;

public class WithDrawDetail {
    private String inviter_rule;
    private String withdrawl_rule;
    private String withdrawal;

    public String getInviter_rule() {
        return inviter_rule;
    }

    public void setInviter_rule(String inviter_rule) {
        this.inviter_rule = inviter_rule;
    }

    public String getWithdrawl_rule() {
        return withdrawl_rule;
    }

    public void setWithdrawl_rule(String withdrawl_rule) {
        this.withdrawl_rule = withdrawl_rule;
    }

    public String getWithdrawal() {
        return withdrawal;
    }

    public void setWithdrawal(String withdrawal) {
        this.withdrawal = withdrawal;
    }

    public List<UserAccount> getData() {
        return data;
    }

    public void setData(List<UserAccount> data) {
        this.data = data;
    }

    /**
     * Declared after its accessors; field order has no effect on how they behave.
     */
    private List<UserAccount> data;
}
