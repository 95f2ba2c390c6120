/*
 * Runs one of many unrelated callbacks behind a single Function1, chosen by the integer caseId
 * fixed at construction. The callbacks set up account and paywall dialogs, tag request bundles,
 * add animation keyframes, register definitions in a dependency registry, and read or delete rows
 * in the Purchase and NotificationChannel tables. Each case casts the argument to the type it
 * expects, so a caller must pair a caseId with a matching argument or get a ClassCastException.
 * Case 9 builds a second dispatcher with caseId 10 and hands it to one registration as its options
 * callback. Anything thrown inside invoke leaves through rethrow unchanged.
 */
package app.ui;

import android.content.Context;
import android.database.Cursor;

import bitpit.launcher.R;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import org.koin.core.instance.InstanceFactory;
import org.koin.core.registry.ScopeRegistry;
import org.koin.ext.KClassExtKt;

/**
 * Several merged callbacks in one class; caseId selects which one runs.
 */
public final class TaskDispatcher implements Function1<Object, Object> {

    /**
     * Selects the branch of invoke. Values 0 to 28 have their own case, and every other
     * value, negatives included, falls to default, which deletes all rows of Purchase.
     */
    public final int caseId;

    /**
     * No range check is done here: any int is stored, and values outside 0 to 28 later reach the
     * default branch.
     */
    public TaskDispatcher(int caseId) {
        this.caseId = caseId;
    }

    // The owner is not kept; this always creates the callback that throws (case 15).
    public TaskDispatcher(CallbackOwner owner) {
        this.caseId = 15;
    }

