/*
 * Runs a calculator screen that also acts as a gate. When the text in etResult equals the password
 * held by SessionManager at the moment "=" is handled, the vault screen opens instead of a
 * calculation. Digit and dot buttons append to both etResult, the current operand, and etValues,
 * the expression strip. An operator button parses etResult into in1, sets one flag and clears
 * etResult. Then "=" parses etResult into in2, applies the flagged operation with BigDecimal and
 * writes the result back. Every handler shares the flags, in1 and in2, and operator buttons reuse
 * "=" through performClick to chain operations.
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
import com.example.calculatorvault.databinding.ActivityCalculatorBinding;
import com.example.calculatorvault.ui.myVault.activities.DialPadActivity;
import com.example.calculatorvault.ui.myVault.activities.MainVaultActivity;
import com.example.calculatorvault.utils.SessionManager;

import java.math.BigDecimal;
import java.math.MathContext;

public class CalculatorLockActivity extends AppCompatActivity {

    /**
     * Pending-operator flags. Each operator press first resolves any flag already set through "=",
     * so in normal use at most one is set. They are cleared by "=", Clear, a backspace that undoes
     * the operator, or any error.
     */
    boolean Add, Sub, Multiply, Divide, Remainder, deci;

    /**
     * First operand. It is parsed from etResult when an operator button is pressed, and backspace
     * puts it back into etResult when it undoes that operator.
     */
    BigDecimal in1 = BigDecimal.ZERO;

    /**
     * Second operand. Only "=" sets it, and only while a flag is pending. Without a pending flag
     * it keeps its old value but is not used.
     */
    BigDecimal in2 = BigDecimal.ZERO;

    private Context context = this;
    private Activity activity = this;
    /**
     * Holds every view of activity_calculator. It is assigned before any listener is attached, so
     * the handlers can use it without a null check.
     */
    private ActivityCalculatorBinding binding;
    private MainVaultActivity mainVaultActivity;
    /**
     * Supplies the stored password that "=" compares against, and the flag checked at startup.
     */
    private SessionManager sessionManager;

    /**
     * Sets the layout, updates the stored flag and wires every button. All later behaviour comes
     * from the listeners attached here, which share the operand and flag fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_calculator);


        mainVaultActivity = new MainVaultActivity();
        sessionManager = new SessionManager(activity);

        // When the stored flag is true it is saved as false, so later runs take only the logging
        // branch.
        if (!sessionManager.getFirstFlow()) {
            Log.d("sessionManager", "onCreate: getFirstFlow");
        } else {
            Log.d("sessionManager", "onCreate: saveFirstFlow");
            sessionManager.saveFirstFlow(false);

        }


        try {

            // A long press on the title opens the dial pad screen, a second way into the vault
            // besides typing the password and "=".
            binding.tvCalculator.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    startActivity(new Intent(activity, DialPadActivity.class));
                    return true;
                }
            });

            // Each digit handler follows the same steps and differs only in the character
            // appended.
            binding.btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After an error only etResult is emptied, so the new digit starts a fresh
                    // operand. etValues still keeps its old text and gets the digit appended.
                    if (binding.etResult.getText().toString().equals("ERROR")) {
                        binding.etResult.setText(null);
                    }
                    // The text is appended, not replaced. After "=" the result stays in etResult,
                    // so pressing 4 after a result of 3 gives 34.
                    binding.etResult.setText(binding.etResult.getText() + "1");
                    binding.etValues.setText(binding.etValues.getText() + "1");
                    requestFocusTv();
                }
            });

            binding.btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
                public void onClick(View v) {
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
                public void onClick(View v) {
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
                public void onClick(View v) {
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
                public void onClick(View v) {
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
                public void onClick(View v) {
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
                public void onClick(View v) {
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
                public void onClick(View v) {
                    if (binding.etResult.getText().toString().equals("ERROR")) {
                        binding.etResult.setText(null);
                    }
                    binding.etResult.setText(binding.etResult.getText() + "9");
                    binding.etValues.setText(binding.etValues.getText() + "9");
                    requestFocusTv();
                }
            });

            binding.btn0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (binding.etResult.getText().toString().equals("ERROR")) {
                        binding.etResult.setText(null);
                    }
                    binding.etResult.setText(binding.etResult.getText() + "0");
                    binding.etValues.setText(binding.etValues.getText() + "0");
                    requestFocusTv();
                }
            });


            // Plus is the model for all five operator handlers, which differ only in the flag they
            // set and the symbol they add to etValues.
            binding.rlBtnPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String text = binding.etResult.getText().toString();

                        // A text such as "Infinity" cannot be parsed as an operand, so the
                        // word is stripped first. Both fields are replaced with
                        // what remains, e.g. "-Infinity" becomes "-".
                        if (text.contains("Infinity")) {
                            String modifiedText = text.replace("Infinity", "").trim();
                            binding.etResult.setText(modifiedText);
                            binding.etValues.setText(modifiedText);
                        }

                        // An empty etResult makes the press do nothing. A second operator right
                        // after the first is ignored, and a leading minus sign cannot be typed
                        // because the field is still empty.
                        if (binding.etResult.getText().length() != 0) {
                            // A pending operator is applied first, as "=" would, so 1+2-3 gives 0.
                            // The operand is parsed as an exact decimal. Non-numeric text lands in
                            // the catch below and is dropped without any message.
                            if (Add || Sub || Multiply || Divide || Remainder) {
                                binding.rlBtnEquals.performClick();
                            }
                            in1 = new BigDecimal(binding.etResult.getText() + "");
                            Add = true;
                            binding.etResult.setText(null);
                            // etValues keeps the whole expression as typed, such as "12+3". It is
                            // only display text and is never parsed.
                            binding.etValues.setText(binding.etValues.getText() + "+");
                            requestFocusTv();
                        }
                    } catch (Exception x) {
                        x.getLocalizedMessage();
                    }
                }
            });

            // Minus sets Sub and shows "-" in etValues. Otherwise it works like the plus handler.
            binding.rlBtnMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String text = binding.etResult.getText().toString();

                        if (text.contains("Infinity")) {
                            String modifiedText = text.replace("Infinity", "").trim();
                            binding.etResult.setText(modifiedText);
                            binding.etValues.setText(modifiedText);
                        }


                        // A pending operation is resolved first, so 9-4-2 gives 5-2 and then 3.
                        if (binding.etResult.getText().length() != 0) {
                            if (Add || Sub || Multiply || Divide || Remainder) {
                                binding.rlBtnEquals.performClick();
                            }
                            // A lone "." or "-" left in etResult makes this parse throw. The catch
                            // then leaves the flags and fields as they were.
                            in1 = new BigDecimal(binding.etResult.getText() + "");
                            Sub = true;
                            binding.etResult.setText(null);
                            binding.etValues.setText(binding.etValues.getText() + "-");
                            requestFocusTv();
                        }
                    } catch (Exception x) {
                        x.getLocalizedMessage();
                    }
                }
            });

            // Multiply sets its flag and shows "X" in etValues. Otherwise it works like the plus
            // handler.
            binding.rlBtnMultiply.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        String text = binding.etResult.getText().toString();

                        if (text.contains("Infinity")) {
                            String modifiedText = text.replace("Infinity", "").trim();
                            binding.etResult.setText(modifiedText);
                            binding.etValues.setText(modifiedText);
                        }


                        if (binding.etResult.getText().length() != 0) {
                            if (Add || Sub || Multiply || Divide || Remainder) {
                                // With a pending operator, performClick runs the whole "="
                                // handler, including its password check, before this operand is
                                // read.
                                binding.rlBtnEquals.performClick();
                            }
                            in1 = new BigDecimal(binding.etResult.getText() + "");
                            Multiply = true;
                            binding.etResult.setText(null);
                            binding.etValues.setText(binding.etValues.getText() + "X");
                            requestFocusTv();
                        }
                    } catch (Exception x) {
                        x.getLocalizedMessage();
                    }
                }
            });

            // Divide sets its flag and shows "÷" in etValues. Otherwise it works like the plus
            // handler.
            binding.rlBtnDivide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String text = binding.etResult.getText().toString();

                        if (text.contains("Infinity")) {
                            String modifiedText = text.replace("Infinity", "").trim();
                            binding.etResult.setText(modifiedText);
                            binding.etValues.setText(modifiedText);
                        }


                        if (binding.etResult.getText().length() != 0) {
                            if (Add || Sub || Multiply || Divide || Remainder) {
                                // If the chained "=" fails, for example 5÷0 followed by "÷",
                                // etResult becomes "ERROR". Parsing it then throws, and the catch
                                // leaves the screen showing ERROR with every flag cleared.
                                binding.rlBtnEquals.performClick();
                            }
                            in1 = new BigDecimal(binding.etResult.getText() + "");
                            Divide = true;
                            binding.etResult.setText(null);
                            binding.etValues.setText(binding.etValues.getText() + "÷");
                            requestFocusTv();
                        }
                    } catch (Exception x) {
                        x.getLocalizedMessage();
                    }
                }
            });

            // Remainder sets its flag and shows "%" in etValues. The "%" means remainder, not
            // percent.
            binding.rlBtnMod.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String text = binding.etResult.getText().toString();

                        if (text.contains("Infinity")) {
                            String modifiedText = text.replace("Infinity", "").trim();
                            binding.etResult.setText(modifiedText);
                            binding.etValues.setText(modifiedText);
                        }


                        if (binding.etResult.getText().length() != 0) {
                            if (Add || Sub || Multiply || Divide || Remainder) {
                                binding.rlBtnEquals.performClick();
                            }
                            in1 = new BigDecimal(binding.etResult.getText() + "");
                            Remainder = true;
                            binding.etResult.setText(null);
                            binding.etValues.setText(binding.etValues.getText() + "%");
                            requestFocusTv();
                        }
                    } catch (Exception x) {
                        x.getLocalizedMessage();
                    }
                }
            });

            // Resolves the pending operation, or opens the vault on a password match. It also
            // mirrors the final etResult into etResult2.
            binding.rlBtnEquals.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // With an empty field nothing is computed, but the cursor is still moved
                        // to the end of etValues.
                        if (binding.etResult.getText().length() > 0) {
                            String text = binding.etResult.getText().toString();

                            if (text.contains("Infinity")) {
                                String modifiedText = text.replace("Infinity", "").trim();
                                binding.etResult.setText(modifiedText);
                                binding.etValues.setText(modifiedText);
                            }


                            // Entering the saved password followed by "=" opens the vault
                            if (binding.etResult.getText().toString().equals(sessionManager.getPassword())) {
                                // The field is cleared before leaving, so the password does not
                                // stay on screen. The etResult2 step below then copies the empty
                                // text.
                                binding.etResult.setText(null);
                                startActivity(new Intent(activity, MainVaultActivity.class));
                                // finishAffinity closes this activity and those below it in the
                                // task with the same affinity, after the vault activity has been
                                // started.
                                finishAffinity();
                                finishAndRemoveTask();
                            } else {


                                if (Add || Sub || Multiply || Divide || Remainder) {
                                    // The outer check makes this reachable only when the Infinity
                                    // strip leaves nothing behind. The case is treated like any
                                    // other error.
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
                                        // in2 is parsed only when an operator is pending. A bare
                                        // "=" with no flag leaves etResult unchanged and only
                                        // copies it to etResult2.
                                        in2 = new BigDecimal(binding.etResult.getText() + "");
                                    }
                                }

                                // The branches are independent checks, not else-if. If more than
                                // one flag is set, each one overwrites etResult using the same in1
                                // and in2, and the last one wins.
                                if (Add) {
                                    // stripTrailingZeros drops any trailing zeros, and
                                    // toPlainString prevents exponent form. For example, 1.50+1
                                    // shows 2.5, and 50×2, stored internally as 1E+2, still shows
                                    // 100.
                                    binding.etResult.setText(in1.add(in2).stripTrailingZeros().toPlainString());
                                    Add = false;
                                }

                                if (Sub) {
                                    // Equal operands such as 5-5.0 give 0.0, which is shown as 0.
                                    binding.etResult.setText(in1.subtract(in2).stripTrailingZeros().toPlainString());
                                    Sub = false;

                                }

                                if (Multiply) {
                                    // Scales add in a product, so 1.5×2 becomes 3.0 before
                                    // stripping and is shown as 3.
                                    binding.etResult.setText(in1.multiply(in2).stripTrailingZeros().toPlainString());
                                    Multiply = false;
                                }

                                if (Divide) {
                                    // Division keeps 16 digits. Division by zero throws, so the
                                    // catch below shows "ERROR".
                                    binding.etResult.setText(in1.divide(in2, MathContext.DECIMAL64).stripTrailingZeros().toPlainString());
                                    Divide = false;
                                }

                                if (Remainder) {
                                    // This is a decimal remainder. 7.5 % 2 gives 1.5, and the sign
                                    // follows in1: -7 % 3 gives -1.
                                    binding.etResult.setText(in1.remainder(in2).stripTrailingZeros().toPlainString());
                                    Remainder = false;
                                }
                            }

                            // Only the display copy drops a trailing ".0". For example, a typed
                            // "12.0" shows as "12" in etResult2. Results have no trailing zeros.
                            String value = binding.etResult.getText().toString();
                            if (value.endsWith(".0")) {
                                value = value.substring(0, value.length() - 2);
                                // Only etResult2 gets the shortened text. etResult keeps "12.0"
                                // for further input.
                                binding.etResult2.setText(value);
                            } else {
                                binding.etResult2.setText(binding.etResult.getText().toString());
                            }
                        }
                        requestFocusTv();
                    } catch (Exception e) {
                        // Reached by division or remainder by zero and by unparseable operands
                        // such as ".". Clearing every flag means the next operator or "=" starts
                        // without a pending operation.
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

            /* Equals Button End */

            binding.rlBtnClear.setOnClickListener(new View.OnClickListener() {
                // Clear does not change deci.
                @Override
                public void onClick(View v) {
                    // All three fields, both operands and the operator flags are reset here.
                    binding.etResult.setText("");
                    binding.etValues.setText("");
                    binding.etResult2.setText("");
                    in1 = BigDecimal.ZERO;
                    in2 = BigDecimal.ZERO;
                    Add = Sub = Multiply = Divide = Remainder = false;
                }
            });


            /* Decimal Button start */

            binding.btnDot.setOnClickListener(new View.OnClickListener() {
                // Adds a point only if etResult has none yet, so "1.2" stays "1.2". On an empty
                // field the result is ".", which later fails to parse and shows ERROR on "=".
                @Override
                public void onClick(View v) {
                    if (!binding.etResult.getText().toString().contains(".")) {
                        binding.etResult.setText(binding.etResult.getText() + ".");
                        binding.etValues.setText(binding.etValues.getText() + ".");
                        deci = true;
                    }
                    requestFocusTv();
                }
            });


            // Deletes one character. Right after an operator it undoes that operator instead of
            // deleting a digit.
            binding.rlBtnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String resultText;
                    resultText = binding.etResult.getText().toString();

                    // Backspace trims etResult and etValues separately. Right after an operator,
                    // etResult is empty: the operator symbol leaves etValues, its flag is cleared
                    // and in1 is back in etResult.
                    if (resultText.length() > 1) {
                        // resultText keeps the shortened text so the check below can see it. For a
                        // field of length 1 it still holds the old character.
                        resultText = resultText.substring(0, resultText.length() - 1);
                        binding.etResult.setText(resultText);

                    } else if (resultText.length() <= 1) {
                        binding.etResult.setText("");
                    }
                    // This is true only when etResult was already empty before the press. For
                    // example, with "12+" showing, backspace restores 12 and clears Add, and
                    // etValues becomes "12". With "12+5", deleting the 5 leaves Add pending.
                    if (resultText.isEmpty() && (Add || Sub || Multiply || Divide || Remainder)) {
                        // toPlainString writes in1 without an exponent, so a parsed 12 is restored
                        // as "12".
                        binding.etResult.setText(in1.toPlainString());
                        Add = Sub = Multiply = Divide = Remainder = false;
                    }

                    // etValues is shortened by one character whatever was removed from etResult,
                    // so the two fields stay aligned.
                    String text = binding.etValues.getText().toString();

                    // Check if the EditText has more than one character
                    if (text.length() > 1) {
                        // Remove the last character
                        String modifiedText = text.substring(0, text.length() - 1);
                        binding.etValues.setText(modifiedText);
                    } else if (text.length() <= 1) {
                        binding.etValues.setText("");
                    }
                    requestFocusTv();
                }
            });

        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }


    /**
     * Moves focus to the expression strip and puts the cursor after its last character, so the
     * newest input stays in view. Every digit, dot, operator, "=" and backspace handler calls it.
     */
    public void requestFocusTv() {
        binding.etValues.requestFocus();
        int textLength = binding.etValues.getText().length();
        binding.etValues.setSelection(textLength);
    }

    /**
     * An empty override, so the Back key does not close the calculator.
     */
    @Override
    public void onBackPressed() {
    }


}
