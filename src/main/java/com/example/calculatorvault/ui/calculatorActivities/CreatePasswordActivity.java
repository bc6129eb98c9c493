/*
 * Runs a calculator-style keypad on which the user types a four-digit passcode twice to create it.
 * Digit keys append to the etResult display, and the back and clear keys edit it. Operator keys
 * only store the current number in in1, raise a flag and empty the display. The equals key drives
 * a two-step state held in isReentering: the first four-character entry is kept in password, and
 * the second must equal it before SessionManager saves it and the flow moves to
 * SecurityQuestionActivity, closing this screen.
 */
package com.example.calculatorvault.ui.calculatorActivities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.example.calculatorvault.R;
import com.example.calculatorvault.databinding.ActivityCreatePasswordBinding;
import com.example.calculatorvault.utils.SessionManager;

/**
 * Every listener is registered in onCreate and reads or writes the fields below, so all keypad
 * state is shared across the anonymous handlers.
 */
public class CreatePasswordActivity extends AppCompatActivity
{
    private ActivityCreatePasswordBinding binding;
    /**
     * Both point at this activity instance; context is what each Toast below is built with.
     */
    private Context context = CreatePasswordActivity.this;
    private Activity activity = CreatePasswordActivity.this;
    /**
     * Operand slots; in1 is filled by the operator keys, and the clear key resets both to 0.
     */
    double in1 = 0, in2 = 0;

    /**
     * One flag per operator, each set to true only by its own operator key.
     */
    boolean deci, Sub, Multiply, Divide, Add, Remainder;
    /**
     * False while the first entry is awaited and true while the confirmation entry is awaited;
     * only the equals key changes it.
     */
    boolean isReentering = false;

    /**
     * password keeps the first entry until the confirmation entry is compared against it.
     */
    String password, confirmPassword;

    private SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout and returns the generated binding through which every view below is
        // reached.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_password);

        sessionManager = new SessionManager(this);

