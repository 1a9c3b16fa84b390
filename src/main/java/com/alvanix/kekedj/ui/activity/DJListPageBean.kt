/*
 * Holds one DJ list page's three DJ lists.
 */
package com.alvanix.kekedj.ui.activity

import com.alvanix.kekedj.model.DJInfo

data class DJListPageBean(val tuijuan: List<DJInfo>, val newReg: List<DJInfo>, val djs: List<DJInfo>)
