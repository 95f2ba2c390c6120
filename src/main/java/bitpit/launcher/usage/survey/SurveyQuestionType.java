package bitpit.launcher.usage.survey;

/** The kinds of usage survey questions. */
public enum SurveyQuestionType {
    USAGE_BREAKER_OTHER_FEEDBACK
}
