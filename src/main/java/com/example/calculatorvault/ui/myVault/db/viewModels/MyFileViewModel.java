/*
 * Gives screens access to stored vault files by passing each insert, lookup, update, delete and
 * list call to the shared MyFileRepository. The constructor gets that repository once from the
 * Application, and every method then returns the repository's result unchanged. Lists come back as
 * plain Lists, so a caller has to ask again to see changes.
 */
package com.example.calculatorvault.ui.myVault.db.viewModels;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.example.calculatorvault.ui.myVault.db.entity.MyFile;
import com.example.calculatorvault.ui.myVault.db.repository.MyFileRepository;

import java.util.List;

public class MyFileViewModel extends AndroidViewModel {
    private Context context;
    private MyFileRepository myFileRepository;
    public LiveData<List<MyFile>> specificFolderFiles = new MutableLiveData<>();


    public MyFileViewModel(@NonNull Application application) {
        super(application);
        // The repository is fetched with the Application, which lives longer than any single
        // activity or fragment.
        myFileRepository = MyFileRepository.getInstance(application);
        context = application;
    }

    public Long insertMyFile(MyFile myFile) {
        return myFileRepository.insertMyFile(myFile);
    }

    public MyFile getMyFile(int id) {
        return myFileRepository.getMyFile(id);
    }

    public Long updateMyFile(MyFile myFile) {
        return myFileRepository.updateMyFile(myFile);
    }

    public Long deleteMyFile(MyFile myFile) {
        return myFileRepository.deleteMyFile(myFile);
    }

    public List<MyFile> getAllMyFiles() {
        return myFileRepository.getAllMyFiles();
    }

    /**
     * folderName goes to the repository unchanged; the rule for which files match is decided
     * there.
     */
    public List<MyFile> getSpecificFolderFiles(String folderName) {
        return myFileRepository.getSpecificFolderFiles(folderName);
    }

}
