package app.ui

import com.google.android.material.slider.Slider

/** Resizes the panel's widgets to the slider's height as the user moves it. */
internal class WidgetResizeListener(private val panel: ReplyPanel, private val widgets: List<WidgetSetup.Widget>) :
    Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        if (fromUser) {
            widgets.forEach { panel.provider.resize(it.widgetId, value.toInt()) }
        }
    }
}
