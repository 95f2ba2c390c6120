/*
 * Gathers the settings of one dialog into public fields: title, message, content layout, two
 * buttons, cancel and dismiss callbacks, and a header icon. Static helpers take a flags mask whose
 * bits swap chosen arguments for fixed values, then write fields or forward to the instance
 * setters. Most slots have a marker field, such as primaryText, neutralText, message,
 * contentLayoutId or cancelCallback; the first call fills it and a later call reaches Checks.fail.
 * Composite helpers like setEnableDisableButtons, setDisableConfirmation and setInput fill several
 * slots, so they must run before any single setter that claims the same slot.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import bitpit.launcher.R;

/**
 * Collects dialog settings before display. Most slots can be filled only once; a second setter
 * call reaches Checks.fail instead of overwriting.
 */
public final class DialogBuilder2 {

    public final DialogController controller;
    public final Context context;
    public final DialogCallbacks callbacks;
    /**
     * Zero means no content view yet; setContent and the helpers built on it refuse a second
     * layout once this is non-zero.
     */
    public int contentLayoutId;

    public SuspendFunction2 contentCallback;
    public SuspendFunction2 cancelCallback;
    public SuspendFunction2 dismissListener;
    public CharSequence title;
    public CharSequence message;
    public boolean linksClickable;
    public boolean centerMessage;
    public CharSequence primaryText;
    public CharSequence secondaryText;
    /**
     * Holds the negative button's text, and its being non-null marks the negative slot as taken
     * for setNegativeButton and setInput.
     */
    public CharSequence neutralText;
    public boolean checkable;
    public boolean dismissable;
    public String positiveTag;
    public String negativeTag;
    public ClickListener positiveListener;
    public ClickListener negativeListener;
    public boolean cancelable;
    public boolean canceledOnTouchOutside;
    public boolean positiveVisible;
    public boolean negativeVisible;
    public boolean neutralVisible;
    public String tag;
    public boolean hasTemplate;
    public boolean hasContent;
    /**
     * Zero means unset, so a header icon of 0 never blocks a later setHeaderIcon call.
     */
    public int headerIcon;

    public DialogBuilder2(final DialogController controller, final Context context, final DialogCallbacks callbacks) {
        this.controller = controller;
        this.context = context;
        this.callbacks = callbacks;
        // Both button tags, cancelable and all three visibility flags get defaults here; every
        // other field stays null, false or 0 until a setter fills it.
        this.positiveTag = "button_positive";
        this.negativeTag = "button_negative";
        this.cancelable = true;
        this.positiveVisible = true;
        this.negativeVisible = true;
        this.neutralVisible = true;
    }

    // Each set bit of flags replaces the matching argument with its default value.
    public static void setPrimaryButton(final DialogBuilder2 builder, final CharSequence primaryText, CharSequence secondaryText, boolean dismissable, boolean positiveVisible, String positiveTag, ClickListener positiveListener, final int flags) {
        if ((flags & 2) != 0) {
            secondaryText = null;
        }
        // checkable is not a parameter: it is true unless flags bit 8 is set.
        boolean checkable = false;
        if ((flags & 4) != 0) {
            dismissable = false;
        }
        if ((flags & 8) == 0) {
            checkable = true;
        }
        if ((flags & 0x10) != 0) {
            positiveVisible = true;
        }
        if ((flags & 0x20) != 0) {
            positiveTag = "button_positive";
        }
        if ((flags & 0x40) != 0) {
            positiveListener = null;
        }
        // primaryText doubles as the "already set" marker, so passing a null primaryText leaves
        // the slot open for another call.
        if (builder.primaryText == null) {
            builder.primaryText = primaryText;
            builder.secondaryText = secondaryText;
            builder.dismissable = dismissable;
            builder.checkable = checkable;
            builder.positiveTag = positiveTag;
            builder.positiveListener = positiveListener;
            builder.positiveVisible = positiveVisible;
            return;
        }
        Checks.fail("Check failed.");
    }

