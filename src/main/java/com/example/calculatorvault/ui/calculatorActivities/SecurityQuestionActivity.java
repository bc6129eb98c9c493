/*
 * Collects a security question and answer after password creation and finishes setting up the
 * vault. Saving stores the spinner's chosen question and the answer text in SessionManager, starts
 * the login session, then opens MainVaultActivity and closes this screen.
 */
package com.example.calculatorvault.ui.calculatorActivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.example.calculatorvault.R;
import com.example.calculatorvault.databinding.ActivitySecurityQuestionBinding;
import com.example.calculatorvault.managers.AdsManager;
import com.example.calculatorvault.myApplication.MyApplication;
import com.example.calculatorvault.ui.myVault.activities.MainVaultActivity;
import com.example.calculatorvault.utils.SessionManager;

public class SecurityQuestionActivity extends AppCompatActivity
{
    ActivitySecurityQuestionBinding binding;
    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_security_question);

        sessionManager = new SessionManager(this);

        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // A blank or whitespace-only answer only shows the error; nothing is saved and the
                // screen stays open.
                if(binding.etAnswer.getText().toString().trim().isEmpty())
                {
                    binding.etAnswer.setError(getResources().getString(R.string.field_required));
                }
                else
                {
                    sessionManager.saveSecurityQuestion(binding.spinnerQuestion.getSelectedItem().toString());
                    // The answer is stored as typed, untrimmed, and the recovery screen compares
                    // it exactly with equals.
                    sessionManager.saveSecurityAnswer(binding.etAnswer.getText().toString());
                    // The session is created only after both values are saved, so the vault opens
                    // with the question and answer already on record.
                    sessionManager.createLoginSession();
                    startActivity(new Intent(SecurityQuestionActivity.this, MainVaultActivity.class));
                    finish();
                }
            }
        });

        binding.spinnerQuestion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Copies the selected question text into spinnerText each time the selection
                // changes.
                String question = parentView.getItemAtPosition(position).toString();
                binding.spinnerText.setText(question);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
    }

    private void loadAd()
    {
        // Passes the ad container and shimmer placeholder to the application-wide ads manager,
        // asking for a native ad of type NOMEDIA_MEDIUM with the unit id from resources.
        MyApplication.mInstance.adsManager.loadNativeAd(SecurityQuestionActivity.this, binding.adView, AdsManager.NativeAdType.NOMEDIA_MEDIUM, getString(R.string.ADMOB_NATIVE_WITHOUT_MEDIA_V2), binding.shimmerLayout);
    }
}
