/*
 * Dagger module providing the application context as a singleton Context, caching it here.
 */
package com.example.calculatorvault.module

import android.app.Application
import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class MyModule {

    /**
     * Stays null until Dagger first calls provideContext.
     */
    var context: Context? = null

    @Provides
    @Singleton
    fun provideContext(application: Application): Context {
        context = application.applicationContext
        return context!!
    }

}
