/*
 * Shows one deal. Injection supplies the presenter and rxPermissions. initData binds
 * InfoActivity's detail screen with the price title, the count string and a fixed type string,
 * then loads the deal for infoId(). showPrice first lets showInfo fill the shared fields. It then
 * fills and reveals the three deal-only views: price text, shop text and a link that opens the
 * deal URL through openWebPage.
 */
package com.dalrarex.android.smzdm.mvp.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.jess.arms.di.component.AppComponent
import com.dalrarex.android.smzdm.R
import com.dalrarex.android.smzdm.component.PriceInfoActivityComponentImpl
import com.dalrarex.android.smzdm.factory.PriceInfoModule
import com.dalrarex.android.smzdm.mvp.contract.PriceInfoContract
import com.dalrarex.android.smzdm.mvp.model.entity.main.PriceInfo
import com.dalrarex.android.smzdm.mvp.presenter.PriceInfoPresenter
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * Deal detail: the deal whose id the list passed, with its price, shop, link (a web page),
 * comments and share actions.
 */
class PriceInfoActivity : InfoActivity<PriceInfoPresenter>(), PriceInfoContract.PriceInfoView {

    // Set by PriceInfoActivityMembersInjector (lateinit exposes a public field to Java)
    lateinit var rxPermissions: RxPermissions

    override fun setupActivityComponent(appComponent: AppComponent) {
        PriceInfoActivityComponentImpl
                .builder()
                .appComponent(appComponent)
                .priceInfoModule(PriceInfoModule(this))
                .build()
                .inject(this)
    }

    override fun getLayout(savedInstanceState: Bundle?): Int {
        return R.layout.price_info_ui
    }

    override fun initData(savedInstanceState: Bundle?) {
        bindInfoScreen(R.string.info_price_title, R.string.info_counts, "youhui")
        presenter.loadInfo(infoId())
    }

    /**
     * The price, shop and link views only become visible here, so until a deal has loaded they
     * stay as the layout sets them.
     */
    override fun showPrice(priceInfo: PriceInfo) {
        showInfo(priceInfo)
        val price = findViewById<TextView>(R.id.infoPrice)
        price.text = priceInfo.articlePrice
        price.visibility = View.VISIBLE
        val mall = findViewById<TextView>(R.id.infoMall)
        mall.text = priceInfo.articleMall
        mall.visibility = View.VISIBLE
        val link = findViewById<View>(R.id.infoLink)
        // The click keeps this priceInfo, so the link opens the URL of the deal most recently
        // shown.
        link.setOnClickListener { openWebPage(priceInfo.articleUrl) }
        link.visibility = View.VISIBLE
    }
}
