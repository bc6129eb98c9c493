package com.example.calculatorvault.vault;

import static com.example.calculatorvault.vault.Vault.card;
import static com.example.calculatorvault.vault.Vault.folder;
import static com.example.calculatorvault.vault.Vault.grid;
import static com.example.calculatorvault.vault.Vault.hide;
import static com.example.calculatorvault.vault.Vault.next;
import static com.example.calculatorvault.vault.Vault.start;
import static com.example.calculatorvault.vault.Vault.target;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.example.calculatorvault.R;
import com.example.calculatorvault.ui.myVault.activities.MainVaultActivity;
import com.example.calculatorvault.ui.myVault.activities.MyFolderDetailActivity;
import com.example.calculatorvault.ui.myVault.activities.PremiumActivity;
import com.example.calculatorvault.ui.myVault.activities.RecycleBinActivity;
import com.example.calculatorvault.ui.myVault.models.FolderModel;
import com.example.calculatorvault.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/** Jobs 1 and 5: the vault home grid, and what its cards open. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Vault.PHONE)
public class VaultHomeTest {

    @Before
    public void setUp() throws Exception {
        Vault.reset();
    }

    @Test
    public void homeShowsTheFourTilesCountedFromSecureFolderThenTheFolders() throws Exception {
        // Files of another folder must not count on the tiles, whichever folder is listed first.
        hide("Docs", "t1.jpg");
        hide("Docs", "t2.jpg");
        hide("Docs", "t3.jpg");
        for (String name : new String[] {"a.jpg", "b.PNG", "c.mp4", "d.mp3", "e.pdf", "f"}) {
            hide("Secure Folder", name);
        }

        MainVaultActivity activity = start();

        Map<String, String> cards = grid(activity);
        assertEquals(Arrays.asList("Photos", "Files", "Audios", "Videos"),
                new ArrayList<>(cards.keySet()).subList(0, 4));
        // Extensions match in any case; anything that is no image, video or audio is a file.
        assertEquals("2 items", cards.get("Photos"));
        assertEquals("2 items", cards.get("Files"));
        assertEquals("1 items", cards.get("Audios"));
        assertEquals("1 items", cards.get("Videos"));
        assertEquals("6 items", cards.get("Secure Folder"));
        assertEquals("3 items", cards.get("Docs"));
        assertEquals(6, cards.size());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_no_folder).getVisibility());
    }

    @Test
    public void firstUseCreatesSecureFolderWithEmptyTilesAndAnUnpaidUserSeesPremiumFirst() {
        MainVaultActivity activity = start();

        assertTrue(folder("Secure Folder").isDirectory());
        Map<String, String> cards = grid(activity);
        assertEquals(Arrays.asList("Photos", "Files", "Audios", "Videos", "Secure Folder"),
                new ArrayList<>(cards.keySet()));
        assertEquals("0 items", cards.get("Photos"));
        assertEquals("0 items", cards.get("Secure Folder"));
        assertEquals(PremiumActivity.class.getName(), target(next(activity)));
    }

    @Test
    public void tilesFoldersRecycleBinAndRecentOpenTheirScreensEveryThirdOneAfterTheInterstitial() {
        folder("Trips").mkdirs();
        MainVaultActivity activity = start();
        next(activity);

        // First counted open: through the interstitial, which the ads stand-in never fills.
        card(activity, "Photos").performClick();
        assertNull(next(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        Intent photos = next(activity);
        assertEquals(MyFolderDetailActivity.class.getName(), target(photos));
        FolderModel tile = (FolderModel) photos.getSerializableExtra("my_obj");
        assertEquals("Photos", tile.getFolderName());
        assertNull(tile.getImageUri());
        assertEquals(0, Constants.Companion.getFolderInterCounter());

        card(activity, "Trips").performClick();
        Intent trips = next(activity);
        assertEquals(MyFolderDetailActivity.class.getName(), target(trips));
        assertEquals("Trips", ((FolderModel) trips.getSerializableExtra("my_obj")).getFolderName());
        assertEquals(1, Constants.Companion.getFolderInterCounter());

        activity.findViewById(R.id.recycle_bin_card).performClick();
        assertEquals(RecycleBinActivity.class.getName(), target(next(activity)));

        // Fourth open: the interstitial again.
        activity.findViewById(R.id.recent_card).performClick();
        assertNull(next(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        Intent recent = next(activity);
        assertEquals(MyFolderDetailActivity.class.getName(), target(recent));
        assertTrue(recent.getBooleanExtra("RECENT", false));
        assertEquals(0, Constants.Companion.getFolderInterCounter());
    }
}