    @Override
    public final Object invoke(Object object) {
        // The catch around the whole switch does not wrap or log; a throwable from any case,
        // including a failed cast, reaches the caller as the same object.
        try {
            switch (this.caseId) {
                case 0: {
                    // Sign-out confirmation: tag the content, build the message from a title and a
                    // description resource, add the primary button, then attach the default cancel
                    // button. The trailing numeric arguments are passed through to the builder
                    // helpers as given.
                    DialogBuilder2 dialog = (DialogBuilder2)object;
                    DialogBuilder2.setContentTag(dialog, "account_sign_out");
                    Context context = dialog.context;
                    DialogBuilder2.setMessage(dialog, DialogTexts.buildTextNoButton(context, R.string.are_you_sure, dialog, R.string.account_sign_out_description), 6);
                    DialogBuilder2.setPrimaryButton(dialog, context.getText(R.string.account_sign_out), null, true, false, null, null, 122);
                    DialogBuilder2.useDefaultCancel(dialog);
                    return Unit.INSTANCE;
                }
                case 1: {
                    // Same steps as case 0. Only the content tag and the string resources differ,
                    // so a change to the layout of one usually belongs in both.
                    DialogBuilder2 dialog = (DialogBuilder2)object;
                    DialogBuilder2.setContentTag(dialog, "account_delete");
                    Context context = dialog.context;
                    DialogBuilder2.setMessage(dialog, DialogTexts.buildTextNoButton(context, R.string.account_remove_email_confirmation_dialog_title, dialog, R.string.account_remove_email_confirmation_dialog_text), 6);
                    DialogBuilder2.setPrimaryButton(dialog, context.getText(R.string.account_remove_email), null, true, false, null, null, 122);
                    DialogBuilder2.useDefaultCancel(dialog);
                    return Unit.INSTANCE;
                }
                case 2: {
                    // Unlike cases 0 and 1, this sets the public tag field directly as well as the
                    // content tag. It shows a loading title and content, and ends with
                    // disableDismiss after the content is in place. No buttons are added.
                    DialogBuilder2 dialog = (DialogBuilder2)object;
                    DialogBuilder2.setContentTag(dialog, "account_verification_email_sending");
                    dialog.tag = "SIGN_IN";
                    dialog.setTitle(dialog.context.getText(R.string.loading));
                    dialog.setLoadingLocationContent(new LoadingContent(3, 1, null));
                    dialog.disableDismiss();
                    return Unit.INSTANCE;
                }
                case 3: {
                    // Cases 3 and 4 differ only in the key put into the bundle. In both,
                    // sendRequest runs first and the put comes after it.
                    RequestBundle bundle = (RequestBundle)object;
                    SessionHelper.sendRequest(bundle);
                    bundle.put("data");
                    return Unit.INSTANCE;
                }
                case 4: {
                    RequestBundle bundle = (RequestBundle)object;
                    SessionHelper.sendRequest(bundle);
                    bundle.put("refresh-session");
                    return Unit.INSTANCE;
                }
                case 5: {
                    // Ignores its argument and only reports completion.
                    return Unit.INSTANCE;
                }
                case 6: {
                    // Identity: hands back the argument itself, null included.
                    return object;
                }
                case 7: {
                    // Removes each NotificationChannel row that no Notification row references
                    // through channel_internal_id. The statement goes through query, so the cursor
                    // is stepped once and never read. The finally block closes it even when the
                    // step throws.
                    Cursor cursor = ((AppDatabase)object).query("\n        DELETE FROM NotificationChannel\n        WHERE NOT EXISTS (\n            SELECT 1 FROM Notification WHERE channel_internal_id = internal_id\n        )\n        ");
                    try {
                        cursor.moveToNext();
                    }
                    finally {
                        cursor.close();
                    }
                    return Unit.INSTANCE;
                }
                case 8: {
                    // Builds the message by string concatenation, so a null argument produces the
                    // text ending in "null" rather than throwing.
                    return "duplicate block ids in flow: " + object;
                }
                case 9: {
                    // Registers Task01 to Task31. Task01 passes TaskScope.ROOT as the third
                    // Definition argument, while the others pass an IdKey, IndexKey or CodeKey.
                    // The first ten registrations go straight in as ScopedFactory objects.
                    TaskRegistry registry = (TaskRegistry)object;
                    TaskScope scope = TaskScope.ROOT;
                    ScopedFactory binding = new ScopedFactory(new Definition(KotlinClasses.of(Task01.class), null, scope, 1), 0);
                    registry.add(binding);
                    registry.add(new ScopedFactory(new Definition(KotlinClasses.of(Task02.class), null, new IdKey(8), 1), 0));
                    registry.add(new ScopedFactory(new Definition(KotlinClasses.of(Task03.class), null, new IdKey(9), 1), 0));
                    registry.add(new ScopedFactory(new Definition(KotlinClasses.of(Task04.class), null, new IdKey(10), 1), 0));
                    registry.add(new ScopedFactory(new Definition(KotlinClasses.of(Task05.class), null, new IdKey(11), 1), 0));
                    // Task06 is built through createFactory rather than wrapped in a
                    // ScopedFactory, because its factory object is needed afterwards to edit its
                    // secondary types and to add the extra "::" key.
                    Definition spec = new Definition(KotlinClasses.of(Task06.class), null, new IdKey(12), 1);
                    InstanceFactory<Object> task06Factory = DefinitionHelper.createFactory(spec, registry);
                    KClass<?> task07Type = KotlinClasses.of(Task07.class);
                    // The dependency is appended after createFactory has already run on this spec.
                    task06Factory.getBeanDefinition().setSecondaryTypes(ListUtils.plus(spec.secondaryTypes, task07Type));
                    // The extra entry is keyed by the Task07 key name joined to the root scope
                    // qualifier with "::". It points at the binding made for Task06, whose dependency list gained
                    // Task07 just above.
                    registry.add(KClassExtKt.getFullName(task07Type) + "::" + ScopeRegistry.Companion.getRootScopeQualifier(), task06Factory);
                    registry.add(new ScopedFactory(new Definition(KotlinClasses.of(Task08.class), null, new IdKey(13), 1), 0));
                    // Task09 repeats the Task06 pattern, with Task10 as the added secondary type
                    // and as the source of the extra registry key.
                    Definition spec2 = new Definition(KotlinClasses.of(Task09.class), null, new IdKey(14), 1);
                    InstanceFactory<Object> task09Factory = DefinitionHelper.createFactory(spec2, registry);
                    KClass<?> task10Type = KotlinClasses.of(Task10.class);
                    task09Factory.getBeanDefinition().setSecondaryTypes(ListUtils.plus(spec2.secondaryTypes, task10Type));
                    registry.add(KClassExtKt.getFullName(task10Type) + "::" + ScopeRegistry.Companion.getRootScopeQualifier(), task09Factory);
                    registry.add(new ScopedFactory(new Definition(KotlinClasses.of(Task11.class), null, new IdKey(15), 1), 0));
                    // From here on each definition goes through createFactory and is wrapped with
                    // the registry in a DefinitionEntry. DefinitionOptions.apply then receives
                    // that entry and either a callback or null.
                    DefinitionOptions.apply(new DefinitionEntry(registry, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(Task12.class), null, new IndexKey(5), 1), registry)), null);
                    // A fresh dispatcher is made on every run of case 9; nothing is cached between
                    // runs.
                    TaskDispatcher taskDispatcher = new TaskDispatcher(10);
                    // Task13 is the only registration here given a callback. It is case 10, which
                    // adds Task32 to the spec's dependencies. Every other DefinitionOptions.apply call
                    // passes null.
                    DefinitionOptions.apply(new DefinitionEntry(registry, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(Task13.class), null, new CodeKey(24), 1), registry)), taskDispatcher);
                    // Across this case, IndexKey values 0 to 13 and CodeKey values 24 to 29 are
                    // each used exactly once. A new registration added here should not reuse one
                    // of them without checking how the registry treats duplicates.
                    DefinitionOptions.apply(new DefinitionEntry(registry, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(Task14.class), null, new IndexKey(6), 1), registry)), null);
                    DefinitionOptions.apply(new DefinitionEntry(registry, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(Task15.class), null, new IndexKey(7), 1), registry)), null);
                    DefinitionOptions.apply(new DefinitionEntry(registry, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(Task16.class), null, new IndexKey(8), 1), registry)), null);
                    DefinitionOptions.apply(new DefinitionEntry(registry, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(Task17.class), null, new IndexKey(9), 1), registry)), null);
                    DefinitionOptions.apply(new DefinitionEntry(registry, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(Task18.class), null, new IndexKey(10), 1), registry)), null);
                    DefinitionOptions.apply(new DefinitionEntry(registry, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(Task19.class), null, new IndexKey(11), 1), registry)), null);
                    DefinitionOptions.apply(new DefinitionEntry(registry, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(Task20.class), null, new IndexKey(12), 1), registry)), null);
                    DefinitionOptions.apply(new DefinitionEntry(registry, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(Task21.class), null, new IndexKey(13), 1), registry)), null);
                    DefinitionOptions.apply(new DefinitionEntry(registry, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(Task22.class), null, new CodeKey(25), 1), registry)), null);
                    DefinitionOptions.apply(new DefinitionEntry(registry, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(Task23.class), null, new CodeKey(26), 1), registry)), null);
                    DefinitionOptions.apply(new DefinitionEntry(registry, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(Task24.class), null, new CodeKey(27), 1), registry)), null);
                    DefinitionOptions.apply(new DefinitionEntry(registry, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(Task25.class), null, new CodeKey(28), 1), registry)), null);
                    DefinitionOptions.apply(new DefinitionEntry(registry, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(Task26.class), null, new CodeKey(29), 1), registry)), null);
                    DefinitionOptions.apply(new DefinitionEntry(registry, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(Task27.class), null, new IndexKey(0), 1), registry)), null);
                    DefinitionOptions.apply(new DefinitionEntry(registry, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(Task28.class), null, new IndexKey(1), 1), registry)), null);
                    DefinitionOptions.apply(new DefinitionEntry(registry, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(Task29.class), null, new IndexKey(2), 1), registry)), null);
                    DefinitionOptions.apply(new DefinitionEntry(registry, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(Task30.class), null, new IndexKey(3), 1), registry)), null);
                    DefinitionOptions.apply(new DefinitionEntry(registry, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(Task31.class), null, new IndexKey(4), 1), registry)), null);
                    // No registration is undone on failure: if a later add throws, the earlier
                    // ones stay in the registry and the throwable reaches the caller.
                    return Unit.INSTANCE;
                }
                case 10: {
                    // Writes the result of ListUtils.plus back to the spec's field, so the Task32
                    // entry is visible to whoever reads the spec after this callback returns.
                    Definition spec = (Definition)object;
                    spec.secondaryTypes = ListUtils.plus(spec.secondaryTypes, KotlinClasses.of(Task32.class));
                    return Unit.INSTANCE;
                }
                case 11: {
                    // Writes the content tag and a version of 4 straight onto the controller
                    // instead of going through setContentTag. It then adds a header icon, the
                    // message and one primary button. Unlike cases 0 and 1, no default cancel
                    // button is attached.
                    DialogBuilder2 dialog = (DialogBuilder2)object;
                    DialogController controller = dialog.controller;
                    controller.contentTag = "paywall_congrats";
                    controller.contentVersion = 4;
                    DialogBuilder2.setHeaderIcon(dialog, R.drawable.ic_ip_cat_party_game, 6);
                    Context context = dialog.context;
                    DialogBuilder2.setMessage(dialog, DialogTexts.buildTextNoButton(context, R.string.onboarding_pro_introduction_congrats_title, dialog, R.string.onboarding_pro_introduction_congrats_message), 6);
                    DialogBuilder2.setPrimaryButton(dialog, context.getText(R.string.button_lets_go), null, false, false, null, null, 126);
                    return Unit.INSTANCE;
                }
                case 12: {
                    // Adds three keyframes in rising order of the first argument, 0.7, 0.9 and
                    // 1.0, paired with 0, 120 and 180 as the third argument.
                    KeyframeBuilder builder = (KeyframeBuilder)object;
                    builder.addKeyframe(0.7f, 4, 0);
                    builder.addKeyframe(0.9f, 3, 120);
                    builder.addKeyframe(1.0f, 2, 180);
                    return Unit.INSTANCE;
                }
                case 13: {
                    // Pulls a Context, a Listener and a Pair out of the state bag by key. Only a
                    // missing Pair is checked: then null is returned and no provider is built, so
                    // callers must accept a null result. Otherwise the Pair's first and second
                    // values become the provider's last two arguments.
                    StateBag initialState = (StateBag)object;
                    ContextKey key = ContextKeys.context;
                    Context context = (Context)Resolver.resolve(initialState, key);
                    Listener negativeListener = (Listener)Resolver.resolve(initialState, ListenerKeys.negativeListener);
                    Pair pair = (Pair)Resolver.resolve(initialState, ServiceKeys.key);
                    if (pair == null) {
                        return null;
                    } else {
                        return new ScreenProvider(context, negativeListener, pair.getFirst(), pair.getSecond());
                    }
                }
                case 14: {
                    // For index 3 the builder holds "position 3: '" before Messages.format
                    // receives it, together with the source text and a closing quote char. The
                    // source value is cast to String, so a non-string value throws
                    // ClassCastException.
                    Indexed idx = (Indexed)object;
                    return Messages.format(new StringBuilder("position ").append(idx.index).append(": '"), (String)idx.source.get(), '\'');
                }
                case 15: {
                    // Never returns normally: the object built by wrapException is always thrown.
                    // The CallbackOwner constructor always selects this case.
                    throw DialogBuilder.wrapException(object);
                }
                case 16: {
                    // Returns the record's title; a non-PurchaseRecord argument fails the cast.
                    return ((PurchaseRecord)object).getTitle();
                }
                case 17: {
                    KeyframeBuilder builder = (KeyframeBuilder)object;
                    // Cases 17 and 18 hold identical keyframes but are separate copies, so editing
                    // one leaves the other unchanged.
                    builder.addKeyframe(0.1f, 4, 0);
                    builder.addKeyframe(0.33f, 1, 10);
                    return Unit.INSTANCE;
                }
                case 18: {
                    KeyframeBuilder builder = (KeyframeBuilder)object;
                    builder.addKeyframe(0.1f, 4, 0);
                    builder.addKeyframe(0.33f, 1, 10);
                    return Unit.INSTANCE;
                }
                case 19: {
                    KeyframeBuilder builder = (KeyframeBuilder)object;
                    // Cases 19 to 26 each add one or two keyframes with their own fixed values.
                    // Case 22 adds two at the same 0.1 position with different second and third
                    // arguments.
                    builder.addKeyframe(0.25f, 7, 0);
                    return Unit.INSTANCE;
                }
                case 20: {
                    KeyframeBuilder builder = (KeyframeBuilder)object;
                    builder.addKeyframe(0.2f, 7, 0);
                    return Unit.INSTANCE;
                }
                case 21: {
                    KeyframeBuilder builder = (KeyframeBuilder)object;
                    builder.addKeyframe(0.1f, 3, 0);
                    return Unit.INSTANCE;
                }
                case 22: {
                    KeyframeBuilder builder = (KeyframeBuilder)object;
                    builder.addKeyframe(0.1f, 5, 100);
                    builder.addKeyframe(0.1f, 6, 0);
                    return Unit.INSTANCE;
                }
                case 23: {
                    KeyframeBuilder builder = (KeyframeBuilder)object;
                    builder.addKeyframe(0.3f, 7, 180);
                    return Unit.INSTANCE;
                }
                case 24: {
                    KeyframeBuilder builder = (KeyframeBuilder)object;
                    builder.addKeyframe(0.1f, 1, 10);
                    return Unit.INSTANCE;
                }
                case 25: {
                    KeyframeBuilder builder = (KeyframeBuilder)object;
                    builder.addKeyframe(0.1f, 3, 100);
                    return Unit.INSTANCE;
                }
                case 26: {
                    KeyframeBuilder builder = (KeyframeBuilder)object;
                    builder.addKeyframe(0.2f, 2, 0);
                    return Unit.INSTANCE;
                }
                case 27: {
                    // Loads every Purchase row into a list of PurchaseRecord in cursor order. An
                    // empty table yields an empty list, never null. The finally block closes the
                    // cursor after the list is returned or when a read throws.
                    Cursor cursor = ((AppDatabase)object).query("SELECT * FROM Purchase");
                    try {
                        // Each column index is looked up once, before the loop, and then reused
                        // for every row.
                        int purchaseTokenIndex = CursorUtil.getColumnIndex(cursor, "purchase_token");
                        int skuIndex = CursorUtil.getColumnIndex(cursor, "sku");
                        int purchaseTimeIndex = CursorUtil.getColumnIndex(cursor, "purchase_time");
                        int orderIdIndex = CursorUtil.getColumnIndex(cursor, "order_id");
                        int jwtIndex = CursorUtil.getColumnIndex(cursor, "jwt");
                        int flagsIndex = CursorUtil.getColumnIndex(cursor, "flags");
                        ArrayList<PurchaseRecord> records2 = new ArrayList<>();
                        while (cursor.moveToNext()) {
                            String purchaseToken = cursor.getString(purchaseTokenIndex);
                            String sku = cursor.getString(skuIndex);
                            long purchaseTime = cursor.getLong(purchaseTimeIndex);
                            String orderId = cursor.getString(orderIdIndex);
                            // jwt is the only column tested for SQL NULL before reading, so a
                            // missing jwt reaches PurchaseRecord as null.
                            String jwt = cursor.isNull(jwtIndex) ? null : cursor.getString(jwtIndex);
                            // The stored value is read as a long and narrowed to int, so anything
                            // beyond the int range wraps: 4294967297 becomes 1.
                            int flags = (int)cursor.getLong(flagsIndex);
                            PurchaseRecord purchaseRecord = new PurchaseRecord(purchaseToken, sku, purchaseTime, orderId, jwt, flags);
                            records2.add(purchaseRecord);
                        }
                        return records2;
                    }
                    finally {
                        cursor.close();
                    }
                }
                case 28: {
                    // Same query and row mapping as case 27, kept as a separate copy, so a schema
                    // change to Purchase must be made in both.
                    Cursor cursor = ((AppDatabase)object).query("SELECT * FROM Purchase");
                    try {
                        int purchaseTokenIndex = CursorUtil.getColumnIndex(cursor, "purchase_token");
                        int skuIndex = CursorUtil.getColumnIndex(cursor, "sku");
                        int purchaseTimeIndex = CursorUtil.getColumnIndex(cursor, "purchase_time");
                        int orderIdIndex = CursorUtil.getColumnIndex(cursor, "order_id");
                        int jwtIndex = CursorUtil.getColumnIndex(cursor, "jwt");
                        int flagsIndex = CursorUtil.getColumnIndex(cursor, "flags");
                        ArrayList<PurchaseRecord> records2 = new ArrayList<>();
                        while (cursor.moveToNext()) {
                            String purchaseToken = cursor.getString(purchaseTokenIndex);
                            String sku = cursor.getString(skuIndex);
                            long purchaseTime = cursor.getLong(purchaseTimeIndex);
                            String orderId = cursor.getString(orderIdIndex);
                            String jwt = cursor.isNull(jwtIndex) ? null : cursor.getString(jwtIndex);
                            int flags = (int)cursor.getLong(flagsIndex);
                            PurchaseRecord purchaseRecord = new PurchaseRecord(purchaseToken, sku, purchaseTime, orderId, jwt, flags);
                            records2.add(purchaseRecord);
                        }
                        return records2;
                    }
                    finally {
                        cursor.close();
                    }
                }
                default: {
                    // Any caseId without its own case lands here and removes every Purchase row.
                    // It uses the same query, single step and finally-close pattern as case 7.
                    Cursor cursor = ((AppDatabase)object).query("DELETE FROM Purchase");
                    try {
                        cursor.moveToNext();
                    }
                    finally {
                        cursor.close();
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns. The throw in front of it only lets this method compile
            // without a return after the catch.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is. The
        // RuntimeException return type exists only so callers can write throw rethrow(...).
        throw (T) thrown;
    }
}
