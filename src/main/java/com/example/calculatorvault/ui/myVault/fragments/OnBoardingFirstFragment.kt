package com.example.calculatorvault.ui.myVault.fragments

/**
 * File-private, so these names can repeat in other files of this package.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
