/*
 * Runs a popup panel opened from an icon that lists notifications with swipe-to-dismiss, an inline
 * reply field and, when the state asks for it, a widget resize slider. The constructor wires click
 * handlers, LiveData observers, layout, scroll and removal listeners to the shared
 * ReplyPanelState, and dismiss unhooks the same objects before its exit animations finish. Layout
 * changes and onPositionInvalidated both go through updatePosition, whose first call on an
 * attached root plays a circular reveal from the icon. Later calls move the container directly.
 * Changes to activeReply reach updateReplyState, which switches between reply mode and list mode
 * and moves unsent text into the draft store.
 */
package app.ui

import android.content.res.ColorStateList
import android.graphics.Point
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.toDrawable
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import bitpit.launcher.R
import bitpit.launcher.dialog.DialogDismissView
import bitpit.launcher.ui.ElasticDragDismissFrameLayout
import bitpit.launcher.ui.MaxLinearLayout

import com.google.android.material.slider.Slider

import kotlin.math.max
import kotlin.math.min
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.launch

/**
 * Acts as its own layout listener, text watcher and popup listener. init registers each of these
 * roles, and dismiss removes them again.
 */
internal class ReplyPanel(
    context: LauncherContext,
    stateHolder: ReplyPanelState,
    val draft: ReplyDraftStore,
    val dismissCallback: DismissCallback,
    val holder: ReplyPanelViews,
    owner: PopupOwner,
    val anchor: PopupAnchor,
    val host: NotificationHost,
    val provider: WidgetRepository,
) : AnchoredPopup(context, stateHolder, owner), View.OnLayoutChangeListener,
    TextWatcher,
    PopupListener {

    override val rootView: View = holder.root
    val replyContainer: MaxLinearLayout = holder.container
    val dismissFrame: ElasticDragDismissFrameLayout = holder.dismissFrame
    val recyclerView: RecyclerView = holder.recyclerView

    val headerText = rootView.findViewById<TextView>(R.id.header_text_view)
    val clearAllView = rootView.findViewById<View>(R.id.clear_all_view)
    val dismissView = rootView.findViewById<DialogDismissView>(R.id.dismiss_view)

    val replyGroup = rootView.findViewById<View>(R.id.reply_group)
    val sendButton = rootView.findViewById<View>(R.id.reply_send_button)
    val sendIcon = rootView.findViewById<AppCompatImageView>(R.id.reply_send_button_icon)
    val replyEditText: EditText = holder.replyEditText

    /**
     * Both observers are stored in fields so that dismiss can pass the same instances to
     * removeObserver.
     */
    val itemsObserver: (List<NotificationListItem>) -> Unit = {
        (state as ReplyPanelState).adapter.submitItems(it) { }
    }
    val replyObserver: (ReplyAction?) -> Unit = { updateReplyState(it) }
    /**
     * Added to the back dispatcher at the end of init and detached first thing in dismiss.
     */
    val backCallback = ReplyBackCallback(stateHolder, this)

    /**
     * Set only when the resize container is visible and at least one widget exists. It stays null
     * otherwise, which is why dismiss uses a safe call on it.
     */
    var resizeSlider: Slider? = null

    val touchHelper: SwipeTouchHelper

    /**
     * Guards the one-time reveal in updatePosition. Once it is true, later position updates only
     * move the container.
     */
    var hasAnimatedIn = false
    /**
     * While this is false, updatePosition jumps the container straight to its new y instead of
     * animating it.
     */
    var isPositionAnimating = false

    init {
        val adapter = stateHolder.adapter

        holder.isInUse = true
        // Applies the current window state right away, so the container's maxHeight is set before
        // its first layout.
        onWindowStateChanged(windowState)

        // Open towards the side of the screen the icon is on.
        val halfWidth = rootView.width / 2
        // Compares the icon's x with half the root width. For example, with a width of 1080 and an
        // icon at x=800, 800 > 540 picks END|TOP.
        val gravity = if (stateHolder.iconCenter.x > halfWidth) {
            Gravity.END or Gravity.TOP
        } else {
            Gravity.START or Gravity.TOP
        }

        // Reassigning layoutParams makes the new gravity take effect, because setLayoutParams
        // requests a layout.
        val params = replyContainer.layoutParams as FrameLayout.LayoutParams
        params.gravity = gravity
        replyContainer.layoutParams = params

        dismissFrame.getNotifier().addListener(this)
        replyContainer.addOnLayoutChangeListener(this)
        // Registers for onNotificationRemoved. dismiss unregisters it.
        host.removalListeners.register(this)

        clearAllView.setOnClickListener { stateHolder.clearAll() }
        sendButton.setOnClickListener { submitReply(replyEditText.text) }
        // Pressed during reply mode, this only clears activeReply, which closes the reply field. A
        // second press dismisses the panel.
        dismissView.setOnClickListener {
            if (stateHolder.activeReply.value != null) {
                stateHolder.activeReply.value = null
            } else {
                dismiss()
            }
        }

        // observeForever is not tied to any lifecycle, so the matching removeObserver calls in
        // dismiss are needed to stop updates.
        stateHolder.activeReply.observeForever(replyObserver)

        stateHolder.notifications.observeForever(itemsObserver)

        // Set up the widget resize container.
        val resizeContainer: ViewGroup? = run {
            val spaceIsAvailable = stateHolder.showWidgetResize

            // If the stub was inflated before, the inflated layout is found by id and only its
            // visibility changes. Otherwise the stub is inflated only when space is available, and
            // the container stays null when it is not.
            var container: ViewGroup? = rootView.findViewById(R.id.action_widget_resize_layout)
            if (container != null) {
                container.isVisible = spaceIsAvailable
            } else if (spaceIsAvailable) {
                container = rootView.findViewById<ViewStub>(R.id.action_widget_resize_stub).inflate() as ViewGroup
            }

            container
        }

        // Widget resizing.
        val setup = stateHolder.widgetSetup
        // Empty when there is no widget setup, which skips the slider block below.
        val providers = setup?.widgets.orEmpty()
        // Produces one entry per provider, in the same order. An entry is null when there is no
        // widget snapshot or when the info is a MissingWidgetProviderInfo.
        val infos = providers.map {
            val snapshot = provider.currentWidgets()
            if (snapshot != null) {
                snapshot.providerInfos.get(it.widgetId)
                    ?.takeUnless { info -> info is MissingWidgetProviderInfo }
            } else {
                null
            }
        }

        // The isVisible check matters because a container that was inflated earlier may have just
        // been hidden.
        if (resizeContainer != null && resizeContainer.isVisible && providers.isNotEmpty()) {
            val slider = resizeContainer.findViewById<Slider>(R.id.action_widget_resize_slider)
            resizeSlider = slider

            val doneButton = resizeContainer.findViewById<View>(R.id.action_widget_resize_done_button)

            // Compute min, max and current dimensions.
            val dimensions = WidgetResizeDimensions.compute(provider, providers, infos)
                ?: Checks.fail("Failed to load widget resize dimensions")

            // Set up the slider.
            val sizeRange = dimensions.bounds.sizeRange
            // The slider range comes from the computed bounds, and its value starts at the current
            // widget size.
            slider.valueFrom = sizeRange.min.toFloat()
            slider.valueTo = sizeRange.max.toFloat()
            slider.value = dimensions.currentSize.toFloat()
            slider.addOnChangeListener(WidgetResizeListener(this, providers))

            // Set up the "done" button.
            doneButton.setOnClickListener {
                dismiss()
            }
        }

        // Set up recycler view; it is laid out once while the root is visible.
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // isInvisible sets INVISIBLE rather than GONE, so the root keeps its laid-out size while
        // it is hidden.
        rootView.isVisible = true
        recyclerView.requestLayout()
        rootView.isInvisible = true

        recyclerView.adapter = adapter

        // Set up title.
        val infoState = stateHolder.headerEntry
        // The title icon is appended before the title text, so the icon leads the header.
        val title = SpannableStringBuilder()
        title.appendTitleIcon(holder.titleIcon)
        title.append(infoState.title)
        headerText.text = title

        // A long-press opens an app info popup anchored below the header icon. loadIcon then fills
        // in the icon and title asynchronously.
        if (infoState.hasAppInfo()) {
            headerText.setOnLongClickListener {
                val origin = (it as HeaderMaterialTextView).iconBounds?.bottomCenter()
                AppInfoAnchorPopup(context, origin) { buildable ->
                    infoState.loadIcon(context, false) { icon ->
                        buildable.updateIcon(infoState.iconKey, icon.toDrawable(context.resources))
                        buildable.updateTitle(infoState.title.ignoreInlineSpacer())
                    }
                }.apply {
                    show(it)
                }
                // Returning true consumes the long click.
                true
            }
        }

        // Set up the item touch helper.
        val dismissHandler = SwipeDismissCallback(adapter, feedback)
        val itemTouchHelper = SwipeTouchHelper(dismissHandler)
        itemTouchHelper.attachTo(recyclerView)
        touchHelper = itemTouchHelper

        // Set up editor action listener for reply.
        replyEditText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEND,
                EditorInfo.IME_ACTION_GO,
                -> submitReply(replyEditText.text)
            }

            true
        }

        // Set up scroll listener.
        val scrollState = ScrollTracker()
        // The list scrolls its items, not its own view, so the distance comes from onScrolled.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Ignores scrolls while the root is hidden, such as the forced layout pass in
                // init.
                if (rootView.isInvisible) {
                    return
                }

                // The accumulated dy gives a position, which is applied to the adapter and the
                // list.
                val position = scrollState.track(dy)
                scrollState.applyTo(position, (state as ReplyPanelState).adapter, recyclerView)
            }
        })

        // Waits for the container's first pre-draw. The lambda yields Unit, so mapNotNull passes
        // each event through. If the flow ends with no events, onEmpty notifies the adapter and
        // emits Unit, so first() still returns. After that the root becomes visible while the
        // container stays INVISIBLE.
        scope.launch {
            val nextDrawAsFlow = replyContainer.doOnPreDrawAsFlow().consumeAsFlow()
            nextDrawAsFlow.mapNotNull { }.onEmpty {
                (state as ReplyPanelState).adapter.notifyDataSetChanged()
                emit(Unit)
            }.first()

            rootView.isVisible = true
            replyContainer.isInvisible = true
        }

        // The back callback is added only if a dispatcher owner is found above the container.
        BackDispatchers.findOwner(replyContainer)?.backDispatcher?.addCallback(backCallback)
    }

    override fun onWindowStateChanged(windowInfo: WindowState) {
        windowInfo as WindowStateSnapshot

        val scale = windowInfo.density
        // Example with density 2: margin 128 px. With height 2000, top inset 100, bottom inset 50
        // and IME 600, reserved = 100+600+128 = 828 and max = 1172, which is clamped into [160,
        // 1000] to give 1000.
        val marginPx = (64 * scale).toInt()

        val height = windowInfo.height
        val insets = windowInfo.insets
        val reservedHeight = (
            insets.top + max(insets.bottom, windowInfo.imeHeight) +
                marginPx
            )
        val maxHeight = height - reservedHeight

        val min = (80f * scale).toInt()
        val max = (500f * scale).toInt()

        replyContainer.maxHeight = maxHeight.coerceIn(min, max)
    }

    override fun onPositionInvalidated() {
        updatePosition()
    }

    override fun dismiss() {
        // Detached first, so a back press can no longer reach a panel that is closing.
        backCallback.detach()

        val stateHolder = state as ReplyPanelState
        if (stateHolder.activeReply.value != null) {
            // Calls updateReplyState directly, which hides the keyboard and saves any draft.
            // activeReply.value itself is left unchanged.
            updateReplyState(null)
        }

        // Sets the pivot to the icon first, so the 250 ms shrink converges on the icon. Its end
        // action calls callOnFinish, while the fade's end action calls emitDismissChange.
        updatePivot()
        replyContainer.animate()
            .scaleX(0.2f).scaleY(0.2f)
            .setDuration(250L)
            .setInterpolator(PathInterpolators.exit)
            .withEndAction(::callOnFinish)
            .start()

        dismissFrame.animate()
            .alpha(0f)
            .setDuration(250L)
            .setInterpolator(PathInterpolators.exit)
            .withEndAction(::emitDismissChange)
            .start()

        clearAllView.setOnClickListener(null)
        sendButton.setOnClickListener(null)
        dismissView.setOnClickListener(null)
        if (headerText.isLongClickable) {
            // The no-op listener replaces the closure that captured the header state.
            // setLongClickable(false) must come after it, because setting a long-click listener
            // makes the view long-clickable again.
            headerText.setOnLongClickListener(EMPTY_LONG_CLICK_LISTENER)
            headerText.setLongClickable(false)
        }

        replyContainer.removeOnLayoutChangeListener(this)
        dismissFrame.getNotifier().removeListener(this)
        replyEditText.setOnEditorActionListener(null)

        stateHolder.notifications.removeObserver(itemsObserver)
        stateHolder.activeReply.removeObserver(replyObserver)

        host.removalListeners.unregister(this)

        recyclerView.setOnScrollChangeListener(null)

        resizeSlider?.clearOnChangeListeners()

        super.dismiss()
    }

    /**
     * Returns false, so no key event is consumed here.
     */
    override fun onKeyEvent(keyCode: Int, event: KeyEvent): Boolean {
        return false
    }

    // TextWatcher impl
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        // Do nothing
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        // A null sequence counts as empty, which disables the send button.
        val hasText = (sequence?.isNotEmpty() == true)
        updateSendButton(hasText)
    }

    override fun afterTextChanged(editable: Editable?) {
        // Do nothing
    }

    // View.OnLayoutChangeListener impl
    override fun onLayoutChange(
        view: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Any layout change of the container, such as its height changing as items come and go,
        // re-runs positioning.
        updatePosition()
    }

    fun submitReply(editable: Editable?) {
        // Null or empty text returns early, so the field and the draft stay untouched.
        if (editable.isNullOrEmpty()) {
            return
        }

        // When no reply is active, nothing is sent, but the field is still cleared and the draft
        // dropped.
        val replyAction = (state as ReplyPanelState).activeReply.value
        if (replyAction != null) {
            replyAction.send(context, editable)
        }

        replyEditText.setText("")
        draft.savedDraft = null
    }

    override fun onNotificationRemoved(
        sbn: NotificationKey,
        ranking: RankingSnapshot?,
        byUser: Boolean,
    ) {
        val stateHolder = state as ReplyPanelState
        val adapter = stateHolder.adapter
        val anchorEntry = stateHolder.anchorEntry
        // The panel is dismissed when the removed key is the anchor's own key or when the anchor
        // entry already counts as removed. The dismiss is launched in scope rather than run
        // inline, and the list check below still runs.
        val wasRemoved = sbn == anchorEntry.key
        if (wasRemoved || EntryChecks.isRemoved(anchorEntry)) {
            scope.launch {
                dismiss()
            }
        }

        // Only removals of keys this panel lists affect the adapter.
        if (stateHolder.entries.any { it.key == sbn }) {
            val isEmpty = adapter.hasNoNotifications()
            val footers = stateHolder.footerItems()
            val hasPersistentFooter = footers.any { it is PersistentFooterItem }
            // The panel closes only when no notifications, no persistent footer and no pending
            // items remain. Otherwise the list is refreshed with the current footers.
            if (isEmpty && !hasPersistentFooter && adapter.pendingItems.isEmpty()) {
                stateHolder.closeHandler.close()
                return // Dismiss the UI
            }

            adapter.refresh(recyclerView, footers = footers)
        }
    }

    override fun onReplyRequested(replyAction: ReplyAction, sequence: CharSequence): Boolean {
        // Sending runs in a coroutine, so true is returned before the send completes.
        scope.launch {
            replyAction.send(context, sequence)
        }
        return true
    }

    /**
     * Example with density 2: margin 128 px. With height 2000, insets 100/50 and no IME,
     * bottomLimit = 1822. With icon y 300, container 800 and topOffset 40, preferred = max(-100,
     * max(100, min(140, 300))) = 140, and maxY = 1022, so y = 140.
     */
    fun updatePosition() {
        val iconCenter = (state as ReplyPanelState).iconCenter
        val iconCenterY = iconCenter.y
        val replyContainerHeight = replyContainer.height

        val metrics = windowState as WindowStateSnapshot
        val minY = metrics.insets.top

        val marginPx = (64 * metrics.density).toInt()
        val bottomLimit = metrics.height - (
            max(metrics.insets.bottom, metrics.imeHeight) + marginPx
            )

        // Center on the icon, but keep between the top inset and the space above the bottom inset.
        val preferredY = max(
            iconCenterY - replyContainerHeight / 2,
            max(minY, min(metrics.insets.top + metrics.topOffset, iconCenterY)),
        )
        // Clamping at minY keeps a container taller than the free space pinned at the top inset.
        val maxY = (bottomLimit - replyContainerHeight).coerceAtLeast(minY)
        val newPositionY = preferredY.coerceAtMost(maxY).toFloat()

        // Runs only once the root is attached, so the reveal waits for a later call if it is not.
        // The container is placed before the reveal starts, so it appears in its final spot.
        if (!hasAnimatedIn && rootView.isAttachedToWindow) {
            hasAnimatedIn = true
            replyContainer.y = newPositionY

            val revealAnimator = CircularReveal.create(rootView, iconCenter.x, iconCenter.y)
            revealAnimator.duration = 300.milliseconds.inWholeMilliseconds
            revealAnimator.addListener(RevealListener(1, this))
            // Posting defers the animator's start to the next pass of the message queue.
            rootView.post { revealAnimator.start() }
            feedback.effect(1, FeedbackSpec(17)).perform(rootView)
            return
        }

        // An exact float match skips both moving and animating.
        if (newPositionY == replyContainer.y) {
            // Already in place.
            return
        }

        // Or just position it directly if we aren't animating.
        if (!isPositionAnimating) {
            replyContainer.y = newPositionY
            return
        }

        // We are animating it, lets move the container smoothly.
        replyContainer.animate()
            .setInterpolator(Easings.CURVE)
            .y(newPositionY)
            .withEndAction { updatePivot() }
    }

    /**
     * Converts the icon center into the container's own coordinates by subtracting its on-screen
     * origin. For example, an icon at (800,300) and a container at (500,140) give a pivot of
     * (300,160).
     */
    fun updatePivot() {
        val iconCenter = (state as ReplyPanelState).iconCenter
        val locationOnScreen = IntArray(2)
        replyContainer.getLocationOnScreen(locationOnScreen)
        val p = Point(locationOnScreen[0], locationOnScreen[1])

        replyContainer.pivotX = (iconCenter.x - p.x).toFloat()
        replyContainer.pivotY = (iconCenter.y - p.y).toFloat()
    }

    fun updateReplyState(replyAction: ReplyAction?) {
        val wasVisible = replyGroup.isVisible
        val isVisible = (replyAction != null)
        // Returns early when visibility would not change, so a repeated non-null action does not
        // reload the draft or register the watcher twice.
        if (wasVisible == isVisible) {
            return
        }

        replyGroup.isVisible = isVisible

        var savedText = ""
        val stateHolder = state as ReplyPanelState
        if (replyAction == null) {
            inputMethodManager.hideSoftInputFromWindow(replyEditText.windowToken, 0)

            // Keep the unsent text as a draft for this notification.
            val text = EditTexts.stringOf(replyEditText)
            // Non-empty text is saved as the single draft, keyed by the header entry with the
            // current time, replacing any other entry's draft. Empty text deletes the draft only
            // if that draft belongs to this entry.
            if (!text.isNullOrEmpty()) {
                val key = stateHolder.headerEntry.key
                val now = System.currentTimeMillis()
                val replyDraft = ReplyDraft()
                replyDraft.key = key
                replyDraft.timestamp = now
                replyDraft.text = text
                draft.savedDraft = replyDraft
            } else if (draft.savedDraft?.key == stateHolder.headerEntry.key) {
                // Emptied text drops this notification's draft.
                draft.savedDraft = null
            }

            // The field is cleared while the watcher is still attached, so onTextChanged disables
            // the send button before the watcher is removed.
            replyEditText.setText("")
            replyEditText.removeTextChangedListener(this)
            return
        }

        val action = replyAction.action
        val saved = draft.savedDraft
        // A draft is restored only when its key matches the header entry's key.
        if (saved != null && saved.key == stateHolder.headerEntry.key) {
            savedText = saved.text as String
        }

        replyEditText.setText(savedText)
        replyEditText.hint = action.title
        // Called explicitly because the watcher is added only at the end, after setText.
        updateSendButton(savedText.isNotEmpty())

        // The field is focused and the keyboard requested only while the state is resumed.
        if (stateHolder.activeReply.value != null && stateHolder.isResumed) {
            replyEditText.isVisible = true
            replyEditText.requestFocus()
            inputMethodManager.showSoftInput(replyEditText, InputMethodManager.SHOW_IMPLICIT)
            // Moves the caret to the end of the restored draft.
            replyEditText.setSelection(replyEditText.text.length)
        }

        replyEditText.addTextChangedListener(this)
    }

    fun updateSendButton(hasText: Boolean) {
        // With text, the button uses primaryColorThin and is enabled. Without text, it uses
        // onBackgroundSecondaryColor and is disabled.
        val tintColorRes = if (hasText) {
            R.attr.primaryColorThin
        } else {
            R.attr.onBackgroundSecondaryColor
        }

        val tintColor = ThemeColors.resolveAttr(replyEditText.context, tintColorRes, null, 6)
        sendIcon.imageTintList = ColorStateList.valueOf(tintColor)
        sendButton.isEnabled = hasText
    }

    companion object {
        /**
         * One shared no-op instance, used by dismiss to replace the header's long-click handler.
         */
        @JvmField
        val EMPTY_LONG_CLICK_LISTENER = NoOpLongClickListener()
    }
}
