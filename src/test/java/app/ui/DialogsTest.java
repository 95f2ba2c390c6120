/*
 * Exercises DialogHost and DialogBuilder2 on a live HomeActivity: a build function fills the
 * builder's slots, the host shows the resulting AlertDialog, and clicks or cancels run callbacks
 * the tests record in calls. The tests cover texts, icon and buttons, a message with a trailing
 * help link, an input field whose button turns on once text is present, enable and disable
 * confirmation, a cancel result and a loading dialog that cannot be cancelled. The title, message,
 * icon and primary button setters each throw IllegalStateException when their slot is filled
 * twice. The last test checks that ErrorThrowingHandler rethrows its cause wrapped in a
 * RuntimeException.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import bitpit.launcher.R;
import bitpit.launcher.ui.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private final HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
    private final List<Object> calls = new ArrayList<>();

    private AlertDialog show(Function1<DialogBuilder2, Unit> build) {
        return new DialogHost(activity).show(build);
    }

    private static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Button listeners and dismissal callbacks run only when the main looper is idled.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void hostRendersTextsAndRunsTheButtonListener() {
        AlertDialog dialog = show(b -> {
            DialogBuilder2.setContentTag(b, "account_sign_out");
            DialogBuilder2.setHeaderIcon(b, R.drawable.ic_unthemed_launch, 6);
            DialogBuilder2.setMessage(b, DialogTexts.buildTextNoButton(b.context, R.string.button_learn_more, b, R.string.button_okay), 6);
            DialogBuilder2.setPrimaryButton(b, "Sign out", null, true, false, null, c -> calls.add(c), 58);
            DialogBuilder2.useDefaultCancel(b);
            // The dismiss listener runs after the button's own callback, so calls gets the
            // controller first and then "dismissed".
            b.setOnDismissListener((c, result) -> calls.add("dismissed"));
            return Unit.INSTANCE;
        });
        assertTrue(dialog.isShowing());
        assertEquals("Learn more", shadowOf(dialog).getTitle().toString());
        assertEquals("OK", shadowOf(dialog).getMessage().toString());
        assertEquals(R.drawable.ic_unthemed_launch, shadowOf(dialog).getIconId());
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        // The button callback receives the DialogController, which carries the content tag set at
        // the start of the build function.
        assertEquals("account_sign_out", ((DialogController) calls.get(0)).contentTag);
        assertEquals("dismissed", calls.get(1));
    }

    @Test
    public void messageWithLinkOpensTheUrl() {
        AlertDialog dialog = show(b -> {
            b.setMessageWithLink("Read", "https://help.example/a");
            return Unit.INSTANCE;
        });
        TextView message = dialog.findViewById(android.R.id.message);
        assertTrue(message.getMovementMethod() instanceof LinkMovementMethod);
        Spanned text = (Spanned) message.getText();
        assertEquals("Read ?\u202fLearn more", text.toString());
        // Index 5 holds a placeholder carrying an IconSpan, followed by a narrow no-break space,
        // so the link text starts at index 7.
        assertEquals(1, text.getSpans(5, 6, IconSpan.class).length);
        ClickableSpanHolder[] links = text.getSpans(0, text.length(), ClickableSpanHolder.class);
        assertEquals(7, text.getSpanStart(links[0]));
        // Clicking the link starts an activity for the URL through the application context.
        links[0].onClick(message);
        Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("https://help.example/a", opened.getDataString());
    }

    @Test
    public void inputDialogEnablesOkForTextAndReturnsIt() {
        AlertDialog dialog = show(b -> {
            DialogBuilder2.setInput(b, "", "name", "Your name", 0, InputType.TYPE_CLASS_TEXT, "Save", null, c -> calls.add(c.result), null, 0);
            return Unit.INSTANCE;
        });
        // The input's confirm button is the negative one, and it starts disabled because the field
        // is empty.
        Button ok = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Save", ok.getText().toString());
        assertFalse(ok.isEnabled());
        assertEquals("Your name", ((TextView) dialog.findViewById(R.id.dialog_input_message)).getText().toString());
        ((EditText) dialog.findViewById(R.id.dialog_input)).setText("Ann");
        // Typing into the field enables the button without any extra step.
        assertTrue(ok.isEnabled());
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(List.of("Ann"), calls);
    }

    @Test
    public void enableDisableButtonsConfirmOnlyAChange() {
        AlertDialog dialog = show(b -> {
            // true is the current state, so the buttons offer keeping it enabled or disabling it.
            b.setEnableDisableButtons(true, (c, enable) -> calls.add(enable), c -> calls.add("closed"));
            return Unit.INSTANCE;
        });
        assertEquals("Keep enabled", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Disable", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        // The change callback gets false and the close callback runs after it.
        assertEquals(List.of(false, "closed"), calls);
    }

    @Test
    public void cancelSetsTheResultAndLoadingDialogCannotBeCancelled() {
        AlertDialog dialog = show(b -> {
            DialogBuilder2.setCancelResultCallback(b, 7, 0);
            b.setOnDismissListener((c, result) -> calls.add(result));
            return Unit.INSTANCE;
        });
        dialog.cancel();
        ShadowLooper.idleMainLooper();
        // Cancelling reports the result 7 set by setCancelResultCallback to the dismiss listener.
        assertEquals(List.of(7), calls);
        AlertDialog loading = show(b -> {
            DialogBuilder2.setLoadingLocationDefault(b);
            b.disableDismiss();
            return Unit.INSTANCE;
        });
        assertTrue(shadowOf(loading).getView() != null);
        assertFalse(shadowOf(loading).isCancelable());
    }

    @Test
    public void eachSlotIsFilledOnce() {
        DialogBuilder2 b = new DialogBuilder2(new DialogController(), activity, null);
        b.setTitle("a");
        assertThrows(IllegalStateException.class, () -> b.setTitle("b"));
        DialogBuilder2.setMessage(b, "m", 6);
        assertThrows(IllegalStateException.class, () -> DialogBuilder2.setMessage(b, "n", 6));
        DialogBuilder2.setHeaderIcon(b, 1, 2);
        assertThrows(IllegalStateException.class, () -> DialogBuilder2.setHeaderIcon(b, 2, 2));
        DialogBuilder2.setPrimaryButton(b, "p", null, false, false, null, null, 126);
        assertThrows(IllegalStateException.class, () -> DialogBuilder2.setPrimaryButton(b, "q", null, false, false, null, null, 126));
        DialogBuilder2.useDefaultCancel(b);
        // useDefaultCancel leaves setInput and setLoadingLocationDefault rejected as well.
        assertThrows(IllegalStateException.class, () -> DialogBuilder2.setInput(b, null, null, null, 0, 1, "ok", null, null, null, 0));
        assertThrows(IllegalStateException.class, () -> DialogBuilder2.setLoadingLocationDefault(b));
        IllegalStateException noClass = assertThrows(IllegalStateException.class,
                () -> DialogBuilder2.setInput(new DialogBuilder2(new DialogController(), activity, null), null, null, null, 0, 0, "ok", null, null, null, 0));
        assertTrue(noClass.getMessage().startsWith("You need to set the class of the input type"));
    }

    @Test
    public void errorThrowingHandlerRegistersItsTypeAndThrows() {
        IllegalArgumentException cause = new IllegalArgumentException("bad");
        RuntimeException thrown = assertThrows(RuntimeException.class, () -> ErrorThrowingHandler.INSTANCE.handle(cause, "extra"));
        assertSame(cause, thrown.getCause());
        // Handling registers the handled type in TypeRegistry before it throws.
        assertTrue(TypeRegistry.REGISTERED.contains("HandledType<out HandledType<T1>>"));
    }
}
