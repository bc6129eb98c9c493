/*
 * Lets the user recover the stored passcode by answering their saved security question. On
 * creation it fills the password label and the question field from SessionManager. The llPassword
 * panel is made visible only once the typed answer equals the saved answer. The other button
 * returns RESULT_OK to the caller and closes this screen.
 */
package com.example.calculatorvault.ui.calculatorActivities;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.example.calculatorvault.R;
import com.example.calculatorvault.databinding.ActivityRecoverPasswordQuestionBinding;
import com.example.calculatorvault.utils.SessionManager;

public class RecoverPasswordQuestionActivity extends AppCompatActivity
{
    ActivityRecoverPasswordQuestionBinding binding;

    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recover_password_question);

        sessionManager = new SessionManager(this);

        binding.tvPassword.setText(sessionManager.getPassword());

        binding.etQuestion.setText(sessionManager.getSecurityQuestion());

        binding.btnGoToInputPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_OK);
                finish();
            }
        });

        binding.btnGetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whitespace-only answers count as empty and get the required-field error instead
                // of being compared.
                if (binding.etAnswer.getText().toString().trim().isEmpty()) {
                    binding.etAnswer.setError(getResources().getString(R.string.field_required));
                }
                else
                {
                    // The comparison uses the untrimmed text and is case-sensitive, so extra
                    // spaces or different letter case fail.
                    if (binding.etAnswer.getText().toString().equals(sessionManager.getSecurityAnswer())) {
                        binding.llPassword.setVisibility(View.VISIBLE);
                        binding.etAnswer.setText(null);
                    } else
                        Toast.makeText(RecoverPasswordQuestionActivity.this, "Incorrect Answer!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
