/*
 * Tests the wallet screen against canned store replies that are registered with reply() before the
 * screen asks for them. Each test opens WalletActivity from the main screen through its own
 * open(), reaches a page's root view with page<T>(), and then waits for the text that arrives once
 * a reply is handled. The coin page and the silver page share one activity, and the test reaches
 * the silver page by turning the ViewPager2. The second test's exchange updates both pages' coin
 * text. When no reply is registered, the coin list request fails and shows the error state, which
 * the third test relies on.
 */
package com.global.live.me

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.global.live.Replies
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.api.room.RoomService
import com.global.live.app.R
import com.global.live.ui.wallet.WalletActivity
import com.global.live.ui.wallet.WalletGoldFragment
import com.global.live.ui.wallet.WalletSilverFragment
import com.global.live.widget.EmptyView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The wallet with the store's replies: the coin page's balance and products (get_store_product_list),
 * the silver page's balance, products and exchange (account_info, ci_products, account_exchange_in).
 */
@RunWith(RobolectricTestRunner::class)
class WalletRepliesTest : ScreenFixture() {

    /**
     * Runs before each test, so every wallet opens for a signed-in user.
     */
    @Before
    fun signIn() = TestApp.signIn("wallet-replies-test")

    /**
     * Reads a TextView's text as a plain String, so assertions compare strings and not
     * CharSequence objects.
     */
    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /**
     * The pid is handed to open(); the first test passes "p2" to have that product chosen when the
     * list arrives.
     */
    private fun wallet(pid: String? = null): WalletActivity {
        val main = main()
        WalletActivity.open(main, "me", pid)
        return startNext(main, WalletActivity::class.java)
    }

    /**
     * The type is reified so the fragment class can be filtered at run time. The wait ends once an
     * instance has a view, and single() then fails if the fragment manager holds two pages of the
     * same type.
     */
    private inline fun <reified T : Fragment> page(wallet: WalletActivity): View {
        waitFor("the ${T::class.java.simpleName} page") {
            wallet.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.view != null
        }
        return wallet.supportFragmentManager.fragments.filterIsInstance<T>().single().requireView()
    }


    @Test
    fun coinPageShowsTheBalanceAndProductsOfItsReplyWithTheAskedOneChosenAndATapChoosesAnother() {
        // The reply is registered before the wallet opens, so the page's first request gets it.
        // Prices are in cents: amount 99 is 0.99 and 999 is 9.99.
        reply(RoomService.getStoreProductList, """{"coins":12345,"list":[
            {"product_id":"p1","coins":100,"amount":99,"currency":"USD"},
            {"product_id":"p2","coins":1000,"amount":999,"currency":"USD"}]}""")
        val gold = page<WalletGoldFragment>(wallet("p2"))
        // A balance of 12345 is shown shortened, as "12.3K".
        waitFor("the coin balance") { text(gold, R.id.tv_coin) == "12.3K" }
        val rows = rows(gold.findViewById(R.id.rv_products))
        // Rows keep the reply's order, p1 and then p2.
        assertEquals(listOf("100", "1000"), rows.map { text(it, R.id.tv_coin_amount) })
        assertEquals("USD 9.99", text(rows[1], R.id.tv_price))
        assertFalse(gold.findViewById<EmptyView>(R.id.empty_view).isShown)
        // Because "p2" was asked for, the button starts on its price, 9.99 USD. Tapping row 0
        // switches it to p1's 0.99.
        assertEquals("Top Up (9.99 USD)", text(gold, R.id.tv_top_up))
        tap(rows[0])
        assertEquals("Top Up (0.99 USD)", text(gold, R.id.tv_top_up))
    }

    @Test
    fun silverPagesExchangeSetsBothBalancesAndItsRefusalsSayWhy() {
        // The coin list is empty here, and the silver replies are registered before the silver
        // page exists, so its first requests get them.
        reply(RoomService.getStoreProductList, """{"coins":500,"list":[]}""")
        reply(RoomService.getStoreSilverBalance, """{"ci_balance":40}""")
        reply(RoomService.getStoreSilverProductList, """{"list":[{"id":7,"ci_amount":60,"coins_price":30}]}""")
        val wallet = wallet()
        val gold = page<WalletGoldFragment>(wallet)
        // An empty product list shows the empty state; the balance still comes.
        waitFor("the coin balance") { text(gold, R.id.tv_coin) == "500" }
        assertTrue(gold.findViewById<EmptyView>(R.id.empty_view).isShown)

        // Page index 1 is the silver page, and idle() lets ViewPager2 create and attach it before
        // page<T>() looks for it.
        wallet.findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        idle()
        val silver = page<WalletSilverFragment>(wallet)
        waitFor("the silver balance") { text(silver, R.id.tv_silver_balance) == "40" }
        // Rows appear only after the product reply is handled, so the test waits before taking the
        // single row.
        waitFor("the silver products") { rows(silver.findViewById(R.id.rv_silver_products)).isNotEmpty() }
        val row = rows(silver.findViewById(R.id.rv_silver_products)).single()
        assertEquals("60", text(row, R.id.tv_silver_amount))
        assertEquals("30", text(row, R.id.tv_gold_cost))

        // Confirmed, the exchange's reply sets the silver balance and the coins of both pages.
        reply(RoomService.accountExchangeIn, """{"status":1,"coins":470,"ci":100}""")
        tap(row)
        // The positive button confirms the exchange. The tap is made inside Replies.await for
        // accountExchangeIn.
        Replies.await(RoomService.accountExchangeIn) { tap(latestDialog().getButton(DialogInterface.BUTTON_POSITIVE)) }
        waitFor("the new balances") { text(silver, R.id.tv_silver_balance) == "100" }
        assertEquals("470", text(silver, R.id.tv_gold_balance))
        // The exchange's coins, 470, show on both the silver page's gold balance and the coin
        // page, so one reply updates both fragments.
        assertEquals("470", text(gold, R.id.tv_coin))

        // A refusal with the server's message shows it and leaves the balances.
        reply(RoomService.accountExchangeIn, """{"status":3,"err_msg":"Not enough coins"}""")
        tap(row)
        tap(latestDialog().getButton(DialogInterface.BUTTON_POSITIVE))
        waitFor("the refusal") { ShadowToast.showedToast("Not enough coins") }
        assertEquals("100", text(silver, R.id.tv_silver_balance))
        assertEquals("470", text(gold, R.id.tv_coin))
    }

    @Test
    fun failedListsShowTheErrorStateWhoseRetryAsksAgain() {
        // No reply is registered yet, so the coin list request fails and the empty view shows its
        // refresh control.
        val gold = page<WalletGoldFragment>(wallet())
        val empty = gold.findViewById<EmptyView>(R.id.empty_view)
        waitFor("the error state") { empty.findViewById<View>(R.id.tv_refresh)?.isShown == true }
        // The reply is registered only after the error state appears, so the retry is the request
        // that gets it.
        reply(RoomService.getStoreProductList, """{"coins":9,"list":[{"product_id":"p1","coins":100,"amount":99,"currency":"USD"}]}""")
        tap(empty.findViewById(R.id.tv_refresh))
        // The empty view hides once the retried list brings one product.
        waitFor("the products") { !empty.isShown }
        assertEquals("9", text(gold, R.id.tv_coin))
        assertEquals(1, rows(gold.findViewById(R.id.rv_products)).size)
    }
}
