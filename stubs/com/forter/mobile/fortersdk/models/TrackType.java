// Stand-in for the Forter fraud SDK (a fraud-scoring service, not served): the kinds of tracked action.
package com.forter.mobile.fortersdk.models;

public enum TrackType {
    APP_ACTIVE
}
