package app.ui;

/** The template button (index 2): the chosen template becomes the dialog's result. */
public final class TemplateContent implements ClickListener {
    private final TemplateResult template;

    public TemplateContent(TemplateResult template, Object continuation, int index) {
        this.template = template;
    }

    @Override
    public void onClick(DialogController controller) {
        controller.result = template;
    }
}
