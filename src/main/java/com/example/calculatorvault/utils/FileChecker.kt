package com.example.calculatorvault.utils

object FileChecker {

    // Function to determine if a file extension corresponds to an image
    fun isImageFile(fileExtension: String): Boolean {
        val imageExtensions = arrayOf("jpg", "png", "jpeg")
        return imageExtensions.any { fileExtension.equals(it, ignoreCase = true) }
    }

    // Function to determine if a file extension corresponds to a video
    fun isVideoFile(fileExtension: String): Boolean {
        val videoExtensions = arrayOf("mp4", "avi")
        return videoExtensions.any { fileExtension.equals(it, ignoreCase = true) }
    }

    // Function to determine if a file extension corresponds to an audio file
    fun isAudioFile(fileExtension: String): Boolean {
        val audioExtensions = arrayOf("mp3", "wav")
        return audioExtensions.any { fileExtension.equals(it, ignoreCase = true) }
    }

    // Function to determine if a file extension corresponds to a document file
    private fun isDocFile(fileExtension: String): Boolean {
        val docExtensions = arrayOf("pdf", "doc")
        return docExtensions.any { fileExtension.equals(it, ignoreCase = true) }
    }

    // Helper function to get the file extension
    fun getFileExtension(fileName: String): String {
        // lastIndexOf takes the final suffix: "a.tar.gz" gives "gz" and "song.MP3" gives "MP3".
        val dotIndex = fileName.lastIndexOf('.')
        // No dot, or only a leading dot (".nomedia" has index 0), gives "".
        return if (dotIndex > 0) fileName.substring(dotIndex + 1) else ""
    }
}
