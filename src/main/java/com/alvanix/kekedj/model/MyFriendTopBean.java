/*
 * Holds inviter figures in two nested groups, plus rule text: user counts in UserInviterDataDTO
 * and order amounts in OrderInviterDataDTO. Every value is a String, stored and returned
 * unchanged, so any arithmetic or formatting needs parsing by the caller, with null and
 * non-numeric text handled there. There is no logic beyond getters and setters.
 */
package com.alvanix.kekedj.model;

public class MyFriendTopBean {

    private UserInviterDataDTO userInviterData;
    private OrderInviterDataDTO orderInviterData;
    /**
     * Rule text returned as stored; may be null.
     */
    private String inviter_rule;

    public UserInviterDataDTO getUserInviterData() {
        return userInviterData;
    }

    public void setUserInviterData(UserInviterDataDTO userInviterData) {
        this.userInviterData = userInviterData;
    }

    public OrderInviterDataDTO getOrderInviterData() {
        return orderInviterData;
    }

    public void setOrderInviterData(OrderInviterDataDTO orderInviterData) {
        this.orderInviterData = orderInviterData;
    }

    public String getInviter_rule() {
        return inviter_rule;
    }

    public void setInviter_rule(String inviter_rule) {
        this.inviter_rule = inviter_rule;
    }

    /**
     * Inviter counts: a total in count plus today, yesterday and month figures, all kept as
     * unparsed strings.
     */
    public static class UserInviterDataDTO {
        private String count;
        private String today;
        private String yesterday;
        private String month;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getToday() {
            return today;
        }

        public void setToday(String today) {
            this.today = today;
        }

        public String getYesterday() {
            return yesterday;
        }

        public void setYesterday(String yesterday) {
            this.yesterday = yesterday;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }
    }

    /**
     * Order amounts: a total in amount, today, yesterday and month figures, and zm_amount,
     * td_amount and sq_amount. All are kept as unparsed strings.
     */
    public static class OrderInviterDataDTO {
        private String amount;
        private String today;
        private String yesterday;
        private String month;
        private String zm_amount;
        private String td_amount;
        private String sq_amount;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getToday() {
            return today;
        }

        public void setToday(String today) {
            this.today = today;
        }

        public String getYesterday() {
            return yesterday;
        }

        public void setYesterday(String yesterday) {
            this.yesterday = yesterday;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getZm_amount() {
            return zm_amount;
        }

        public void setZm_amount(String zm_amount) {
            this.zm_amount = zm_amount;
        }

        public String getTd_amount() {
            return td_amount;
        }

        public void setTd_amount(String td_amount) {
            this.td_amount = td_amount;
        }

        public String getSq_amount() {
            return sq_amount;
        }

        public void setSq_amount(String sq_amount) {
            this.sq_amount = sq_amount;
        }
    }
}
