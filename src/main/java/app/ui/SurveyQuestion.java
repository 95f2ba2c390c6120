/*
 * Holds one survey question's type, id, title, text, answer choices and hint, all in final fields
 * set by the constructor.
 */
package app.ui;

import bitpit.launcher.usage.survey.SurveyQuestionType;

import java.util.List;

/** A question of the usage survey. */
public final class SurveyQuestion {
    public final SurveyQuestionType type;
    public final String id;
    public final CharSequence title;
    public final CharSequence text;
    /**
     * The list is stored as given, not copied, so later changes by the caller show through here.
     */
    public final List<CharSequence> answers;
    public final CharSequence hint;

    public SurveyQuestion(SurveyQuestionType type, String id, CharSequence title, CharSequence text, List<CharSequence> answers, CharSequence hint) {
        this.type = type;
        this.id = id;
        this.title = title;
        this.text = text;
        this.answers = answers;
        this.hint = hint;
    }
}
