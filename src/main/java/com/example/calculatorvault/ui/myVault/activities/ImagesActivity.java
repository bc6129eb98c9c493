/*
 * Shows the photos of one phone album in a three-column grid, lets the user tick photos, and sends
 * the ticked set to a folder-choosing bottom sheet. onCreate reads the PhoneAlbum from the intent,
 * builds the grid and adapter from it, starts a banner ad, and wires the back and move buttons.
 * Ticks reach selectedImages through the adapter's item callback, and the move button reads that
 * same list. Selection state therefore lives in two places: this activity's list and each
 * PhonePhoto's checked flag.
 */
package com.example.calculatorvault.ui.myVault.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.example.calculatorvault.R;
import com.example.calculatorvault.databinding.ActivityImagesBinding;
import com.example.calculatorvault.managers.AnalyticsManager;
import com.example.calculatorvault.myApplication.MyApplication;
import com.example.calculatorvault.ui.myVault.adapter.ImagesAdapter;
import com.example.calculatorvault.ui.myVault.models.PhoneAlbum;
import com.example.calculatorvault.ui.myVault.models.PhonePhoto;
import com.example.calculatorvault.utils.ShowBottomSheet;
import com.google.android.gms.ads.AdSize;

import java.util.ArrayList;

public class ImagesActivity extends BaseActivity {
    private static final String TAG = "ImagesActivity";
    private Context context = this;
    private Activity activity = this;
    private ActivityImagesBinding binding;
    private ImagesAdapter imagesAdapter;
    private ArrayList<PhonePhoto> phonePhotoList = new ArrayList<>();
    /**
     * Photos the user has ticked, in tick order. Only the adapter callback in setData adds to or
     * removes from it, and it is handed as it is to the bottom sheet.
     */
    private ArrayList<PhonePhoto> selectedImages = new ArrayList<>();
    private PhoneAlbum phoneAlbum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_images);
        Log.d(TAG, "onCreate: ");
        // Must run before setData, which reads phoneAlbum; in the other order the grid would
        // always stay empty.
        getIntentData();
        setData();
        loadAd();
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        binding.llMoveToVault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With nothing ticked, only a toast is shown and no analytics event is logged.
                if (selectedImages.size() > 0) {
                    AnalyticsManager.INSTANCE.logEvent("Click_On_Hide_Image", null);
                    ShowBottomSheet.Companion.showChooseFolderDialog(activity, view, selectedImages);
                } else {
                    Toast.makeText(context, R.string.select_image, Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    private void loadAd() {
        MyApplication.mInstance.adsManager.showBanner(this, AdSize.LARGE_BANNER, binding.adView, getString(R.string.ADMOB_BANNER_V2), binding.shimmerLayout);
    }

    private void setData() {
        binding.rvImages.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvImages.setItemAnimator(new DefaultItemAnimator());
        phonePhotoList = new ArrayList<>();
        // If the intent carried no album, no adapter is attached and the title keeps its layout
        // text, so the screen stays empty.
        if (phoneAlbum != null) {
            phonePhotoList = phoneAlbum.getAlbumPhotos();
            imagesAdapter = new ImagesAdapter(context, phonePhotoList);
            binding.rvImages.setAdapter(imagesAdapter);
            binding.tvTitle.setText(phoneAlbum.getName());
            imagesAdapter.setOnItemClickListener(new ImagesAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int pos, View v, Object obj, boolean isCheck) {
                    if (isCheck) {
                        // The adapter passes the same PhonePhoto instance on tick and on untick,
                        // so remove finds the object added here.
                        selectedImages.add((PhonePhoto) obj);
                    } else {
                        selectedImages.remove(obj);
                    }

                }
            });
        }
    }

    private void getIntentData() {
        if (getIntent() != null) {
            // Reads the album under the key "my_obj"; a missing extra leaves phoneAlbum null.
            phoneAlbum = (PhoneAlbum) getIntent().getSerializableExtra("my_obj");
        }
    }

    @Override
    public void onBackPressed() {
        // Records the flag through sessionManager before the default back handling runs.
        sessionManager.saveIsUsingApp(true);
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
