/*
 * Shows images full screen in a swipeable pager of zoomable PhotoView pages. onCreate sets a black
 * status bar, lets the back text finish the activity, then initData reads the intent extras: flag
 * 0 builds one page per URL in the group, shows the indicator and reads a start position, and flag
 * 1 builds one page and hides the indicator. The pages go to MyPagerAdapter and the indicator is
 * bound to the pager.
 */
package com.alvanix.kekedj.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.gyf.immersionbar.ImmersionBar
import com.alvanix.R
import me.relex.circleindicator.CircleIndicator
import java.util.ArrayList

class ImageShowActivity:AppCompatActivity() {

    private var tvBack: TextView? = null
    private var viewPager: ViewPager? = null
    private var views: List<View>? = null
    private var indicator: CircleIndicator? = null
    private var position = 0
    private var rootView: RelativeLayout? = null

    companion object {
        /**
         * 枚举类型 浏览单 一张与一组
         */
        var FLAG_ENUM = intArrayOf(0, 1, 2, 3)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.black)
            .init()
        setContentView(com.alvanix.csdj.R.layout.activity_image_browse)
        tvBack = findViewById(com.alvanix.csdj.R.id.tvBackPic)
        tvBack?.setOnClickListener {
            finish()
        }
        initData()
    }

    private fun initData() {
        indicator = findViewById(com.alvanix.csdj.R.id.indicator)
        viewPager = findViewById(com.alvanix.csdj.R.id.viewPager)
        // Keeps up to three pages on each side of the current one attached to the pager.
        viewPager!!.offscreenPageLimit = 3
        viewPager!!.pageMargin = 10
        views = ArrayList()
        val bundle = intent.extras
        // Any flag other than 0 or 1 leaves views empty, so the pager gets no pages.
        when (bundle!!.getInt(ImageShowIntent.PARAM_FLAG_ENUM)) {
            // 0: browse a group of images
            0 -> {
                val urlGroup = bundle[ImageShowIntent.PARAM_URL_GROUP]
                // Each element of this list is handed to Glide as the image source.
                val resultUrl = urlGroup as ArrayList<*>
                var i = 0
                val length = resultUrl.size
                while (i < length) {
                    val view = LayoutInflater.from(this).inflate(com.alvanix.csdj.R.layout.adapter_image, null)
                    val photoView =
                        view.findViewById<PhotoView>(com.alvanix.csdj.R.id.photo_view)
                    Glide.with(this).load(resultUrl[i]).into(photoView)
                    (views as ArrayList<View>).add(view)
                    i++
                }
                indicator!!.visibility = View.VISIBLE
                position = bundle.getInt(ImageShowIntent.PARAM_POSITION)
            }
            // 1: browse a single image
            1 -> {
                val view = LayoutInflater.from(this).inflate(com.alvanix.csdj.R.layout.adapter_image, null)
                val photoView =
                    view.findViewById<PhotoView>(com.alvanix.csdj.R.id.photo_view)
                Glide.with(this).load(bundle[ImageShowIntent.PARAM_URL_SINGLE]).into(photoView)
                (views as ArrayList<View>).add(view)
                indicator!!.visibility = View.GONE
            }
        }
        viewPager!!.adapter = MyPagerAdapter(views as ArrayList<View>)
        indicator!!.setViewPager(viewPager)
        rootView = findViewById<View>(R.id.container) as RelativeLayout?
        viewPager!!.currentItem = position
        // Forwards every touch on the container to the pager, and the pager's answer tells the
        // container whether the event was consumed.
        rootView!!.setOnTouchListener { v, event -> viewPager!!.dispatchTouchEvent(event) }
    }
}
