/*
 * Holds one application-wide, mutable APPLICATION_ID string, "text" until reassigned.
 */
package com.example.matisse.matisse.Utils

object MattieHelper{

    @JvmField
    var APPLICATION_ID = "text"
}
