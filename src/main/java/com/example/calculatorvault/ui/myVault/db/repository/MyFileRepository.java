package com.example.calculatorvault.ui.myVault.db.repository;

import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;

import com.example.calculatorvault.ui.myVault.db.AppDatabase;
import com.example.calculatorvault.ui.myVault.db.dao.MyFileDao;
import com.example.calculatorvault.ui.myVault.db.entity.MyFile;

import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Same blocking pattern as the other repositories: each method starts one AsyncTask and waits on
 * get(). It adds a lookup of the files in one folder.
 */
public class MyFileRepository {

    private static MyFileDao myFileDao;
    private static MyFileRepository myFileRepository;
    private static final String TAG = "MyFileRepository";

    private MutableLiveData<List<MyFile>> specificFolderFiles = new MutableLiveData<>();
    /**
     * The instance is created once, but the DAO is refreshed from AppDatabase on every call. The
     * task built by the next method uses whichever DAO was set last.
     */
    public static MyFileRepository getInstance(Context context) {
        if (myFileRepository == null) {
            myFileRepository = new MyFileRepository();
        }
        myFileDao = AppDatabase.getInstance(context).getMyFileDao();
        return myFileRepository;
    }
    /**
     * Returns the new row id from insertMyFile, or null when the task throws or the wait is
     * interrupted.
     */
    public Long insertMyFile(MyFile user) {
        Long contactId = null;
        try {
            contactId = new InsertMyFileAsync(myFileDao).execute(user).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
        return contactId;
    }
    /**
     * The int row count becomes a long. A result of 0 cannot tell an unmatched row from a failed
     * task.
     */
    public long updateMyFile(MyFile user) {
        int rowId = 0;
        try {
            rowId = new UpdateMyFileAsync(myFileDao).execute(user).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
        return rowId;
    }
    /**
     * Like update, the deleted-row count is widened to long, and 0 also stands for a failed task.
     */
    public long deleteMyFile(MyFile user) {
        int rowId = 0;
        try {
            rowId = new DeleteMyFileAsync(myFileDao).execute(user).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
        return rowId;
    }
    /**
     * Null is returned both when getFile finds nothing for this id and when the task fails.
     */
    public MyFile getMyFile(Integer userId) {
        MyFile userData = null;
        try {
            userData = new GetMyFileAsync(myFileDao).execute(userId).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
        return userData;
    }

    /**
     * On failure this returns null rather than an empty list, so callers must check for null.
     */
    public List<MyFile> getAllMyFiles() {
        List<MyFile> userData = null;
        try {
            userData = new GetAllMyFilesAsync(myFileDao).execute().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
        return userData;
    }
    /**
     * folderName is handed to the DAO unchanged. A failed or interrupted task yields null.
     */
    public List<MyFile> getSpecificFolderFiles(String folderName) {
        List<MyFile> userData = null;
        try {
            userData = new GetSpecificFolderFilesAsync(myFileDao).execute(folderName).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
        return userData;
    }
    /**
     * Uses only the first MyFile passed. insertMyFile always supplies exactly one.
     */
    private static class InsertMyFileAsync extends AsyncTask<MyFile, Void, Long> {
        private MyFileDao myMyFileDao;
        public InsertMyFileAsync(MyFileDao profileDao) {
            this.myMyFileDao = profileDao;
        }

        @Override
        protected Long doInBackground(MyFile... users) {
            return myMyFileDao.insertMyFile(users[0]);
        }
    }
    private static class UpdateMyFileAsync extends AsyncTask<MyFile, Void, Integer> {
        private MyFileDao myMyFileDao;
        public UpdateMyFileAsync(MyFileDao myMyFileDao) {
            this.myMyFileDao = myMyFileDao;
        }

        @Override
        protected Integer doInBackground(MyFile... users) {
            return myMyFileDao.updateMyFile(users[0]);
        }
    }
    private static class DeleteMyFileAsync extends AsyncTask<MyFile, Void, Integer> {
        private MyFileDao myMyFileDao;
        public DeleteMyFileAsync(MyFileDao myMyFileDao) {
            this.myMyFileDao = myMyFileDao;
        }

        @Override
        protected Integer doInBackground(MyFile... users) {
            return myMyFileDao.deleteMyFile(users[0]);
        }
    }
    private static class GetMyFileAsync extends AsyncTask<Integer, Void, MyFile> {
        private MyFileDao myMyFileDao;
        public GetMyFileAsync(MyFileDao myMyFileDao) {
            this.myMyFileDao = myMyFileDao;
        }

        @Override
        protected MyFile doInBackground(Integer... users) {
            MyFile userData = myMyFileDao.getFile(users[0]);
            return userData;
        }
    }
    private static class GetAllMyFilesAsync extends AsyncTask<Void, Void, List<MyFile>> {
        private MyFileDao myMyFileDao;
        public GetAllMyFilesAsync(MyFileDao myMyFileDao) {
            this.myMyFileDao = myMyFileDao;
        }

        @Override
        protected List<MyFile> doInBackground(Void... voids) {
            List<MyFile> fileList = myMyFileDao.getAllMyFile();
            return fileList;
        }
    }
    /**
     * The array named voids carries the folder name, and only its first element is used.
     */
    private static class GetSpecificFolderFilesAsync extends AsyncTask<String, Void, List<MyFile>> {
        private MyFileDao myMyFileDao;
        public GetSpecificFolderFilesAsync(MyFileDao myMyFileDao) {
            this.myMyFileDao = myMyFileDao;
        }

        @Override
        protected List<MyFile> doInBackground(String... voids) {
            return myMyFileDao.getSpecificFolderFiles(voids[0]);
        }
    }
}
