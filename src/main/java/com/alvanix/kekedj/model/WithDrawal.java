/*
 * Holds amount, withdrawal and pending values, inviter and rule texts, an int lock flag and a
 * message as plain mutable fields, and toString prints all eight. It has no list and, unlike the
 * other Serializable holders nearby, is not Serializable.
 */
package com.alvanix.kekedj.model;

public class WithDrawal {

    /**
     * Stored as text, so arithmetic or comparison needs parsing by the caller; it stays null until
     * setAmount runs.
     */
    private String amount;
    private String withdrawal;
    private String pending;
    private String inviter_info;
    /**
     * Shares its name with the field in WithDrawDetail, as withdrawl_rule does, but the two
     * classes share no code or type, so values must be copied across by hand.
     */
    private String inviter_rule;
    private String withdrawl_rule;
    /**
     * Kept as an int; no code here gives its values a meaning, and it reads 0 until it is set.
     */
    private int inviter_money_lock;
    private String inviter_money_msg;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getWithdrawal() {
        return withdrawal;
    }

    public void setWithdrawal(String withdrawal) {
        this.withdrawal = withdrawal;
    }

    public String getPending() {
        return pending;
    }

    public void setPending(String pending) {
        this.pending = pending;
    }

    public String getInviter_info() {
        return inviter_info;
    }

    public void setInviter_info(String inviter_info) {
        this.inviter_info = inviter_info;
    }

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

    public int getInviter_money_lock() {
        return inviter_money_lock;
    }

    public void setInviter_money_lock(int inviter_money_lock) {
        this.inviter_money_lock = inviter_money_lock;
    }

    public String getInviter_money_msg() {
        return inviter_money_msg;
    }

    public void setInviter_money_msg(String inviter_money_msg) {
        this.inviter_money_msg = inviter_money_msg;
    }

    @Override
    public String toString() {
        return "WithDrawal{" +
                "amount='" + amount + '\'' +
                ", withdrawal='" + withdrawal + '\'' +
                ", pending='" + pending + '\'' +
                ", inviter_info='" + inviter_info + '\'' +
                ", inviter_rule='" + inviter_rule + '\'' +
                ", withdrawl_rule='" + withdrawl_rule + '\'' +
                ", inviter_money_lock=" + inviter_money_lock +
                ", inviter_money_msg='" + inviter_money_msg + '\'' +
                '}';
    }
}
