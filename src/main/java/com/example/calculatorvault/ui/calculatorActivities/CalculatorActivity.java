/*
 * Runs a calculator screen that is also the way into the vault. Digit presses build the current
 * operand in etResult, while etValues keeps the whole typed expression. An operator press stores
 * the operand in in1 and sets one of five flags. Equals reads in2 from etResult, applies the
 * flagged BigDecimal operation, and writes the result to etResult and etResult2. Typing the saved
 * password and pressing equals opens MainVaultActivity, and a long press on the title opens
 * DialPadActivity. The operands, flags and both text fields are shared by every button handler, so
 * each handler depends on the others leaving them consistent.
 */
package com.example.calculatorvault.ui.calculatorActivities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.example.calculatorvault.R;
import com.example.calculatorvault.databinding.ActivityCalculatorActictyBinding;
import com.example.calculatorvault.myApplication.MyApplication;
import com.example.calculatorvault.ui.myVault.activities.DialPadActivity;
import com.example.calculatorvault.ui.myVault.activities.MainVaultActivity;
import com.example.calculatorvault.utils.SessionManager;
import com.google.android.gms.ads.AdSize;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * All state lives in the fields below and is changed only from the click listeners set up in
 * onCreate, which Android runs on the UI thread.
 */
public class CalculatorActivity extends AppCompatActivity {

    private Context context = this;
    /**
     * Inside the anonymous listener classes, this refers to the listener, so the intents use this
     * field as the launching activity.
     */
    private Activity activity = this;

    /**
     * Assigned by setContentView in onCreate; every handler reads and writes the views through it.
     */
    private ActivityCalculatorActictyBinding binding;

    /**
     * Supplies the saved password checked at equals, the first-flow flag read in onCreate and the
     * using-app flag written on back.
     */
    private SessionManager sessionManager;
    private MainVaultActivity mainVaultActivity;

    /**
     * Pending-operator flags. Each operator press applies and clears any pending flag through
     * equals before setting its own. Equals and clear reset them, so normally at most one is set.
     */
    boolean Add, Sub, Multiply, Divide, Remainder;
    /**
     * Both start at zero and return to zero on clear. in1 is taken when an operator is pressed.
     * in2 is overwritten only at equals with an operator pending.
     */
    BigDecimal in1 = BigDecimal.ZERO, in2 = BigDecimal.ZERO;
    boolean deci;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets the layout and returns its binding; this must run before loadAd, which looks up the
        // ad views by id.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_calculator_acticty);

        mainVaultActivity = new MainVaultActivity();


        loadAd();
        sessionManager = new SessionManager(this);

        // The first time the flag reads true it is saved as false, so every later launch takes the
        // logging branch only.
        if (!sessionManager.getFirstFlow()) {
            Log.d("sessionManager", "onCreate: getFirstFlow");
        } else {
            Log.d("sessionManager", "onCreate: saveFirstFlow");
            sessionManager.saveFirstFlow(false);
        }


