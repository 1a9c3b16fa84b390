/*
 * Holds the accreditation screen's shared state: the step index with optional StepInfo, a lazily
 * built request object, and two further live values.
 */
package com.alvanix.csdj.ui.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alvanix.csdj.data_model.StepInfo
import com.alvanix.csdj.models.request.AccreditationRequest

class AccreditationStepViewModel : ViewModel() {
    val stepLiveData = MutableLiveData<Pair<Int, StepInfo?>>()
    val requestParams by lazy { AccreditationRequest() }
    val updateWaitingFragmentData = MutableLiveData<StepInfo>()
    var isChangeLiveData:MutableLiveData<Boolean> = MutableLiveData()

}
