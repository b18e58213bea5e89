package com.solvevio.delegate;

/** Marks a helper that takes part in the application's setup. */
public interface ApplicationDelegate {
}