        // An exception while attaching listeners is caught here and ignored, so any listeners
        // after the failing one would stay unattached.
        try {
            // A long press on the title is a second way in, opening DialPadActivity without any
            // password typed on the calculator.
            binding.tvCalculator.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    startActivity(new Intent(activity, DialPadActivity.class));
                    // Returning true consumes the long press, so no ordinary click is delivered
                    // after it.
                    return true;
                }
            });

            // Every digit button follows these steps: clear an ERROR left by a failed calculation,
            // then append the digit to both the operand and the expression. A result left by
            // equals is not cleared, so pressing 2 after a result of 5 gives 52.
            binding.btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An exact text match, so only the word written by the equals handler's error
                    // paths is cleared.
                    if (binding.etResult.getText().toString().equals("ERROR")) {
                        binding.etResult.setText(null);
                    }
                    binding.etResult.setText(binding.etResult.getText() + "1");
                    binding.etValues.setText(binding.etValues.getText() + "1");
                    // Keeps the cursor at the end of the expression after each change.
                    requestFocusTv();
                }
            });
            binding.btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (binding.etResult.getText().toString().equals("ERROR")) {
                        binding.etResult.setText(null);
                    }
                    binding.etResult.setText(binding.etResult.getText() + "2");
                    binding.etValues.setText(binding.etValues.getText() + "2");
                    requestFocusTv();
                }
            });
            binding.btn3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (binding.etResult.getText().toString().equals("ERROR")) {
                        binding.etResult.setText(null);
                    }
                    binding.etResult.setText(binding.etResult.getText() + "3");
                    binding.etValues.setText(binding.etValues.getText() + "3");
                    requestFocusTv();
                }
            });
            binding.btn4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (binding.etResult.getText().toString().equals("ERROR")) {
                        binding.etResult.setText(null);
                    }
                    binding.etResult.setText(binding.etResult.getText() + "4");
                    binding.etValues.setText(binding.etValues.getText() + "4");
                    requestFocusTv();
                }
            });
            binding.btn5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (binding.etResult.getText().toString().equals("ERROR")) {
                        binding.etResult.setText(null);
                    }
                    binding.etResult.setText(binding.etResult.getText() + "5");
                    binding.etValues.setText(binding.etValues.getText() + "5");
                    requestFocusTv();
                }
            });
            binding.btn6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (binding.etResult.getText().toString().equals("ERROR")) {
                        binding.etResult.setText(null);
                    }
                    binding.etResult.setText(binding.etResult.getText() + "6");
                    binding.etValues.setText(binding.etValues.getText() + "6");
                    requestFocusTv();
                }
            });
            binding.btn7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (binding.etResult.getText().toString().equals("ERROR")) {
                        binding.etResult.setText(null);
                    }
                    binding.etResult.setText(binding.etResult.getText() + "7");
                    binding.etValues.setText(binding.etValues.getText() + "7");
                    requestFocusTv();
                }
            });
            binding.btn8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (binding.etResult.getText().toString().equals("ERROR")) {
                        binding.etResult.setText(null);
                    }
                    binding.etResult.setText(binding.etResult.getText() + "8");
                    binding.etValues.setText(binding.etValues.getText() + "8");
                    requestFocusTv();
                }
            });
            binding.btn9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (binding.etResult.getText().toString().equals("ERROR")) {
                        binding.etResult.setText(null);
                    }
                    binding.etResult.setText(binding.etResult.getText() + "9");
                    binding.etValues.setText(binding.etValues.getText() + "9");
                    requestFocusTv();
                }
            });
            // Leading zeros stay in the text, so 007 is shown as typed but parses as 7 when an
            // operator or equals reads it.
            binding.btn0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (binding.etResult.getText().toString().equals("ERROR")) {
                        binding.etResult.setText(null);
                    }
                    binding.etResult.setText(binding.etResult.getText() + "0");
                    binding.etValues.setText(binding.etValues.getText() + "0");
                    requestFocusTv();
                }
            });
            binding.rlBtnPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        String text = binding.etResult.getText().toString();
                        // "Infinity" in etResult is stripped before parsing, and etValues is
                        // overwritten with the same text, dropping the earlier expression.
                        if (text.contains("Infinity")) {
                            String newText = text.replace("Infinity", "").trim();
                            binding.etResult.setText(newText);
                            binding.etValues.setText(newText);
                        }
                        if (binding.etResult.getText().length() != 0) {
                            // The operand comes from etResult, not etValues, which is only the
                            // displayed expression. A pending operator is applied first, as "="
                            // would, so 1+2-3 gives 0. "ERROR" throws here and is swallowed, so the
                            // operator is ignored until a digit clears it.
                            if (Add || Sub || Multiply || Divide || Remainder) {
                                binding.rlBtnEquals.performClick();
                            }
                            // new BigDecimal accepts only plain decimal text. A lone "." throws
                            // here and is absorbed by the catch, leaving no operator set and
                            // etValues unchanged.
                            in1 = new BigDecimal(binding.etResult.getText() + "");
                            Add = true;
                            // Emptying etResult makes the next digits the second operand, while
                            // etValues keeps the whole expression with the operator symbol added.
                            binding.etResult.setText(null);
                            binding.etValues.setText(binding.etValues.getText() + "+");
                            requestFocusTv();
                        }

                    } catch (Exception e) {
                        // The failure is absorbed without any message; the fields keep whatever
                        // state they had reached.
                        e.getLocalizedMessage();
                    }
                }
            });
            binding.rlBtnMinus.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    try {
                        String text = binding.etResult.getText().toString();
                        if (text.contains("Infinity")) {
                            String newText = text.replace("Infinity", "").trim();
                            binding.etResult.setText(newText);
                            binding.etValues.setText(newText);
                        }

                        if (binding.etResult.getText().length() != 0) {
                            // Example: with in1=9 and Multiply pending, typing 2 and pressing -
                            // first shows 18 through equals, then stores in1=18 and sets Sub.
                            if (Add || Sub || Multiply || Divide || Remainder) {
                                binding.rlBtnEquals.performClick();
                            }
                            in1 = new BigDecimal(binding.etResult.getText() + "");
                            Sub = true;
                            binding.etResult.setText(null);
                            binding.etValues.setText(binding.etValues.getText() + "-");
                            requestFocusTv();
                        }

                    } catch (Exception e) {
                        e.getLocalizedMessage();
                    }
                }
            });
            binding.rlBtnMultiply.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    try {
                        String text = binding.etResult.getText().toString();
                        if (text.contains("Infinity")) {
                            String newText = text.replace("Infinity", "").trim();
                            binding.etResult.setText(newText);
                            binding.etValues.setText(newText);
                        }

                        if (binding.etResult.getText().length() != 0) {
                            if (Add || Sub || Multiply || Divide || Remainder) {
                                binding.rlBtnEquals.performClick();
                            }
                            in1 = new BigDecimal(binding.etResult.getText() + "");
                            Multiply = true;
                            binding.etResult.setText(null);
                            // X is display text only; the operation performed comes from the
                            // Multiply flag.
                            binding.etValues.setText(binding.etValues.getText() + "X");
                            requestFocusTv();
                        }

                    } catch (Exception e) {
                        e.getLocalizedMessage();
                    }
                }
            });
            binding.rlBtnDivide.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    try {
                        String text = binding.etResult.getText().toString();
                        if (text.contains("Infinity")) {
                            String newText = text.replace("Infinity", "").trim();
                            binding.etResult.setText(newText);
                            binding.etValues.setText(newText);
                        }

                        if (binding.etResult.getText().length() != 0) {
                            if (Add || Sub || Multiply || Divide || Remainder) {
                                binding.rlBtnEquals.performClick();
                            }
                            in1 = new BigDecimal(binding.etResult.getText() + "");
                            Divide = true;
                            binding.etResult.setText(null);
                            // A zero divisor is not checked here; dividing by zero throws at
                            // equals and ends in ERROR.
                            binding.etValues.setText(binding.etValues.getText() + "÷");
                            requestFocusTv();
                        }

                    } catch (Exception e) {
                        e.getLocalizedMessage();
                    }
                }
            });
            binding.rlBtnMod.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    try {
                        String text = binding.etResult.getText().toString();
                        if (text.contains("Infinity")) {
                            String newText = text.replace("Infinity", "").trim();
                            binding.etResult.setText(newText);
                            binding.etValues.setText(newText);
                        }

                        if (binding.etResult.getText().length() != 0) {
                            if (Add || Sub || Multiply || Divide || Remainder) {
                                binding.rlBtnEquals.performClick();
                            }
                            in1 = new BigDecimal(binding.etResult.getText() + "");
                            // A negative in1, such as -7 from 2-9, gives -7 % 3 = -1 at equals,
                            // because BigDecimal remainder takes the sign of the dividend.
                            Remainder = true;
                            binding.etResult.setText(null);
                            binding.etValues.setText(binding.etValues.getText() + "%");
                            requestFocusTv();
                        }

                    } catch (Exception e) {
                        e.getLocalizedMessage();
                    }
                }
            });
            binding.rlBtnEquals.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    try {
                        // An empty etResult skips all work, so pressing equals right after an
                        // operator changes nothing and leaves the operator pending.
                        if (binding.etResult.getText().length() > 0) {
                            String text = binding.etResult.getText().toString();
                            if (text.contains("Infinity")) {
                                String newText = text.replace("Infinity", "").trim();
                                binding.etResult.setText(newText);
                                binding.etValues.setText(newText);
                            }

                            // Entering the saved password and pressing equals opens the vault
                            if (binding.etResult.getText().toString().equals(sessionManager.getPassword())) {
                                // etResult is emptied so the password does not stay on screen,
                                // then this activity and those below it with the same affinity are
                                // finished. Pending flags are left as they were.
                                binding.etResult.setText(null);
                                startActivity(new Intent(activity, MainVaultActivity.class));
                                finishAffinity();
                                finishAndRemoveTask();
                            } else {
                                // With no operator pending, this read and all five operation
                                // blocks are skipped, so the typed number is only copied to
                                // etResult2.
                                if (Add || Sub || Multiply || Divide || Remainder) {
                                    // Reached only when the Infinity strip above leaves the field
                                    // empty and the password check does not match. It gives the
                                    // same ERROR state as the catch.
                                    if (binding.etResult.getText().length() == 0) {
                                        binding.etResult.setText("ERROR");
                                        Add = false;
                                        Sub = false;
                                        Multiply = false;
                                        Divide = false;
                                        Remainder = false;
                                        deci = true;
                                        return;
                                    } else {
                                        // The second operand is read only now, so digits typed
                                        // after the operator count until equals is pressed.
                                        in2 = new BigDecimal(binding.etResult.getText() + "");
                                    }

                                }

                                // The result is exact decimal arithmetic without trailing zeros, so
                                // 2 + 3 gives "5" and 0.1 + 0.2 gives "0.3". Division keeps 16
                                // digits, and division by zero throws, so the catch shows ERROR.
                                if (Add) {
                                    binding.etResult.setText(in1.add(in2).stripTrailingZeros().toPlainString());
                                    Add = false;
                                }

                                if (Sub) {
                                    binding.etResult.setText(in1.subtract(in2).stripTrailingZeros().toPlainString());
                                    Sub = false;
                                }

                                if (Multiply) {
                                    binding.etResult.setText(in1.multiply(in2).stripTrailingZeros().toPlainString());
                                    Multiply = false;
                                }

                                if (Divide) {
                                    // DECIMAL64 rounds to 16 significant digits: 1 ÷ 3 shows
                                    // 0.3333333333333333, and 10 ÷ 4 shows 2.5.
                                    binding.etResult.setText(in1.divide(in2, MathContext.DECIMAL64).stripTrailingZeros().toPlainString());
                                    Divide = false;
                                }

                                if (Remainder) {
                                    // Example: 7 % 3 shows 1, and 7.5 % 2 shows 1.5.
                                    binding.etResult.setText(in1.remainder(in2).stripTrailingZeros().toPlainString());
                                    Remainder = false;
                                }
                            }

                            String value = binding.etResult.getText().toString();
                            // etResult2 drops a trailing ".0", so a typed "5.0" shows as "5".
                            if (value.endsWith(".0")) {
                                binding.etResult2.setText(value.substring(0, value.length() - 2));
                            } else {
                                binding.etResult2.setText(binding.etResult.getText().toString());
                            }
                        }
                        // Runs on every path that does not throw, including an empty etResult.
                        requestFocusTv();
                    } catch (Exception e) {
                        // Any parse or arithmetic failure, such as a zero divisor or a lone ".",
                        // shows ERROR and drops the pending operator. in1 is kept and etValues
                        // still holds the expression; the next digit press clears the ERROR.
                        binding.etResult.setText("ERROR");
                        Add = false;
                        Sub = false;
                        Multiply = false;
                        Divide = false;
                        Remainder = false;
                        deci = true;
                    }
                }
            });
            binding.rlBtnClear.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Empties all three fields and resets both operands and all five flags, so the
                    // next number starts a new calculation.
                    binding.etResult.setText("");
                    binding.etValues.setText("");
                    binding.etResult2.setText("");
                    in1 = BigDecimal.ZERO;
                    in2 = BigDecimal.ZERO;
                    Add = Sub = Multiply = Divide = Remainder = false;
                }
            });
            binding.btnDot.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Checks etResult, the current operand only, so 1.5+2.5 can be typed even
                    // though etValues already holds a dot.
                    if (!binding.etResult.getText().toString().contains(".")) {
                        binding.etResult.setText(binding.etResult.getText() + ".");
                        binding.etValues.setText(binding.etValues.getText() + ".");
                        deci = true;
                    }
                    requestFocusTv();
                }
            });
            binding.rlBtnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Get the current text from etResult
                    String currentText = binding.etResult.getText().toString();

                    // Check if there are characters to remove
                    if (currentText.length() > 1) {
                        // Remove the last character
                        String newText = currentText.substring(0, currentText.length() - 1);

                        // Update the EditText with the new text
                        binding.etResult.setText(newText);
                    } else if (currentText.length() <= 1) {
                        // If there's only one character left or the EditText is empty, clear it
                        binding.etResult.setText("");
                    }
                    // An empty etResult with an operator pending means the operator is removed:
                    // it is dropped and the first operand is back in etResult.
                    if (currentText.isEmpty() && (Add || Sub || Multiply || Divide || Remainder)) {
                        // Trace: after typing 12 and +, etResult is empty, in1=12 and Add is set.
                        // Backspace puts 12 back, clears Add, and the step below trims etValues
                        // from 12+ to 12, keeping both fields in step.
                        binding.etResult.setText(in1.toPlainString());
                        Add = Sub = Multiply = Divide = Remainder = false;
                    }

                    // Get the current text from etValues
                    String currentTextValues = binding.etValues.getText().toString();

                    // Check if there are characters to remove
                    if (currentTextValues.length() > 1) {
                        // Remove the last character
                        String newText = currentTextValues.substring(0, currentTextValues.length() - 1);

                        // Update the EditText with the new text
                        binding.etValues.setText(newText);
                    } else if (currentTextValues.length() <= 1) {
                        // If there's only one character left or the EditText is empty, clear it
                        binding.etValues.setText("");
                    }

                    // Keeps the cursor at the end of the trimmed expression.
                    requestFocusTv();
                }
            });
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    /**
     * Passes the banner size, the ad container, the ad unit id from resources and the shimmer view
     * to the ads manager held by the application instance. The views are found by id, so the
     * layout must already be set.
     */
    private void loadAd() {
        MyApplication.mInstance.adsManager.showBanner(this, AdSize.BANNER, findViewById(R.id.ad_view), getString(R.string.ADMOB_BANNER_V2), findViewById(R.id.shimmer_layout));
    }


    /**
     * Focuses the expression field and puts the cursor after its last character, so appended text
     * lands at the end.
     */
    public void requestFocusTv() {
        binding.etValues.requestFocus();

        int textLength = binding.etValues.getText().length();
        binding.etValues.setSelection(textLength);
    }

    /**
     * Back runs the default handling first, then saves the using-app flag and sets two static
     * fields on MainVaultActivity before calling finish. Being static, these values are what later
     * code in MainVaultActivity reads.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        sessionManager.saveIsUsingApp(true);
        MainVaultActivity.IS_FIRST_TIME = true;
        MainVaultActivity.ELEVEN_PERMISSION = false;
        finish();
    }
}
