package com.example.simplecalculate.data;

/**
 * A ledger record under the name the shared click dispatcher (ClickDispatcher kind 2, delete a
 * record) uses: the same DataAccount row as AccountData.
 */
public class Bill extends AccountData {
    public Bill() {
    }
}
