package com.example.calculatorvault.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the lock and session state in the app's private SharedPreferences: the 4-digit password,
 * the security question and answer, the login flag, the first-run flags, the dial-pad (native)
 * mode and the "still using the app" flag. Only the application context is kept, so holding an
 * instance in a static field does not hold an activity.
 */
public class SessionManager {
    private static final String PREF_NAME = "calculator_vault_session";

    private static final String KEY_PASSWORD = "password";
    private static final String KEY_SECURITY_QUESTION = "security_question";
    private static final String KEY_SECURITY_ANSWER = "security_answer";
    private static final String KEY_IS_LOGGED_IN = "is_logged_in";
    private static final String KEY_FIRST_FLOW = "first_flow";
    private static final String KEY_FIRST_ATTEMPT = "first_attempt";
    private static final String KEY_APP_NATIVE_MODE = "app_native_mode";
    private static final String KEY_IS_USING_APP = "is_using_app";

    private final SharedPreferences pref;

    public SessionManager(Context context) {
        pref = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void savePassword(String password) {
        pref.edit().putString(KEY_PASSWORD, password).apply();
    }

    /**
     * Null until a password has been saved; the splash screen sends the user to create one then.
     */
    public String getPassword() {
        return pref.getString(KEY_PASSWORD, null);
    }

    public void saveSecurityQuestion(String question) {
        pref.edit().putString(KEY_SECURITY_QUESTION, question).apply();
    }

    public String getSecurityQuestion() {
        return pref.getString(KEY_SECURITY_QUESTION, null);
    }

    public void saveSecurityAnswer(String answer) {
        pref.edit().putString(KEY_SECURITY_ANSWER, answer).apply();
    }

    public String getSecurityAnswer() {
        return pref.getString(KEY_SECURITY_ANSWER, null);
    }

    /**
     * Marks the set-up as finished (password and security question saved), so later starts go
     * straight to the calculator.
     */
    public void createLoginSession() {
        pref.edit().putBoolean(KEY_IS_LOGGED_IN, true).apply();
    }

    /**
     * True once createLoginSession has run.
     */
    public boolean checkLogin() {
        return pref.getBoolean(KEY_IS_LOGGED_IN, false);
    }

    /**
     * True until the calculator screen has been opened once.
     */
    public boolean getFirstFlow() {
        return pref.getBoolean(KEY_FIRST_FLOW, true);
    }

    public void saveFirstFlow(boolean firstFlow) {
        pref.edit().putBoolean(KEY_FIRST_FLOW, firstFlow).apply();
    }

    /**
     * True until the onboarding has been started once.
     */
    public boolean getFirstAttempt() {
        return pref.getBoolean(KEY_FIRST_ATTEMPT, true);
    }

    public void saveFirstAttempt(boolean firstAttempt) {
        pref.edit().putBoolean(KEY_FIRST_ATTEMPT, firstAttempt).apply();
    }

    /**
     * True when the app starts as the dial pad instead of the calculator. False by default.
     */
    public boolean getAppNativeMode() {
        return pref.getBoolean(KEY_APP_NATIVE_MODE, false);
    }

    public void saveAppNativeMode(boolean appNativeMode) {
        pref.edit().putBoolean(KEY_APP_NATIVE_MODE, appNativeMode).apply();
    }

    /**
     * Recorded before the user moves between the app's own screens, pickers or outside pages on
     * purpose, so that coming back is not treated as a fresh return to the app.
     */
    public void saveIsUsingApp(boolean isUsingApp) {
        pref.edit().putBoolean(KEY_IS_USING_APP, isUsingApp).apply();
    }

    /**
     * False unless the user left on purpose since the last vault screen was shown.
     */
    public boolean getIsUsingApp() {
        return pref.getBoolean(KEY_IS_USING_APP, false);
    }
}
