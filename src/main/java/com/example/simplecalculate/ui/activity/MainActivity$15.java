/*
 * Captures the generic type List<CountdownData> so Gson can parse JSON into that list type.
 */
package com.example.simplecalculate.ui.activity;

import com.example.simplecalculate.data.CountdownData;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class MainActivity$15 extends TypeToken<List<CountdownData>> {
    public MainActivity$15() {
    }
}
