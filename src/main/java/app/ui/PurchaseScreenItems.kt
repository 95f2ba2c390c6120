/*
 * Builds the rows of a purchase screen for a Pro upgrade: benefit rows, optional action rows, a
 * trial banner, a review block, a FAQ section, a fair-price row and a list of quote reviews. Most
 * sections are switched on or off by nullable booleans read from config.remoteConfig, and each one
 * compares the value differently, so an unset key may show or hide a row. Icons and avatars are
 * loaded on Dispatchers.IO one after another, and the caller suspends until each load finishes.
 * buildReviewsAndFaq calls buildBenefits, so its list starts with the trial banner and then the
 * benefit rows.
 */
package app.ui

import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.annotation.DrawableRes
import bitpit.launcher.R
import java.io.IOException
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds the Android context and providers that every builder reads, and keeps no state of its own
 * between calls, so each build call returns a fresh list.
 */
class PurchaseScreenItems(
        private val context: Context,
        private val isPro: Boolean,
        private val config: PurchaseSettings,
        private val purchaseStatus: PurchaseStatus,
        private val drawableLoader: DrawableLoader,
        private val ioScope: IoDispatcher,
        private val resourceLookup: ResourceLookup,
) {
  /**
   * Reads the icon size in pixels on the calling thread, then hands the resource id and that size
   * to IconLoadingBlock on the IO dispatcher. The caller suspends until the drawable is ready.
   */
  suspend fun loadIcon(@DrawableRes id: Int): Drawable {
    val size = context.dimensionPx(R.dimen.medium_icon_size)
    return withContext(Dispatchers.IO, IconLoadingBlock(resourceLookup, id, size))
  }

  /**
   * Uses currentIndex as a running position that only grows. Each row takes the next value, so
   * skipped rows leave no gaps: the short texts give indices 0 to 3, a shown guarantee row takes
   * 4, and the divider, if shown, takes 5.
   */
  suspend fun buildBenefits(): List<ListEntry> {
    val entries = mutableListOf<ListEntry>()
    var currentIndex = 0

    // Only an explicit true picks the four short rows; false or an unset value gives the five rows
    // that have summaries.
    val useShortText =
            config.remoteConfig.getBoolean("purchase_screen_use_short_benefits_text") == true
    entries +=
            if (useShortText) {
              listOf(
                      BenefitItem(
                              context,
                              ItemSection.BENEFITS,
                              currentIndex++,
                              icon = loadIcon(R.drawable.ic_ip_act_brush),
                              title = R.string.purchase_pro_benefit_themes_access_short,
                      ),
                      BenefitItem(
                              context,
                              ItemSection.BENEFITS,
                              currentIndex++,
                              icon = loadIcon(R.drawable.ic_ip_act_suggestion),
                              title = R.string.purchase_pro_benefit_customization_short,
                      ),
                      BenefitItem(
                              context,
                              ItemSection.BENEFITS,
                              currentIndex++,
                              icon = loadIcon(R.drawable.ic_ip_act_flash),
                              title = R.string.purchase_pro_benefit_productivity_tools_short,
                      ),
                      BenefitItem(
                              context,
                              ItemSection.BENEFITS,
                              currentIndex++,
                              icon = loadIcon(R.drawable.ic_ip_act_heart),
                              title = R.string.purchase_pro_benefit_support_short,
                      ),
              )
            } else {
              listOf(
                      BenefitItem(
                              context,
                              ItemSection.BENEFITS,
                              currentIndex++,
                              icon = loadIcon(R.drawable.ic_ip_act_brush),
                              title = R.string.purchase_pro_benefit_themes_access,
                              summary = R.string.purchase_pro_benefit_themes_access_summary,
                      ),
                      BenefitItem(
                              context,
                              ItemSection.BENEFITS,
                              currentIndex++,
                              icon = loadIcon(R.drawable.ic_ip_act_suggestion),
                              title = R.string.purchase_pro_benefit_themes_customization,
                              summary =
                                      R.string
                                              .purchase_pro_benefit_themes_customization_summary,
                      ),
                      BenefitItem(
                              context,
                              ItemSection.BENEFITS,
                              currentIndex++,
                              icon = loadIcon(R.drawable.ic_ip_act_flash),
                              title = R.string.purchase_pro_benefit_boost_your_productivity,
                              summary =
                                      R.string.purchase_pro_benefit_boost_your_productivity_summary,
                      ),
                      BenefitItem(
                              context,
                              ItemSection.BENEFITS,
                              currentIndex++,
                              icon = loadIcon(R.drawable.ic_ip_act_folder),
                              title = R.string.purchase_pro_benefit_stay_organized,
                              summary = R.string.purchase_pro_benefit_stay_organized_summary,
                      ),
                      BenefitItem(
                              context,
                              ItemSection.BENEFITS,
                              currentIndex++,
                              icon = loadIcon(R.drawable.ic_ip_act_heart),
                              title = R.string.purchase_pro_benefit_support_development_v2,
                              summary = R.string.purchase_pro_benefit_support_development_summary,
                      ),
              )
            }

    // Shown only when the flag is explicitly true, and it is always placed after the last benefit
    // row.
    if (config.remoteConfig.getBoolean("purchase_screen_show_satisfaction_guarantee") == true) {
      entries +=
              BenefitItem(
                      context,
                      ItemSection.BENEFITS,
                      currentIndex++,
                      icon = loadIcon(R.drawable.ic_ip_act_smiley),
                      title = R.string.purchase_satisfaction_guarantee_title,
                      summary = R.string.purchase_satisfaction_guarantee_summary,
              )
    }

    // The three terms match the conditions of the three action rows below, so the divider appears
    // only above at least one action. For example, story false, features false and help unset
    // gives no divider and no actions.
    val showStoryOfPro = config.remoteConfig.getBoolean("purchase_screen_show_story_of_pro")
    // The divider is left out only when none of the action items below is shown
    val shouldShowDivider =
            showStoryOfPro != false ||
                    config.remoteConfig.getBoolean("purchase_screen_show_discover_all_features") !=
                            false ||
                    config.remoteConfig.getBoolean("purchase_screen_show_help_in_sheet") == false
    if (shouldShowDivider) {
      entries +=
              DividerItem(
                      currentIndex++,
                      (context.resources.displayMetrics.density * 8.0).roundToInt()
              )
    }

    // `!= false` treats an unset flag as on, so this row and the next appear unless they are
    // explicitly turned off.
    if (config.remoteConfig.getBoolean("purchase_screen_show_story_of_pro") != false) {
      entries +=
              ActionItem(
                      currentIndex++,
                      context.getString(R.string.story_of_pro),
                      R.drawable.ic_ip_cat_news,
                      ActionClickListener(this, 0)
              )
    }

    if (config.remoteConfig.getBoolean("purchase_screen_show_discover_all_features") != false) {
      entries +=
              ActionItem(
                      currentIndex++,
                      context.getString(R.string.purchase_pro_button_all_features),
                      R.drawable.ic_ip_act_suggestion,
                      ActionClickListener(this, 1)
              )
    }

    // Unlike the two rows above, this one appears only when the flag is explicitly false; an unset
    // value hides it.
    if (config.remoteConfig.getBoolean("purchase_screen_show_help_in_sheet") == false) {
      entries +=
              ActionItem(
                      currentIndex++,
                      context.getString(R.string.button_common_questions),
                      R.drawable.ic_ip_act_help,
                      ActionClickListener(this, 2)
              )
    }

    // Returns a read-only copy, so later changes to the local list cannot reach the caller.
    return entries.toList()
  }

  suspend fun buildReviewsAndFaq(): List<ListEntry> {
    val remoteConfig = config.remoteConfig
    return buildList<ListEntry> {
      // The trial banner is considered only for users who are not Pro; a null trialInfo adds no
      // banner.
      val trialInfo = if (!isPro) (purchaseStatus as PurchaseStatusImpl).trialInfo else null
      trialInfo?.let { this += TrialBannerItem(context, trialInfo) }

      // Reuses buildBenefits, which also suspends while its icons load, so this list gets the same
      // benefit, divider and action rows in the same order.
      val benefits = buildBenefits()
      this += benefits

      val reviewHeader =
          SectionHeaderItem(
                  ItemSection.REVIEWS,
                  context.getString(R.string.purchase_pro_review_header),
          )
      val reviews =
          buildList<ListEntry> {
            val overallRating =
                if (config.showOverallRating)
                    // The count is formatted with the device's default number format, so 100000
                    // shows as "100,000" in an English (US) locale.
                    OverallRatingItem(
                            context.getString(
                                    R.string.overall_rating_description_v2,
                                    NumberFormat.getNumberInstance().format(100_000),
                            )
                    )
                else null
            // The overall rating takes the place of the section header
            this += overallRating ?: reviewHeader
            // Flag 0 is passed, so the italic style covers exactly the appended disclaimer text.
            val disclaimer = SpannableStringBuilder()
                .append(
                        context.getString(R.string.purchase_pro_review_disclaimer),
                        StyleSpan(Typeface.ITALIC),
                        0,
                )
            this += ReviewFooterItem(ItemSection.REVIEWS, 1, disclaimer)
          }
      this += reviews

      // An explicit false gives an empty list, so neither the FAQ header nor any question is
      // added; true or unset shows the section.
      val faq: List<ListEntry> =
          if (remoteConfig.getBoolean("purchase_screen_show_faq") == false) emptyList()
          else {
            buildList<ListEntry> {
              this += SectionHeaderItem(ItemSection.FAQ, context.getString(R.string.pro_faq_header))
              // `?: false` makes an unset value pick the second price question. Both choices share
              // position 1 and the same help link.
              if (remoteConfig.getBoolean("purchase_screen_faq_replace_price_item") ?: false) {
                this +=
                    FaqItem(
                        1,
                        context.getString(R.string.pro_faq_why_charge_for_pro_question),
                        context.getString(R.string.pro_faq_why_charge_for_pro_answer),
                        "https://help.launcher.example/article/104-price-of-pro",
                        context.getString(R.string.button_learn_more),
                    )
              } else {
                this +=
                    FaqItem(
                        1,
                        context.getString(R.string.pro_faq_pro_expensive_question),
                        context.getString(R.string.pro_faq_pro_expensive_answer),
                        "https://help.launcher.example/article/104-price-of-pro",
                        context.getString(R.string.button_learn_more),
                    )
              }
              // Positions 1 to 4 follow the order in which the questions are added.
              this +=
                  FaqItem(
                      2,
                      context.getString(R.string.pro_faq_cancel_question),
                      context.getString(R.string.pro_faq_cancel_answer),
                      "https://support.google.com/googleplay/answer/7018481",
                      context.getString(R.string.pro_faq_cancel_button),
                  )
              this +=
                  FaqItem(
                      3,
                      context.getString(R.string.pro_faq_purchase_failed_question),
                      context.getString(R.string.pro_faq_purchase_failed_answer),
                      "https://support.google.com/googleplay/answer/1267137",
                      context.getString(R.string.pro_faq_purchase_failed_action),
                  )
              this +=
                  FaqItem(
                      4,
                      context.getString(R.string.pro_faq_more_questions_question),
                      context.getString(R.string.pro_faq_more_questions_answer),
                      "https://help.launcher.example",
                      context.getString(R.string.pro_faq_more_questions_action),
                  )
            }
          }
      this += faq
    }
  }

  /**
   * Returns null, not an item, when the flag is explicitly false, when no locale or country code
   * can be found, or when the country has no entry in CountryFairPrices.
   */
  @Throws(IOException::class)
  suspend fun buildFairPrices(
          localeProvider: LocaleProvider
  ): BenefitItem? {
    if (config.remoteConfig.getBoolean("purchase_screen_show_fair_prices_item") == false) {
      return null
    }

    val currentLocale = localeProvider.currentLocale() ?: return null
    // Tries the primary locale first, then the secondary, then the fallback, and uses the first
    // one that is not null; that locale may still have no country code.
    val countryCode =
            (currentLocale.primary ?: currentLocale.secondary ?: currentLocale.fallback)
                    ?.locale
                    ?.countryCode
    if (countryCode == null) {
      return null
    }

    val fairPrice = CountryFairPrices.prices[countryCode] ?: return null
    // The percent format rounds down, so a ratio of 0.456 is shown as "45%" rather than "46%".
    val percentFormatter = NumberFormat.getPercentInstance().apply { roundingMode = RoundingMode.FLOOR }

    val summaryText =
            SpannableStringBuilder().apply {
              append(
                      context.getString(
                              R.string.purchase_pro_fair_prices_text,
                              percentFormatter.format(fairPrice.ratio),
                      )
              )
              append('\n')

              val learnMoreIconSpan =
                      IconSpan(context.getDrawable(R.drawable.ic_unthemed_launch), 1.2f, true)
              // Records where the icon placeholder will sit. The placeholder is at iconIndex, the
              // narrow no-break space is at iconIndex + 1 and the link text starts at iconIndex +
              // 2. If length is 40 here, the icon covers 40 to 41 and the link starts at 42.
              val iconIndex = length
              val linkText = context.getText(R.string.button_learn_more)
              // "?" is a placeholder that the icon span draws over
              append("?").append('\u202F').append(linkText)
              // The clickable range starts past the placeholder and the space, so tapping the icon
              // itself does not hit this span.
              setSpan(
                      ClickableSpanHolder(
                              1,
                              LinkSpan(
                                      10,
                                      context,
                                      "https://help.launcher.example/article/139-price-localization",
                              ),
                      ),
                      iconIndex + 2,
                      (iconIndex + 2 + linkText.length),
                      Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
              )
              // Covers only the one "?" character that the icon is drawn over.
              setSpan(learnMoreIconSpan, iconIndex, iconIndex + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }

    // Turns the country code into a flag emoji made of regional indicator symbols
    val flagEmoji = buildString {
      // Each letter is uppercased with the English locale, so the result does not depend on the
      // device language. The constant is then added to the letter's code point: 'A' (65) becomes
      // 127462. Two letters give two symbols.
      fairPrice.countryCode.uppercase(Locale.ENGLISH).forEach { char ->
        val cp = Character.codePointAt(char.toString(), 0)
        appendCodePoint(127397 + cp)
      }
    }

    // Uses Int.MAX_VALUE as its position instead of continuing the counter from buildBenefits,
    // which keeps this row's position apart from the indices that buildBenefits hands out.
    return BenefitItem(
            context,
            ItemSection.BENEFITS,
            Int.MAX_VALUE,
            icon = loadIcon(R.drawable.ic_ip_act_hand_waving),
            subtitle =
                    context.formatConcatenation(
                            R.string.concatenation_middot,
                            firstRes = R.string.purchase_pro_fair_prices_title,
                            secondText = flagEmoji,
                    ),
            summaryText = summaryText,
    )
  }

  /**
   * Builds eight quote reviews in a fixed order, each with its list position, author, text and an
   * avatar loaded on IO. Entries whose fourth value is 0, which is not a valid resource id, carry
   * no logo drawable.
   */
  suspend fun buildReviews(): List<ReviewItem> {
    val shape = AvatarShape.CIRCLE
    // The configuration is copied before the locale is set, so only these English resources change
    // and the context's own configuration stays the same. The English text is used only for the
    // comparison below.
    val englishResources =
            EnglishResources(context, 0).also { englishResources ->
              englishResources.updateConfiguration(
                      Configuration(context.resources.configuration).also {
                        it.setLocale(Locale.ENGLISH)
                      }
              )
            }

    return listOf(
                    ReviewData(R.string.review_author_0, R.string.review_text_0, R.drawable.review_author_0, 0),
                    ReviewData(
                            R.string.review_author_5,
                            R.string.review_text_5,
                            R.drawable.quote_author_david_pierce,
                            R.drawable.logo_the_verge,
                    ),
                    ReviewData(R.string.review_author_1, R.string.review_text_1, R.drawable.review_author_1, 0),
                    ReviewData(R.string.review_author_2, R.string.review_text_2, R.drawable.review_author_2, 0),
                    ReviewData(
                            R.string.review_author_7,
                            R.string.review_text_7,
                            R.drawable.quote_author_lewis_hilsenteger,
                            R.drawable.logo_unbox_therapy,
                    ),
                    ReviewData(R.string.review_author_3, R.string.review_text_3, R.drawable.review_author_3, 0),
                    ReviewData(
                            R.string.review_author_6,
                            R.string.review_text_6,
                            R.drawable.quote_author_marton_barcza,
                            R.drawable.logo_tech_altar,
                    ),
                    ReviewData(R.string.review_author_4, R.string.review_text_4, R.drawable.review_author_4, 0),
            )
            .mapIndexed { index, data ->
              ReviewItem(
                      index,
                      context.getString(data.authorRes),
                      // Quotes that differ from the English original are marked as translated
                      context.getString(data.textRes).let {
                        // When the local text equals the English text, the quote is shown as is.
                        // Otherwise the configured label is joined in parentheses after the text.
                        // An English device therefore never shows the label.
                        if (englishResources.getString(data.textRes) == it) it
                        else
                                context.formatConcatenation(
                                        R.string.concatenation_parentheses,
                                        secondRes = R.string.quote_translated,
                                        firstText = it,
                                )
                      },
                      withContext(Dispatchers.IO, ReviewAvatarLoader(this, data, shape)),
              )
            }
  }

  companion object
}
