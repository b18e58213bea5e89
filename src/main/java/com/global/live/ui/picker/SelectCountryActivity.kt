/*
 * Lets the user pick a country or region and returns the chosen FlagJson to the caller under the
 * "kRegionCode" extra with RESULT_OK. initView sets up the indexed list, the hidden search
 * fragment, back handling and cancelling, then calls startConfig. startConfig loads the flag lists
 * from AccountApi. setData puts the hot list in a header above the full list and passes the full
 * list to the search fragment.
 */
package com.global.live.ui.picker

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.live.ui.live.net.json.FlagDataJson
import com.global.live.ui.live.net.json.FlagJson
import com.global.live.api.account.AccountApi
import com.global.live.app.R
import com.global.live.base.BaseActivity
import com.global.live.ui.picker.indexablerv.IndexLayout
import com.global.live.ui.picker.indexablerv.SimpleHeaderAdapter
import com.global.live.widget.CommonTitleView

class SelectCountryActivity : BaseActivity() {

    private val accountApi: AccountApi by lazy {
        AccountApi()
    }

    lateinit var hotAdapter: SimpleHeaderAdapter<FlagJson?>
    lateinit var adapter: CountryAdapter
    lateinit var mSearchFragment: SearchCountryFragment

    override fun getLayoutResId(): Int {
        return R.layout.activity_select_country
    }

    override fun isNeedLec(): View {
        return findViewById<View>(R.id.indexLayout)
    }
    override fun initView() {
        // Back first hides the search fragment if it is visible; only when it is already hidden
        // does the press reach the default behaviour.
        setBackPressedCallback {
            if (!mSearchFragment.isHidden) {
                supportFragmentManager.beginTransaction().hide(mSearchFragment).commit()
            }else{
                dispatchBackPressedToDefault()
            }
        }

        val manager = LinearLayoutManager(this)
        findViewById<IndexLayout>(R.id.indexLayout).setLayoutManager(manager)
        findViewById<IndexLayout>(R.id.indexLayout).setCompareMode(2)

        adapter = CountryAdapter(this)
        findViewById<IndexLayout>(R.id.indexLayout).setAdapter(adapter)

        findViewById<IndexLayout>(R.id.indexLayout).setOverlayStyle_Center()
        adapter.setOnItemContentClickListener { itemView: View?, originalPosition: Int, currentPosition: Int, countryJson: FlagJson? ->
            if(countryJson != null && countryJson.region_code > 0){
                val intent = Intent()
                intent.putExtra("kRegionCode",countryJson)
                setResult(Activity.RESULT_OK,intent)
                finish()
            }
        }

        val fragment = supportFragmentManager.findFragmentById(R.id.search_fragment)
         // The back callback registered above reads this lateinit field when back is pressed, so
         // it has to be assigned here in initView.
         mSearchFragment = fragment as SearchCountryFragment
        // The search fragment starts hidden, so the index list is the first thing shown.
        supportFragmentManager.beginTransaction().hide(mSearchFragment).commit()

        findViewById<CommonTitleView>(R.id.titleView).setLeftClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        startConfig()
        // Retrying from the empty view runs the whole load again, starting with the loading state.
        getEmptyView()?.setOnRefreshClick {
            startConfig()
        }
    }

    private fun startConfig() {
        getEmptyView()?.showLoading()

        accountApi.flagList.mainThread().progressSubscribe({
            // The empty state is shown only when both lists are null or empty; one non-empty list
            // is enough to show data.
            if ((it?.list.isNullOrEmpty()) && (it?.hot_list.isNullOrEmpty())) {
                getEmptyView()?.showEmpty()
            } else {
                getEmptyView()?.hideEmpty()
                setData(it)
            }
        }) {
            // Any failed request shows the error state, and the user can retry through the refresh
            // click.
            getEmptyView()?.showError()
        }
    }

    private fun setData(flagDataJson: FlagDataJson?) {
        // The header title and its "#" index label are set only when hot_list has items; otherwise
        // both are null and the header gets an empty list.
        val hotTip = if (!flagDataJson?.hot_list.isNullOrEmpty())
        { getString(com.global.resource.R.string.Popular_country_or_region) }
        else null
        hotAdapter = SimpleHeaderAdapter<FlagJson?>(adapter,
            if (!flagDataJson?.hot_list.isNullOrEmpty()) "#" else null,
            hotTip,
            flagDataJson?.hot_list ?: ArrayList<FlagJson?>())

        findViewById<IndexLayout>(R.id.indexLayout).addHeaderAdapter(hotAdapter)
        hotAdapter.setOnItemHeaderClickListener { itemView: View?, position: Int, flagJson: FlagJson? ->
            if(flagJson != null && flagJson.region_code > 0){
                val intent = Intent()
                intent.putExtra("kRegionCode",flagJson)
                setResult(Activity.RESULT_OK,intent)
                finish()
            }
        }

        // The search fragment gets the same full list in the callback passed to adapter.setData.
        adapter.setData(flagDataJson?.list) {
            mSearchFragment.bindData(flagDataJson?.list)
        }
    }

    companion object {
        @JvmStatic
        fun open(activity: Activity, requestCode: Int) {
            // The result arrives in the caller's onActivityResult under the requestCode passed in.
            activity.startActivityForResult(
                Intent(activity, SelectCountryActivity::class.java),
                requestCode
            )
        }
    }
}
