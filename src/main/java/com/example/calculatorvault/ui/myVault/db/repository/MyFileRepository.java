/*
 * Wraps the file-record DAO so callers get blocking insert, update, delete and query calls,
 * including a lookup of the files stored under one folder name. getInstance lazily creates a
 * single shared repository and re-reads MyFileDao from AppDatabase into a static field on every
 * call, so it must be called before any instance method. Each public method builds a fresh
 * AsyncTask holding that DAO, runs the DAO call on the task's background thread and waits for it
 * with get. The caller's thread stays blocked until the DAO returns. An ExecutionException or
 * InterruptedException is printed and replaced by null or 0.
 */
package com.example.calculatorvault.ui.myVault.db.repository;

import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;

import com.example.calculatorvault.ui.myVault.db.AppDatabase;
import com.example.calculatorvault.ui.myVault.db.dao.MyFileDao;
import com.example.calculatorvault.ui.myVault.db.entity.MyFile;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class MyFileRepository {

    /**
     * Static, so every holder of the repository shares it; reassigned on each getInstance call and
     * passed by value into each task's constructor.
     */
    private static MyFileDao myFileDao;
    private static MyFileRepository myFileRepository;
    private static final String TAG = "MyFileRepository";

    private MutableLiveData<List<MyFile>> specificFolderFiles = new MutableLiveData<>();
    /**
     * The repository is created once, while the DAO assignment below repeats on every call, so the
     * most recent Context decides which DAO later tasks receive.
     */
    public static MyFileRepository getInstance(Context context) {
        if (myFileRepository == null) {
            myFileRepository = new MyFileRepository();
        }
        myFileDao = AppDatabase.getInstance(context).getMyFileDao();
        return myFileRepository;
    }
    public Long insertMyFile(MyFile myFile) {
        Long fileId = null;
        try {
            // execute then get turns the background insert into a blocking call returning the
            // DAO's Long; fileId stays null if either step throws.
            fileId = new InsertMyFileAsync(myFileDao).execute(myFile).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Restores the interrupt status cleared when InterruptedException was thrown, so
            // callers higher up can still react to the interruption.
            Thread.currentThread().interrupt();
        }
        return fileId;
    }
    /**
     * The DAO's Integer row count is unboxed to int, then widened to the long return type; 0 is
     * returned when the task fails or the wait is interrupted.
     */
    public long updateMyFile(MyFile myFile) {
        int updatedRows = 0;
        try {
            updatedRows = new UpdateMyFileAsync(myFileDao).execute(myFile).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
        return updatedRows;
    }
    /**
     * Same blocking pattern as updateMyFile, returning the number of rows the DAO reports deleted,
     * or 0 on any caught exception.
     */
    public long deleteMyFile(MyFile myFile) {
        int deletedRows = 0;
        try {
            deletedRows = new DeleteMyFileAsync(myFileDao).execute(myFile).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
        return deletedRows;
    }
    /**
     * Blocks until GetMyFileAsync returns the record for fileId; the DAO's own method for this is
     * getFile, and null results both from the DAO and from a failed task.
     */
    public MyFile getMyFile(Integer fileId) {
        MyFile myFile = null;
        try {
            myFile = new GetMyFileAsync(myFileDao).execute(fileId).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
        return myFile;
    }

    /**
     * execute() gets no arguments since the task reads the whole table through getAllMyFile; null,
     * not an empty list, signals a failed task.
     */
    public List<MyFile> getAllMyFiles() {
        List<MyFile> myFiles = null;
        try {
            myFiles = new GetAllMyFilesAsync(myFileDao).execute().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
        return myFiles;
    }
    /**
     * The folder name is sent as the task's only vararg and compared by the DAO query; a new task
     * per call lets several lookups for different folders run one after another.
     */
    public List<MyFile> getSpecificFolderFiles(String folderName) {
        List<MyFile> folderFiles = null;
        try {
            folderFiles = new GetSpecificFolderFilesAsync(myFileDao).execute(folderName).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
        return folderFiles;
    }
    /**
     * Each task class is static and receives the DAO through its constructor, so it never reaches
     * back into the repository's static field while running.
     */
    private static class InsertMyFileAsync extends AsyncTask<MyFile, Void, Long> {
        private MyFileDao myMyFileDao;
        public InsertMyFileAsync(MyFileDao myMyFileDao) {
            this.myMyFileDao = myMyFileDao;
        }

        @Override
        protected Long doInBackground(MyFile... myFiles) {
            return myMyFileDao.insertMyFile(myFiles[0]);
        }
    }
    private static class UpdateMyFileAsync extends AsyncTask<MyFile, Void, Integer> {
        private MyFileDao myMyFileDao;
        public UpdateMyFileAsync(MyFileDao myMyFileDao) {
            this.myMyFileDao = myMyFileDao;
        }

        @Override
        protected Integer doInBackground(MyFile... myFiles) {
            return myMyFileDao.updateMyFile(myFiles[0]);
        }
    }
    private static class DeleteMyFileAsync extends AsyncTask<MyFile, Void, Integer> {
        private MyFileDao myMyFileDao;
        public DeleteMyFileAsync(MyFileDao myMyFileDao) {
            this.myMyFileDao = myMyFileDao;
        }

        @Override
        protected Integer doInBackground(MyFile... myFiles) {
            return myMyFileDao.deleteMyFile(myFiles[0]);
        }
    }
    private static class GetMyFileAsync extends AsyncTask<Integer, Void, MyFile> {
        private MyFileDao myMyFileDao;
        public GetMyFileAsync(MyFileDao myMyFileDao) {
            this.myMyFileDao = myMyFileDao;
        }

        @Override
        protected MyFile doInBackground(Integer... fileIds) {
            // Only the first id in the varargs is looked up; extra ids passed to execute are
            // ignored.
            return myMyFileDao.getFile(fileIds[0]);
        }
    }
    private static class GetAllMyFilesAsync extends AsyncTask<Void, Void, List<MyFile>> {
        private MyFileDao myMyFileDao;
        public GetAllMyFilesAsync(MyFileDao myMyFileDao) {
            this.myMyFileDao = myMyFileDao;
        }

        @Override
        protected List<MyFile> doInBackground(Void... voids) {
            return myMyFileDao.getAllMyFile();
        }
    }
    /**
     * The array folderNames carries the folder name, and only its first element is used.
     */
    private static class GetSpecificFolderFilesAsync extends AsyncTask<String, Void, List<MyFile>> {
        private MyFileDao myMyFileDao;
        public GetSpecificFolderFilesAsync(MyFileDao myMyFileDao) {
            this.myMyFileDao = myMyFileDao;
        }

        @Override
        protected List<MyFile> doInBackground(String... folderNames) {
            return myMyFileDao.getSpecificFolderFiles(folderNames[0]);
        }
    }
}
