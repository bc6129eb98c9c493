/*
 * Lets the user replace the stored vault password and shows a banner ad below the form. A text
 * watcher on the new-password field shows a toast as soon as its length reaches five characters.
 * The button checks the rules in a fixed order: the current password must match the stored one,
 * the new one must be exactly four characters after trimming, and the confirmation must equal it.
 * The first rule that fails decides the toast, and no save happens. On success the password is
 * saved and the screen closes through onBackPressed, which first stores the is-using-app flag.
 */
package com.example.calculatorvault.ui.calculatorActivities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.example.calculatorvault.R;
import com.example.calculatorvault.databinding.ActivityChangePasswordBinding;
import com.example.calculatorvault.myApplication.MyApplication;
import com.example.calculatorvault.ui.myVault.activities.BaseActivity;
import com.example.calculatorvault.utils.SessionManager;
import com.google.android.gms.ads.AdSize;

public class ChangePasswordActivity extends BaseActivity {
    ActivityChangePasswordBinding binding;
    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionManager = new SessionManager(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);

        binding.etNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // This fires on every change that leaves exactly five characters, so it fires when
                // the fifth character is typed and again when deleting from six characters back to
                // five.
                if (charSequence.length() == 5) {
                    Toast.makeText(ChangePasswordActivity.this, "Password should be 4 digits!",
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.btnChangePassword.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // All three inputs are trimmed, so surrounding spaces never count toward the
                // length or the match.
                String oldPassword = binding.etOldPassword.getText().toString().trim();
                String newPassword = binding.etNewPassword.getText().toString().trim();
                String confirmPassword = binding.etConfirmPassword.getText().toString().trim();

                if (!oldPassword.equals(sessionManager.getPassword())) {
                    Toast.makeText(ChangePasswordActivity.this, "Current password is not Correct!", Toast.LENGTH_SHORT).show();
                } else if (newPassword.length() != 4) {
                    Toast.makeText(ChangePasswordActivity.this, "Password should be 4 digits!", Toast.LENGTH_SHORT).show();

                } else if (!confirmPassword.equals(newPassword)) {
                    Toast.makeText(ChangePasswordActivity.this, "Password does not match!", Toast.LENGTH_SHORT).show();
                } else {
                    sessionManager.savePassword(newPassword);
                    Toast.makeText(ChangePasswordActivity.this, "Password Changed Successfully!", Toast.LENGTH_SHORT).show();
                    // Closing through onBackPressed, rather than finish alone, also stores the
                    // is-using-app flag.
                    onBackPressed();
                }


            }
        });

        loadAd();
    }

    private void loadAd() {
        // The banner is placed in ad_view, with shimmer_layout passed as its placeholder. Both are
        // looked up in the layout set above, so loadAd must run after setContentView.
        MyApplication.mInstance.adsManager.showBanner(this, AdSize.BANNER,
                findViewById(R.id.ad_view), getString(R.string.ADMOB_BANNER_V2),
                findViewById(R.id.shimmer_layout));
    }

    @Override
    public void onBackPressed() {
        // The flag is saved before the default back handling finishes the screen.
        sessionManager.saveIsUsingApp(true);
        super.onBackPressed();
    }
}
