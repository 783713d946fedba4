/*
 * Shows a horizontally paged banner of images, stacking a RecyclerView with a row of indicator
 * dots in a FrameLayout. With two or more items, the adapter reports Int.MAX_VALUE pages, and
 * every page position maps back to a data index by `% mData.size`. No image is loaded here: each
 * bound page's image view is passed to the switch listener to fill. Auto-play runs `playTask`
 * through `mHandler`. `setPlaying` starts and stops it on attach, detach, window visibility, touch
 * and `setBannerData`, which callers must use to supply items.
 */
package com.dalrarex.android.ppbannerview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.LinearSnapHelper
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

class PPBannerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Fallback indicator colors in ARGB form, used when the matching source attribute is absent.
     */
    private val defaultSelectedColor = 0xFFFFFFFF.toInt()
    private val defaultUnselectedColor = 0x80FFFFFF.toInt()


    private lateinit var selectedDrawable: Drawable
    private lateinit var unselectedDrawable: Drawable
    private var recyclerView: RecyclerView? = null

    private var indicatorLayout: LinearLayout? = null

    //是否自动播放
    private var autoPlay = true
    private var showIndicator = true
    //每一页停留的时间
    private var interval = 5000

    var mScaleType = ImageView.ScaleType.FIT_CENTER

    //Indicator的大小和space
    private var indicatorSize = 0
    private var indicatorSpace = 0

    /**
     * Holds an adapter position, not a data index: the shown dot and click index come from
     * `mCurrentIndex % mData.size`.
     */
    var mCurrentIndex = 0


    //轮播的内容
    var mData = arrayListOf<String>()

    /**
     * 是否正在自动播放
     */
    private var playing = false

    /**
     * 执行自动播放任务
     */
    var mHandler: Handler = @SuppressLint("HandlerLeak") object : Handler() {}

    /**
     * 切换变化
     */
    var mOnBannerSwitchListener: OnBannerSwitchListener? = null

    /**
     * 点击事件
     */
    var mOnBannerClickListener: OnBannerClickListener? = null

    /**
     * 对应的Adapter
     */
    private lateinit var adapter: RecyclerView.Adapter<*>

    var mStartX = 0
    var mStartY = 0

    /**
     * 是否按下
     */
    var isTouched = false

    /**
     * Increments the position before scrolling, then reposts itself, so it loops every `interval`
     * ms until `setPlaying(false)` clears the handler.
     */
    var playTask: Runnable = object : Runnable {
        override fun run() {
            recyclerView?.run { smoothScrollToPosition(++mCurrentIndex) }
            if (showIndicator)
                updateIndicators()
            mHandler.postDelayed(this, interval.toLong())
        }
    }


    init {
        val typeAttr = context.obtainStyledAttributes(attrs, R.styleable.PPBannerView)
        // An absent attribute gives 3000 ms, replacing the field's initial 5000.
        interval = typeAttr.getInt(R.styleable.PPBannerView_pp_interval, 3000)
        // A size of 0, or anything under 4dp, leaves each dot at its drawable's own size (see
        // `createIndicators`).
        indicatorSize = typeAttr.getDimensionPixelSize(R.styleable.PPBannerView_pp_indicatorSize, 0)
        showIndicator = typeAttr.getBoolean(R.styleable.PPBannerView_pp_showIndicator, true)
        autoPlay = typeAttr.getBoolean(R.styleable.PPBannerView_pp_autoPlay, true)
        val selectedSrc = typeAttr.getDrawable(R.styleable.PPBannerView_pp_indicatorSelectedSrc)
        val unselectedSrc = typeAttr.getDrawable(R.styleable.PPBannerView_pp_indicatorUnSelectedSrc)
        // A plain color source becomes a round dot of that color; any other drawable is used
        // unchanged.
        selectedDrawable = when (selectedSrc) {
            null -> createIndicatorDrawable(defaultSelectedColor)
            is ColorDrawable -> createIndicatorDrawable(selectedSrc.color)
            else -> selectedSrc
        }
        unselectedDrawable = when (unselectedSrc) {
            null -> createIndicatorDrawable(defaultUnselectedColor)
            is ColorDrawable -> createIndicatorDrawable(unselectedSrc.color)
            else -> unselectedSrc
        }
        indicatorSpace = typeAttr.getDimensionPixelSize(R.styleable.PPBannerView_pp_indicatorSpace, DimenUtils.toPx(4))
        val indicatorMargin = typeAttr.getDimensionPixelSize(R.styleable.PPBannerView_pp_indicatorMargin, DimenUtils.toPx(8))
        // Attribute value 0 maps to start, 1 to center and any other value to end.
        val indicatorGravity = when (typeAttr.getInt(R.styleable.PPBannerView_pp_indicatorGravity, 1)) {
            0 -> Gravity.START
            1 -> Gravity.CENTER
            else -> Gravity.END
        }
        // Value 1 and any unlisted value fall through to FIT_CENTER.
        mScaleType = when (typeAttr.getInt(R.styleable.PPBannerView_pp_imageViewScaleType, 1)) {
            0 -> ImageView.ScaleType.FIT_XY
            2 -> ImageView.ScaleType.CENTER
            3 -> ImageView.ScaleType.CENTER_CROP
            4 -> ImageView.ScaleType.CENTER_INSIDE
            else -> ImageView.ScaleType.FIT_CENTER
        }
        // Recycled only after every attribute has been read, because the typed array can't be used
        // once recycled.
        typeAttr.recycle()

        recyclerView = RecyclerView(context)
        indicatorLayout = LinearLayout(context)
        // Caps each fling at one page (see `BannerSnapHelper`).
        BannerSnapHelper().attachToRecyclerView(recyclerView)
        recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = BannerAdapter()
        recyclerView?.adapter = adapter
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(view: RecyclerView?, newState: Int) {
                super.onScrollStateChanged(view, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Syncs only when scrolling rests with a single page filling the view.
                    // Indicators are refreshed here only after a touch, since auto-play refreshes
                    // them itself in `playTask`.
                    val first = (view?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    val last = (view.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    // 滑动停在某一页上时同步当前位置
                    if (first == last && mCurrentIndex != last) {
                        mCurrentIndex = last
                        if (showIndicator && isTouched) {
                            isTouched = false
                            updateIndicators()
                        }
                    }
                }
            }
        })
        indicatorLayout?.orientation = LinearLayout.HORIZONTAL
        indicatorLayout?.gravity = Gravity.CENTER

        val recyclerParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val indicatorParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Dots always sit at the bottom, with the configured horizontal gravity.
        indicatorParams.gravity = indicatorGravity or Gravity.BOTTOM
        indicatorParams.setMargins(indicatorMargin, indicatorMargin, indicatorMargin, indicatorMargin)
        addView(recyclerView, recyclerParams)
        addView(indicatorLayout, indicatorParams)

        // Gives the layout preview four placeholder entries so four dots are drawn.
        if (isInEditMode) {
            for (i in 0..3) {
                mData.add("")
            }
            createIndicators()
        }
    }

    /**
     * Gates only the next start: a loop already running keeps going until `setPlaying(false)`.
     */
    fun setAutoPlay(autoPlay: Boolean) {
        this.autoPlay = autoPlay
    }

    /**
     * 创建Indicator
     */
    private fun createIndicators() {
        // Rebuilds one dot per item, with the first marked selected to match the reset position in
        // `setBannerData`; an 8px space puts 4px on each side.
        indicatorLayout?.removeAllViews()
        for (i in 0 until mData.size) {
            val indicator = AppCompatImageView(context)
            val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.leftMargin = indicatorSpace / 2
            params.rightMargin = indicatorSpace / 2
            if (indicatorSize >= DimenUtils.toPx(4)) {
                params.width = indicatorSize
                params.height = indicatorSize
            } else {
                indicator.minimumWidth = DimenUtils.toPx(2)
                indicator.minimumHeight = DimenUtils.toPx(2)
            }
            indicator.setImageDrawable(if (i == 0) selectedDrawable else unselectedDrawable)
            indicatorLayout?.addView(indicator, params)
        }
    }

    /**
     * 开始或停止自动播放
     */
    @Synchronized
    private fun setPlaying(play: Boolean) {
        // Stopping works whatever autoPlay says; only starting needs it.
        if (autoPlay || !play) {
            // For one item the adapter reports 1 and for none 0, so only two or more items (count
            // Int.MAX_VALUE) can start the loop. The `playing` flag stops a second post from
            // doubling the speed.
            if (!playing && play && adapter.itemCount > 2) {
                mHandler.postDelayed(playTask, interval.toLong())
                playing = true
            } else if (playing && !play) {
                // Clears every callback and message on `mHandler`, not just `playTask`.
                mHandler.removeCallbacksAndMessages(null)
                playing = false
            }
        }
    }

    /**
     * 更新Indicator
     */
    fun updateIndicators() {
        if (indicatorLayout?.childCount!! > 0) {
            for (index in 0 until indicatorLayout?.childCount!!) {
                val child: AppCompatImageView = indicatorLayout?.getChildAt(index) as AppCompatImageView
                // With 3 items and position 7, dot 7 % 3 = 1 is selected.
                child.setImageDrawable(if (index == mCurrentIndex % mData.size) selectedDrawable else unselectedDrawable)
            }
        }
    }

    /**
     * Builds a 6dp dot. A corner radius of at least half the side makes it draw round.
     */
    fun createIndicatorDrawable(color: Int): GradientDrawable {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.setSize(DimenUtils.toPx(6), DimenUtils.toPx(6))
        gradientDrawable.cornerRadius = DimenUtils.toPx(6).toFloat()
        gradientDrawable.setColor(color)
        return gradientDrawable
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Claims the gesture from the parent at once, so a scrolling parent can't take it
                // before the direction is known.
                mStartX = ev!!.x.toInt()
                mStartY = ev.y.toInt()
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = ev!!.x.toInt()
                val moveY = ev.y.toInt()
                val disX = moveX - mStartX
                val disY = moveY - mStartY
                // 横向滑动时拦截父布局的事件并暂停播放
                val horizontal = Math.abs(disX) * 2 > Math.abs(disY)
                parent.requestDisallowInterceptTouchEvent(horizontal)
                if (horizontal) {
                    setPlaying(false)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // `isTouched` tells the idle scroll listener to refresh the dots for a page
                // reached by hand. It is set even when `setPlaying` declines to start.
                if (!playing) {
                    isTouched = true
                    setPlaying(true)
                }
            }
        }
        // Always passes the event on, so the RecyclerView still scrolls and pages still get
        // clicks.
        return super.dispatchTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setPlaying(true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        setPlaying(false)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        // Only VISIBLE keeps playing; GONE and INVISIBLE stop the loop.
        setPlaying(visibility != View.GONE && visibility != View.INVISIBLE)
        super.onWindowVisibilityChanged(visibility)
    }

    /**
     * 设置轮播数据
     */
    fun setBannerData(data: ArrayList<String>) {
        // Stops the loop first so `playTask` can't scroll over the list while it is replaced. The
        // caller's list is copied into `mData`, so later changes to it don't reach the banner.
        setPlaying(false)
        mData.clear()
        mData.addAll(data)
        if (mData.size > 1) {
            // Starting at position `mData.size` shows item 0 with a full lap of pages behind it.
            // With 3 items, position 3 shows 3 % 3 = 0 and a backward swipe reaches item 2 at
            // position 2.
            mCurrentIndex = mData.size
            adapter.notifyDataSetChanged()
            recyclerView?.scrollToPosition(mCurrentIndex)
            if (showIndicator) {
                createIndicators()
            }
            setPlaying(true)
        } else {
            // With zero or one item, play is never restarted and no indicators are shown.
            mCurrentIndex = 0
            adapter.notifyDataSetChanged()
            indicatorLayout?.removeAllViews()
        }
    }

    interface OnBannerClickListener {
        /**
         * Receives the data index of the current page, not the adapter position.
         */
        fun onBannerClick(index: Int)
    }

    interface OnBannerSwitchListener {
        /**
         * Called on each bind with the data index and the page's image view, so the listener is
         * where images get set.
         */
        fun onBannerSwitch(index: Int, view: AppCompatImageView)
    }

    inner class BannerAdapter : RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
            val imageView = AppCompatImageView(context)
            imageView.layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // The id lets `BannerViewHolder` find the view through `findViewById`, which also
            // matches the view it is called on.
            imageView.id = R.id.ppAppCompatImageView
            imageView.scaleType = mScaleType
            imageView.setOnClickListener {
                // Reports the tracked current page, not this holder's own position.
                mOnBannerClickListener?.onBannerClick(mCurrentIndex % mData.size)
            }
            return BannerViewHolder(imageView)
        }

        override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
            // Without a listener the page stays empty.
            mOnBannerSwitchListener?.onBannerSwitch(position % mData.size, holder.imageView)
        }

        // 多于一张时返回极大值以实现无限循环
        override fun getItemCount(): Int {
            // One item gives a single page with no looping.
            return if (mData.size < 2) mData.size else Int.MAX_VALUE
        }

        inner class BannerViewHolder(private var view: View) : RecyclerView.ViewHolder(view) {
            /**
             * Returns the item view itself, whose id was set in `onCreateViewHolder`.
             */
            val imageView: AppCompatImageView = view.findViewById<AppCompatImageView>(R.id.ppAppCompatImageView)!!
        }
    }

    /**
     * 每次只滑动一页
     */
    inner class BannerSnapHelper : LinearSnapHelper() {
        /**
         * The base class may pick a target several pages away on a hard fling. This keeps the
         * current page when it does and moves at most one page toward the target.
         */
        override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager?, velocityX: Int, velocityY: Int): Int {
            val targetPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
            val snapView = findSnapView(layoutManager)
            if (targetPosition != RecyclerView.NO_POSITION) {
                val position = layoutManager!!.getPosition(snapView)
                val firstVisiblePosition = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                var currentPosition = when {
                    // When flinging back, the last visible page is the one being left; when
                    // flinging forward it is the first visible page.
                    targetPosition < position -> lastVisiblePosition
                    targetPosition > position -> firstVisiblePosition
                    else -> position
                }
                // With pages 10 and 11 visible and a forward target of 14, the base is 10 and the
                // result is 11. With pages 9 and 10 visible and a target of 7, the base is 10 and
                // the result is 9.
                if (targetPosition < currentPosition) {
                    currentPosition--
                } else if (targetPosition > currentPosition) {
                    currentPosition++
                }
                return currentPosition
            }
            return targetPosition
        }
    }
}
