/*
 * Holds one income log record as mutable state that is only set and read field by field, with no
 * validation or conversion in any accessor. Three values come in two forms, a raw field and a
 * matching _string field, and the two are stored independently, so a caller that changes one form
 * leaves the other as it was. toString prints all eleven fields for logging.
 */
package com.alvanix.kekedj.model;

public class MyIncome {
    private String id;
    private String log_title;
    private String log_date;
    /**
     * The money amount is kept as text, unlike income, which is an int.
     */
    private String log_money;
    private String log_locked_time;
    private String uid;
    /**
     * Defaults to 0 until set; setIncome leaves income_string untouched, so the two can disagree.
     */
    private int income;
    /**
     * Like income, this int and log_type_string are set separately and never derived from each
     * other.
     */
    private int log_type;
    private String log_locked_time_string;
    private String income_string;
    private String log_type_string;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLog_title() {
        return log_title;
    }

    public void setLog_title(String log_title) {
        this.log_title = log_title;
    }

    public String getLog_date() {
        return log_date;
    }

    public void setLog_date(String log_date) {
        this.log_date = log_date;
    }

    public String getLog_money() {
        return log_money;
    }

    public void setLog_money(String log_money) {
        this.log_money = log_money;
    }

    public String getLog_locked_time() {
        return log_locked_time;
    }

    public void setLog_locked_time(String log_locked_time) {
        this.log_locked_time = log_locked_time;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getIncome() {
        return income;
    }

    public void setIncome(int income) {
        this.income = income;
    }

    public int getLog_type() {
        return log_type;
    }

    public void setLog_type(int log_type) {
        this.log_type = log_type;
    }

    public String getLog_locked_time_string() {
        return log_locked_time_string;
    }

    public void setLog_locked_time_string(String log_locked_time_string) {
        this.log_locked_time_string = log_locked_time_string;
    }

    public String getIncome_string() {
        return income_string;
    }

    public void setIncome_string(String income_string) {
        this.income_string = income_string;
    }

    public String getLog_type_string() {
        return log_type_string;
    }

    public void setLog_type_string(String log_type_string) {
        this.log_type_string = log_type_string;
    }

    @Override
    public String toString() {
        // Every value is wrapped in single quotes, ints included, so income 5 prints as income='5'
        // and an unset String prints as 'null'.
        return "MyIncome{" +
                "id='" + id + '\'' +
                ", log_title='" + log_title + '\'' +
                ", log_date='" + log_date + '\'' +
                ", log_money='" + log_money + '\'' +
                ", log_locked_time='" + log_locked_time + '\'' +
                ", uid='" + uid + '\'' +
                ", income='" + income + '\'' +
                ", log_type='" + log_type + '\'' +
                ", log_locked_time_string='" + log_locked_time_string + '\'' +
                ", income_string='" + income_string + '\'' +
                ", log_type_string='" + log_type_string + '\'' +
                '}';
    }
}
