/*
 * Shows a centered dialog that asks for a folder name and creates that folder inside a
 * .CalculatorVault directory under the app's private files directory. The create button checks the
 * trimmed name and makes the directory with mkdirs. When a new folder is made, it passes the name
 * to the IChangeListener and shows a toast. Cancel only dismisses the dialog.
 */
package com.example.calculatorvault.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.example.calculatorvault.R;
import com.example.calculatorvault.utils.Listeners.IChangeListener;

import java.io.File;

public class ShowDialogues {
    private static final String TAG = "ShowDialogues";
    
    /**
     * Builds and shows the dialog at once; the listener fires only when a new directory is
     * actually created, never for one that already exists.
     */
    public static void SHOW_CREATE_FOLDER_DIALOG(Context context , IChangeListener listener) {
        Dialog alertDialog = new Dialog(context);
        alertDialog.setContentView(R.layout.dialog_create_folder);

        Window window = alertDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Clears the default window background so only the inflated layout draws.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        EditText et_folder_name = alertDialog.findViewById(R.id.et_folder_name);

        alertDialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.findViewById(R.id.btn_create).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A name made only of spaces counts as empty, so the field shows an error and the
                // dialog stays open.
                if (et_folder_name.getText().toString().trim().isEmpty()){
                    et_folder_name.setError(context.getString(R.string.field_required));
                }else {
                    String folderName = et_folder_name.getText().toString().trim();
                    // Example: "Photos" gives <filesDir>/.CalculatorVault/Photos, and mkdirs also
                    // creates .CalculatorVault if it is missing; a name containing '/' yields
                    // nested folders.
                    String folderPath = context.getFilesDir().getAbsolutePath()+"/.CalculatorVault/"+folderName.trim();
                    File file = new File(folderPath);
                    try {
                        // If the folder already exists, nothing is created and no listener call or
                        // toast happens; the dialog simply closes.
                        if (!file.exists()){
                            if (file.mkdirs()){
                                Log.d(TAG, "onClick: Folder Created!");
                                listener.onItemChangedListener(folderName);
                                Toast.makeText(context, R.string.folder_created, Toast.LENGTH_SHORT).show();
                            }else {
                                Log.d(TAG, "onClick: ERROR in Creating Folder!");
                                Toast.makeText(context, R.string.error_in_folder_creating, Toast.LENGTH_SHORT).show();
                            }
                        }
                        // Reached after both success and mkdirs failure, so the dialog closes
                        // either way; only a thrown exception leaves it open.
                        alertDialog.dismiss();
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }
        });

        alertDialog.show();
    }

    
}
