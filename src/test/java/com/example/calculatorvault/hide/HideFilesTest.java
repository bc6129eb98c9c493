/*
 * Drives the vault's hide flows end to end under Robolectric: a test opens the vault or a folder
 * screen, taps through the add sheet and a picker or list, then picks a target in the folder
 * chooser dialog. It waits for the background move to write rows to the vault database.
 * HideSupport supplies the fake phone: files filled with known random bytes, a fake MediaStore,
 * document providers, and helpers that tap views and pump the main looper. Each moved file is
 * checked byte for byte and must be gone from its old place and rescanned. The database rows are
 * compared as sorted strings. The last two tests call FilesOperations.moveFile and FileChecker
 * directly.
 */
package com.example.calculatorvault.hide;

import static com.example.calculatorvault.hide.HideSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.calculatorvault.R;
import com.example.calculatorvault.ui.myVault.activities.AudiosActivity;
import com.example.calculatorvault.ui.myVault.activities.ImagesActivity;
import com.example.calculatorvault.ui.myVault.activities.ImagesAlbumsActivity;
import com.example.calculatorvault.ui.myVault.activities.MainVaultActivity;
import com.example.calculatorvault.ui.myVault.activities.VideoPreviewActivity;
import com.example.calculatorvault.ui.myVault.activities.VideosActivity;
import com.example.calculatorvault.utils.FileChecker;
import com.example.calculatorvault.utils.FilesOperations;
import com.github.dhaval2404.imagepicker.ImagePickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Hiding the phone's files in the vault: each job from its own screen as a user runs it, then
 * the rules the jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class HideFilesTest {

    /**
     * Photos put here get the bucket "Camera", since addToMediaStore takes the bucket from the
     * parent folder's name.
     */
    private static final String CAMERA = Environment.DIRECTORY_DCIM + "/Camera";
    /**
     * The vault folder most tests expect the moved files in; openFolder creates its directory when
     * it opens its screen.
     */
    private static final String SECURE = "Secure Folder";

    @Before
    public void setUp() throws Exception {
        // Clears the fake MediaStore, the recorded bytes, the FileProvider root cache and the
        // vault tables, so no test sees another's files or rows.
        setUpPhone();
    }

    @Test
    public void eachRowOfTheAddSheetOpensWhatItNamesOnTheVaultAndInsideAFolder() {
        // The same add sheet is checked twice, once on the vault's main screen and once on a
        // folder screen.
        for (Activity host : new Activity[]{openVault().get(), openFolder(SECURE)}) {
            // A plain start is reported with request code -1; the rows below that launch pickers
            // or the camera are started for a result with their own request codes.
            assertStarts(addSheetRow(host, R.id.ll_images), ImagesAlbumsActivity.class.getName(), -1);
            assertStarts(addSheetRow(host, R.id.ll_video), VideosActivity.class.getName(), -1);
            assertStarts(addSheetRow(host, R.id.ll_files), AudiosActivity.class.getName(), -1);
            assertStarts(addSheetRow(host, R.id.ll_take_photo), ImagePickerActivity.class.getName(), 2404);
            assertStarts(addSheetRow(host, R.id.ll_documents), Intent.ACTION_OPEN_DOCUMENT, 532);
            assertStarts(addSheetRow(host, R.id.ll_take_video), MediaStore.ACTION_VIDEO_CAPTURE, 1);
            // This row starts no activity; it opens a dialog, so the check is for its name field
            // instead.
            addSheetRow(host, R.id.ll_new_folder);
            assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.et_folder_name));
        }
    }

    @Test
    public void photosTickedInAnAlbumMoveIntoTheChosenFolderAndLeaveTheAlbum() throws Exception {
        // '#' and '%' are plain characters in a file name, not parts of a Uri
        File first = photo("party #1.jpg");
        // The other photo name has '%' followed by digits, which must also be kept as literal text
        // in the path.
        File second = photo("sale%20.png");
        File kept = photo("kept.jpg");
        // shot.png goes to a different album ("Pictures"), so it must not add to the Camera count.
        addToMediaStore("images", phoneFile(Environment.DIRECTORY_PICTURES, "shot.png", 10));
        // root.jpg sits at the root of shared storage, so its bucket is null and the album grid
        // shows it under an empty name.
        addToMediaStore("images", phoneFile("", "root.jpg", 10));
        ActivityController<MainVaultActivity> vault = openVault();
        ImagesAlbumsActivity albums = start(ImagesAlbumsActivity.class, addSheetRow(vault.get(), R.id.ll_images));
        // "3 items" counts the three photos written to DCIM/Camera; shot.png and root.jpg fall in
        // other albums.
        assertEquals("3 items", count(albums.findViewById(R.id.rvImagesFolders), "Camera"));
        assertEquals("1 items", count(albums.findViewById(R.id.rvImagesFolders), ""));
        item(albums.findViewById(R.id.rvImagesFolders), R.id.tv_folder_name, "Camera").performClick();
        // The album screen opens the photo grid for a result; the returned intent is replayed into
        // the album screen at the next step.
        IntentForResult album = next(albums);
        ImagesActivity images = start(ImagesActivity.class, album);
        RecyclerView grid = images.findViewById(R.id.rv_images);
        // Ticks the first two cells; the assertions below show these hold the two named photos and
        // not kept.jpg.
        grid.getChildAt(0).performClick();
        grid.getChildAt(1).performClick();
        images.findViewById(R.id.ll_move_to_vault).performClick();
        idle();
        chooseFolder("Photos");
        waitForRows(2);

        // The photo grid reports RESULT_OK and closes; only the untouched photo stays on the
        // phone.
        assertEquals(Activity.RESULT_OK, shadowOf(images).getResultCode());
        assertTrue(images.isFinishing() && kept.exists());
        // Feeding that OK result back makes the album screen close as well.
        shadowOf(albums).receiveResult(album.intent, Activity.RESULT_OK, null);
        assertTrue(albums.isFinishing());
        assertRows(hidden(first, "image", SECURE), hidden(second, "image", SECURE));
        // A fresh album screen counts 1, because the fake MediaStore drops a row once its file is
        // missing and the path has been rescanned.
        albums = start(ImagesAlbumsActivity.class, addSheetRow(vault.get(), R.id.ll_images));
        assertEquals("1 items", count(albums.findViewById(R.id.rvImagesFolders), "Camera"));
        // Pausing and resuming makes the vault reload its folder grid, so the new count shows.
        vault.pause().resume();
        idle();
        assertEquals("2 items", count(vault.get().findViewById(R.id.rv_folders), "Photos"));
    }

    @Test
    public void aPhoneVideoIsPreviewedThenHiddenByALongPress() throws Exception {
        // 1536 bytes is shown as 1536 / 1024 = "1.5 KB".
        File trip = phoneFile(Environment.DIRECTORY_MOVIES, "trip.mp4", 1536);
        File party = phoneFile(Environment.DIRECTORY_DCIM, "party.avi", 2500);
        addToMediaStore("video", trip);
        addToMediaStore("video", party);
        VideosActivity videos = start(VideosActivity.class, addSheetRow(openVault().get(), R.id.ll_video));
        RecyclerView list = videos.findViewById(R.id.rv_videos);
        // The list is filled in the background, so the looper is pumped until both videos are
        // listed.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("1.5 KB", text(item(list, R.id.tv_video_title, "trip.mp4"), R.id.tv_video_size));
        View row = item(list, R.id.tv_video_title, "party.avi");
        // addToMediaStore gives every file a duration of 65000 ms, so 65 s is shown as "01:05".
        assertEquals("01:05", text(row, R.id.tv_video_duration));

        row.performClick();
        VideoPreviewActivity preview = start(VideoPreviewActivity.class, next(videos));
        assertEquals(party.getPath(), shadowOf((VideoView) preview.findViewById(R.id.videoview)).getVideoURIString());
        // Previewing a video that is still on the phone plays its path directly and hides the
        // unhide button.
        assertEquals(View.GONE, preview.findViewById(R.id.btn_unhide).getVisibility());
        // A long press, not a tap, sends the video to the folder chooser.
        row.performLongClick();
        idle();
        chooseFolder("Videos");
        waitForRows(1);
        // The list screen closes after the move, and the video that was not pressed stays on the
        // phone.
        assertTrue(videos.isFinishing() && trip.exists());
        assertRows(hidden(party, "video", SECURE));
    }

    @Test
    public void tickedSongsMoveIntoTheChosenFolderAndTheListCloses() throws Exception {
        File song = phoneFile(Environment.DIRECTORY_MUSIC, "song.mp3", 30);
        File memo = phoneFile(Environment.DIRECTORY_RECORDINGS, "memo.wav", 40);
        File other = phoneFile(Environment.DIRECTORY_MUSIC, "other.mp3", 50);
        for (File file : new File[]{song, memo, other}) {
            addToMediaStore("audio", file);
        }
        AudiosActivity audios = start(AudiosActivity.class, addSheetRow(openVault().get(), R.id.ll_files));
        RecyclerView list = audios.findViewById(R.id.audios_rv);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // Pressing hide with nothing ticked only shows a toast; no chooser opens.
        audios.findViewById(R.id.hideBtn).performClick();
        assertEquals("Please select audio first!", ShadowToast.getTextOfLatestToast());
        for (String name : new String[]{"song.mp3", "memo.wav", "other.mp3"}) {
            item(list, R.id.title, name).findViewById(R.id.radio_checked).performClick();
        }
        // Tapping the other control of other.mp3 unticks it again, so only two files move.
        item(list, R.id.title, "other.mp3").findViewById(R.id.radio_unchecked).performClick();
        audios.findViewById(R.id.hideBtn).performClick();
        idle();
        chooseFolder(SECURE);
        waitForRows(2);

        waitFor(audios::isFinishing);
        assertTrue(other.exists());
        // Audio files are stored with type "other"; rows are sorted by file name, so memo comes
        // before song.
        assertRows(hidden(memo, "other", SECURE), hidden(song, "other", SECURE));
    }

    @Test
    public void aPickedDocumentIsMovedIntoTheChosenFolderFromTheVaultAndFromAFolder() throws Exception {
        File report = phoneFile(Environment.DIRECTORY_DOWNLOADS, "report.pdf", 70);
        File notes = phoneFile(Environment.DIRECTORY_DOCUMENTS, "notes.docx", 80);
        // A media-documents id is "document:" plus the MediaStore _id, which addToMediaStore
        // returns.
        pickDocument(openVault().get(), MEDIA_DOCUMENTS, "document:" + addToMediaStore("document", report));
        chooseFolder("Files");
        waitForRows(1);
        // The second pick comes from a folder screen; that screen closes once its move is done.
        Activity folder = openFolder(SECURE);
        pickDocument(folder, MEDIA_DOCUMENTS, "document:" + addToMediaStore("document", notes));
        chooseFolder("Files");
        waitForRows(2);

        assertTrue(folder.isFinishing());
        assertRows(hidden(notes, "document", SECURE), hidden(report, "document", SECURE));
    }

    @Test
    public void aDocumentPickedInSharedStorageOrByItsDownloadNumberIsMovedFromTheVaultAndFromAFolder() throws Exception {
        Activity vault = openVault().get();
        // The four files cover every pairing of screen and provider: a and b are picked on the
        // vault, c and d on a folder screen.
        String[] names = {"a.pdf", "b.pdf", "c.docx", "d.txt"};
        String[] rows = new String[4];
        // Even indexes use the shared storage path "primary:Download/<name>", odd ones the
        // MediaStore _id as a downloads id.
        for (int i = 0; i < 4; i++) {
            File file = phoneFile(Environment.DIRECTORY_DOWNLOADS, names[i], 70 + i);
            // shared storage names a file by its path, the downloads provider by a plain number
            pickDocument(i < 2 ? vault : openFolder(SECURE), i % 2 == 0 ? SHARED_STORAGE : DOWNLOADS,
                    i % 2 == 0 ? "primary:Download/" + names[i] : "" + addToMediaStore("document", file));
            chooseFolder("Files");
            // Each pick is waited on before the next one, so the row count grows one by one.
            waitForRows(i + 1);
            rows[i] = hidden(file, "document", SECURE);
        }
        assertRows(rows);
    }

    @Test
    public void aPhotoTakenAndAVideoRecordedOnTheVaultAreMovedIntoTheChosenFolder() throws Exception {
        Activity vault = openVault().get();
        // The photo path runs through the image picker, which starts the camera for its own
        // result.
        IntentForResult pick = addSheetRow(vault, R.id.ll_take_photo);
        Activity picker = start(ImagePickerActivity.class, pick);
        // The camera result is faked by writing to the output the capture intent names; the
        // picker's result intent then carries the saved photo's path.
        shadowOf(picker).receiveResult(shoot(next(picker)), Activity.RESULT_OK, null);
        File photo = new File(shadowOf(picker).getResultIntent().getData().getPath());
        // The picker's code and data are passed on unchanged, as the system would deliver them to
        // the vault.
        shadowOf(vault).receiveResult(pick.intent, shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        chooseFolder(SECURE);
        waitForRows(1);
        // The video is recorded only after the photo's row exists, so each chooser belongs to one
        // capture.
        File video = record(vault);
        chooseFolder(SECURE);
        waitForRows(2);

        assertRows(hidden(photo, "image", SECURE), hidden(video, "video", SECURE));
        // The latest toast is the one from the video's move.
        assertEquals("File Moved Successfully!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aVideoRecordedInsideAFolderKeepsItsRowThoughTheChooserClosesTheFolder() throws Exception {
        Activity folder = openFolder(SECURE);
        File video = record(folder);
        chooseFolder(SECURE);
        // The folder screen is already closing when its chooser is tapped, yet the move still
        // finishes and writes its row.
        assertTrue(folder.isFinishing());
        waitForRows(1);
        assertRows(hidden(video, "video", SECURE));
    }

    @Test
    public void theChooserOpenInAFolderComesBackWhenThePhoneIsTurnedAndStillMovesTheVideo() throws Exception {
        Activity folder = openFolder(SECURE);
        File video = record(folder);
        // Recreating the folder screen, as turning the phone does, must bring the chooser back;
        // the tap below goes to that new dialog.
        folder.recreate();
        idle();
        chooseFolder(SECURE);
        waitForRows(1);
        assertRows(hidden(video, "video", SECURE));
    }

    @Test
    public void theChooserListsTheFoldersCreatesANewOneAndMovesTheFileThere() throws Exception {
        vaultFolder("Work").mkdirs();
        // A RecycleBin folder exists on disk but is left out of the chooser.
        vaultFolder("RecycleBin").mkdirs();
        ActivityController<MainVaultActivity> vault = openVault();
        File video = record(vault.get());
        Dialog chooser = ShadowDialog.getLatestDialog();
        RecyclerView folders = chooser.findViewById(R.id.rv_folders);
        // Fails unless "Work" is listed; the count below then rules out any third folder.
        item(folders, R.id.tv_folder_name, "Work");
        assertEquals(2, folders.getAdapter().getItemCount()); // Secure Folder and Work, not the bin
        chooser.findViewById(R.id.ll_create_new_folder).performClick();
        Dialog create = ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(R.id.et_folder_name)).setText(" Trips ");
        // The name is typed with spaces around it and the folder appears as "Trips", so it is
        // trimmed.
        create.findViewById(R.id.btn_create).performClick();
        idle();
        item(folders, R.id.tv_folder_name, "Trips").performClick();
        idle();
        waitForRows(1);

        // Choosing a folder closes the chooser.
        assertFalse(chooser.isShowing());
        assertRows(hidden(video, "video", "Trips"));
        // The new folder also appears in the vault's own grid; this throws if it is missing.
        item(vault.get().findViewById(R.id.rv_folders), R.id.tv_folder_name, "Trips");
        vault.pause().resume();
        idle();
        assertEquals("1 items", count(vault.get().findViewById(R.id.rv_folders), "Trips"));
    }

    @Test
    public void aRowTheDatabaseRefusesIsReportedAsAnErrorNotAsMoved() throws Exception {
        // A TEMP trigger makes every insert into MyFile abort, which stands for a failing database
        // write.
        sql("CREATE TEMP TRIGGER refuse BEFORE INSERT ON MyFile BEGIN SELECT RAISE(ABORT, 'disk full'); END");
        try {
            record(openVault().get());
            chooseFolder(SECURE);
            waitFor(() -> ShadowToast.shownToastCount() > 0);
            assertEquals("Error in moving file!", ShadowToast.getTextOfLatestToast());
            // With the insert refused, no row may remain in the vault.
            assertRows();
        } finally {
            // sql clears the tables before running the statement, so the drop also leaves the
            // database empty for the next test.
            sql("DROP TRIGGER refuse");
        }
    }

    @Test
    public void aMoveThatCannotBeCompletedLeavesTheOriginalInPlace() throws Exception {
        File original = phoneFile(Environment.DIRECTORY_DOWNLOADS, "a.pdf", 5);
        // the vault folder holds a directory of that name, so the copy cannot be written
        new File(vaultFolder("Docs"), "a.pdf").mkdirs();
        // moveFile takes the target folder as a path ending in "/", plus the name to write the
        // file under.
        String folder = vaultFolder("Docs").getPath() + "/";
        // The copy fails on the directory, and the original must keep all 5 bytes rather than
        // being deleted.
        assertFalse(FilesOperations.moveFile(original.getPath(), "a.pdf", folder, app()));
        assertEquals(5, original.length());
        // A source that does not exist gives false and leaves no empty file under the new name.
        assertFalse(FilesOperations.moveFile(folder + "gone.pdf", "b.pdf", folder, app()));
        assertFalse(new File(folder, "b.pdf").exists());
    }

    @Test
    public void filesAreClassifiedByTheirLastExtensionIgnoringCase() {
        FileChecker checker = FileChecker.INSTANCE;
        // The extension is the text after the last dot, with its case kept; a name that only
        // starts with a dot, or has no dot, gives "".
        assertEquals("[gz, MP3, , ]", Stream.of("a.tar.gz", "song.MP3", ".nomedia", "README")
                .map(checker::getFileExtension).collect(Collectors.toList()).toString());
        // Matching ignores case, and only jpg/png/jpeg, mp4/avi and mp3/wav are known here; gif,
        // mkv, m4a and pdf fall to "file".
        assertEquals("[image, image, image, video, video, audio, audio, file, file, file, file, file]",
                Stream.of("jpg", "PNG", "Jpeg", "mp4", "AVI", "mp3", "WAV", "gif", "mkv", "m4a", "pdf", "")
                        .map(e -> checker.isImageFile(e) ? "image" : checker.isVideoFile(e) ? "video"
                                : checker.isAudioFile(e) ? "audio" : "file").collect(Collectors.toList()).toString());
    }

    /**
     * Joins the target and the request code into one string, so a failure shows both at once.
     */
    private static void assertStarts(IntentForResult started, String what, int requestCode) {
        Intent intent = started.intent;
        // Explicit intents are named by their class, implicit ones (document picker, camera) by
        // their action.
        String shown = intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
        assertEquals(what + " " + requestCode, shown + " " + started.requestCode);
    }

    private static File photo(String name) throws Exception {
        // Ten bytes each, listed as images, inside DCIM/Camera.
        File file = phoneFile(CAMERA, name, 10);
        addToMediaStore("images", file);
        return file;
    }

    /** The "n items" shown for name in a grid of albums or folders. */
    private static String count(RecyclerView grid, String name) {
        // Throws through item if no row carries that name.
        return text(item(grid, R.id.tv_folder_name, name), R.id.tv_item_count);
    }

    /** Picks the document that provider names documentId in the picker host's add sheet opens. */
    private static void pickDocument(Activity host, String provider, String documentId) throws InterruptedException {
        // The document picker is started for a result, so its intent is needed to deliver the
        // answer.
        Intent picker = addSheetRow(host, R.id.ll_documents).intent;
        // Example: the provider MEDIA_DOCUMENTS and the id "document:3" give a Uri for that
        // provider's document "document:3".
        Uri document = DocumentsContract.buildDocumentUri(provider, documentId);
        // The picked Uri comes back as the result's data, as the system picker returns it.
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(document));
        idle();
        // a folder screen resolves the document in the background before the chooser shows
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rv_folders) != null);
    }

    /** Records a video from host's add sheet; the folder chooser then opens for it. */
    private static File record(Activity host) throws Exception {
        // The capture intent names an output Uri; shoot writes 3 bytes there before the result is
        // delivered.
        Intent recorder = shoot(addSheetRow(host, R.id.ll_take_video));
        shadowOf(host).receiveResult(recorder, Activity.RESULT_OK, null);
        idle();
        // The path of the recorded file is read from the vault's companion, where the capture
        // stores it.
        return new File(MainVaultActivity.Companion.getLastCapturedFile());
    }

    /** Plays the camera app: writes to the output the capture intent names. */
    private static Intent shoot(IntentForResult capture) throws Exception {
        // The intent names the output as a FileProvider content Uri, not as a file path.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The app's FileProvider shares the cache ("cache") and shared storage ("external").
        String root = output.getPathSegments().get(0);
        // Any root other than "cache" is taken as shared storage.
        File base = root.equals("cache") ? app().getCacheDir() : Environment.getExternalStorageDirectory();
        // For a path "/cache/v.mp4", root is "cache" (5 characters), and substring(7) drops
        // "/cache/" to leave "v.mp4".
        write(new File(base, output.getPath().substring(root.length() + 2)), 3);
        return capture.intent;
    }

    /** The row of original once it is hidden in folder, after checking that it went there whole. */
    private static String hidden(File original, String type, String folder) throws IOException {
        // The original must be gone and its path passed to the media scanner, or the fake
        // MediaStore would keep listing it.
        assertFalse(original + " still there", original.exists() || !scanned(original));
        File inVault = new File(vaultFolder(folder), original.getName());
        // The copy in the vault must hold exactly the random bytes written for the original.
        assertArrayEquals(BYTES.get(original.getPath()), Files.readAllBytes(inVault.toPath()));
        // Builds the row in the layout of rows(): name, type, folder name, original parent with
        // "/", then the vault folder path with "/".
        return original.getName() + " " + type + " " + folder + " " + original.getParent() + "/ "
                + vaultFolder(folder).getPath() + "/";
    }

    /** The vault holds exactly these rows, in file name order. */
    private static void assertRows(String... expected) {
        // With no arguments this asserts that the vault holds no rows at all.
        assertEquals(Arrays.toString(expected), rows());
    }
}
