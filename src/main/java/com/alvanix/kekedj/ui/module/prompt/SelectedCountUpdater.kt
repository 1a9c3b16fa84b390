package com.alvanix.kekedj.ui.module.prompt

import android.view.View
import com.alvanix.csdj.databinding.ActivityUserPromptAttentionDjBinding

internal class SelectedCountUpdater(
    private val binding: ActivityUserPromptAttentionDjBinding,
    private val activity: UserPromptActivity
) : (Int) -> Unit {
    /**
     * The Int argument is unused. The count comes from the adapter's selected DJ ids, and the
     * label hides when none are selected.
     */
    override fun invoke(ignored: Int) {
        binding.tvSelectedDJNumber.visibility =
            if (activity.adapter.selectedDjIdList.isEmpty()) View.GONE else View.VISIBLE
        binding.tvSelectedDJNumber.text = "关注:" + activity.adapter.selectedDjIdList.size
    }
}
