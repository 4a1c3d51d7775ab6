/*
 * Lets the user enter a two-step verification code and sends it to the server. The button is
 * enabled only while the field is non-empty, a tap checks that the code has exactly six
 * characters, and a background task then calls the Client singleton while a progress spinner
 * replaces the form. On success this screen closes and the appliances screen opens; on error the
 * server's message is shown in a dialog.
 */
package com.dorrinia.mykerio;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;

public class TwoStepVerificationActivity extends AppCompatActivity {

    TextInputEditText verificationCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_step_verification);

        verificationCode = (TextInputEditText)findViewById(R.id.verification_code);
        findViewById(R.id.verification_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attemptVerify();
            }
        });

        // Sets the button state once for the initial field contents, before the watcher added next
        // handles later edits.
        disableEnableLoginButton();
        setLoginButtonEnabled();
    }

    private void attemptVerify() {
        verificationCode.setError(null);

        // Only a length of exactly six starts verification; e.g. 5 characters show the short-code
        // error and 7 the long-code error, and in both cases focus returns to the field.
        if (verificationCode.length() == 6) {
            showProgress(true);
            new UserVerificationTask(verificationCode.getText().toString()).execute((Void)null);
        } else {
            if (verificationCode.length() < 6) {
                verificationCode.setError(getString(R.string.error_short_code));
                verificationCode.requestFocus();
            } else {
                verificationCode.setError(getString(R.string.error_long_code));
                verificationCode.requestFocus();
            }
        }
    }

    private void setLoginButtonEnabled()  {

        TextWatcher tw = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            public void afterTextChanged(Editable s) {
                disableEnableLoginButton();
            }
        };
        verificationCode.addTextChangedListener(tw);
    }

    /**
     * Disables the button and dims it to half opacity while the field is empty, and restores it
     * otherwise; it always returns true.
     */
    private boolean disableEnableLoginButton() {

        Button btn = (Button)findViewById(R.id.verification_button);

        if (TextUtils.isEmpty(verificationCode.getText())) {
            btn.setEnabled(false);
            btn.setAlpha(0.5f);
        } else {
            btn.setEnabled(true);
            btn.setAlpha(1.0f);
        }
        return true;
    }

    private void showProgress(final boolean show) {

        final ScrollView verificationForm = (ScrollView)findViewById(R.id.verification_form);
        final ProgressBar progressView = (ProgressBar)findViewById(R.id.verification_progress);

        // The form and spinner cross-fade over the platform's short animation time; each view's
        // visibility is set at once and set again when its fade ends.
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        verificationForm.setVisibility(show ? View.GONE : View.VISIBLE);
        verificationForm.animate().setDuration(shortAnimTime).alpha(
                show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                verificationForm.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });

        progressView.setVisibility(show ? View.VISIBLE : View.GONE);
        progressView.animate().setDuration(shortAnimTime).alpha(
                show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                progressView.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Runs the verification request off the main thread; the result is handled back on the main
     * thread in onPostExecute.
     */
    public class UserVerificationTask extends AsyncTask<Void, Void, Response> {

        private final String verification;

        UserVerificationTask(String verification) {
            this.verification = verification;
        }

        /**
         * отправляем проверочный код на сервер
         * @return результат проверки
         */
        @Override
        protected Response doInBackground(Void... params) {
            return Client.getInstance().doVerification(verification);
        }

        @Override
        protected void onPostExecute(final Response success) {

            // The spinner is hidden before the result is handled, so the form is visible again
            // behind any error dialog.
            showProgress(false);

            // Any result other than OK or ERROR leaves the form shown with no message.
            switch (success) {
                case OK:
                    // Finishing before starting the next screen keeps this activity off the back
                    // stack, so Back does not return to the code form.
                    finish();
                    Intent appliancesIntent = new Intent(TwoStepVerificationActivity.this, AppliancesActivity.class);
                    startActivity(appliancesIntent);
                    break;
                case ERROR:
                    AlertDialog.Builder builder = new AlertDialog.Builder(TwoStepVerificationActivity.this);
                    builder.setMessage(success.getMessage())
                            .setTitle("Error")
                            .setPositiveButton("ok", null)
                            .create()
                            .show();
            }
        }

        @Override
        protected void onCancelled() {
            // A cancelled task also restores the form.
            showProgress(false);
        }
    }
}
