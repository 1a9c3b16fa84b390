// Stand-in for jzxiang TimePickerDialog (com.jzxiang.pickerview.data.Type): which fields are picked.
package com.jzxiang.pickerview.data;

public enum Type {
    /**
     * The library's Type also has ALL, YEAR_MONTH_DAY, HOURS_MINS and others; only YEAR_MONTH
     * exists here.
     */
    YEAR_MONTH
}