    // The header icon above the title; flags only pick defaults for arguments that callers leave out.
    public static void setHeaderIcon(final DialogBuilder2 builder, final int iconRes, final int flags) {
        if (builder.headerIcon == 0) {
            builder.headerIcon = iconRes;
            return;
        }
        Checks.fail("Check failed.");
    }

    public static void useDefaultCancel(final DialogBuilder2 builder) {
        // Uses the cancel string with no listener, and fails if neutralText is already set.
        builder.setCancelButton(null);
    }

    public static void setTemplateContentDefault(final DialogBuilder2 builder, final PurchaseStatus statusSource, final boolean withCheckbox, final int flags) {
        // Bit 2 forces withCheckbox off. The value ends up in the builder's dismissable field,
        // because setTemplateContent passes it as setPrimaryButton's dismissable argument.
        builder.setTemplateContent(statusSource, (flags & 2) != 0 ? false : withCheckbox);
    }

    public static void setInput(final DialogBuilder2 builder, final CharSequence inputText, final String inputKey,
            final CharSequence message, final int inputFlags, int inputClass, final CharSequence buttonText,
            final InputValidator filter, final ClickListener okCallback, final ClickListener cancelListener, final int flags) {
        // Bits 1, 2, 4, 0x10, 0x100 and 0x800 clear text, key, message, type flags, validator and
        // cancel listener; bit 0x40 turns autoEnable off, bit 0x20 forces inputClass to 1 and bit
        // 0x80 swaps buttonText for the okay string.
        final CharSequence text = (flags & 1) != 0 ? null : inputText;
        final String key = (flags & 2) != 0 ? null : inputKey;
        final CharSequence messageText = (flags & 4) != 0 ? null : message;
        final int typeFlags = (flags & 0x10) != 0 ? 0 : inputFlags;
        if ((flags & 0x20) != 0) {
            inputClass = 1;
        }
        final boolean autoEnable = (flags & 0x40) == 0;
        final CharSequence button = (flags & 0x80) != 0 ? builder.context.getText(R.string.button_okay) : buttonText;
        final InputValidator validator = (flags & 0x100) != 0 ? null : filter;
        final ClickListener cancel = (flags & 0x800) != 0 ? null : cancelListener;
        // The low four bits of inputClass must be non-zero; for example, 0x20 in flags makes it 1,
        // which passes, while an inputClass of 0x10 fails.
        if ((inputClass & 0xf) != 0) {
            builder.hasContent = true;
            builder.setContent(R.layout.dialog_content_text_input, new InputContent(inputClass, cancel, typeFlags, validator, okCallback, text, key, messageText, null, autoEnable, "button_positive"));
            final InputWatcher watcher = new InputWatcher(okCallback, null, 17);
            // The button text lands in the negative slot, tagged "button_positive" with
            // negativeVisible false. If that slot is taken, the check fails after the content
            // layout and hasContent were already set.
            if (builder.neutralText == null) {
                builder.neutralText = button;
                builder.negativeTag = "button_positive";
                builder.negativeListener = watcher;
                builder.negativeVisible = false;
                return;
            }
            Checks.fail("Check failed.");
            return;
        }
        Checks.fail("You need to set the class of the input type, e.g. InputType.TYPE_CLASS_TEXT");
    }

    public static void setDefaultCancelCallback(final DialogBuilder2 builder, final SuspendFunction2 cancelCallback) {
        // Sets cancelable and canceledOnTouchOutside both to true; fails if a cancel callback is
        // already registered.
        builder.setCancelCallback(true, true, cancelCallback);
    }

    public static void setContentTag(final DialogBuilder2 builder, final String contentTag) {
        // Writes to the controller rather than the builder and has no once-only guard, so repeated
        // calls just replace the tag and reset contentVersion to 0.
        builder.controller.contentTag = contentTag;
        builder.controller.contentVersion = 0;
    }

