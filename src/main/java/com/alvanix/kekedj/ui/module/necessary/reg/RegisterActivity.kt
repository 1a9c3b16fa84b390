package com.alvanix.kekedj.ui.module.necessary.reg

import com.alvanix.md5.MD5
import java.util.Locale

/**
 * Returns the lowercase MD5 hex of the phone, then the safeCode, then a fixed suffix, in that
 * order.
 */
fun getMD5Key(safeCode: String, phoneNumber: String): String {
  val su = MD5().getMD5ofStr("${phoneNumber}${safeCode}SIGN_SALT_PLACEHOLDER").lowercase(Locale.getDefault())
  return su
}
