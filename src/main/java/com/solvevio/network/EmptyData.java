package com.solvevio.network;

/** A reply that carries no data. */
public class EmptyData {
}
