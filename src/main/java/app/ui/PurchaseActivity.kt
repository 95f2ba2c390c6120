/*
 * Builds the purchase screen as a scrolling column of text rows. A main-scope coroutine refreshes
 * billing, gathers the reviews-and-FAQ entries from PurchaseScreenItems, splices in the reviews
 * and the fair-price benefit, then adds one row per entry; onDestroy cancels it.
 */
package app.ui

import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * The purchase screen: pro's benefits with the fair price, the reviews and the questions, for the purchase state that
 * billing reports. Nothing on it buys pro.
 */
class PurchaseActivity : BaseActivity() {
    /**
     * Main-thread scope, so the launched block can add views directly.
     */
    private val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(ScrollView(this).apply { addView(list) })
        val koin = GlobalContext.get()
        scope.launch {
            // The purchases are verified again: the account server verifies none, so the screen is the unpaid one.
            koin.get<BillingManager>().refresh(this@PurchaseActivity, 0)
            val items = PurchaseScreenItems(this@PurchaseActivity, koin.get<ProStatusController>().proStatus.isPro,
                PurchaseSettings(koin.get(), false), PurchaseStatusImpl(), HelpRepository(), IoDispatcher(), ResourceLookup(this@PurchaseActivity))
            val entries = items.buildReviewsAndFaq().toMutableList()
            // The reviews go just before the first ReviewFooterItem: with the footer at index 5,
            // the reviews fill from 5 on and the footer follows them.
            entries.addAll(entries.indexOfFirst { it is ReviewFooterItem }, items.buildReviews())
            // Suspends until the continuation resumes k with the fair-price entry; a BenefitItem
            // goes after the last BenefitItem, or at index 0 when there is none (indexOfLast gives
            // -1), and anything else is dropped.
            val fairPrice = suspendCoroutine<Any?> { k -> ResultContinuation(items, k).also { it.context = this@PurchaseActivity }.resume(Unit) }
            (fairPrice as? BenefitItem)?.let { entries.add(entries.indexOfLast { entry -> entry is BenefitItem } + 1, it) }
            entries.forEach { list.addView(row(it)) }
        }
    }

    private fun row(entry: ListEntry) = TextView(this).apply {
        setPadding(32, 16, 32, 16)
        when (entry) {
            is BenefitItem -> {
                // A benefit without a title shows its subtitle; a missing summary leaves the
                // second line empty.
                text = TextUtils.concat(entry.title ?: entry.subtitle, "\n", entry.summary ?: "")
                setCompoundDrawablesRelativeWithIntrinsicBounds(entry.icon, null, null, null)
                // Lets links inside the benefit's text respond to taps.
                movementMethod = LinkMovementMethod.getInstance()
            }
            is DividerItem -> height = entry.height
            is ActionItem -> {
                text = entry.text
                // Here the icon is a resource id, and 0 means no drawable on that side.
                setCompoundDrawablesRelativeWithIntrinsicBounds(entry.icon, 0, 0, 0)
                setOnClickListener(entry.listener)
            }
            is ReviewItem -> {
                text = "${entry.author}\n${entry.text}"
                setCompoundDrawablesRelativeWithIntrinsicBounds(entry.avatar, null, null, null)
            }
            is FaqItem -> {
                text = "${entry.question}\n${entry.answer}\n${entry.buttonText}"
                setOnClickListener { CommonUtils.openUrl(context, entry.url) }
            }
            is TrialBannerItem -> text = entry.text
            is OverallRatingItem -> text = entry.text
            is SectionHeaderItem -> text = entry.text
            is ReviewFooterItem -> text = entry.text
        }
    }

    override fun onDestroy() {
        // Cancelled before super, so a block still waiting on billing or the fair price adds no
        // rows to a destroyed screen.
        scope.cancel()
        super.onDestroy()
    }
}
