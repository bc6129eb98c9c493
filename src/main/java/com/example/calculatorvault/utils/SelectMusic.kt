/*
 * Callback interface for a music-item click, passing a path list, track name and position.
 */
package com.example.calculatorvault.utils

interface SelectMusic {
    fun onClickMusic(
        path: ArrayList<String>,
        trackName: String,
        position: Int,
    )

}
