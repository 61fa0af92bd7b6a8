/*
 * Stores a position given at construction and adds no methods of its own to PositionListener.
 */
package com.example.simplecalculate.ui.account;

import listeners.PositionListener;

public final class IndexedCallback implements PositionListener {
    public final int position;

    public IndexedCallback(int position) {
        this.position = position;
    }
}
