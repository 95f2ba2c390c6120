package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

/**
 * Shows the app's dialogs: runs a builder function on a new DialogBuilder2 and renders the filled
 * builder as a platform AlertDialog.
 */
public class DialogHost implements DialogCallbacks {
    public final Context context;

    public DialogHost(Context context) {
        this.context = context;
    }

    public AlertDialog show(Function1<? super DialogBuilder2, ?> build) {
        DialogBuilder2 builder = new DialogBuilder2(new DialogController(), context, this);
        build.invoke(builder);
        return render(builder);
    }

    /**
     * Suspending (Kotlin sees the trailing Continuation): shows the content and resumes, once its dialog
     * closes, with the DialogResult its clicked button stored in the controller.
     */
    public Object awaitResult(Function1<? super DialogBuilder2, ?> content, Continuation<? super DialogResult> continuation) {
        SafeContinuation<DialogResult> result = new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));
        show(builder -> {
            content.invoke(builder);
            builder.setOnDismissListener((controller, value) -> result.resumeWith(value instanceof DialogResult ? value : DialogResult.REFUSED));
            return Unit.INSTANCE;
        });
        return result.getOrThrow();
    }

    /** Shows a dialog that a factory built (the same rendering as show). */
    public AlertDialog showDialog(Function1<? super DialogBuilder2, ?> build) {
        return show(build);
    }

    /** Shows the content as a sheet: the dialog sits at the bottom of the screen, full width. */
    public AlertDialog showSheet(Function1<? super DialogBuilder2, ?> build) {
        AlertDialog dialog = show(build);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    public AlertDialog render(DialogBuilder2 b) {
        DialogController controller = b.controller;
        Logger.log("dialog " + controller.contentTag + " v" + controller.contentVersion);
        AlertDialog.Builder platform = new AlertDialog.Builder(context)
                .setTitle(b.title)
                .setMessage(b.message)
                .setCancelable(b.cancelable && controller.dismissable)
                .setOnCancelListener(dialog -> run(b.cancelCallback, controller, null))
                .setOnDismissListener(dialog -> run(b.dismissListener, controller, controller.result));
        if (b.headerIcon != 0) {
            platform.setIcon(b.headerIcon);
        }
        if (b.primaryText != null) {
            CharSequence text = b.secondaryText == null ? b.primaryText : TextUtils.concat(b.primaryText, "\n", b.secondaryText);
            platform.setPositiveButton(text, click(b.positiveListener, controller));
        }
        if (b.neutralText != null) {
            platform.setNegativeButton(b.neutralText, click(b.negativeListener, controller));
        }
        View content = b.contentLayoutId == 0 ? null : LayoutInflater.from(context).inflate(b.contentLayoutId, null);
        platform.setView(content);
        AlertDialog dialog = platform.create();
        controller.dialog = dialog;
        dialog.setCanceledOnTouchOutside(b.canceledOnTouchOutside);
        dialog.show();
        TextView message = dialog.findViewById(android.R.id.message);
        // Set only by setMessageWithLink: its link spans need a movement method to take clicks.
        if (b.linksClickable) {
            message.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (b.centerMessage) {
            message.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        tagButton(dialog.getButton(DialogInterface.BUTTON_POSITIVE), b.primaryText, b.positiveTag, b.positiveVisible);
        tagButton(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), b.neutralText, b.negativeTag, b.negativeVisible);
        if (content != null && b.contentCallback != null) {
            b.contentCallback.invoke(controller, content);
        }
        return dialog;
    }

    private static DialogInterface.OnClickListener click(ClickListener listener, DialogController controller) {
        return (dialog, which) -> {
            if (listener != null) {
                listener.onClick(controller);
            }
        };
    }

    private static void run(SuspendFunction2 callback, DialogController controller, Object value) {
        if (callback != null) {
            callback.invoke(controller, value);
        }
    }

    /** A shown button carries its tag (content finds it by that); the builder's visible flag enables it. */
    private static void tagButton(Button button, CharSequence text, String tag, boolean enabled) {
        if (text != null) {
            button.setTag(tag);
            button.setEnabled(enabled);
        }
    }
}
