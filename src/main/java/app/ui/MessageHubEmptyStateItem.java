/*
 * Shows the message hub pop-up's empty-state text as a list item, and dispatches an edit action on
 * click when the host allows editing. Binding picks one of three texts. An empty host gets an icon
 * plus text from the registry's observed state. Any other host gets an optional notifications
 * line, followed by either an edit prompt with the edit label in italics or a non-editable
 * message. Ordering delegates to ItemBase.compareItems, and the version descriptor is built once
 * per item.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import bitpit.launcher.R;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class MessageHubEmptyStateItem extends ItemBase implements ItemContract {
    /**
     * Holds a single reflective reference to the messageHubEmptyState property, created once in
     * the static initializer below.
     */
    public static final KProperty[] delegatedProperties;
    public final EmptyStateHost host;
    public final NotificationSource source;
    public final VersionInfo version;
    public final EmptyStateHolder emptyStateHolder;

    static {
        PropertyReference1Impl propertyRef = new PropertyReference1Impl(MessageHubEmptyStateItem.class, "messageHubEmptyState",
                "getMessageHubEmptyState()Lbitpit/launcher/clicks/message_hub/empty_state/EmptyState;", 0);
        delegatedProperties = new KProperty[]{propertyRef};
    }

    public MessageHubEmptyStateItem(EmptyStateHost host, NotificationSource source, EmptyStateRegistry registry) {
        super(50, 412316860418L);
        this.host = host;
        this.source = source;
        this.version = new VersionInfo(4, 0, 6, 0);
        // The holder is kept rather than its current value, so each bind reads whatever state the
        // holder has at that moment.
        this.emptyStateHolder = registry.holder;
    }

    @Override
    public final boolean onClick(Clickable dispatcher, ViewHolderFactory holder, View view) {
        EmptyStateHost emptyStateHost = this.host;
        if (emptyStateHost.canEdit()) {
            EditAction action = new EditAction(emptyStateHost, emptyStateHost);
            ((ActionDispatcher) dispatcher).dispatch(action);
        }
        return true;
    }

    @Override
    public final VersionDescriptor getVersion() {
        return this.version;
    }

    @Override
    public final int compareTo(Object o) {
        // Any object that is not an ItemBase makes this throw ClassCastException.
        return compareItems((ItemBase) o);
    }

    @Override
    public final void bindViewHolder(ViewHolderFactory holder) {
        // Only an EmptyStateViewHolder is bound; any other holder falls through to the failed
        // requirement at the end.
        if (holder instanceof EmptyStateViewHolder) {
            TextView textView = ((EmptyStateViewHolder) holder).textView;
            Context context = holder.context;
            EmptyStateHost emptyStateHost = this.host;
            SpannableStringBuilder builder;
            if (EmptyStateHelper.isEmpty(emptyStateHost)) {
                builder = new SpannableStringBuilder();
                EmptyStateValue emptyStateValue = (EmptyStateValue) this.emptyStateHolder.state.getValue();
                // If the holder has no value yet, the builder stays empty and the text view is
                // cleared.
                if (emptyStateValue != null) {
                    SpanHelper.appendDrawable(builder, context,
                            context.getDrawable(emptyStateValue.icon), null, true);
                    builder.append(' ');
                    builder.append(context.getString(emptyStateValue.text));
                }
            } else {
                builder = new SpannableStringBuilder();
                if (emptyStateHost instanceof EditableEmptyStateHost) {
                    NotificationSourceImpl notificationSource = (NotificationSourceImpl) this.source;
                    // The notifications line appears only for an EditableEmptyStateHost, and only
                    // if a ListenerHolder instance exists or the source reports notifications. The
                    // source is cast to NotificationSourceImpl, so other source types throw here.
                    if (ListenerHolder.getInstance() != null || notificationSource.hasNotifications()) {
                        builder.append(context.getString(R.string.pop_up_empty_state_notifications));
                        builder.append('\n');
                    }
                }
                if (emptyStateHost.canEdit()) {
                    Object[] args = new Object[1];
                    // The label is formatted with the host's name and then embedded in the prompt,
                    // which is why it must be located again afterwards to style it.
                    String editLabel = context.getString(R.string.pop_up_edit, emptyStateHost.name);
                    args[0] = editLabel;
                    builder.append(context.getString(R.string.pop_up_empty_state, args));
                    // The search runs over the whole builder, including any notifications line
                    // already appended, so the offset already counts that prefix.
                    int start = StringUtils.indexOf(builder, editLabel, 0, false, 6);
                    // If the label is not found in the formatted prompt, the text is shown without
                    // italics.
                    if (start != -1) {
                        int end = editLabel.length() + start;
                        // For example, a start of 6 with a 10-character label spans 6 to 16.
                        builder.setSpan(new StyleSpan(Typeface.ITALIC), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    builder.append(context.getString(R.string.pop_up_empty_state_non_editable));
                }
            }
            // Passing the builder itself keeps the icon and italic spans on the displayed text.
            textView.setText(builder);
            return;
        }
        Checks.require("Failed requirement.");
    }
}