    public static void setMessage(final DialogBuilder2 builder, final CharSequence message, final int flags) {
        boolean centerMessage = true;
        // Bit 2 leaves links unclickable and bit 4 clears centerMessage.
        final boolean linksClickable = (flags & 2) == 0;
        if ((flags & 4) != 0) {
            centerMessage = false;
        }
        if (builder.message == null) {
            builder.message = message;
            builder.linksClickable = linksClickable;
            builder.centerMessage = centerMessage;
            return;
        }
        Checks.fail("You already set the message; it cannot be set twice.");
    }

    public static void markHasContent(final DialogBuilder2 builder) {
        builder.hasContent = true;
    }

    public static void setCancelResultCallback(final DialogBuilder2 builder, final int result, final int flags) {
        // cancelable is always true here; only bit 4 turns off canceledOnTouchOutside, and the
        // callback wraps result in an IntResultCallback.
        final boolean canceledOnTouchOutside = (flags & 4) == 0;
        builder.setCancelCallback(true, canceledOnTouchOutside, new IntResultCallback(result, null, 11, false));
    }

    // we know that the owner is a DialogFragmentHost
    public static void setDisableConfirmation(final DialogBuilder2 builder, final AppSettingsRow item, final PurchaseStatus statusSource, final boolean value, final SuspendFunction2 callback, final ClickListener listener, final int flags) {
        // Bit 8 clears withCheckbox and bit 0x10 drops the confirm callback.
        final boolean withCheckbox = (flags & 8) == 0;
        final SuspendFunction2 confirmCallback;
        if ((flags & 0x10) != 0) {
            confirmCallback = null;
        } else {
            confirmCallback = callback;
        }
        builder.hasTemplate = true;
        final DialogFragmentHost dialogFragmentHost = (DialogFragmentHost)item;
        // With the host's builder enabled, both buttons become enable/disable toggles; otherwise
        // the template fills the primary slot and only a negative toggle is added. hasTemplate is
        // set beforehand, so both branches record it.
        if (dialogFragmentHost.getBuilder().enabled) {
            builder.setEnableDisableButtons(value, confirmCallback, listener);
            return;
        }
        setTemplateContentDefault(builder, statusSource, withCheckbox, 4);
        final ToggleClickListener toggleListener = new ToggleClickListener(value, listener, confirmCallback, null, 2);
        final int textRes = value ? R.string.button_disable : R.string.button_keep_disabled;
        // Flags 6 forces the button visible and tags it "button_negative"; value true shows the
        // disable text, false the keep-disabled text.
        setNegativeButton(builder, builder.context.getText(textRes), false, toggleListener, 6);
    }

    public static void markHasTemplate(final DialogBuilder2 builder) {
        builder.hasTemplate = true;
    }

    public static void setLoadingLocationDefault(final DialogBuilder2 builder) {
        builder.setLoadingLocationContent(new LoadingContent(3, 4, null));
    }

    public static void setNegativeButton(final DialogBuilder2 builder, final CharSequence text, boolean negativeVisible, ClickListener listener, final int flags) {
        if ((flags & 2) != 0) {
            negativeVisible = true;
        }
        final String tag;
        // Without bit 4 the tag is "button_do_not_ask_again"; setCancelButton passes 4 and the
        // toggle helpers pass 6 to get "button_negative".
        if ((flags & 4) != 0) {
            tag = "button_negative";
        }
        else {
            tag = "button_do_not_ask_again";
        }
        if ((flags & 8) != 0) {
            listener = null;
        }
        if (builder.neutralText == null) {
            builder.neutralText = text;
            builder.negativeTag = tag;
            builder.negativeListener = listener;
            builder.negativeVisible = negativeVisible;
            return;
        }
        Checks.fail("Check failed.");
    }

    public void disableDismiss() {
        // Changes the controller's dismissable flag, not this builder's dismissable field that
        // setPrimaryButton fills.
        this.controller.dismissable = false;
    }

    public final void setContent(int layoutId, SuspendFunction2 callback) {
        if (this.contentLayoutId == 0) {
            this.contentLayoutId = layoutId;
            this.contentCallback = callback;
            return;
        }
        Checks.fail("Dialog cannot have two content views");
    }

    public final void setCancelButton(ClickListener listener) {
        setNegativeButton(this, this.context.getText(R.string.button_cancel), true, listener, 4);
    }

