/*
 * Hosts a screen that inflates its binding lazily on first access and builds a MyFileViewModel
 * with the application-scoped AndroidViewModelFactory. getAllFiles forwards to the view model and
 * does nothing until onCreate has set it.
 */
package com.example.calculatorvault.ui.myVault.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.example.calculatorvault.databinding.ActivityRecentBinding
import com.example.calculatorvault.ui.myVault.db.viewModels.MyFileViewModel

class RecentActivity : AppCompatActivity() {

    private val binding: ActivityRecentBinding by lazy {
        ActivityRecentBinding.inflate(layoutInflater)
    }
    private var myFileViewModel: MyFileViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val viewModelFactory = ViewModelProvider.AndroidViewModelFactory(application)
        // Calling create directly builds a new instance outside any ViewModelProvider, so it is
        // not kept across configuration changes.
        myFileViewModel = viewModelFactory.create(MyFileViewModel::class.java)
    }

    fun getAllFiles() {
        myFileViewModel?.getAllMyFiles()
    }
}
