/*
 * Lowercases each space-separated word, then uppercases its first letter, so "hELLO wORLD" becomes
 * "Hello World".
 */
package com.alnonia.libertasapp.extensions

import java.util.Locale

fun String.capitalizeWords(): String = toLowerCase(Locale.getDefault()).split(" ").joinToString(" ") { it.capitalize() }
