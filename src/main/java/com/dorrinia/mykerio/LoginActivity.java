/*
 * Runs the first screen: it prepares Storage and Client with the application context, then either
 * moves straight to the appliance list or shows the sign-in form. The sign-in button is enabled
 * only while both fields have text. Pressing it hides the form behind a progress bar and starts
 * UserLoginTask, which calls Client.login off the main thread. Back on the main thread, the task
 * opens the list on success, opens the two-step code screen when a code is needed, or shows the
 * error text and brings the form back.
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

/**
 * The start: signs in with e-mail and password, or goes straight to the appliance list when a
 * token is stored.
 */
public class LoginActivity extends AppCompatActivity {

    TextInputEditText email;
    TextInputEditText password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Storage.getInstance().init(getApplicationContext());   //данные входа из кэша
        Client.getInstance().init(getApplicationContext());

        // Only the presence of a token is checked, not its expiry; Client may renew a stale token
        // before its next call.
        if (Storage.getInstance().getToken() != null) {        //уже вошли: сразу к списку
            // Finishing this screen keeps Back on the list from returning to the login form.
            finish();
            startActivity(new Intent(this, AppliancesActivity.class));
            return;
        }
        setContentView(R.layout.activity_login);

        email = (TextInputEditText)findViewById(R.id.email);
        password = (TextInputEditText)findViewById(R.id.password);
        findViewById(R.id.email_sign_in_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attemptLogin();
            }
        });

        // Sets the button for the fields' starting contents; the watcher added next keeps it in
        // step with each edit.
        disableEnableLoginButton();
        setLoginButtonEnabled();
    }

    private void attemptLogin() {
        showProgress(true);
        // The field texts are copied now, so edits made while the task runs do not change this
        // attempt.
        new UserLoginTask(email.getText().toString(), password.getText().toString()).execute((Void)null);
    }

    private void setLoginButtonEnabled()  {

        TextWatcher tw = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            public void afterTextChanged(Editable s) {
                // Runs after each edit to either field and rechecks both.
                disableEnableLoginButton();
            }
        };
        email.addTextChangedListener(tw);
        password.addTextChangedListener(tw);
    }

    /**
     * The button is disabled and dimmed while either field is empty.
     */
    private boolean disableEnableLoginButton() {

        Button btn = (Button)findViewById(R.id.email_sign_in_button);

        if (TextUtils.isEmpty(email.getText()) || TextUtils.isEmpty(password.getText())) {
            btn.setEnabled(false);
            btn.setAlpha(0.5f);
        } else {
            btn.setEnabled(true);
            btn.setAlpha(1.0f);
        }
        return true;
    }

    private void showProgress(final boolean show) {

        final ScrollView loginForm = (ScrollView)findViewById(R.id.login_form);
        final ProgressBar progressView = (ProgressBar)findViewById(R.id.login_progress);

        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // The form and the progress bar swap visibility at once, then fade over the platform's
        // short animation time. Each fade's end listener sets the same visibility again.
        loginForm.setVisibility(show ? View.GONE : View.VISIBLE);
        loginForm.animate().setDuration(shortAnimTime).alpha(
                show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                loginForm.setVisibility(show ? View.GONE : View.VISIBLE);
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

    public class UserLoginTask extends AsyncTask<Void, Void, Response> {

        private final String username;
        private final String password;

        UserLoginTask(String username, String password) {
            this.username = username;
            this.password = password;
        }

        @Override
        protected Response doInBackground(Void... params) {
            return Client.getInstance().login(username, password);
        }

        @Override
        protected void onPostExecute(final Response success) {

            showProgress(false);

            // Every outcome finishes this screen except ERROR, which leaves the form in place for
            // another try.
            switch (success) {
                case OK:
                    finish();
                    startActivity(new Intent(LoginActivity.this, AppliancesActivity.class));
                    break;
                case VERIFICATION_REQUIRED:
                    finish();
                    // Client still holds this attempt's name and password, so a later
                    // doVerification can reuse them.
                    startActivity(new Intent(LoginActivity.this, TwoStepVerificationActivity.class));
                    break;
                case ERROR:
                    AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
                    // The message is the one the login that just returned set on the ERROR
                    // constant.
                    builder.setMessage(success.getMessage())
                            .setTitle("Error")
                            .setPositiveButton("ok", null)
                            .create()
                            .show();
            }
        }

        @Override
        protected void onCancelled() {
            // Brings the form back if the task is cancelled before it completes.
            showProgress(false);
        }
    }
}
