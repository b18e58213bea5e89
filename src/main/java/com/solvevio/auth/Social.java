package com.solvevio.auth;

/** A social sign-in account. */
public interface Social {
    void logout();
}
