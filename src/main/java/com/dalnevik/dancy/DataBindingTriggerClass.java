/*
 * Declares an empty public class with no fields or methods.
 */
package com.dalnevik.dancy;

public class DataBindingTriggerClass {
}