    public final void setEnableDisableButtons(boolean isPrimaryEnable, SuspendFunction2 confirmCallback, ClickListener cancelToggleDialog) {
        final ToggleClickListener primaryListener = new ToggleClickListener(isPrimaryEnable, cancelToggleDialog, confirmCallback, null, 0);
        final int primaryTextRes = isPrimaryEnable ? R.string.button_keep_enabled : R.string.button_enable;
        // Flags 46 is 0x2E: bit 2 drops secondaryText, bit 4 sets dismissable false, bit 8 makes
        // checkable false and bit 0x20 puts the "button_positive" tag in place of null; the
        // listener and positiveVisible true pass through.
        setPrimaryButton(this, context.getText(primaryTextRes), null, false, true, null, primaryListener, 46);
        final ToggleClickListener secondaryListener = new ToggleClickListener(isPrimaryEnable, cancelToggleDialog, confirmCallback, null, 1);
        final int secondaryTextRes = isPrimaryEnable ? R.string.button_disable : R.string.button_keep_disabled;
        // Flags 6 makes this button visible with tag "button_negative", so the dialog gets two
        // buttons; each setter fails if its slot is already taken.
        setNegativeButton(this, context.getText(secondaryTextRes), false, secondaryListener, 6);
    }

    public final void setTitle(CharSequence title) {
        if (this.title == null) {
            this.title = title;
            return;
        }
        Checks.fail("You already set the title; it cannot be set twice.");
    }

    public final void setOnDismissListener(SuspendFunction2 callback) {
        if (this.dismissListener == null) {
            this.dismissListener = callback;
            return;
        }
        Checks.fail("Another onDialogClosed callback was already registered");
    }

    public final void setCancelCallback(final boolean cancelable, final boolean canceledOnTouchOutside, final SuspendFunction2 cancelCallback) {
        // A null cancelCallback still stores the two flags but leaves the slot open, so a later
        // call can overwrite them.
        if (this.cancelCallback == null) {
            this.cancelCallback = cancelCallback;
            this.cancelable = cancelable;
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return;
        }
        Checks.fail("Check failed.");
    }

    public final void setLoadingLocationContent(ClickListener listener) {
        // Goes through setContent, so it fails if any content layout is already set.
        setContent(R.layout.dialog_content_loading_location, new LayoutCallback(14, listener));
    }

    public final void setTemplateContent(PurchaseStatus statusSource, boolean withCheckbox) {
        hasTemplate = true;
        // The template's text becomes the primary button text and its label the secondary text.
        TemplateResult template = ((PurchaseStatusProvider) statusSource).getTemplate(4, false);
        // Flags 56 is 0x38: bit 8 makes checkable false, bit 0x10 forces positiveVisible true over
        // the false passed, and bit 0x20 sets the default tag; secondaryText, withCheckbox and the
        // listener pass through.
        setPrimaryButton(this, template.text, template.label, withCheckbox, false, null, new TemplateContent(template, null, 2), 56);
    }

    public final void setMessageWithLink(CharSequence message, String link) {
        // Builds the message, a space, a "?" under iconSpan, a narrow no-break space, and the
        // clickable learn-more text.
        final SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(message);
        ssb.append(' ');
        final IconSpan iconSpan = new IconSpan(this.context.getDrawable(R.drawable.ic_unthemed_launch), 1.2f, true);
        // length is taken after the space, so it indexes the "?" that iconSpan covers.
        final int length = ssb.length();
        final CharSequence text = this.context.getText(R.string.button_learn_more);
        ssb.append("?").append('\u202f').append(text);
        // Example: message "Hi" gives length 3, with "?" at 3, U+202F at 4 and the link text from
        // 5.
        ssb.setSpan(new ClickableSpanHolder(1, new LinkSpan(10, this.context, link)), length + 2, text.length() + (length + 2), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.setSpan(iconSpan, length, length + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Flags 4 stores the message with centerMessage false. If a message is already set, the
        // check fails.
        setMessage(this, ssb, 4);
    }
}
