/*
 * Holds task-center data; only checkIn is var, so it alone can change after construction.
 */
package com.alvanix.csdj.models

data class TaskCenterInfo(
        var checkIn:Int,
        val continuousCheckIn:List<ContinuousCheckIn>,
        val dailyBenefits:List<DailyBenefit>,
        val newcomer:List<DailyBenefit>,
        val score:Int,
        val scoreRuleUrl:String,
        val money:String,
        val score_info:List<String>,
)
