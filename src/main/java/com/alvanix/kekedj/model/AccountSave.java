/*
 * Plain mutable holder for the four withdrawal fields, each with a getter and setter. None of them
 * is checked or formatted here.
 */
package com.alvanix.kekedj.model;

/**
 * Withdrawal account of user_tixianAcount; the settings screen edits it and user_tixianAcountSave
 * sends it back.
 */
public class AccountSave {

    private String truename;
    private String alipay;
    /**
     * A String keeps leading zeros and digit counts beyond a long's range.
     */
    private String bank_no;
    private String bank_name;

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public String getBank_no() {
        return bank_no;
    }

    public void setBank_no(String bank_no) {
        this.bank_no = bank_no;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }
}
