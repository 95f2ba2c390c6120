/*
 * Implements SurveyTrigger, which asks for no methods, and adds no members.
 */
package app.ui;

public class SurveyScheduler implements SurveyTrigger {
}
