/*
 * The three states a Resource can be in, switched on by observers.
 */
package com.alnonia.libertasapp.util

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
