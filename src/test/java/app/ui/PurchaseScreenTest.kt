/*
 * Covers how PurchaseScreenItems builds benefit, review, rating, FAQ and fair-price items under
 * each purchase_screen_ remote flag, locale and purchase state. It also covers the account sign-in
 * request, token error decoding, the feature-status binder call and CaptureConfig parcelling. All
 * builders in a test share one RemoteConfigStore, so earlier sets stay in effect for later builds.
 * Lists are compared through kinds, which turns each entry into its class name without the Item
 * suffix.
 */
package app.ui

import android.app.Application
import android.graphics.Typeface
import android.graphics.drawable.LayerDrawable
import android.os.Binder
import android.os.DeadObjectException
import android.os.Parcel
import android.text.Spanned
import android.text.style.StyleSpan
import bitpit.launcher.R
import bitpit.launcher.backend.account.AccountServer
import bitpit.launcher.backend.account.model.AuthenticationResponse
import bitpit.launcher.niagarald.AccountBackend
import com.google.android.aicore.AiCoreBinder
import com.google.android.gms.internal.mlkit_genai_prompt.zzdo
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PurchaseScreenTest {
  private val context: Application = RuntimeEnvironment.getApplication()
  private val flags = RemoteConfigStore(ProStatusController())
  private val status = PurchaseStatusImpl()

  private fun items(isPro: Boolean = false, rating: Boolean = false, purchase: PurchaseStatus = status) =
      PurchaseScreenItems(context, isPro, PurchaseSettings(flags, rating), purchase, object : DrawableLoader {}, IoDispatcher(), ResourceLookup(context))

  private fun kinds(entries: List<ListEntry>) = entries.joinToString(" ") { it.javaClass.simpleName.removeSuffix("Item") }

  /**
   * Keys get the purchase_screen_ prefix; null is stored as a value of its own and acts unlike
   * false.
   */
  private fun set(vararg values: Pair<String, Boolean?>) = values.forEach { (key, value) -> flags.put("purchase_screen_$key", value) }

  @Test
  fun benefitsFollowTheirFlags() = runBlocking {
    val defaults = items().buildBenefits()
    // By default the list has five benefits, a divider of height 8 and two actions, the last one
    // opening all features.
    assertEquals("Benefit Benefit Benefit Benefit Benefit Divider Action Action", kinds(defaults))
    assertEquals(context.getString(R.string.purchase_pro_benefit_themes_access), (defaults[0] as BenefitItem).title.toString())
    assertEquals(8, (defaults[5] as DividerItem).height)
    assertEquals(context.getString(R.string.purchase_pro_button_all_features), (defaults[7] as ActionItem).text)

    set("use_short_benefits_text" to true, "show_satisfaction_guarantee" to true, "show_story_of_pro" to false,
        "show_discover_all_features" to false, "show_help_in_sheet" to false)
    val custom = items().buildBenefits()
    // Short text drops the benefit summary, and these flags leave one action, which starts an
    // activity with a help data URI. Indexes run 0 to 6 without gaps across all three item kinds.
    assertEquals("Benefit Benefit Benefit Benefit Benefit Divider Action", kinds(custom))
    assertEquals(context.getString(R.string.purchase_pro_benefit_themes_access_short), (custom[0] as BenefitItem).title.toString())
    assertNull((custom[0] as BenefitItem).summary)
    assertEquals((0..6).toList(), custom.map { (it as? BenefitItem)?.index ?: (it as? DividerItem)?.index ?: (it as ActionItem).index })
    (custom[6] as ActionItem).listener.onClick(android.view.View(context))
    assertEquals("https://help.launcher.example", shadowOf(context).nextStartedActivity.dataString)

    set("show_help_in_sheet" to null)
    // A null help flag, unlike false, drops the divider and the action.
    assertEquals("Benefit Benefit Benefit Benefit Benefit", kinds(items().buildBenefits()))
  }

  @Test
  fun reviewsAndFaqShowTrialRatingDisclaimerAndQuestions() = runBlocking {
    status.trialInfo = 3
    val entries = items(rating = true).buildReviewsAndFaq()
    // A 3-day trial puts a banner ahead of the benefits. With rating on, the list goes on with the
    // overall rating, a footer whose disclaimer has one italic span, a section header and four
    // questions.
    assertEquals("TrialBanner " + "Benefit ".repeat(5) + "Divider Action Action OverallRating ReviewFooter SectionHeader Faq Faq Faq Faq", kinds(entries))
    assertEquals("Your trial ends in 3 days", (entries[0] as TrialBannerItem).text)
    assertTrue((entries[9] as OverallRatingItem).text.contains("100,000"))
    val disclaimer = (entries[10] as ReviewFooterItem).text as Spanned
    assertEquals(context.getString(R.string.purchase_pro_review_disclaimer), disclaimer.toString())
    assertEquals(Typeface.ITALIC, disclaimer.getSpans(0, disclaimer.length, StyleSpan::class.java).single().style)
    assertEquals(context.getString(R.string.pro_faq_pro_expensive_question), (entries[12] as FaqItem).question)

    set("faq_replace_price_item" to true)
    // The replaced-price flag stays set in the shared store for this build and the next.
    val pro = items(isPro = true, purchase = object : PurchaseStatus {}).buildReviewsAndFaq()
    assertEquals(context.getString(R.string.purchase_pro_review_header), (pro[8] as SectionHeaderItem).text)
    assertEquals(context.getString(R.string.pro_faq_why_charge_for_pro_question), (pro[11] as FaqItem).question)

    set("show_faq" to false)
    assertTrue(items(isPro = true).buildReviewsAndFaq().last() is ReviewFooterItem)
  }

  @Test
  fun fairPricesNeedTheFlagACountryAndItsPrice() = runBlocking {
    // A false flag hides the item for en-rIN. With the flag unset, a US locale and a locale with
    // no region also give null.
    RuntimeEnvironment.setQualifiers("en-rIN")
    set("show_fair_prices_item" to false)
    assertNull(items().buildFairPrices(LocaleProvider(context)))
    set("show_fair_prices_item" to null)
    RuntimeEnvironment.setQualifiers("en-rUS")
    assertNull(items().buildFairPrices(LocaleProvider(context)))
    RuntimeEnvironment.setQualifiers("en")
    assertNull(items().buildFairPrices(LocaleProvider(context)))
  }

  @Test
  fun resultContinuationResumesTheFairPricesBuild() = runBlocking {
    RuntimeEnvironment.setQualifiers("en-rIN")
    // Resuming the ResultContinuation drives the fair-prices build, which resumes k with its item,
    // so suspendCoroutine returns it here. The flag is unset in this fresh store, and the build
    // treats that as on.
    val item = suspendCoroutine<Any?> { k -> ResultContinuation(items(), k).also { it.context = context }.resume(Unit) } as BenefitItem
    assertEquals(Int.MAX_VALUE, item.index)
    assertEquals("Fair prices · \uD83C\uDDEE\uD83C\uDDF3", item.subtitle)
    val text = item.summary as Spanned
    // The '?' is where the single IconSpan starts, followed by a U+202F narrow no-break space, and
    // the clickable span covers the final Learn more.
    assertEquals("Pro costs 30% of the full price in your country.\n?\u202FLearn more", text.toString())
    val link = text.getSpans(0, text.length, ClickableSpanHolder::class.java).single()
    assertEquals(text.length - "Learn more".length, text.getSpanStart(link))
    assertEquals(text.indexOf('?'), text.getSpanStart(text.getSpans(0, text.length, IconSpan::class.java).single()))
  }

  @Test
  fun reviewsMarkTranslatedQuotesAndKeepTheAppsLocale() = runBlocking {
    RuntimeEnvironment.setQualifiers("de")
    val reviews = items().buildReviews()
    // Under a German locale, review 0 carries a (translated) marker while review 1 shows as is.
    // getString still returns German afterwards, so building reviews leaves the app's locale in
    // place. Only review 1's avatar is a LayerDrawable.
    assertEquals((0..7).toList(), reviews.map { it.index })
    assertEquals("Rezension 1 (Platzhaltertext). (translated)", reviews[0].text)
    assertEquals(context.getString(R.string.review_text_5), reviews[1].text)
    assertEquals("Rezension 1 (Platzhaltertext).", context.getString(R.string.review_text_0))
    assertTrue(reviews[1].avatar is LayerDrawable && reviews[0].avatar !is LayerDrawable)
  }

  @Test
  fun purchaseSignInSendsTheRequestAndDecodesTheResponse() = runBlocking {
    val server = AccountServer()
    var sent = ""
    // The scope records the request body and forwards the path and body to the in-process
    // AccountServer.
    val backend = AccountBackend(ServiceScope { path, body -> sent = body; server.invoke(path, body) }, AccountProvider().apply { account = SignedInAccount("acc-1") })
    val response = backend.purchaseSignIn(RequestContext(AccountServer.PURCHASE_SIGN_IN), PurchaseRecord("tok", "pro", 0, "order", null, 0), SessionState()) as AuthenticationResponse
    assertEquals("""{"productId":"pro","purchaseToken":"tok","client":"android","accountId":"acc-1"}""", sent)
    assertNull(response.token)
    // This server rejects the purchase: it returns no token and an error naming the product and
    // the account.
    assertEquals("Purchase of pro not verified for account acc-1", response.error)
  }

  @Test
  fun tokenErrorCodeDecodesByName() {
    assertEquals(TokenErrorCode.NO_SUCH_REPORT, Json.decodeFromString(TokenErrorCode.Companion.serializer(), "\"NO_SUCH_REPORT\""))
  }

  /**
   * The task runner's executor runs each task inline, so apply returns a finished task whose
   * result or exception can be read at once.
   */
  private fun client(binder: Binder) = FeatureStatusClient(TaskRunner({ it.run() }, AiCoreServiceProxy(binder)))

  private val request = FeatureRequest("summarize", "nano", 1, 2, 1, 3, 0, null)

  @Test
  fun featureStatusComesFromTheServiceOverItsBinder() {
    val binder = AiCoreBinder().apply { statuses["summarize"] = 3 }
    assertEquals(3, FeatureStatusFunction(0, client(binder)).apply(request).result)
    assertEquals(0, FeatureStatusFunction(0, client(binder)).apply(null).result)
  }

  @Test
  fun aFailedTransactionBecomesAFailedTask() {
    val dead = object : Binder() {
      override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean = throw DeadObjectException()
    }
    // The DeadObjectException thrown in the binder comes back as the task's exception instead of
    // escaping apply, wrapped with a message naming the feature.
    val failure = FeatureStatusFunction(0, client(dead)).apply(request).exception
    assertTrue(failure is zzdo && failure.cause is DeadObjectException)
    assertEquals("AiCore service failed to get feature status for summarize", failure!!.message)
  }

  @Test
  fun captureConfigComesBackEqualFromItsParcel() {
    val full = CaptureConfig(PrimarySource("camera"), SecondarySource("mic"), "label", true, 2, ConfigOptions("k", true, "v"), ConfigExtras(true, "x"), true)
    val bare = CaptureConfig(PrimarySource("camera"), SecondarySource("mic"), null, false, 0, null, null, false)
    for (config in listOf(full, bare)) {
      val parcel = Parcel.obtain()
      config.writeToParcel(parcel, 0)
      // Reading has to start from position 0, where writing began. The round trip must keep
      // equality and hashCode both with every optional field filled and with them null or false.
      parcel.setDataPosition(0)
      val back = CaptureConfig.CREATOR.createFromParcel(parcel)
      assertEquals(config, back)
      assertEquals(config.hashCode(), back.hashCode())
    }
    assertNotEquals(full, bare)
  }
}