        // Returning true consumes the long press on the title, so no further long-click handling
        // runs for it.
        binding.tvCalculator.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });

        binding.btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the display shows the literal ERROR, it is emptied first so the digit starts
                // a fresh entry; setText(null) leaves empty text, so the next line yields just 1
                // rather than ERROR1.
                if (binding.etResult.getText().toString().equals("ERROR")) {
                    binding.etResult.setText(null);
                }
                // Concatenates the current text with the digit, e.g. 12 becomes 123; there is no
                // length cap here, since the four-character rule is only checked on equals.
                binding.etResult.setText((binding.etResult.getText() + "1"));
            }
        });

        binding.btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (binding.etResult.getText().toString().equals("ERROR")) {
                    binding.etResult.setText(null);
                }

                binding.etResult.setText((binding.etResult.getText() + "2"));

            }
        });

        binding.btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (binding.etResult.getText().toString().equals("ERROR")) {
                    binding.etResult.setText(null);
                }
                binding.etResult.setText((binding.etResult.getText() + "3"));
            }
        });

        binding.btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (binding.etResult.getText().toString().equals("ERROR")) {
                    binding.etResult.setText(null);
                }
                binding.etResult.setText((binding.etResult.getText() + "4"));
            }
        });

        binding.btn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (binding.etResult.getText().toString().equals("ERROR")) {
                    binding.etResult.setText(null);
                }
                binding.etResult.setText((binding.etResult.getText() + "5"));
            }
        });

        binding.btn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (binding.etResult.getText().toString().equals("ERROR")) {
                    binding.etResult.setText(null);
                }
                binding.etResult.setText((binding.etResult.getText() + "6"));
            }
        });

        binding.btn7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (binding.etResult.getText().toString().equals("ERROR")) {
                    binding.etResult.setText(null);
                }
                binding.etResult.setText((binding.etResult.getText() + "7"));
            }
        });

        binding.btn8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (binding.etResult.getText().toString().equals("ERROR")) {
                    binding.etResult.setText(null);
                }
                binding.etResult.setText((binding.etResult.getText() + "8"));
            }
        });

        binding.btn9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (binding.etResult.getText().toString().equals("ERROR")) {
                    binding.etResult.setText(null);
                }
                binding.etResult.setText((binding.etResult.getText() + "9"));
            }
        });

        binding.btn0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (binding.etResult.getText().toString().equals("ERROR")) {
                    binding.etResult.setText(null);
                }
                binding.etResult.setText((binding.etResult.getText() + "0"));
            }
        });

        binding.rlBtnPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // An empty display is skipped so parseFloat never sees an empty string; otherwise
                // in1 gets the entry's value, e.g. 1234 becomes 1234.0, and the display is cleared
                // for the next operand.
                if (binding.etResult.getText().length() != 0) {
                    in1 = Float.parseFloat(binding.etResult.getText() + "");
                    Add = true;
                    binding.etResult.setText(null);
                }
            }
        });

        binding.rlBtnMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (binding.etResult.getText().length() != 0) {
                    // If parseFloat rejects the text, the catch absorbs the exception, leaving Sub
                    // unset and the display unchanged.
                    try {
                        in1 = Float.parseFloat(binding.etResult.getText() + "");
                        Sub = true;
                        binding.etResult.setText(null);
                    } catch (Exception e) {
                        e.getLocalizedMessage();
                    }
                }
            }
        });

        binding.rlBtnMultiply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Same store-and-clear as the plus key with Multiply as the flag; a parse failure
                // leaves the state as it was.
                try {
                    if (binding.etResult.getText().length() != 0) {
                        in1 = Float.parseFloat(binding.etResult.getText().toString());
                        Multiply = true;
                        binding.etResult.setText(null);
                       }
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
            }
        });

        binding.rlBtnDivide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                try {
                    if (binding.etResult.getText().length() != 0) {
                        in1 = Float.parseFloat(binding.etResult.getText() + "");
                        Divide = true;
                        binding.etResult.setText(null);
                    }
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
            }
        });

        binding.rlBtnMod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                try {
                    if (binding.etResult.getText().length() != 0) {
                        in1 = Float.parseFloat(binding.etResult.getText() + "");
                        Remainder = true;
                        binding.etResult.setText(null);
                    }
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
            }
        });


        // First entry stores the password, second entry must confirm it
        binding.rlBtnEquals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exactly four characters are required for both entries; e.g. 123 or 12345 only
                // shows the length toast and leaves isReentering and password as they were.
                if(binding.etResult.getText().length() == 4) {
                    if(!isReentering) {
                        // Switching the label and the flag makes the next valid equals tap treat
                        // the entry as the confirmation.
                        binding.tvCalculator.setText("Confirm Password");
                        isReentering = true;
                        password = binding.etResult.getText().toString();
                        binding.etResult.setText("");
                    } else {
                        confirmPassword = binding.etResult.getText().toString();
                        // Traced: first 1234, then 1234 saves and navigates; first 1234, then 4321
                        // shows the mismatch toast and goes back to the first step.
                        if (confirmPassword.equals(password)) {
                            sessionManager.savePassword(password);
                            startActivity(new Intent(CreatePasswordActivity.this, SecurityQuestionActivity.class));
                            // finish() removes this screen from the back stack, so Back from the
                            // security question step does not return here.
                            finish();
                        }
                        else {
                            Toast.makeText(context, "Password doesn't match!", Toast.LENGTH_SHORT).show();
                            // The user starts again from the first entry.
                            binding.tvCalculator.setText("Create Password");
                            // password is not cleared; the next valid first entry overwrites it.
                            isReentering = false;
                            binding.etResult.setText("");
                        }
                }
                } else {
                    Toast.makeText(context, "Password should be 4 characters long!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        binding.rlBtnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties the display and operands but leaves isReentering and password, so
                // clearing during confirmation keeps the user on the confirm step.
                binding.etResult.setText("");
                in1 = 0;
                in2 = 0;
            }
        });

        binding.btnDot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dot key never edits the display and only warns, so no decimal point can
                // enter the passcode through it.
                Toast.makeText(context, "Error! Password must not contain dot(.)", Toast.LENGTH_SHORT).show();
            }
        });

        binding.rlBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String usingText = binding.etResult.getText().toString();
                // Drops the last character, e.g. 123 becomes 12; a display of one or zero
                // characters becomes empty, so backspacing an empty field just keeps it empty.
                if (usingText.length() > 1) {
                    String afterRemove = usingText.substring(0, usingText.length() - 1);
                    binding.etResult.setText(afterRemove);
                }
                else if(usingText.length() <= 1) {
                    binding.etResult.setText("");
                }
            }
        });

    }

}
