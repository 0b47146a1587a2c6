/*
 * Declares an empty public class with no fields or methods.
 */
package com.alnonia.libertasapp;

public class DataBindingTriggerClass {
}
