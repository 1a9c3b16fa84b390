/*
 * Gson-parsed envelope: string code, msg and typed data, each nullable.
 */
package com.alvanix.csdj.net

data class HttpBean<T>(val code: String? = null, val msg: String? = null, val data: T? = null)
