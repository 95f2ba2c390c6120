package bitpit.launcher.dialog

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/** The close control of dialogs and popups: a label to click. */
class DialogDismissView(context: Context, attrs: AttributeSet?) : TextView(context, attrs)
