/*
 * Implements SurveyRepository, which asks for no methods, and adds no members.
 */
package app.ui;

public class SurveyRepositoryImpl implements SurveyRepository {
}
