package com.calnovo.baseapplication.issue.presentation.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.calnovo.baseapplication.g.CouponLoadingButtonBinding

/** The coupon "apply" button: button, loading spinner and coupon-added icon from coupon_loading_button. */
class CouponLoadingButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        FrameLayout(context, attrs) {

    init {
        CouponLoadingButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
