/*
 * An empty marker interface; SettingDisplayDialogHolder implements it, and it declares no methods.
 */
package com.example.simplecalculate.ui.setting;

public interface SettingDisplayChoice {
}
