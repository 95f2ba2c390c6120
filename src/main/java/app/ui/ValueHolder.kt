/*
 * Holds one tagged object: the constructor sets `kind` and `value`, and every method casts `value`
 * to the type its role expects. A method called on an instance built for a different role fails
 * with a ClassCastException at that cast. Only `onAction` and `toString` branch on `kind`; every
 * other method relies on its cast alone. The stateful roles are the enum lookup map, the capped
 * item list, caption-descriptor parsing, and menu, insets and permission forwarding. The companion
 * holds a lazily created shared instance and static tables.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import bitpit.launcher.R
import java.io.IOException
import java.io.StringWriter
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList

class ValueHolder : ScrollMetricsSource, MeasureSource, LayoutSource, MenuSource, SizeSource, PagerSource, OffsetSource {
    val kind: Int
    var value: Any? = null

    /**
     * Stores the pair as given; `value` may be null.
     */
    constructor(kind: Int, value: Any?) {
        this.kind = kind
        this.value = value
    }
    constructor(ch: Char, kind: Int) {
        this.kind = kind
    }

    // Maps each enum constant by its serialized form
    constructor(enumClass: Class<*>) {
        // LinkedHashMap keeps declaration order, and if two constants share a serialized form the
        // later one replaces the earlier.
        this.kind = 17
        // `enumConstants` is null when the class is not an enum, so a non-enum class fails here
        // rather than producing an empty map.
        val enumConstants = enumClass.enumConstants ?: error("Required value was null.")
        // Never below 16, so small enums still get the default HashMap capacity.
        val initialCapacity = ResultHelper.capacityFor(enumConstants.size).coerceAtLeast(16)
        val map = LinkedHashMap<Any?, Any?>(initialCapacity)
        for (enumConstant in enumConstants) {
            map[(enumConstant as SerializedEnum).serialized] = enumConstant
        }
        this.value = map
    }

    constructor(context: Context) {
        this.kind = 7
        this.value = context
    }

    constructor(size: Int) {
        this.kind = 24
        val i = IntArray(size)
        this.value = ArrayHelper.wrap(i)
    }
    /**
     * The byte argument is ignored; `kind` alone picks the container: 8, 9 and 27 get a buffer,
     * map or list, and any other kind gets a chain built from the default limit and the shared
     * `scaleLimit`.
     */
    constructor(kind: Int, anyValue: Byte) {
        this.kind = kind
        when (kind) {
            8 -> {
                this.value = BufferHolder(9)
            }
            9 -> {
                this.value = HashMap<Any?, Any?>()
            }
            27 -> {
                this.value = ArrayList<Any?>()
            }
            else -> {
                val limits = arrayOf<Constraint>(ScaleLimit.defaultLimit, scaleLimit)
                this.value = ChainHolder(6, limits)
            }
        }
    }

    /**
     * Gives the item's end edge plus its right margin, so the margin counts as part of the item's
     * extent.
     */
    override fun providePagerMargin(view: View): Int {
        val margins: ViewGroup.MarginLayoutParams = view.layoutParams as ItemLayoutParams
        return ScrollHolder.getEnd(view) + margins.rightMargin
    }

    override fun getScaleAt(a: Long, b: Long): Long {
        return 1
    }

    /**
     * Keys and values are paired by the map's own iteration order, so each permission lines up
     * with its own result.
     */
    override fun onPermissionsResult(permissions: Any?) {
        val map = (permissions as Map<*, *>)

        // Map values to IntArray (0 for granted, -1 for denied)
        val holder = this.value as PermissionHolder
        val permissionsArray = (map.keys as Set<String>).toTypedArray()
        val results = ArrayList(map.values).map { if (it as Boolean) 0 else -1 }.toIntArray()

        // Consume the pending category
        val category = holder.category.pollFirst() as PermissionCategory? ?: return

        // Each result consumes one pending category, and the result is dropped silently when no
        // category is queued or no handler matches its key.
        holder.repository.findByKey(category.key)?.onPermissionsResult(category.requestCode, permissionsArray, results)
    }

    // Keeps at most the first 128 entries.
    @Synchronized
    fun setItems(list: List<Any?>): Boolean {
        (this.value as ArrayList<Any?>).clear()
        if (list.size > 128) {
            // For example, 200 items keep indices 0 to 127 and drop the other 72.
            val head = list.subList(0, 128)
            return (this.value as ArrayList<Any?>).addAll(head)
        }
        return (this.value as ArrayList<Any?>).addAll(list)
    }

    fun serialize(src: Any?): String {
        val sw = StringWriter()
        try {
            val config = value as WriterConfig
            val writer = ValueWriter(sw, config.indent, config.lenient, config.serializeNulls, config.htmlSafe)
            writer.write(src)
            writer.close()
            writer.out.flush()
        } catch (e: IOException) {
            // Should not happen with StringWriter
        }
        return sw.toString()
    }

    /**
     * Falls back to the list already in `value` when no descriptor has tag 134; if several do, the
     * last one parsed wins.
     */
    fun parseCaptionFormats(info: StreamInfo): List<Any?> {
        var list = this.value as List<Any?>
        val reader = ByteReader(info.descriptorBytes as ByteArray)
        while (reader.remaining() > 0) {
            // Descriptor tag and length
            val tag = reader.readUnsignedByte()
            val length = reader.readUnsignedByte()

            // Computed before the body is read so the final seek skips a descriptor's unread bytes
            // whatever its tag.
            val nextReadPos = reader.position + length

            if (tag == 134) {
                val formats = ArrayList<Any?>()
                list = formats

                // The low five bits give 0 to 31 entries; each entry reads six bytes.
                val ccCount = reader.readUnsignedByte() and 0x1F

                for (i in 0 until ccCount) {
                    val language = reader.readString(3, StandardCharsets.UTF_8)
                    val ccData = reader.readUnsignedByte()

                    // For example, ccData 0x85 gives CEA-708 on channel 5, while 0x05 gives
                    // CEA-608 fixed to channel 1.
                    val isCea708 = (ccData and 0x80) != 0

                    val channel: Int
                    val mimeType: String
                    if (isCea708) {
                        channel = ccData and 0x3F
                        mimeType = "application/cea-708"
                    } else {
                        mimeType = "application/cea-608"
                        channel = 1
                    }
                    val flags = reader.readUnsignedByte().toByte()
                    reader.skipBytes(1)

                    val initData: List<ByteArray>?
                    if (isCea708) {
                        // Init data is a single byte, 1 when bit 0x40 of the flags is set and 0
                        // otherwise.
                        val hasFlag = (flags.toInt() and 0x40) != 0
                        initData = Collections.singletonList(if (hasFlag) byteArrayOf(1) else byteArrayOf(0))
                    } else {
                        initData = null
                    }

                    val format = CaptionFormat()
                    format.mimeType = HelperMime.fromString(mimeType)
                    format.language = language
                    format.channel = channel
                    format.data = initData
                    formats.add(FormatSource(format))
                }
            }
            reader.seek(nextReadPos)
        }
        return list
    }

    override fun getStep(a: Long, b: Long): Long {
        return 0
    }

    override fun getStartValue(n: Long): Long {
        return 0
    }

    /**
     * A delegate that is already a `DelegateMarker` is returned as is; any other delegate is
     * wrapped with the negated limit value.
     */
    fun wrapDelegate(delegate: Delegate): Delegate {
        if (delegate is DelegateMarker) {
            return delegate
        }
        val shift = -(this.value as Limits).provide()
        return ProxyHandler(shift, delegate)
    }

    /**
     * Looks the identifier up in the map built by the enum-class constructor.
     */
    fun toEnum(identifier: Any?): Enum<*>? {
        val map = this.value as LinkedHashMap<*, *>
        map[identifier]?.let {
            return it as Enum<*>
        }
        SwitchDelegate.throwIllegalState("No enum constant with the serialized form ", identifier)
        return null
    }

    override fun getCount(): Int {
        return (this.value as ScrollHolder).count()
    }

    override fun getItemAt(index: Int): View {
        return (value as ScrollHolder).getChild(index)
    }

    suspend fun loadAsync(loader: Loader) {
        val delegate = value as LoaderHolder
        delegate.load(loader)
    }

    override fun onMenuChanged(menuOwner: MenuOwner) {
        val callback = (this.value as ActionMenuView).mMenuBuilderCallback
        if (callback != null) {
            callback.onMenuChanged(menuOwner)
        }
    }
    /**
     * Providers are tried in list order and the first whose `handle` returns true stops the
     * search; the copy-on-write list iterates a snapshot, so providers added meanwhile are not
     * seen.
     */
    override fun onMenuItemSelected(menuOwner: MenuOwner, item: MenuItem): Boolean {
        val listener = (this.value as ActionMenuView).mOnMenuItemClickListener
        if (listener != null) {
            val toolbar = (listener as ToolbarListener).value as Toolbar
            val entries = toolbar.mMenuHostHelper.providers as CopyOnWriteArrayList<MenuProviderEntry>
            for (entry in entries) {
                if (entry.provider.handle(item)) {
                    return true
                }
            }
        }
        return false
    }

    override fun isEnabled(): Boolean = true

    /**
     * One above the minimum, so negating it gives Long.MAX_VALUE without overflow.
     */
    override fun getMinValue(a: Long, b: Long): Long {
        return Long.MIN_VALUE + 1
    }

    override fun getMaxValue(): Long {
        return 0
    }

    override fun getSpacing(a: Long, b: Long): Long {
        return b
    }

    fun startFastScroll() {
        value as FastScrollDelegate
    }

    /**
     * Mirrors `providePagerMargin`: a start of 100 with a left margin of 8 gives 92.
     */
    override fun providePagerStart(view: View): Int {
        val margins: ViewGroup.MarginLayoutParams = view.layoutParams as ItemLayoutParams
        return ScrollHolder.getStart(view) - margins.leftMargin
    }

    @Synchronized
    fun getItems(): List<Any?> {
        // Copies under the same lock as `setItems`, so the returned list does not change when the
        // items are later replaced.
        return Collections.unmodifiableList(ArrayList(this.value as ArrayList<Any?>))
    }

    override fun getHolder(position: Long): ViewCache {
        return this.value as ViewCache
    }

    /**
     * For example, with offset 5 and the context at position 2, index 7 is looked up; an ID of 9
     * maps back to names[4]. A context not in the list gives index offset - 1.
     */
    override fun lookupName(name: Any?, context: Any?): Any? {
        val contextString = context as String?
        val holder = this.value as LookupHolder
        val config = holder.config
        val source = config.source
        val names = holder.names

        // Find index in names list, add offset
        val index = names.indexOf(contextString) + config.offset
        // Lookup integer ID using source
        val idInt = source.lookup(name, index) as Int?
        // Map back from ID (minus offset) to name in list
        return if (idInt != null) names[idInt - config.offset] as String else null
    }

    /**
     * Remaining scroll distance: the total range minus the current offset.
     */
    override fun getScrollRange(): Int {
        val holder = this.value as ScrollHolder
        return holder.range - (holder.offset())
    }

    override fun provideMode(view: View, snapshot: WindowInsetsSnapshot): WindowInsetsSnapshot {
        val insets = snapshot.insets
        val holder = this.value as CoordinatorLayout

        // Work happens only when the snapshot differs from the last one, so repeated identical
        // snapshots cause no relayout.
        if (!Objects.equals(holder.mLastInsets, snapshot)) {
            holder.mLastInsets = snapshot

            val hasInsets = snapshot.stableInsetTop() > 0
            holder.mDrawStatusBarBackground = hasInsets

            // The layout skips drawing only when there is neither a status-bar background nor a
            // view background to paint.
            val willNotDraw = !hasInsets && holder.background == null
            holder.setWillNotDraw(willNotDraw)
            if (!insets.isEmpty()) {
                for (i in 0 until holder.childCount) {
                    val child = holder.getChildAt(i)
                    if (child.fitsSystemWindows) {
                        val lp = child.layoutParams as ChildLayoutParams
                        val behavior = lp.behavior
                        // Each fitting child's behavior receives the same snapshot, and dispatch
                        // stops at the first behavior that returns empty insets.
                        if (behavior != null && behavior.provideMode(child, snapshot).insets.isEmpty()) {
                            break
                        }
                    }
                }
            }
            holder.requestLayout()
        }
        // The incoming snapshot is returned unchanged whether or not it was applied.
        return snapshot
    }

    override fun onAction(source: ActionSource, actionTarget: ActionTarget): Boolean {
        when (this.kind) {

            // The old job is cancelled before a new one is stored in `pending`, so at most one
            // dialog launch is tracked at a time.
            4 -> {
                val holder = this.value as HolderHost

                val action = ActionRunnable(1, holder)

                // Cancel any pending job before starting a new one.
                holder.pending?.cancel(null)

                val req = DialogRequest(holder, DialogType.UNINSTALL_DIALOG, action, null, 2)

                holder.pending = DialogLauncher.launch(
                    holder.context,
                    null,
                    0,
                    req,
                    3
                )
                return false
            }

            10 -> {
                val actionView = actionTarget.view
                val holder = this.value as TelegramHolder
                val context = holder.context

                // Construct the Intent
                val url = context.getString(R.string.telegram_discussion_group_link)
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

                ActivityLauncher.launch(
                    intent,
                    context,
                    actionView
                )

                // Recorded after the launch call, under the `pref_telegram` key.
                PrefTracker.record(PrefEvents.Companion, "pref_telegram")
                return false
            }

            else -> {

                // Any kind other than 4 and 10 is treated as the help settings page.
                val page = this.value as HelpSettingsPage
                val repository = page.repository
                val action = HelpAction(page, 2)
                (repository as HelpRepository).post(action)
                return false
            }
        }
    }

    override fun getScale(n: Long): Long {
        return 1
    }

    override fun getInitialValue(a: Long, b: Long): Long {
        return 0L
    }


    override fun toString(): String {
        when (kind) {
            // Matches the kind that `bradfordInstance` is built with.
            1 -> return "Bradford"
            else -> return super.toString()
        }
    }

    companion object {
        @JvmField
        var sharedInstance: ValueHolder? = null

        @JvmField
        val defaultHolder = HolderMeta(0, false, false, 0, 0)

        // Bradford matrix
        @JvmField
        val bradfordInstance = ValueHolder(
            1,
            floatArrayOf(0.8951f, -0.7502f, 0.0389f, 0.2664f, 1.7135f, -0.0685f, -0.1614f, 0.0367f, 1.0296f)
        )

        @JvmField
        val scaleLimit = ScaleLimit(25)

        /**
         * Synchronized, so concurrent first calls create only one instance, with kind 0 and a null
         * `value`.
         */
        @Synchronized
        @JvmStatic
        fun getSharedInstance(): ValueHolder {

            var holder = sharedInstance
            if (holder == null) {
                holder = ValueHolder('\u0000', 0)
                sharedInstance = holder
            }
            return holder
        }

        @JvmStatic
        fun mimeTypeToFormat(format: FormatSource): Int {
            val mimeType = format.mimeType
            // A null or unsupported type gives the all-zero result before any type is matched.
            if (mimeType == null || !HelperMime.isSupported(mimeType)) {
                return FormatResult.create(0, 0, 0, 0)
            }

            return when (mimeType) {
                "image/jpeg", "image/png", "image/webp", "image/bmp" -> FormatResult.create(4, 0, 0, 0)
                "image/heif", "image/heic" -> FormatResult.create(4, 0, 0, 0)
                "image/avif" -> {
                    // AVIF gets the same result as the other image types only from API 34 on;
                    // older devices get the fallback result 1.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) FormatResult.create(4, 0, 0, 0)
                    else FormatResult.create(1, 0, 0, 0)
                }
                else -> FormatResult.create(1, 0, 0, 0)
            }
        }

    }

}
