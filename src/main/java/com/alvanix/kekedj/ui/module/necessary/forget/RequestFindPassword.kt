/*
 * Sends the phone number, verification code and new password from the form's fields to the
 * find-password API.
 */
package com.alvanix.kekedj.ui.module.necessary.forget

import com.alvanix.csdj.databinding.ActivityForgetPsdBinding
import com.alvanix.csdj.net.ApiClient

internal suspend fun requestFindPassword(binding: ActivityForgetPsdBinding) = ApiClient.getApis.findPassword(
    binding.etPhone.text.toString(),
    binding.etCode.text.toString(),
    binding.etNewPsd.text.toString()
)
